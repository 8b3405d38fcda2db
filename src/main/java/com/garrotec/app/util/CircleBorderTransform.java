/*
 * Glide bitmap transformation that crops the source to a centred square and draws it with a
 * stroked square border over its edge. The border width and colour fixed in the constructor also
 * feed the disk cache key, so images with different borders are cached apart.
 */
package com.garrotec.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleBorderTransform extends BitmapTransformation {

    private float borderWidth;
    private Paint borderPaint;

    public CircleBorderTransform(Context context, int borderDp, int color) {
        // Converts dp to pixels with the system display density; for example 2 dp at density 3.0
        // gives a 6 px stroke.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderDp;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Both borderWidth and the paint colour go into the key, so any new drawing parameter must
        // be added here too or cached bitmaps with another border would be reused.
        messageDigest.update((CircleBorderTransform.class.getName() + ";" + borderWidth + ";"
                + borderPaint.getColor()).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return this.cropWithBorder(pool, toTransform);
    }

    private Bitmap cropWithBorder(BitmapPool pool, Bitmap source) {

        if (source == null) {
            return null;
        }
        // Shrinks the square side by half the stroke width; a 300 by 200 source with a 6 px border
        // gives size 197, x offset 51 and y offset 1.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // 如果后台被回收了就新建一个Bitmap，如果没被回收就重复利用
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size;
        // The clamped shader maps the squared bitmap from the origin, so filling 0 to size shows
        // it unscaled; the border stroke is centred on the rect edge, so half of it falls outside
        // the bitmap.
        canvas.drawRect(0, 0, r, r, paint);
        if (borderPaint != null)
            canvas.drawRect(0, 0, r, r, borderPaint);
        return result;
    }


}
