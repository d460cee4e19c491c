package modules.app.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Sets a text with one part of it (its first occurrence) picked out in the link colour. */
public class TextHelper {
    public static void setText(Activity activity, TextView view, String text, String part) {
        SpannableString span = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#E70034")), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }
}
