package ui;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Sets a text colour given by its resource. */
public final class TextColorUtil {
    private TextColorUtil() {
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
