/*
 * Checks ImgUtil's rounded-corner drawables and its bitmap helpers under real native graphics at
 * xhdpi. Corner radii come either in pixels or in dp converted at density 2. View bitmaps follow
 * the view's size unless a height is given. File bitmaps are scaled down for a width limit, or
 * kept as they are when they already fit.
 */
package com.yb.ballworld.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets bitmaps be drawn and compressed for real. xhdpi fixes the density at
 * 2, so 1 dp is 2 px in the dp cases.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class ImgUtilTest {

    @Test
    public void cornerDrawablesTakePixelsOrDpPerCorner() {
        // With a stroke, the radii are pixels, one per corner, and each is repeated for x and y:
        // {1, 2, 3, 4} becomes {1, 1, 2, 2, 3, 3, 4, 4}.
        GradientDrawable px = ImgUtil.getCornerDrawable(Color.RED, Color.BLACK, 1, new float[]{1, 2, 3, 4});
        assertArrayEquals(new float[]{1, 1, 2, 2, 3, 3, 4, 4}, px.getCornerRadii(), 0f);
        // Without a stroke, the radii are dp: {1, 2, 3, 4} at density 2 gives {2, 2, 4, 4, 6, 6,
        // 8, 8}, and a single radius of 5 dp gives 10 px.
        GradientDrawable dp = ImgUtil.getCornerDrawable(Color.RED, new float[]{1, 2, 3, 4});
        assertArrayEquals(new float[]{2, 2, 4, 4, 6, 6, 8, 8}, dp.getCornerRadii(), 0f);
        assertEquals(10f, ImgUtil.getCornerDrawable(Color.RED, 5).getCornerRadius(), 0f);
    }

    @Test
    public void viewBitmapsAndScaledFileBitmaps() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 40, 20);
        Bitmap whole = ImgUtil.createViewBitmap(view);
        // The height argument replaces the view's height: 50 instead of 20, with the width kept at
        // 40.
        Bitmap taller = ImgUtil.createViewBitmap(view, 50);
        assertEquals("40x20 40x50", whole.getWidth() + "x" + whole.getHeight() + " " + taller.getWidth() + "x" + taller.getHeight());

        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 4000x3000 image with a 1200 limit comes back as 1000x750, a quarter of each side, not
        // exactly 1200 wide. The reduction goes by a whole factor and keeps the aspect ratio.
        Bitmap scaled = ImgUtil.fileToBitmap(file.getPath(), 1200);
        assertEquals("1000x750", scaled.getWidth() + "x" + scaled.getHeight());
        // A limit wider than the image leaves it at full size.
        Bitmap kept = ImgUtil.fileToBitmap(file.getPath(), 5000);
        assertEquals(4000, kept.getWidth());
    }
}
