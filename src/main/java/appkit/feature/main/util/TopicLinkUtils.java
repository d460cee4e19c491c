package appkit.feature.main.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;

/** Text with one part (a "#topic#" tag or a policy link) in the link colour, optionally tappable. */
public class TopicLinkUtils {

    /** The policy notice under the comment box; the link part is coloured (the whole view takes the tap). */
    public static void setNoticeText(Context context, TextView view, String text, String link) {
        setTopicText(context, view, text, link);
    }

    public static void setTopicText(Context context, TextView view, String text, String part) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_red_e50134)),
                    start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    /** As setTopicText, with a tap on the part calling the listener. */
    public static void setTopicTextWithListener(final Context context, TextView view, String text, String part,
                                                final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.color_red_e50134));
                }
            }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
