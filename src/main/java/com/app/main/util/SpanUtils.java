package com.app.main.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Text with one part that acts as a link. */
public class SpanUtils {

    /** Shows text in the view with its first occurrence of clickable as a link that calls the listener. */
    public static void setClickableText(Context context, TextView view, String text, String clickable,
                                        final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(clickable);
        if (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }
            }, start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
