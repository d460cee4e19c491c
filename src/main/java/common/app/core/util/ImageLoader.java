package common.app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

/**
 * Loads a picture from a URL into an image view (Glide), showing the placeholder set last while it loads and the
 * error picture when it fails.
 */
public class ImageLoader {
    private static int loadingImage;
    private static int failedImage;

    /** The pictures shown while loading, on failure, and for no URL (shown as on failure). */
    public static void setDefaultImages(int loading, int failed, int empty) {
        loadingImage = loading;
        failedImage = failed;
    }

    public static void setDefaultImage(int loading, int failed, int empty) {
        setDefaultImages(loading, failed, empty);
    }

    public static void setPlaceholders(int loading, int failed, int empty) {
        setDefaultImages(loading, failed, empty);
    }

    public static void showPlaceholder(int loading, int failed, int empty) {
        setDefaultImages(loading, failed, empty);
    }

    public static void setPlaceholder(int loading, int failed, int empty) {
        setDefaultImages(loading, failed, empty);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(loadingImage).error(failedImage).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void display(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /** Hands the loaded picture (or the failure) to the callback instead of showing it. */
    public static void display(Context context, String url, View container, BitmapLoadCallBack<View> callBack) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callBack.onLoadCompleted(container, url, bitmap, new BitmapDisplayConfig(), BitmapLoadFrom.URI);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callBack.onLoadFailed(container, url, errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
