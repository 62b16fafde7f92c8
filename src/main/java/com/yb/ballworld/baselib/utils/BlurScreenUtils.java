/*
 * Draws the decor view into a small bitmap, scales it back up with filtering, and adds the result
 * as a full-screen ImageView on top of the decor. Each instance holds at most one overlay in
 * blurView. Once remove has cleared it, showPopBlur can add a fresh one.
 */
package com.yb.ballworld.baselib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lays a blurred picture of the activity's screen over it (e.g. behind a dialog) and takes it
 * away again. The blur is a shrink to 1/8 and a smooth stretch back.
 */
public class BlurScreenUtils {
    private static final int SCALE = 8;
    private final Activity activity;
    private ImageView blurView;

    public BlurScreenUtils(Activity activity) {
        this.activity = activity;
    }

    public void showPopBlur() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        // Does nothing if an overlay is already shown, or if the window has not been laid out yet
        // and its size is still zero.
        if (blurView != null || width <= 0 || height <= 0) {
            return;
        }
        // Integer division gives 0 for a side under 8 px, and createBitmap rejects zero sizes, so
        // each side is at least 1. For example, 1080x2340 gives a 135x292 bitmap.
        Bitmap small = Bitmap.createBitmap(Math.max(1, width / SCALE), Math.max(1, height / SCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // With the canvas scaled down, the full-size draw of the decor lands inside the small
        // bitmap.
        canvas.scale(1f / SCALE, 1f / SCALE);
        decorView.draw(canvas);
        blurView = new ImageView(activity);
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Passing true turns on bilinear filtering, which smooths the enlarged pixels into the
        // blur.
        blurView.setImageBitmap(Bitmap.createScaledBitmap(small, width, height, true));
        decorView.addView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (blurView != null) {
            ViewGroup parent = (ViewGroup) blurView.getParent();
            if (parent != null) {
                parent.removeView(blurView);
            }
            blurView = null;
        }
    }
}
