/*
 * Wraps Glide requests that load an image from a path into an ImageView. Each request uses one
 * resource as both placeholder and error image and caches everything on disk. loadImage lets Glide
 * drive the view directly. The other two load a Bitmap into a SimpleTarget and set the view
 * themselves, so they choose the failure image on their own. loadUserHead also reads and clears a
 * drawable held on App.instance.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenrelia.evvorix.app.App;

public class ImageLoader {
    public static void loadImage(Context context, String path, ImageView imageView, int resId) {
        Glide.with(context)
                .load(path)
                .error(resId)
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * A SimpleTarget with no size asks Glide for the bitmap at its original size, not at the
     * view's bounds.
     */
    public static void loadBitmap(Context context, String path, final ImageView imageView, final int resId) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .error(resId)
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        showBitmap(resource, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Whatever happens in the base class, the view ends up showing resId after
                        // a failure.
                        imageView.setImageResource(resId);
                    }
                });
    }

    /**
     * The avatar is loaded downsampled to 50 × 50 pixels.
     */
    public static void loadUserHead(Context context, String imagePath, final ImageView imageView, final int resIdFailed) {
        Glide.with(context)
                .load(imagePath)
                .asBitmap()
                .error(resIdFailed)
                .placeholder(resIdFailed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(50, 50) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        showBitmap(resource, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                        imageView.setImageBitmap(bitmap);
                        // A successful load clears the App.instance drawable, so a later failure
                        // falls back to the bundled ic_user_head.
                        App.instance.setDrawable(null);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure, the App.instance drawable is used when set; otherwise
                        // ic_user_head is shown, not resIdFailed.
                        if (App.instance.getDrawable() != null) {
                            imageView.setImageDrawable(App.instance.getDrawable());
                        } else {
                            imageView.setImageResource(com.fenrelia.evvorix.R.drawable.ic_user_head);
                        }
                    }
                });
    }
}
