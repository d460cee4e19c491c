package image;

import android.widget.ImageView;

/** Sets an image resource on a view that may not be there. */
public final class ImageSetter {
    private ImageSetter() {
    }

    public static void setImage(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
