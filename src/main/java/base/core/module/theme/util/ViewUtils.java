/*
 * Static helpers that each make one view call. Colour resource ids are turned into colours through
 * ContextCompat with the view's own context, so the colour comes from that context's resources.
 */
package base.core.module.theme.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Restyles views from resources for the day or night style; the screens call it under several names. */
public class ViewUtils {
    public static void setBackgroundColor(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * setColor and setBackground both take a colour resource id, not a drawable, and end in
     * setBackgroundColor.
     */
    public static void setColor(View view, int colorRes) {
        setBackgroundColor(view, colorRes);
    }

    public static void setBackground(View view, int colorRes) {
        setBackgroundColor(view, colorRes);
    }

    /**
     * Here the id is a drawable resource and is passed to the view without resolving.
     */
    public static void setBackgroundResource(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void setImageResource(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setTextColor(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void clear(EditText view) {
        view.setText("");
    }

    /**
     * Leading and trailing whitespace is dropped, so a field holding only spaces reads as an empty
     * string.
     */
    public static String getText(EditText view) {
        return view.getText().toString().trim();
    }
}
