package com.landaria.echatsdk.utils.pub.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.d_2;
import com.bumptech.glide.request.e_2;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.utils.ScreenUtils;

import ef.c_2;
import ef.h_2;

import ff.b_2;

/**
 * Implements EChatImageLoader with Glide. Each method builds its request from the context that is
 * passed in.
 */
public class GlideImageLoader implements EChatImageLoader {
    @Override
    public void loadBitmap(Context context, String path, int width, int height, CustomCallback<Bitmap> callback) {
        a_2<e_2> options = new e_2();
        // Both sizes must be positive for W to be called. A zero or negative value in either one
        // skips it, so (0, 200) is ignored.
        if (width > 0 && height > 0) {
            options.W(width, height);
        }
        // The callback must not be null, because both the cleared path and the ready path call it
        // without a check.
        com.bumptech.glide.b_2.t(context)
                .b()
                .H0(path)
                .a(options)
                .x0(new c_2<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        callback.clear(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, b_2<? super Bitmap> transition) {
                        callback.set(resource);
                    }
                });
    }

    @Override
    public void loadBoxIcon(Context context, String url, int placeholder, ImageView imageView) {
        com.bumptech.glide.b_2.t(context)
                .k(url)
                .a(new e_2().c().g().X(placeholder))
                .A0(imageView);
    }

    @Override
    public void loadDrawable(Context context, String url, int width, int height,
                             final CustomCallback<Drawable> callback) {
        a_2<e_2> options = new e_2();
        // This uses the same positive-size rule as loadBitmap, so a zero or negative width or
        // height is never passed on.
        if (width > 0 && height > 0) {
            options.W(width, height);
        }
        com.bumptech.glide.b_2.t(context)
                .k(url)
                .a(options)
                .x0(new c_2<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        callback.clear(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, b_2<? super Drawable> transition) {
                        callback.set(resource);
                    }
                });
    }

    @Override
    public void loadGifImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        // resize and maxSize go to W in that order, the same as the static loadImage overload.
        com.bumptech.glide.b_2.t(context).d().D0(uri).a(new e_2().W(resize, maxSize).Z(Priority.HIGH).j()).A0(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, final Drawable holderDrawable, ImageView view, Uri uri) {
        // resize is used for both sides, so the request is square. This body is identical to
        // loadThumbnail.
        com.bumptech.glide.b_2.t(context)
                .b()
                .D0(uri)
                .a(new e_2()
                        .W(resize,resize)
                        .Y(holderDrawable)
                        .c())
                .A0(view);
    }

    @Override
    public void loadImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        com.bumptech.glide.b_2.t(context)
                .i(uri)
                .a(new e_2().W(resize, maxSize).Z(Priority.HIGH).j())
                .A0(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, final Drawable holderDrawable, ImageView view, Uri uri) {
        com.bumptech.glide.b_2.t(context)
                .b()
                .D0(uri)
                .a(new e_2()
                        .W(resize,resize)
                        .Y(holderDrawable)
                        .c())
                .A0(view);
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, final View progressBar, final View fallback) {
        // progressBar must not be null, because both outcomes below hide it without a check.
        a_2 requestOptions = new e_2().j().i(R.drawable.echat_default_img_failed);
        // The value is 1.6 times the larger screen side, in either orientation. On a 1080 by 2340
        // screen that is (int) (1.6 * 2340) = 3744.
        requestOptions.V((int) (1.6 * (ScreenUtils.getScreenHeight() > ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenWidth())));
        com.bumptech.glide.b_2.t(context)
                .k(path)
                .a(requestOptions)
                .C0(new d_2<Drawable>() {
                    // The progress bar is hidden on failure as well as on success, so it never
                    // stays visible after a load ends.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, h_2<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .A0(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
