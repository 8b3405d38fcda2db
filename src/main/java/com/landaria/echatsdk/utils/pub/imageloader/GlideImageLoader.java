/*
 * Implements EChatImageLoader on top of Glide: each method builds RequestOptions, starts a request
 * with Glide.with(context), and either binds the result into an ImageView or hands it to a
 * CustomCallback through a CustomTarget. Callback loads resize only when both sizes are positive,
 * while view loads pass their sizes to override directly. The path-based loadImage sizes its
 * target from the screen and hides a progress view once the request ends either way.
 */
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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.utils.ScreenUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader implements EChatImageLoader {
    @Override
    public void loadBitmap(Context context, String path, int width, int height, CustomCallback<Bitmap> callback) {
        // With no override, the no-argument CustomTarget below asks Glide for the image at its
        // original size.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // Both sizes must be positive for override to be called. A zero or negative value in either one
        // skips it, so (0, 200) is ignored.
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Glide calls this when the request is cleared, after which the bitmap
                        // delivered earlier may be recycled; only the placeholder is forwarded.
                        callback.clear(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // There is no failure override, so on an error the callback gets neither
                        // set nor clear from this target.
                        callback.set(resource);
                    }
                });
    }

    @Override
    public void loadBoxIcon(Context context, String url, int placeholder, ImageView imageView) {
        // Center-crops into the view and shows the placeholder resource until the image arrives.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().g().placeholder(placeholder))
                .into(imageView);
    }

    @Override
    public void loadDrawable(Context context, String url, int width, int height,
                             final CustomCallback<Drawable> callback) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        // Without asBitmap, a GIF source can arrive here as an animated Drawable as well as a
        // static one.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        callback.clear(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        callback.set(resource);
                    }
                });
    }

    @Override
    public void loadGifImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        // resize and maxSize go to override in that order, the same as the static loadImage overload.
        com.bumptech.glide.Glide.with(context).asGif().load(uri).apply(new RequestOptions().override(resize, maxSize).priority(Priority.HIGH).fitCenter()).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, final Drawable holderDrawable, ImageView view, Uri uri) {
        // asBitmap decodes one still frame, so an animated GIF shows as a static resize-by-resize
        // thumbnail, center-cropped, with holderDrawable while loading.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize,resize)
                        .placeholder(holderDrawable)
                        .centerCrop())
                .into(view);
    }

    @Override
    public void loadImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        // Unlike loadGifImage there is no asGif, so the view receives whatever Drawable Glide
        // decodes, fitted inside resize by maxSize.
        com.bumptech.glide.Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resize, maxSize).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, final Drawable holderDrawable, ImageView view, Uri uri) {
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize,resize)
                        .placeholder(holderDrawable)
                        .centerCrop())
                .into(view);
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, final View progressBar, final View fallback) {
        // On failure Glide shows echat_default_img_failed in the view; fitCenter keeps the whole
        // image visible.
        BaseRequestOptions requestOptions = new RequestOptions().fitCenter().error(R.drawable.echat_default_img_failed);
        // The one-argument override uses one size for width and height, 1.6 times the longer
        // screen side: on a 1080 by 1920 screen, (int) (1.6 * 1920) = 3072, so the box is 3072 by
        // 3072.
        requestOptions.override((int) (1.6 * (ScreenUtils.getScreenHeight() > ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenWidth())));
        com.bumptech.glide.Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hidden on failure too, so the progress view never stays visible after
                        // the request ends.
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on and put the error drawable into the
                        // target; the same holds for the success drawable below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // True because loadGifImage decodes through asGif and plays the animation.
        return true;
    }
}
