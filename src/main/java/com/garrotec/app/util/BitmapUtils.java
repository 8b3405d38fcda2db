/*
 * Shrinks images in two ways: decodeSampledBitmap reads a content Uri twice, first for bounds and
 * then at the power-of-two sample size from calculateInSampleSize, while compressBitmap,
 * saveBitmapToFile and bitmapToBase64 each redraw an in-memory bitmap at 1/calculateScale of its
 * size and step JPEG quality down from 91 by 10 until the encoding is under about 40 KB.
 * tintDrawable recolours the three drawable kinds that expose a settable colour. No state is kept
 * between calls.
 */
package com.garrotec.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils {

    /**
     * Doubles the sample size while both halved raw sides, divided by it, still reach the
     * requested size, so each doubling keeps the decoded image at or above the request. Example:
     * raw 3000 wide by 4000 high against 540 by 960 gives halves 1500 and 2000; 1 passes, 2 passes
     * (750 and 1000), 4 fails (500 < 960), so it returns 4 and decodes 750 by 1000.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int rawHeight = options.outHeight;
        final int rawWidth = options.outWidth;
        int inSampleSize = 1;
        // When neither side exceeds the request the loop is skipped and 1 means full resolution.
        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            int halfHeight = rawHeight / 2;
            int halfWidth = rawWidth / 2;
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * color is a colour resource id resolved through ContextCompat, not an ARGB value; any other
     * drawable type is left unchanged.
     */
    public static void tintDrawable(Drawable d, Context context, int color) {
        if (d instanceof ShapeDrawable) {
            ((ShapeDrawable) d).getPaint().setColor(ContextCompat.getColor(context, color));
        } else if (d instanceof GradientDrawable) {
            ((GradientDrawable) d).setColor(ContextCompat.getColor(context, color));
        } else if (d instanceof ColorDrawable) {
            ((ColorDrawable) d).setColor(ContextCompat.getColor(context, color));
        }
    }

    public static Bitmap compressBitmap(Bitmap bitmap) {

        int scale = calculateScale(bitmap.getWidth(), bitmap.getHeight());

        Bitmap smallBitmap = Bitmap.createBitmap(bitmap.getWidth() / scale, bitmap.getHeight() / scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        Rect rectTo = new Rect(0, 0, bitmap.getWidth() / scale, bitmap.getHeight() / scale);
        // A null source rect draws the whole source scaled into rectTo, which matches the new
        // bitmap's size exactly.
        canvas.drawBitmap(bitmap, null, rectTo, null);
        int quality = 91;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//质量压缩方法，把压缩后的数据存放到baos中
        // Integer division keeps the loop running while the JPEG is at least 41 × 1024 = 41984
        // bytes; quality goes 91, 81, 71 and so on.
        while (baos.toByteArray().length / 1024 > 40) {
            baos.reset();
            quality -= 10;
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return smallBitmap;
    }


    public static void saveBitmapToFile(Bitmap bitmap, File _file) throws IOException {
        FileOutputStream out = new FileOutputStream(_file);
        // The stream is opened before any scaling so the finally block closes it even when drawing
        // or encoding throws.
        try {

        int scale = calculateScale(bitmap.getWidth(), bitmap.getHeight());

        Bitmap smallBitmap = Bitmap.createBitmap(bitmap.getWidth() / scale, bitmap.getHeight() / scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        Rect rectTo = new Rect(0, 0, bitmap.getWidth() / scale, bitmap.getHeight() / scale);
        canvas.drawBitmap(bitmap, null, rectTo, null);
        int quality = 91;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//质量压缩方法，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > 40) {
            baos.reset();
            quality -= 10;
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // The size loop only settles the quality; this call encodes at that quality once more,
        // straight into the file.
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {

        int scale = calculateScale(bitmap.getWidth(), bitmap.getHeight());
        Bitmap smallBitmap = Bitmap.createBitmap(bitmap.getWidth() / scale, bitmap.getHeight() / scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        Rect rectTo = new Rect(0, 0, bitmap.getWidth() / scale, bitmap.getHeight() / scale);
        canvas.drawBitmap(bitmap, null, rectTo, null);
        int quality = 91;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);//质量压缩方法，把压缩后的数据存放到baos中
        while (byteArrayOutputStream.toByteArray().length / 1024 > 40) {
            byteArrayOutputStream.reset();
            quality -= 10;
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps its output into lines, so the newlines are stripped to give a
        // single-line string.
        return Base64.encodeToString(bytes, Base64.DEFAULT).replace("\n", "");
    }


    /**
     * Scales landscape images toward 480 wide and portrait ones toward 640 high, flooring by
     * integer division. Examples: 1920 by 1080 gives 1920 / 480 = 4 (480 by 270); 1080 by 1920
     * gives 1920 / 640 = 3 (360 by 640); a square image, or one within its limit, gives 1.
     */
    public static int calculateScale(int imgWidth, int imgHeight) {
        int widthScale = 1;
        int heightScale = 1;
        if (imgWidth > imgHeight && imgWidth > 480) {
            widthScale = imgWidth / 480;
        } else if (imgWidth < imgHeight && imgHeight > 640) {
            heightScale = imgHeight / 640;
        }

        // 最多只有一个方向的缩放比不为1
        int scale = widthScale * heightScale;
        if (scale <= 0) {
            scale = 1;
        }
        return scale;
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri uri) throws IOException {
        // 第一次读取图片的原始尺寸信息，主要为了获得原始的宽高，并不是读取整个图片
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A second stream is opened below because the bounds-only decode consumes this one; with
        // inJustDecodeBounds set, decodeStream fills outWidth and outHeight without allocating
        // pixels.
        InputStream isBm = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(isBm, null, options);
        isBm.close();
        options.inSampleSize = calculateInSampleSize(options, 540, 960);
        // 第二次读取bitmap，这次读取的是经过降低采样率的bitmap原图
        options.inJustDecodeBounds = false;
        isBm = context.getContentResolver().openInputStream(uri);
        // decodeStream returns null when the data does not decode as an image, and that null is
        // returned as is.
        Bitmap result = BitmapFactory.decodeStream(isBm, null, options);
        isBm.close();
        return result;
    }

}
