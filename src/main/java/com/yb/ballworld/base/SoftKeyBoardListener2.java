/*
 * Watches the insets of the activity's decor view and takes the bottom of the IME inset as the
 * keyboard height. The listener is called only when that height differs from the last one seen, so
 * repeated inset passes with an unchanged keyboard do not repeat the callback.
 */
package com.yb.ballworld.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Reports the soft keyboard of an activity's window: whether it shows and its height in pixels
 * (0 when hidden), read from the window insets each time the height changes.
 */
public class SoftKeyBoardListener2 {
    private final View rootView;
    /**
     * Last IME height reported; it starts at 0, so a first pass with the keyboard hidden gives no
     * callback.
     */
    private int keyboardHeight;

    public SoftKeyBoardListener2(AppCompatActivity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void addKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        // A view holds one insets listener, so a second call replaces the first rather than adding
        // to it.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            int height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (height != keyboardHeight) {
                keyboardHeight = height;
                if (listener != null) {
                    listener.onKeyBoardChange(insets.isVisible(WindowInsetsCompat.Type.ime()), height);
                }
            }
            // Hands the insets on to the view's own handling so layout goes on as it would without
            // this listener.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

    public interface OnKeyBoardChangeListener {
        void onKeyBoardChange(boolean show, int height);
    }
}
