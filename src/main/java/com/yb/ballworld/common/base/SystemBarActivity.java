/*
 * Subclasses supply a layout id and four setup hooks instead of overriding onCreate. Because
 * setContentView runs first, the layout's views already exist when initImmersionBar and initView
 * run.
 */
package com.yb.ballworld.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: sets the layout, then the system bars, the views, their events and the data,
 * in that order.
 */
public abstract class SystemBarActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initImmersionBar();

    protected abstract void initView();

    protected abstract void bindEvent();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initImmersionBar();
        initView();
        bindEvent();
        initData();
    }
}
