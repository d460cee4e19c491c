package com.jalvilia.page.read.commentAndErrorDialog;

import I1lLLl1l.I1I_2;
import I1lLLl1l.IL1Iii_2;
import I1lLLl1l.Iu4e28L_2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import iI11.ILil_2;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Navigator adapter with one bold title per entry in titles and a single line indicator in
 * selectedColor. Tapping a title moves viewPager to that page.
 */
public class TitleNavigatorAdapter extends IL1Iii_2 {

    public Context context;
    public List<String> titles;
    public ViewPager viewPager;
    public int normalColor;
    public int selectedColor;

    /**
     * titles is held by reference, so later changes to the list change the tab count reported by
     * IL1Iii.
     */
    public TitleNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager, int normalColor, int selectedColor) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public int IL1Iii() {
        return titles.size();
    }

    @Override
    public Iu4e28L_2 I1I(Context context, final int index) {
        // Every title uses text size 14 with the same normal and selected colors.
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setNormalColor(normalColor);
        simplePagerTitleView.setSelectedColor(selectedColor);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per view, so each title moves the pager to its own position.
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public I1I_2 ILil(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY gives the line a fixed width instead of following the title width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setYOffset(ILil_2.IL1Iii(context, 5));
        linePagerIndicator.setColors(selectedColor);
        linePagerIndicator.setLineWidth(ILil_2.IL1Iii(this.context, 35));
        return linePagerIndicator;
    }
}
