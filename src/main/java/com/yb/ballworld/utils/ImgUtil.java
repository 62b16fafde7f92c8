/*
 * Static image helpers with no shared state: snapshots of a view into a bitmap, rectangular
 * GradientDrawable backgrounds with fill, optional stroke and corner radii, and decoding an image
 * file downsampled to a size bound. The drawable builders catch any exception and return null, so
 * callers must handle a null background.
 */
package com.yb.ballworld.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片处理辅助类
 */

public class ImgUtil {

    /**
     * 从View获取一张画布图片
     *
     * @param view
     * @return Bitmap
     */
    public static Bitmap createViewBitmap(View view) {
        // Sized from the view's current width and height, so the view must already be laid out; a
        // zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 从View获取一张画布图片
     *
     * @param view
     * @param height 指定高度
     * @return Bitmap
     */
    public static Bitmap createViewBitmap(View view, int height) {
        // The view draws from the top at its own size; content below height is cut off and any
        // area it does not cover stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static GradientDrawable getCornerDrawable(int normalColor, int inColor, int interval, float[] corners) {
        GradientDrawable gd = null;
        try {
            gd = new GradientDrawable();//创建drawable
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(normalColor);
            gd.setStroke(interval, inColor);
            // corners are top-left, top-right, bottom-right, bottom-left, each copied into the x
            // and y radius pair setCornerRadii expects; values are used as given, unlike the
            // overloads that pass them through DpUtil.dp2px, and arrays not of length 4 leave
            // square corners.
            if (corners != null && corners.length == 4) {
                float[] rs = new float[8];
                rs[0] = corners[0];
                rs[1] = corners[0];
                rs[2] = rs[3] = corners[1];
                rs[4] = rs[5] = corners[2];
                rs[6] = rs[7] = corners[3];
                gd.setCornerRadii(rs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return gd;
    }

    public static GradientDrawable getCornerDrawable(int normalColor, int radii) {
        GradientDrawable gd = null;
        try {
            gd = new GradientDrawable();//创建drawable
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(normalColor);
            gd.setCornerRadius(DpUtil.dp2px(radii));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return gd;
    }

    public static GradientDrawable getCornerDrawable(int normalColor, float[] corners) {
        GradientDrawable gd = null;
        try {
            gd = new GradientDrawable();//创建drawable
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(normalColor);
            if (corners != null && corners.length == 4) {
                gd.setCornerRadii(new float[]{DpUtil.dp2px(corners[0]), DpUtil.dp2px(corners[0]),
                        DpUtil.dp2px(corners[1]), DpUtil.dp2px(corners[1]),
                        DpUtil.dp2px(corners[2]), DpUtil.dp2px(corners[2]),
                        DpUtil.dp2px(corners[3]), DpUtil.dp2px(corners[3])});
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return gd;
    }

    /**
     * 通过文件路径读取图片并根据定义的 最大边界 返回缩放后的图片
     *
     * @param filePath
     * @param bound
     * @return
     * @throws IOException
     */
    public static Bitmap fileToBitmap(String filePath, int bound) throws IOException {
        // Only a negative bound is replaced by 1200; zero is kept.
        bound = bound < 0 ? 1200 : bound;
        Bitmap bitmap = null;
        File f = new File(filePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into options; the stream is closed and
        // reopened because the decode has consumed it.
        options.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(f);
        BitmapFactory.decodeStream(fis, null, options);
        fis.close();
        int scale = 1;
        if (options.outHeight > bound || options.outWidth > bound) {
            // scale is 2 raised to the rounded base-0.5 logarithm of bound over the longest side:
            // 4000 by 3000 with bound 1200 gives 0.3, exponent 1.74 rounds to 2, scale 4, about
            // 1000 by 750. Rounding can leave a side above bound: a 1600 side gives exponent 0.42,
            // scale 1.
            scale = (int) Math.pow(2, (int) Math.round(Math.log(bound / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
        }
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = scale;
        fis = new FileInputStream(f);
        bitmap = BitmapFactory.decodeStream(fis, null, sampleOptions);
        fis.close();
        return bitmap;
    }


}
