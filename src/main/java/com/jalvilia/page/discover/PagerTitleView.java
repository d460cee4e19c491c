/*
 * Tab title text that switches color and size when the navigator selects or deselects it. It also
 * reports the bounds of its drawn text, so an indicator can line up with the text rather than the
 * whole tab. The styling values are plain fields the caller sets before selection callbacks run;
 * until set, they are 0.
 */
package com.jalvilia.page.discover;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class PagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    public int normalColor;
    public int selectedColor;
    public int normalSize;
    public int selectedSize;

    public PagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        this.setTextColor(selectedColor);
        // setTextSize treats the int as sp, so normalSize and selectedSize hold sp values.
        this.setTextSize(selectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.setTextColor(normalColor);
        this.setTextSize(normalSize);
    }

    public final void init(Context context) {
        // Centered single line with 10 dp of padding on each side; long titles are cut with an
        // ellipsis at the end.
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentBottom() {
        // The vertical bounds center the font's full top-to-bottom height in the view: a 40 px
        // view and a 20 px font height give bottom 30 and top 10.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        // The horizontal bounds center the measured text width on the view's middle, in parent
        // coordinates: left 100, width 80 and text 40 px give 120 here and 160 in getContentRight.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // Mirrors getContentBottom; getHeight() / 2 is integer division, so an odd height drops
        // half a pixel.
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public int getSelectedsize() {
        return selectedSize;
    }

    public void setSelectedsize(int selectedSize) {
        this.selectedSize = selectedSize;
    }
}
