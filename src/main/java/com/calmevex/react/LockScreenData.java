/*
 * Holds the lock-screen music state as one lazily created instance. The setters store the track
 * name, duration, position and playing flag, and LockScreenActivity reads these package-private
 * fields on each tick and sends button commands through m_emitter.
 */
package com.calmevex.react;

// 锁屏界面使用的音乐数据
public class LockScreenData {
    private static LockScreenData instance = null;
    MusicControlEventEmitter m_emitter = null;
    String  m_musicName = "";
    int     m_duration = 0;
    int     m_currentTime = 0;
    boolean m_musicPlaying = false;

    private LockScreenData() {

    }

    public static LockScreenData getInstance() {
        if (instance == null) {
            instance = new LockScreenData();
        }
        return instance;
    }

    /**
     * m_currentTime is left unchanged here and is set only through setCurrenTime.
     */
    public void setMusicInfo(String name, int duration, boolean playing) {
        m_musicName = name;
        m_duration = duration;
        m_musicPlaying = playing;
    }

    public void setCurrenTime(int currentTime) {
        m_currentTime = currentTime;
    }

    public void setMusicPlaying(boolean playing) {
        m_musicPlaying = playing;
    }
}
