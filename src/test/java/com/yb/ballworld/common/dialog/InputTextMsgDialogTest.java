/*
 * Drives InputTextMsgDialog inside a Robolectric AppCompatActivity. showDialog builds the
 * activity, routes sent text into the sent list and idles the main looper; keyboard fakes the soft
 * keyboard by dispatching IME window insets to the decor view. The tests cover typing, emoji
 * picking and deleting, sending, the refusals for empty text and a logged-out user, and how the
 * emoji panel and the keyboard swap places. Login state lives in LoginManager statics, so the
 * @After logout is what leaves the next test logged out.
 */
package com.yb.ballworld.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.data.EmojiDataProvider;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.baselib.data.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputTextMsgDialogTest {
    /**
     * Every text the dialog hands to its send listener, in order; it stays empty when a send is
     * refused.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Set by showDialog; keyboard uses it, so showDialog must come first.
     */
    private AppCompatActivity activity;

    private InputTextMsgDialog showDialog(boolean keyboard) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InputTextMsgDialog dialog = new InputTextMsgDialog(activity);
        dialog.setOnTextSendListener(sent::add);
        // false opens on the emoji panel with the keyboard hidden, and true asks for the keyboard;
        // the idle runs posted work so the later view and row lookups find a laid-out dialog.
        dialog.show(keyboard);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void keyboard(int height) {
        // A height above 0 marks the IME visible with that bottom inset; 0 marks it hidden, which
        // is how the tests simulate the keyboard closing.
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, height))
                .setVisible(WindowInsets.Type.ime(), height > 0).build();
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(insets);
    }

    @After
    public void logout() {
        LoginManager.logout();
    }

    private static void login() {
        // Only uid and userName are set, which is enough for the dialog to send as a logged-in
        // user.
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":7,\"userName\":\"fan\"}", UserInfo.class));
    }

    @Test
    public void typesPicksEmojiDeletesAndSends() {
        login();
        InputTextMsgDialog dialog = showDialog(false);
        // shown for the emoji panel, the window keeps the keyboard hidden
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        EditText edit = dialog.findViewById(R.id.edit_chat);
        edit.append(" goal ");
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        // The first two grid cells; the expected text reads the same two entries from
        // EmojiDataProvider, so a click appends the emoji in provider order at the cursor, which
        // is at the end after append.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        String first = EmojiDataProvider.providerEmoji().get(0);
        String second = EmojiDataProvider.providerEmoji().get(1);
        assertEquals(" goal " + first + second, edit.getText().toString());
        // an emoji goes as a whole, a letter alone
        dialog.findViewById(R.id.emoji_delete).performClick();
        assertEquals(" goal " + first, edit.getText().toString());
        // Index 5 in " goal " plus emoji is just after the "l", so this delete removes that one
        // letter and leaves the trailing emoji in place.
        edit.setSelection(5);
        dialog.findViewById(R.id.emoji_delete).performClick();
        assertEquals(" goa " + first, edit.getText().toString());

        dialog.findViewById(R.id.btn_sendChat).performClick();
        // Only the leading space is dropped and the space before the emoji stays, which matches
        // trimming the whole text; the dialog closes after a send.
        assertEquals(List.of("goa " + first), sent);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyMessageIsNotSentAndLoggedOutUserIsNotSent() {
        login();
        InputTextMsgDialog dialog = showDialog(true);
        EditText edit = dialog.findViewById(R.id.edit_chat);
        // Whitespace alone counts as empty: nothing is sent, the dialog stays open, a toast states
        // the rule and the field is cleared.
        edit.setText("   ");
        dialog.findViewById(R.id.btn_sendChat).performClick();
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.send_content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", edit.getText().toString());

        // logged out, the login page is asked for and the text is kept
        ARouter.init(RuntimeEnvironment.getApplication());
        // ARouter.init comes first because the logged-out branch goes through ARouter to ask for
        // the login page.
        LoginManager.logout();
        edit.setText("hello");
        dialog.findViewById(R.id.btn_sendChat).performClick();
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isShowing());
        assertEquals("hello", edit.getText().toString());
    }

    @Test
    public void emojiPanelAndKeyboardTakeTurns() {
        // Although the keyboard is requested, the panel stays transparent and the button
        // unselected until insets arrive.
        InputTextMsgDialog dialog = showDialog(true);
        View ivEmoji = dialog.findViewById(R.id.ivEmoji);
        View panel = dialog.findViewById(R.id.layout_emoji2);
        assertFalse(ivEmoji.isSelected());
        assertEquals(0f, panel.getAlpha(), 0f);

        keyboard(600);
        assertFalse(ivEmoji.isSelected());
        // The panel takes its height from the reported keyboard inset, 600 here.
        assertEquals(600, panel.getLayoutParams().height);

        // the emoji button hides the keyboard; the panel shows once the keyboard is gone
        ivEmoji.performClick();
        // The click only hides the keyboard; the button is selected and the panel shown only once
        // insets of height 0 arrive.
        assertFalse(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        keyboard(0);
        assertTrue(ivEmoji.isSelected());
        assertEquals(1f, panel.getAlpha(), 0f);

        // tapped again, it brings the keyboard back over the panel
        ivEmoji.performClick();
        // The second click focuses the edit text and shows the keyboard at once, but the panel
        // fades out only after insets of 600 report the keyboard as up.
        assertTrue(dialog.findViewById(R.id.edit_chat).hasFocus());
        assertTrue(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        keyboard(600);
        assertFalse(ivEmoji.isSelected());
        assertEquals(0f, panel.getAlpha(), 0f);
    }
}
