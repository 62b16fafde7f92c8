/*
 * Stand-in for the pingerx banner library: gives a banner page its layout and binds its data.
 */
package com.pingerx.banner.holder;

import android.view.View;

public interface BaseBannerHolder<T> {
    int getHolderResId();

    void onBindData(View itemView, T data);

    default void onPageClick(View v, int position, T data) {
    }
}
