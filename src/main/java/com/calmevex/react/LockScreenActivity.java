/*
 * Shows a full-screen music-control panel over the keyguard, with a clock, the date, the track
 * name and progress, play/pause/next/previous buttons, and a button that is dragged to dismiss the
 * screen. A background TimeThread sends message 1 to mHandler once a second, and the handler
 * refreshes the clock and the music info from the LockScreenData singleton on the main thread.
 * Button presses write the playing flag into that singleton and forward commands through its
 * m_emitter. The activity finishes when the unlock button is dragged right past m_unlockImg or
 * when a home-key broadcast arrives. onDestroy stops the thread, unregisters the receiver and
 * removes the instance from the MyCommon list that onCreate added it to.
 */
package com.calmevex.react;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockScreenActivity extends Activity {

    private EditText m_timeEditText;
    private EditText m_dateEditText;
    private EditText m_nameEditText;
    private EditText m_durationEditText;
    private EditText m_currentTimeEditText;
    private ImageView m_unlockImg;
    private ProgressBar m_progressBar;

    private HomeWatcherReceiver mHomeWatcherReceiver = null;

    private Button m_btnUnlock;

    private Button m_playBtn;
    private Button m_pauseBtn;
    private Button m_nextBtn;
    private Button m_previousBtn;

    /**
     * TimeThread reads m_stopThread after each one-second sleep. It is set in onDestroy and when
     * the unlock drag crosses its threshold.
     */
    TimeThread m_thread = null;
    boolean    m_stopThread = false;

    /**
     * This stays null until the first ACTION_DOWN on the unlock button, and ACTION_UP/CANCEL lays
     * the button back out at these coordinates.
     */
    private int[] m_beginLocation;      // 初始状态下，【滑动按钮】左上右下坐标（相对父布局的坐标）
    
    // 这两变量是监测到没有移动页面前面那个，要获取初始位置
	private boolean m_firstTouch = true;
    /**
     * Raw screen X of the last handled touch on the unlock button, so each ACTION_MOVE shifts the
     * button by the distance since the previous step rather than since the press.
     */
    private int m_sx;
    
    /**
     * Created as a field initializer with no Looper argument, so it binds to the main thread that
     * constructs the activity, and the view updates run there even though TimeThread sends the
     * messages.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message m) {
            super.handleMessage(m);
            switch(m.what){
                case 1:
                	updateTimeInfo();
                	updateMusicInfo();
                    break;
            }
        }
    };
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in the shared list until onDestroy removes it.
        MyCommon.KEY_GUARD_INSTANCES.add(this);

        // 下面三行使其显示在系统Activity之上。
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        
        // KEYCODE_HOME is not normally delivered to onKeyDown, so a home press is detected through
        // the close-system-dialogs broadcast instead.
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeWatcherReceiver, homeFilter);

        setContentView(R.layout.activity_lockscreen);

        m_timeEditText = findViewById(R.id.editText_time);
        m_dateEditText = findViewById(R.id.editText_data);
        m_nameEditText = findViewById(R.id.editText_name);
        m_unlockImg    = findViewById(R.id.imageView_unlockImg);
        m_progressBar  = findViewById(R.id.progressBar_music);
        m_durationEditText = findViewById(R.id.editText_duration);
        m_currentTimeEditText = findViewById(R.id.editText_currentTime);
        
        m_btnUnlock = findViewById(R.id.button_unlock);
        m_playBtn = findViewById(R.id.button_play);
        m_pauseBtn = findViewById(R.id.button_pause);
        m_nextBtn = findViewById(R.id.button_next);
        m_previousBtn = findViewById(R.id.button_previous);
        
        // One listener serves all five buttons and tells them apart by view id.
        ButtonListener buttonListener = new ButtonListener();
        m_btnUnlock.setOnClickListener(buttonListener);
        m_btnUnlock.setOnTouchListener(buttonListener);
        m_playBtn.setOnClickListener(buttonListener);
        m_playBtn.setOnTouchListener(buttonListener);
        m_pauseBtn.setOnClickListener(buttonListener);
        m_pauseBtn.setOnTouchListener(buttonListener);
        m_nextBtn.setOnClickListener(buttonListener);
        m_nextBtn.setOnTouchListener(buttonListener);
        m_previousBtn.setOnClickListener(buttonListener);
        m_previousBtn.setOnTouchListener(buttonListener);
        
        // The first tick comes only after a one-second sleep, so the time and date are filled in
        // here first; only the time is refreshed on later ticks.
        updateTimeInfo();
        setDateText();

        // Started after every view is looked up, because the handler's updates touch those views.
        m_thread = new TimeThread();
        m_thread.start();
        
        initData();

        System.out.println("### MFLOG LOCKSCREEN onCreate");
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the interrupt. The interrupt wakes the sleep, the catch only
        // logs, and the loop then exits on the flag; without it the loop would keep running.
        m_stopThread = true;
        if (m_thread != null && m_thread.isAlive()){
            m_thread.interrupt();
            m_thread = null;
        }

        if (mHomeWatcherReceiver != null) {
            try {
                unregisterReceiver(mHomeWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MyCommon.KEY_GUARD_INSTANCES.remove(this);
        super.onDestroy();

        System.out.println("### MFLOG LOCKSCREEN onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();

        System.out.println("### MFLOG LOCKSCREEN onResume");
    }

    @Override
    public void onPause() {
        super.onPause();

        System.out.println("### MFLOG LOCKSCREEN onPause");
    }

    @Override
    public void onStop() {
        super.onStop();

        System.out.println("### MFLOG LOCKSCREEN onStop");
    }
    
    /**
     * Hides whichever of play/pause does not match the current state; the other keeps the
     * visibility from the layout.
     */
    private void initData(){
    	m_nameEditText.setText(LockScreenData.getInstance().m_musicName);
    	if (LockScreenData.getInstance().m_musicPlaying){
    	    m_playBtn.setVisibility(View.INVISIBLE);
    	}
    	else {
    		m_pauseBtn.setVisibility(View.INVISIBLE);
    	}
    }

    /**
     * 通过 onKeyDown 屏蔽 home 、 返回、 菜单按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes BACK and MENU so the screen cannot be left with them. The code
        // is read from the event, not the keyCode parameter.
        int key = event.getKeyCode();
        if (key == KeyEvent.KEYCODE_HOME ||
            key == KeyEvent.KEYCODE_BACK ||
            key == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateTimeInfo(){
        Date date = new Date();
        // 24-hour clock, e.g. "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        m_timeEditText.setText(sdf.format(date));
    }

    private void setDateText()
    {
        Date d = new Date();
        long  t = d.getTime();
        // Month and day with Chinese unit characters, then two spaces and the full weekday name in
        // the device locale.
        CharSequence dt = DateFormat.format("MM月dd日", t);
        CharSequence wd = DateFormat.format("EEEE", t);
        m_dateEditText.setText(dt + "  " + wd);
    }

    /**
     * When playing, the progress bar gets the raw duration and position values, and the labels
     * convert them from milliseconds. When paused, only the buttons toggle, so the last shown
     * progress stays on screen.
     */
    private void updateMusicInfo(){
    	if (LockScreenData.getInstance().m_musicPlaying){
    		m_nameEditText.setText(LockScreenData.getInstance().m_musicName);
    		m_progressBar.setMax(LockScreenData.getInstance().m_duration);
    		m_progressBar.setProgress(LockScreenData.getInstance().m_currentTime);
    		
    		// Milliseconds become whole seconds: 215500 / 1000 = 215 gives "03:35".
    		m_durationEditText.setText(secondsToTimeStr(LockScreenData.getInstance().m_duration / 1000));
    		m_currentTimeEditText.setText(secondsToTimeStr(LockScreenData.getInstance().m_currentTime / 1000));
    		
    		// 设置播放 暂停按钮是否显示
    	    m_playBtn.setVisibility(View.INVISIBLE);
    	    m_pauseBtn.setVisibility(View.VISIBLE);
    	}
    	else {
    		m_playBtn.setVisibility(View.VISIBLE);
    		m_pauseBtn.setVisibility(View.INVISIBLE);
    	}
    }
    
    /**
     * Worked example: 125 gives minute 2 and second 5, which become "02:05". Minutes are not
     * capped, so 3600 gives "60:00".
     */
    private String secondsToTimeStr(int seconds) {
        int minute = seconds / 60;
        int second = seconds -minute * 60;

        String str_min = Integer.toString(minute);
        if (minute < 10) {
            str_min = "0" + str_min;
        }
        String str_sec = Integer.toString(second);
        if (second < 10) {
            str_sec = "0" + str_sec;
        }
        return str_min + ":" + str_sec;
    }
    
    // 获取相对于父布局的位置
    private int[] getLocation(View view) {
        // Stored in left, top, right, bottom order, which matches the argument order of
        // View.layout.
        int[] location = new int[4];
        location[0] = view.getLeft();
        location[1] = view.getTop();
        location[2] = view.getRight();
        location[3] = view.getBottom();
        return location;
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                final String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Only the "homekey" reason finishes the activity; broadcasts with any other
                // reason are ignored.
                if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    System.out.println("### 点击了 home 键");
                    
                    finish();
                }
            }
        }
    }

    /**
     * 循环线程
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            // The loop sleeps before it sends, and the flag is checked only after a pass. An
            // interrupted sleep skips that pass's message.
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    System.out.println("### TimeThread  InterruptedException : " + e.getMessage());
                }
            } while (!m_stopThread);
        }
    }
    
    /**
     * 按钮点击处理事件
     *
     */
    class ButtonListener implements View.OnClickListener, View.OnTouchListener {
        @Override
        public void onClick(View v) {
            // A tap on the unlock button does nothing; unlocking happens only by dragging in
            // onTouch.
            if (v.getId() == R.id.button_unlock){
                
            }
            else if (v.getId() == R.id.button_play) {
                gotoPlayMusic();
            }
            else if (v.getId() == R.id.button_pause) {
                gotoPauseMusic();
            }
            else if (v.getId() == R.id.button_next) {
                gotoNextMusic();
            }
            else if (v.getId() == R.id.button_previous) {
                gotoPreviousMusic();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	if (v.getId() == R.id.button_unlock){
	            		
	            		// 只在第一次按下时记录滑动按钮的初始位置
	            		if (m_firstTouch) {
	            			m_beginLocation = getLocation(v);
	            		}
	            		m_firstTouch = false;

	            		// Start point of the drag; ACTION_MOVE measures from here.
	            		m_sx = (int) event.getRawX();
	            	}
	            	else {
	            		// Press feedback shrinks the button to 90%; ACTION_UP/CANCEL restores it.
	            		v.setScaleX(0.9f);
	            		v.setScaleY(0.9f);
	            	}
	                break;
	            	
	            case MotionEvent.ACTION_MOVE:
	            	if (v.getId() == R.id.button_unlock){
		                int rawX = (int) event.getRawX();
		                int l;
		                int r;
		                int t;
		                int b;
		                
		                // Only rightward movement counts. Example: m_sx 100 and rawX 130 give disX
		                // 30, so the button shifts 30 px and m_sx becomes 130. Leftward moves
		                // leave m_sx unchanged.
		                int disX = rawX - m_sx;
		                if (disX > 0){
			                l = m_btnUnlock.getLeft();
			                r = m_btnUnlock.getRight();
			                t = m_btnUnlock.getTop();
			                b = m_btnUnlock.getBottom();
		
			                // layout() repositions the view directly without changing its layout
			                // params.
			                m_btnUnlock.layout(l + disX,
			                        t,
			                        r + disX,
			                        b);
		                    
		                    m_sx = (int) event.getRawX();
		                    
		                    // 判断是否达到设定阀值，然后做出相应操作
		                    if (r > m_unlockImg.getLeft()){
		                    	// r is the right edge before this move's shift. The stop flag is
		                    	// set before finish() so the thread loop ends.
		                    	m_stopThread = true;
		                        finish(); //  表示退出本 Activity
		                    }
		                }
	            	}
	                break;
	            	
	            case MotionEvent.ACTION_UP:
	            case MotionEvent.ACTION_CANCEL:
	            	if (v.getId() == R.id.button_unlock){
	            		System.out.println("## ACTION_UP");
	            		// A drag that did not reach the threshold snaps back to the position
	            		// recorded on the first press.
	            		v.layout(m_beginLocation[0],
	            				 m_beginLocation[1],
	            				 m_beginLocation[2],
	            				 m_beginLocation[3]);
	            	}
            
                    // Runs for every button, including the unlock button, which is never scaled
                    // down.
                    v.setScaleX(1f);
                    v.setScaleY(1f);
	                break;
	        }
	        // Returning false leaves the event unconsumed, so the click listener still receives
	        // taps.
	        return false;
        }

    }

    /**
     * The buttons and the shared flag change at once, so the next tick's updateMusicInfo shows the
     * same state before the emitter is called.
     */
    void gotoPlayMusic(){
        m_playBtn.setVisibility(View.INVISIBLE);
        m_pauseBtn.setVisibility(View.VISIBLE);
        LockScreenData.getInstance().m_musicPlaying = true;
        LockScreenData.getInstance().m_emitter.onPlay();
    }

    void gotoPauseMusic(){
        m_playBtn.setVisibility(View.VISIBLE);
        m_pauseBtn.setVisibility(View.INVISIBLE);
        LockScreenData.getInstance().m_musicPlaying = false;
        LockScreenData.getInstance().m_emitter.onPause();
    }

    /**
     * The new track's name and times appear only on a later tick, once LockScreenData has been
     * updated.
     */
    void gotoNextMusic(){
        LockScreenData.getInstance().m_emitter.onSkipToNext();
    }

    void gotoPreviousMusic(){
        LockScreenData.getInstance().m_emitter.onSkipToPrevious();
    }
}
