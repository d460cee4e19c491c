/*
 * Supplies a MagicIndicator CommonNavigator with one tab per string in titles and a line indicator
 * under them, linking tab taps to a ViewPager. Each title view shows the string at its index in
 * the two configured colours. When tapped, it moves the ViewPager to that index. The indicator
 * line is drawn in the selected colour.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    public Context context;
    public List<String> titles;
    public ViewPager viewPager;
    /**
     * Text colour of unselected tabs; selectedColor serves for both the selected text and the
     * indicator line.
     */
    public int normalColor;
    public int selectedColor;

    /**
     * titles is held by reference, so later changes to the list change the tab count reported by
     * getCount.
     */
    public TitleNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager, int normalColor, int selectedColor) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setNormalColor(normalColor);
        simplePagerTitleView.setSelectedColor(selectedColor);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY gives the line the fixed width set below, 35 dp, rather than the width of
        // the title text; the y offset shifts it 5 dp vertically.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 5));
        linePagerIndicator.setColors(selectedColor);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(this.context, 35));
        return linePagerIndicator;
    }
}
