/*
 * Drives the lock screen end to end under Robolectric: it uses the app's first native module and
 * the shared LockScreenData singleton, opens LockScreenActivity through activity controllers, and
 * checks views, started intents and the events the React context recorded. Opened screens are kept
 * in a list and destroyed after each test. Because the singleton outlives single tests, tests set
 * the play state or song info they depend on before opening a screen.
 */
package com.calmevex.react;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.reactnativenavigation.NavigationApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final NavigationApplication app = (NavigationApplication) RuntimeEnvironment.getApplication();
    /**
     * Index 0 only works while the application lists MusicControlPackage as the first package with
     * native modules; MainApplicationTest asserts this.
     */
    private final MusicControlModule module = (MusicControlModule) app.hostNativeModules.get(0);
    /**
     * The same object the module writes to, so a test sees whatever an earlier test left unless it
     * sets the values itself.
     */
    private final LockScreenData data = LockScreenData.getInstance();
    private final List<ActivityController<LockScreenActivity>> opened = new ArrayList<>();

    @After
    public void destroyOpened() {
        for (ActivityController<LockScreenActivity> controller : opened) {
            controller.destroy();
        }
    }

    private LockScreenActivity open() {
        // setup drives the activity through creation to a resumed, visible state, so its views
        // exist before the test reads them.
        opened.add(Robolectric.buildActivity(LockScreenActivity.class).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Waits for TimeThread's next one-second message and runs it on the main looper. */
    private static void tick() throws InterruptedException {
        ShadowLooper main = shadowOf(getMainLooper());
        // Polls at most 100 times at 50 ms, about five seconds, until something is queued; if
        // nothing comes the loop just ends and idle runs nothing.
        for (int i = 0; i < 100 && main.isIdle(); i++) {
            Thread.sleep(50);
        }
        main.idle();
    }

    private static String text(LockScreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(LockScreenActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void touch(View view, int action, float x) {
        // Event with zero down and event times at (x, 1) and no meta state; callers vary only the
        // action and x.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0));
    }

    private void sendBroadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Robolectric delivers broadcasts through the main looper, so idling it runs the receivers
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void screenOffWhilePlayingStartsExactlyOneLockScreen() {
        data.setMusicPlaying(false);
        sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowOf(app).getNextStartedActivity());

        // An already open screen must be finished and exactly one new start recorded, carrying
        // FLAG_ACTIVITY_NEW_TASK.
        LockScreenActivity stillOpen = open();
        data.setMusicPlaying(true);
        sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(stillOpen.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // getNextStartedActivity consumes each intent, so null here proves there was no second
        // start.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void panelShowsClockSongAndProgressWhilePlaying() throws Exception {
        // 3725000 ms is 3725 s, which is 62 min 5 s, so the duration reads "62:05" with minutes
        // above 59 kept as minutes; 65000 ms reads "01:05".
        data.setMusicInfo("Song A", 3725000, true);
        data.setCurrenTime(65000);
        LockScreenActivity activity = open();
        assertTrue(MyCommon.KEY_GUARD_INSTANCES.contains(activity));
        // Clock and date follow the real time, so only their shape is checked: two-digit month and
        // day with their markers, two spaces, then a non-blank word.
        assertTrue(text(activity, R.id.editText_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.editText_data).matches("\\d\\d月\\d\\d日  \\S+"));
        assertEquals("Song A", text(activity, R.id.editText_name));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.button_play));
        assertEquals(View.VISIBLE, visibility(activity, R.id.button_pause));

        // These values are checked only after the timer message has run.
        tick();
        ProgressBar progress = activity.findViewById(R.id.progressBar_music);
        assertEquals(3725000, progress.getMax());
        assertEquals(65000, progress.getProgress());
        assertEquals("62:05", text(activity, R.id.editText_duration));
        assertEquals("01:05", text(activity, R.id.editText_currentTime));

        // After this update the open panel switches to the play button, but as asserted it keeps
        // Song A's name and progress maximum.
        data.setMusicInfo("Song B", 1000, false);
        tick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.button_play));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.button_pause));
        assertEquals("Song A", text(activity, R.id.editText_name));
        assertEquals(3725000, progress.getMax());

        // Removed from the list so the @After method does not destroy it a second time.
        opened.remove(0).destroy();
        assertFalse(MyCommon.KEY_GUARD_INSTANCES.contains(activity));
    }

    @Test
    public void mediaButtonsReachTheJsPlayer() {
        data.setMusicInfo("Song", 1000, false);
        LockScreenActivity activity = open();
        View play = activity.findViewById(R.id.button_play);
        // Pressing scales the button to 0.9 and releasing restores 1; the release also acts as the
        // play press, swapping the buttons, setting the playing flag and emitting "play".
        touch(play, MotionEvent.ACTION_DOWN, 1);
        assertEquals(0.9f, play.getScaleX(), 0);
        touch(play, MotionEvent.ACTION_UP, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(1f, play.getScaleX(), 0);
        assertEquals(View.INVISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, visibility(activity, R.id.button_pause));
        assertTrue(data.m_musicPlaying);

        // Each press must add one event in order, all under EVENT_NAME: play, pause, nextTrack,
        // previousTrack.
        activity.findViewById(R.id.button_pause).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertFalse(data.m_musicPlaying);
        activity.findViewById(R.id.button_next).performClick();
        activity.findViewById(R.id.button_previous).performClick();

        List<Object> actions = new ArrayList<>();
        for (Object[] event : app.hostReactContext.emittedEvents) {
            assertEquals(MusicControlEventEmitter.EVENT_NAME, event[0]);
            actions.add(event[1]);
        }
        assertEquals(List.of("play", "pause", "nextTrack", "previousTrack"), actions);
    }

    @Test
    public void slideToUnlockClosesOnlyPastTheImage() {
        // The image lies right of the button; a drag from x 10 to 40 moves the button 30 px and
        // release snaps it back, leaving the screen open.
        LockScreenActivity activity = open();
        View unlock = activity.findViewById(R.id.button_unlock);
        View image = activity.findViewById(R.id.imageView_unlockImg);
        int start = unlock.getLeft();
        assertTrue(image.getLeft() > unlock.getRight());
        touch(unlock, MotionEvent.ACTION_DOWN, 10);
        touch(unlock, MotionEvent.ACTION_MOVE, 40);
        assertEquals(start + 30, unlock.getLeft());
        touch(unlock, MotionEvent.ACTION_UP, 40);
        assertEquals(start, unlock.getLeft());
        assertFalse(activity.isFinishing());

        touch(unlock, MotionEvent.ACTION_DOWN, 10);
        boolean passed = false;
        // Moves in 20 px steps; passed is read before each move, so the screen must be finishing
        // exactly from the move that starts with the button's right edge already past the image's
        // left edge, and the loop stops there.
        for (int x = 30; !passed; x += 20) {
            passed = unlock.getRight() > image.getLeft();
            touch(unlock, MotionEvent.ACTION_MOVE, x);
            assertEquals(passed, activity.isFinishing());
        }
    }

    @Test
    public void homeKeyClosesAndBackOrMenuDoNothing() {
        data.setMusicPlaying(false);
        LockScreenActivity activity = open();
        assertEquals(View.VISIBLE, visibility(activity, R.id.button_play));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.button_pause));
        // Both keys are consumed (true), and the screen is still not finishing afterwards.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // Only a close-system-dialogs broadcast with reason "homekey" finishes the screen;
        // "recentapps" leaves it open.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        assertFalse(activity.isFinishing());
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void musicControlModuleFeedsThePanel() throws Exception {
        // Goes through the bridge methods JS calls; 200000 ms reads "03:20" and 30000 ms reads
        // "00:30".
        module.setMusicInfo("Song C", 200000, true);
        module.setCurrenTime(30000);
        LockScreenActivity activity = open();
        tick();
        assertEquals("Song C", text(activity, R.id.editText_name));
        assertEquals("03:20", text(activity, R.id.editText_duration));
        assertEquals("00:30", text(activity, R.id.editText_currentTime));
        module.setMusicPlaying(false);
        tick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.button_play));
    }
}
