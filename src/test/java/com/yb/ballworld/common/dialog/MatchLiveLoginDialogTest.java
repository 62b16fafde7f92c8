/*
 * Exercises MatchLiveLoginDialog as a fragment dialog in a Robolectric activity. newDialog records
 * the login, close and dismiss callbacks in events, so each test can check which ones fired and in
 * what order. setShowClose is called after showDialog, and the looper is advanced 200 ms before
 * the dialog is inspected, so its window exists with that setting applied. The second test also
 * shows the dialog twice, sends back presses, and dismisses and shows the same instance again
 * straight away.
 */
package com.yb.ballworld.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.utils.DpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchLiveLoginDialogTest {
    /**
     * Callback names in firing order; each assertion compares the whole list, so an extra or
     * reordered callback fails.
     */
    private final List<String> events = new ArrayList<>();

    private MatchLiveLoginDialog newDialog() {
        MatchLiveLoginDialog dialog = new MatchLiveLoginDialog();
        dialog.setOnLoginClickListener(() -> events.add("login"));
        dialog.setOnCloseClickListener(() -> events.add("close"));
        dialog.setOnDialogDismissListener(() -> events.add("dismiss"));
        return dialog;
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever falls due; 0 runs only
        // what is already pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loginPromptReportsLoginAndCloseAndDismiss() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MatchLiveLoginDialog dialog = newDialog();
        dialog.showDialog(activity.getSupportFragmentManager());
        assertTrue(dialog.isShowing());
        // Set after showDialog but before the looper has run, so the 200 ms idle must still apply
        // it to the dialog that gets created.
        dialog.setShowClose(true);
        idle(200);

        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btn_dialog_match_live_login).performClick();
        // Both the login button and the content image report login, and neither closes the dialog.
        dialog.getDialog().findViewById(R.id.iv_content).performClick();
        assertEquals(List.of("login", "login"), events);
        assertTrue(dialog.isShowing());

        View close = dialog.getDialog().findViewById(R.id.btn_dialog_match_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // With the close button shown, the window is centred.
        assertEquals(Gravity.CENTER, dialog.getDialog().getWindow().getAttributes().gravity);
        close.performClick();
        idle(0);
        // Dismiss is reported before close, and only after the idle runs the pending dismissal.
        assertEquals(List.of("login", "login", "dismiss", "close"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutCloseItStaysUpPinnedToTopAndCanBeShownAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MatchLiveLoginDialog dialog = newDialog();
        dialog.showDialog(fm);
        // Showing again while already shown adds no second fragment, as the count of 1 below
        // checks.
        dialog.showDialog(fm);
        dialog.setShowClose(false);
        idle(200);

        assertEquals(1, fm.getFragments().size());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.btn_dialog_match_close).getVisibility());
        WindowManager.LayoutParams lp = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.TOP, lp.gravity);
        // Without the close button the window sits at the top, 311 dp wide and 44 dp down, both
        // converted through DpUtil.dp2px.
        assertEquals(DpUtil.dp2px(311), lp.width);
        assertEquals(DpUtil.dp2px(44), lp.y);
        // back and outside taps do not close it
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertTrue(dialog.getDialog().isShowing());

        // the managers dismiss and show the same instance again at once, then make it closable
        dialog.dismissAllowingStateLoss();
        // Dismiss and show come back to back with no idle between them, yet the dialog ends up
        // visible; dismiss fires once and close never fires.
        dialog.showDialog(fm);
        dialog.setShowClose(true);
        idle(200);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.btn_dialog_match_close).getVisibility());
        assertEquals(List.of("dismiss"), events);
    }
}
