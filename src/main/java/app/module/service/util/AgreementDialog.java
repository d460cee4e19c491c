/*
 * showAgreement wraps the content in a SpannableString and turns the terms and the policy text
 * into clickable spans in the link colour, without underline. The click listeners run when those
 * spans are tapped. The highlight colour is cleared, so a tap leaves no coloured background. All
 * members are static and the constructor is private.
 */
package app.module.service.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;

/** Shows the sign-up agreement line in a TextView with the terms and the privacy policy as tappable links. */
public final class AgreementDialog {

    private AgreementDialog() {
    }

    public static void showAgreement(Activity activity, TextView textView, String content, String terms, String policy,
                                     View.OnClickListener onTerms, View.OnClickListener onPolicy) {
        SpannableString text = new SpannableString(content);
        int linkColor = ContextCompat.getColor(activity, R.color.blue_597cb7);
        link(text, terms, onTerms, linkColor);
        link(text, policy, onPolicy, linkColor);
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, the TextView never delivers taps to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }

    private static void link(SpannableString text, String part, final View.OnClickListener listener, final int color) {
        // Only the first occurrence is linked. If the part is absent the text stays plain: a
        // content string lacking the terms phrase shows no terms link.
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Setting the colour and turning off the underline here replaces the default link
                // look.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
