/*
 * Inflates the title-bar layout into itself, puts the centerText attribute into the middle text
 * view and turns taps on the left view into listener calls. The listener field is read at tap
 * time, not when the click handler is attached, so setListener may be called at any point after
 * construction.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;

/**
 * Title bar: a back button on the left and the title (attribute centerText) in the middle.
 * Taps are reported to OnTitleBarListener with the action of the part tapped.
 */
public class CommonTitleBar extends FrameLayout {
    /** The left button was tapped. */
    public static final int ACTION_LEFT_BUTTON = 2;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        // Null attrs means no centerText is found, so the title text is set to null and shows
        // nothing.
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText(a.getString(R.styleable.CommonTitleBar_centerText));
        a.recycle();
        findViewById(R.id.tv_title_bar_left).setOnClickListener(v -> {
            // Taps made before setListener, or after it is given null, are dropped.
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            }
        });
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
