/*
 * Shows RecyclerViewDialog with three reason strings and a DialogInterface that logs a pick as
 * item@position and a cancel as "cancel". After the looper idles there is one row per string. A
 * tapped row is highlighted at once and reported only after 200 ms of looper time, after which its
 * colour returns. setList replaces the rows of the open dialog, and the cancel view reports the
 * cancel and closes the dialog.
 */
package com.yb.ballworld.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewDialogTest {

    @Test
    public void listsItemsAndReportsPickAndCancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        RecyclerViewDialog dialog = new RecyclerViewDialog(activity, List.of("spam", "abuse", "other"));
        dialog.setDialogInterface(new DialogInterface<String>() {
            @Override
            public void onItemClick(String item, int position) {
                events.add(item + "@" + position);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        dialog.show();
        // Runs posted layout so the RecyclerView has built its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.rv_share_item_info);
        assertEquals(3, list.getChildCount());
        TextView row = list.getChildAt(1).findViewById(R.id.tv_reason);
        assertEquals("abuse", row.getText().toString());
        // Row 1 holds "abuse", so the pick is reported as "abuse@1".
        row.performClick();
        // highlighted, then reported 200 ms later
        assertEquals(activity.getColor(R.color.color_ffff6b00), row.getCurrentTextColor());
        assertTrue(events.isEmpty());
        // idleFor moves the looper clock 200 ms forward, which runs the delayed report; until then
        // events stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("abuse@1"), events);
        assertEquals(activity.getColor(R.color.color_ff333333), row.getCurrentTextColor());

        // a new list replaces the rows of the open dialog
        dialog.setList(List.of("late"));
        // The new list shows only after the looper runs the adapter update.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("late", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reason)).getText().toString());

        dialog.findViewById(R.id.tv_cancel_info_share).performClick();
        // The cancel is appended after the earlier pick; setList reported nothing.
        assertEquals(List.of("abuse@1", "cancel"), events);
        assertFalse(dialog.isShowing());
    }
}
