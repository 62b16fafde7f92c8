/*
 * Stand-in for the pingerx banner library: a ViewPager of pages, each page made and bound by a
 * holder from the caller's BannerHolderCreator. Only the members the app calls.
 */
package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pingerx.banner.holder.BannerHolderCreator;
import com.pingerx.banner.holder.BaseBannerHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerView<T> extends FrameLayout {
    private final ViewPager viewPager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <VH extends BaseBannerHolder<T>> void setPages(List<T> pages, BannerHolderCreator<T, VH> creator) {
        final List<T> data = pages == null ? new ArrayList<>() : new ArrayList<>(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                VH holder = creator.createViewHolder();
                View page = LayoutInflater.from(container.getContext()).inflate(holder.getHolderResId(), container, false);
                T item = data.get(position);
                holder.onBindData(page, item);
                page.setOnClickListener(v -> holder.onPageClick(v, position, item));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
