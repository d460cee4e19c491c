/*
 * Adds a letter band above each row that starts a new sort letter in a list backed by ItemAdapter.
 * getItemOffsets reserves the band's height above such a row, and onDraw paints the band and its
 * letter into that gap for every visible child. A row starts a letter when it is the first row or
 * its letter differs from the previous row's, so an unsorted list gets a band at each change of
 * letter.
 */
package com.sky.sea.adapter.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;

/** Draws a letter band above the first row of each letter of an ItemAdapter's list. */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    /** The band's height, colours and text size, from the screen's density. */
    public static class DecorationAttributes {
        final int height;
        final int padding;
        final int background;
        final int textColor;
        final float textSize;

        public DecorationAttributes(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // At density 2.0 the band is 56 px tall, with a 32 px left inset and 28 px text.
            height = (int) (28 * density);
            padding = (int) (16 * density);
            textSize = 14 * density;
            background = ContextCompat.getColor(context, R.color.gray_f5);
            textColor = ContextCompat.getColor(context, R.color.gray_7e);
        }
    }

    private final DecorationAttributes attributes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(DecorationAttributes attributes) {
        this.attributes = attributes;
        paint.setTextSize(attributes.textSize);
    }

    private static String letter(RecyclerView parent, int position) {
        // Returns null for any other adapter or for a position out of range, including NO_POSITION
        // (-1) for a view being removed, so such rows get no band.
        return parent.getAdapter() instanceof ItemAdapter && position >= 0
                && position < parent.getAdapter().getItemCount() ? ((ItemAdapter) parent.getAdapter()).getSortLetter(position) : null;
    }

    private static boolean startsLetter(RecyclerView parent, int position) {
        String letter = letter(parent, position);
        // Example: with letters A, A, B, bands appear above positions 0 and 2 only.
        return letter != null && (position == 0 || !letter.equals(letter(parent, position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, startsLetter(parent, parent.getChildAdapterPosition(view)) ? attributes.height : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsLetter(parent, position)) {
                continue;
            }
            int bottom = child.getTop();
            paint.setColor(attributes.background);
            canvas.drawRect(parent.getPaddingLeft(), bottom - attributes.height, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(attributes.textColor);
            // The baseline centres the text size in the band and then lifts it by the descent:
            // with a 56 px band and 28 px text it sits 14 px plus the descent above the row's top.
            canvas.drawText(letter(parent, position), parent.getPaddingLeft() + attributes.padding,
                    bottom - (attributes.height - paint.getTextSize()) / 2 - paint.descent(), paint);
        }
    }
}
