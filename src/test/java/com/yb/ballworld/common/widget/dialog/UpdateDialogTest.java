/*
 * Checks UpdateDialog built from a PkgInfo that Gson parses from JSON, in optional and forced
 * modes. show() creates a fresh activity, attaches a listener that records "sure" and "cancel",
 * shows the dialog and runs the main looper. The optional case checks the bound texts, the button
 * callbacks in click order, and the download link opening a VIEW intent. The forced case without a
 * URL checks that the cancel button, the tip and the link row are hidden.
 */
package com.yb.ballworld.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.update.PkgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    private static UpdateDialog show(String pkgJson, boolean force, List<String> events) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The third argument selects forced mode.
        UpdateDialog dialog = new UpdateDialog(activity, new Gson().fromJson(pkgJson, PkgInfo.class), force);
        dialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                events.add("sure");
            }

            @Override
            public void cancel() {
                events.add("cancel");
            }
        });
        dialog.show();
        // Lets the dialog finish its posted setup before any view lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static TextView text(UpdateDialog dialog, int id) {
        // The generic findViewById infers TextView from the return type; a non-TextView id would
        // fail with a cast error here.
        return dialog.findViewById(id);
    }

    @Test
    public void showsVersionAndNotesAndReportsTheButtons() {
        List<String> events = new ArrayList<>();
        UpdateDialog dialog = show("{\"version\":\"2.4.0\",\"msg\":\"Faster live rooms\",\"title\":\"Big update\","
                + "\"officialUrl\":\"https://www.invalid/download\"}", false, events);
        // Set after show(), so this also proves the change reaches the button that is already
        // visible.
        dialog.setConfirmText("Go");
        // The version "2.4.0" is shown with a "V" prefix.
        assertEquals("V2.4.0", text(dialog, R.id.tv_beta_title).getText().toString());
        assertEquals("Faster live rooms", text(dialog, R.id.tv_beta_upgrade_feature).getText().toString());
        assertEquals("Big update", text(dialog, R.id.tv_title).getText().toString());
        assertEquals("Go", text(dialog, R.id.tv_confirm).getText().toString());
        // In optional mode the tip is visible; in forced mode it is hidden.
        assertEquals(View.VISIBLE, text(dialog, R.id.tv_kill_process_tips).getVisibility());
        // The link row is visible because officialUrl is present.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_downurl_click).getVisibility());

        text(dialog, R.id.tv_confirm).performClick();
        // Confirm does not stop the cancel button from firing; both callbacks are recorded in
        // click order.
        text(dialog, R.id.tv_cancel).performClick();
        assertEquals(List.of("sure", "cancel"), events);
        dialog.findViewById(R.id.tv_jumplink).performClick();
        // Robolectric records the started intent instead of launching anything, so its action and
        // data can be read back.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.invalid/download", browser.getDataString());
    }

    @Test
    public void forcedUpdateHasNoCancelAndNoLinkWithoutUrl() {
        // No officialUrl and no title: forced mode with nothing to link to.
        UpdateDialog dialog = show("{\"version\":\"3.0\",\"msg\":\"Required\"}", true, new ArrayList<>());
        assertEquals(View.GONE, text(dialog, R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, text(dialog, R.id.tv_kill_process_tips).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_downurl_click).getVisibility());
    }
}
