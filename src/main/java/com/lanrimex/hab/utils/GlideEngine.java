/*
 * Supplies the picture selector library with Glide-backed image loading through one shared
 * instance obtained from createGlideEngine. Each method starts a Glide request tied to the given
 * context and delivers the result to the given view. Full images load as they are, while folder
 * covers and grid cells are resized, center-cropped and shown with a placeholder, and GIFs decode
 * as animations. The two long-image loaders decode to a Bitmap first. They then measure its width
 * and height to show it in either the ordinary ImageView or the SubsamplingScaleImageView, and
 * hide the other one.
 */
package com.lanrimex.hab.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.lanrimex.hab.R;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片加载引擎
 */
public class GlideEngine implements ImageEngine {
    /**
     * Private so that callers go through createGlideEngine instead of building their own engines.
     */
    private GlideEngine() {
    }

    /**
     * Created lazily on the first createGlideEngine call and reused after that.
     */
    private static GlideEngine instance;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each building an
     * engine.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide defaults; Glide ties the request to the lifecycle of the given
        // context.
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Requests a 180x180 target and then scales it by a sizeMultiplier of 0.5, so the cover is
        // decoded at about 90x90 pixels before center cropping. The placeholder shows until the
        // bitmap arrives.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the default plain-bitmap display, so the
                        // cover is wrapped in a drawable with rounded corners instead.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the same value of 8 looks smaller on denser
                        // screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use a fixed 200x200 size with center crop, so every cell decodes to the same
        // square whatever the aspect ratio of the source.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载长图
     */
    @Override
    public void loadImage(@NonNull Context context,
                          @NonNull String url,
                          @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Decodes to a Bitmap rather than a Drawable because its width and height are needed below
        // to choose between the two views. The target is built on imageView, but setResource
        // decides which view actually shows the picture.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Calling super lets ImageViewTarget put any error drawable on imageView
                        // before the caller's loading indicator is hidden.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super shows any placeholder on imageView; the callback is null-checked
                        // because callers may pass none.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // onHideLoading() runs here on success as well as in onLoadFailed, so the caller gets
                        // the same call however the load ends; onShowLoading() runs only at the start.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // isLongImg judges the decoded width and height. Exactly one of the
                            // two views is then made visible, so the picture never appears in
                            // both.
                            boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                // Zoom and quick-scale are turned on so the user can enlarge the
                                // tall image, and double-tap zoom animates over 100 ms.
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // ImageSource.bitmap hands the bitmap that is already decoded to
                                // the long-image view, so the url is not loaded a second time.
                                longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Same long-image split as the five-argument version, but with no callback. No loading
     * indicator is shown or hidden, and a failed load falls back to the target's default error
     * handling.
     */
    @Override
    public void loadImage(@NonNull Context context,
                          @NonNull String url,
                          @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // A null resource leaves the visibility and content of both views
                        // unchanged.
                        if (resource != null) {
                            boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载动态图
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the source as an animated GIF and play it in imageView.
        com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }
}
