/*
 * A ClickableSpan that passes taps to the given OnClickListener. In updateDrawState it colours the
 * text with R.color.color_019118 and turns off the default underline.
 */
package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;

/** A tappable part of a text, in the theme colour and not underlined. */
public class ClickSpan extends ClickableSpan {
    private final Context context;
    private final View.OnClickListener listener;

    public ClickSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour is looked up on each draw-state update.
        ds.setColor(ContextCompat.getColor(context, R.color.color_019118));
        ds.setUnderlineText(false);
    }
}
