/*
 * Inflates a layout holding a progress view and a retry view. showLoading and showError make the
 * placeholder visible and show exactly one of the two, while hide removes the whole placeholder
 * and leaves the children as they were. Retry taps reach only the listener set on the error view.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yb.ballworld.baselib.R;

/**
 * Covers a page while it loads (spinner) or after it failed (a retry text).
 */
public class PlaceholderView extends FrameLayout {
    private final View loadingView;
    private final View errorView;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_placeholder, this);
        // Looked up once, right after the inflate above; moving the inflate later would leave both
        // final fields null.
        loadingView = findViewById(R.id.pb_placeholder_loading);
        errorView = findViewById(R.id.tv_placeholder_retry);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showError() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }
}
