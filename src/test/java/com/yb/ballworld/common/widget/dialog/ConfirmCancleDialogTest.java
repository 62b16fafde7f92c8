/*
 * Checks that ConfirmCancleDialog binds its texts and reports which button closed it, using a
 * Robolectric activity. The listener receives the dialog and a boolean. The test records the
 * dialog itself for confirm and the string "cancel" for cancel, so the events list shows which
 * button fired and in what order. The decor view's child count shows that show(Activity) adds
 * exactly one overlay view and removes it once the dialog is dismissed.
 */
package com.yb.ballworld.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yb.ballworld.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmCancleDialogTest {

    private static String text(ConfirmCancleDialog dialog, int id) {
        // The cast assumes the id names a TextView; it is only used with the title, content and
        // button ids.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTextsAndReportsConfirmAndCancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> events = new ArrayList<>();
        ConfirmCancleDialog confirm = new ConfirmCancleDialog(activity, "Unfollow", "Stop following this match?",
                (d, ok) -> events.add(ok ? d : "cancel")).setPositiveButton("Yes").setNegativeButton("");
        confirm.showNoBlur(activity);
        // Runs the posted work of showing the dialog so its views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unfollow", text(confirm, R.id.titleTv));
        assertEquals("Stop following this match?", text(confirm, R.id.contentTv));
        assertEquals("Yes", text(confirm, R.id.submitTv));
        assertEquals(activity.getString(R.string.ui_cancel), text(confirm, R.id.cancelTv));
        confirm.findViewById(R.id.submitTv).performClick();
        // On confirm, the listener gets the dialog instance itself with ok true.
        assertSame(confirm, events.get(0));
        // Clicking either button also dismisses the dialog.
        assertFalse(confirm.isShowing());

        // show(Activity) lays a blurred picture over the screen until the dialog closes
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Baseline count, so the overlay is measured as exactly one extra child.
        int children = decor.getChildCount();
        // The two-string constructor supplies only the content; the title is hidden as well.
        ConfirmCancleDialog cancel = new ConfirmCancleDialog(activity, "Log out?",
                (d, ok) -> events.add(ok ? d : "cancel")).setTitleVisible(false);
        cancel.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children + 1, decor.getChildCount());
        assertEquals(android.view.View.GONE, cancel.findViewById(R.id.titleTv).getVisibility());
        cancel.findViewById(R.id.cancelTv).performClick();
        // The looper is run before counting again, so any posted removal of the overlay has
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", events.get(1));
        assertFalse(cancel.isShowing());
        assertEquals(children, decor.getChildCount());
    }
}
