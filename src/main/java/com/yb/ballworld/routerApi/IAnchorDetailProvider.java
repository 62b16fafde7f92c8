/*
 * Contract only: the implementing module takes the anchor id as a string and reports the outcome
 * through the given LifecycleCallback.
 */
package com.yb.ballworld.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yb.ballworld.common.callback.LifecycleCallback;

/**
 * ARouter provider (route "/LIVE/anchor_detail") that loads an anchor's detail for the user module.
 */
public interface IAnchorDetailProvider extends IProvider {
    void anchorDetail(String anchorId, LifecycleCallback callback);
}
