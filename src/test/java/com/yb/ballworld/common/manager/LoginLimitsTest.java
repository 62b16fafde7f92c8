/*
 * Tests the login prompts shown to guests who watch video. LiveLoginManager runs on the main
 * looper clock. LiveLoginLimitManager counts one-second RxJava ticks and keeps the total in
 * settings across launches. VideoPlayManager's countdown first shows a closable prompt, then a
 * forced one. Prompts are found as added MatchLiveLoginDialog fragments, and a visible close
 * button tells a closable prompt from a forced one. A definition-change listener records the
 * quality name each manager switches to when a prompt is dismissed or login changes.
 */
package com.yb.ballworld.common.manager;

import static com.yb.ballworld.common.manager.MgrTestSupport.idle;
import static com.yb.ballworld.common.manager.MgrTestSupport.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.dialog.MatchLiveLoginDialog;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.user.ui.account.activity.LoginRegisterActivity;
import com.yb.ballworld.utils.PollingTimeHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginLimitsTest {
    private AppCompatActivity activity;
    private FragmentManager fm;
    private final List<String> changes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every test starts as a guest, the state in which the managers count and prompt.
        MgrTestSupport.logout();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    @After
    public void tearDown() {
        // Undoes the scheduler handlers startTicker installs, so later tests get the normal RxJava
        // schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Runs pending main-thread work first so a dialog shown by a posted task is already attached,
     * then returns the first added prompt or null.
     */
    private MatchLiveLoginDialog prompt() {
        idleMain();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MatchLiveLoginDialog && f.isAdded()) {
                return (MatchLiveLoginDialog) f;
            }
        }
        return null;
    }

    private boolean closable(MatchLiveLoginDialog dialog) {
        // Lets 200 ms of main-looper time pass before the close button's visibility is read.
        idle(200);
        return dialog.getDialog().findViewById(R.id.btn_dialog_match_close).getVisibility() == View.VISIBLE;
    }

    @Test
    public void liveLoginManagerPromptsAfterOneMinuteThenFiveAfterEachDismissal() throws Exception {
        LiveLoginManager manager = new LiveLoginManager(activity, fm);
        manager.setDefinitionChangeListener((definition, index) -> changes.add(definition));
        manager.startTimer();
        // 59 s brings no prompt; one more second reaches 60 s and the prompt appears.
        idle(59_000);
        assertNull(prompt());
        idle(1_000);
        // Its log-in tap opens the login screen through ARouter.
        prompt().getDialog().findViewById(R.id.btn_dialog_match_live_login).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Dismissing switches quality to "流畅" and arms the next prompt 300 s later: nothing at 299
        // s, a prompt at 300 s.
        prompt().dismiss();
        assertEquals(List.of("流畅"), changes);
        idle(299_000);
        assertNull(prompt());
        idle(1_000);
        assertNotNull(prompt());

        // Logging in and reporting it closes the open prompt, switches to "原画质" and stops further
        // prompts through 600 s.
        MgrTestSupport.login(5);
        manager.onLoginStateChange(true);
        assertNull(prompt());
        assertEquals("原画质", changes.get(changes.size() - 1));
        idle(600_000);
        assertNull(prompt());

        // A manager dropped without onDestroy: its pending run finds it gone and does nothing.
        MgrTestSupport.logout();
        manager = new LiveLoginManager(activity, fm);
        manager.startTimer();
        // The weak reference shows whether the dropped manager was collected; System.gc is retried
        // up to 50 times because one call may not collect it.
        WeakReference<LiveLoginManager> dropped = new WeakReference<>(manager);
        manager = null;
        for (int i = 0; i < 50 && dropped.get() != null; i++) {
            System.gc();
        }
        assertNull(dropped.get());
        idle(60_000);
        assertNull(prompt());
    }

    /**
     * Replaces the computation scheduler, so RxJava time advances only when the test calls
     * advanceTimeBy.
     */
    private final TestScheduler ticker = new TestScheduler();

    private void startTicker() {
        // Computation work goes to the test scheduler and single-scheduler work runs at once on
        // the calling thread; the polling helper is then started with 1.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticker);
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        PollingTimeHelper.INSTANCE.startTime(1);
    }

    /**
     * Advancing one second at a time and idling the main looper after each lets every tick's
     * main-thread work run before the next tick.
     */
    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            ticker.advanceTimeBy(1, TimeUnit.SECONDS);
            idleMain();
        }
    }

    @Test
    public void liveLoginLimitCountsTicksAcrossLaunchesClosableOnceThenForced() {
        startTicker();
        // 119 saved seconds plus two ticks gives 121 when the closable prompt appears; after one
        // tick there is none.
        AndroidSpUtils.put("HAS_LOOK_TIME", 119);
        LiveLoginLimitManager manager = new LiveLoginLimitManager(activity, fm);
        manager.setDefinitionChangeListener((definition, index) -> changes.add(definition));
        manager.startTimer();
        tick(1);
        assertNull(prompt());
        tick(1);
        MatchLiveLoginDialog dialog = prompt();
        assertTrue(closable(dialog));
        // The saved flag records that the closable prompt was shown, so a later launch goes
        // straight to the forced one.
        assertTrue(AndroidSpUtils.getBoolean("HasShowOneTime", false));

        // No counting while it shows; the closable prompt never comes back.
        tick(50);
        dialog.dismiss();
        // Dismissing the closable prompt switches quality to "标清".
        assertEquals(List.of("标清"), changes);
        tick(179);
        assertNull(prompt());
        tick(1);
        assertFalse(closable(prompt()));
        manager.cancel();
        // 119 + 2 + 179 + 1 = 301: the 50 ticks while the prompt was open were not counted.
        assertEquals(301, AndroidSpUtils.getInt("HAS_LOOK_TIME", 0));

        // Next launch: the forced prompt comes straight back after a dismissal while the switch
        // is on, and not once it is off.
        LiveLoginLimitManager next = new LiveLoginLimitManager(activity, fm);
        // The new manager reads 301 and the shown flag from settings, so the forced prompt is
        // present as soon as the main looper runs.
        next.startTimer();
        prompt().dismiss();
        tick(1);
        assertFalse(closable(prompt()));
        // With the force switch off, a dismissal brings no new prompt within five ticks.
        AndroidSpUtils.put("sp_force_login_switch", false);
        prompt().dismiss();
        tick(5);
        assertNull(prompt());
        next.cancel();
    }

    @Test
    public void videoPlayCountDownClosableAtTwoMinutesForcedAtFive() throws Exception {
        // Clearing the static instance gives this test a fresh singleton instead of one left by
        // another test.
        CoreTestSupport.clearStatic(VideoPlayManager.class, "instance");
        VideoPlayManager manager = VideoPlayManager.getInstance();
        manager.init(activity, fm, new DKVideoView(activity), false);
        manager.setLivingState(true);
        manager.startCountdown();
        // 118 s brings the closable prompt. After it is dismissed, 178 s stay quiet and 1.5 s more
        // brings the forced prompt, after which the limit timer reports stopped.
        idle(117_000);
        assertNull(prompt());
        idle(1_000);
        assertTrue(closable(prompt()));
        prompt().dismiss();
        idle(178_000);
        assertNull(prompt());
        idle(1_500);
        assertFalse(closable(prompt()));
        assertTrue(manager.isLimitTimerStop());
    }

    @Test
    public void videoPlayCountDownForcesNothingWithTheSwitchOff() throws Exception {
        AndroidSpUtils.put("sp_force_login_switch", false);
        CoreTestSupport.clearStatic(VideoPlayManager.class, "instance");
        VideoPlayManager manager = VideoPlayManager.getInstance();
        manager.init(activity, fm, new DKVideoView(activity), false);
        manager.setLivingState(true);
        manager.startCountdown();
        // With the switch off, the closable prompt still comes at 118 s, but nothing follows in
        // 200 s and the limit timer keeps running.
        idle(118_000);
        prompt().dismiss();
        idle(200_000);
        assertNull(prompt());
        assertFalse(manager.isLimitTimerStop());
        manager.clear();
    }
}
