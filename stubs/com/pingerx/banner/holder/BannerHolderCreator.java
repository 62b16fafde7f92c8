/*
 * Stand-in for the pingerx banner library: makes the holder of one banner page.
 */
package com.pingerx.banner.holder;

public interface BannerHolderCreator<T, VH extends BaseBannerHolder<T>> {
    VH createViewHolder();
}
