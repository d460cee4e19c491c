/*
 * Builds all its children in code: a close mark, a cover ImageView and a vertical column holding
 * the title and chapter texts, on a rounded background panel. Each setter writes directly into one
 * child. setBookPhoto hands the URL to Glide. The two listener setters split taps between the
 * close mark and the whole row.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The "continue reading" hint on the home page: a close mark on its left, the last book's cover,
 * its title and the chapter reached. A tap on the close mark calls the left listener; a tap
 * elsewhere the root one.
 */
public class GuideBookHistoryView extends LinearLayout {
    /**
     * Only the text set here is shown; it has no padding of its own, so it sits at the row's left
     * padding.
     */
    private final TextView close;
    private final ImageView photo;
    private final TextView title;
    private final TextView chapter;

    public GuideBookHistoryView(Context context) {
        this(context, null);
    }

    public GuideBookHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // The panel is built as a GradientDrawable with 8 dp corners, so no drawable resource is
        // needed.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        setBackground(bg);
        int pad = (int) (8 * density);
        // Horizontal padding is 8 dp and vertical padding half that; at density 3 that is 24 px
        // and 12 px.
        setPadding(pad, pad / 2, pad, pad / 2);
        close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        addView(close);
        photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover gets a fixed 30×40 dp box, and centre crop fills it whatever the image's
        // shape.
        addView(photo, new LayoutParams((int) (30 * density), (int) (40 * density)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // The left padding puts 8 dp between the cover and the text column.
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        chapter = new TextView(context);
        chapter.setTextColor(Color.parseColor("#BDBDBD"));
        texts.addView(title);
        texts.addView(chapter);
        addView(texts);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setchapterNo(String chapterNo) {
        chapter.setText(chapterNo);
    }

    public void setBookPhoto(String url) {
        // Glide binds the load to this view's Context and replaces any earlier request into photo,
        // so after repeated calls the last URL is the one shown.
        Glide.with(getContext()).load(url).into(photo);
    }

    public void setLeftListener(OnClickListener listener) {
        // The close mark handles its own taps once it has a listener, so those taps do not reach
        // the root listener.
        close.setOnClickListener(listener);
    }

    public void setRootViewListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
