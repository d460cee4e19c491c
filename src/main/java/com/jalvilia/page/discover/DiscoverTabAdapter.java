/*
 * Feeds a MagicIndicator navigator one text tab per title plus a rounded line indicator, and ties
 * each tab to a ViewPager2 page. The navigator asks for the count, then a title view per index and
 * one indicator; clicking a tab moves the pager to that index.
 */
package com.jalvilia.page.discover;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.belsavan.easyad.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DiscoverTabAdapter extends CommonNavigatorAdapter {
    public Context context;
    public List<String> titles;
    public ViewPager2 pager;
    public DiscoverTabAdapter(Context context, List<String> titles, ViewPager2 pager) {
        this.context = context;
        this.titles = titles;
        this.pager = pager;
    }
    @Override
    public int getCount() {
        // The list passed in is kept by reference, so the count reflects its size whenever the
        // navigator asks.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        PagerTitleView titleView = new PagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setNormalColor(this.context.getResources().getColor(R.color.gray_777777));
        titleView.setSelectedColor(this.context.getResources().getColor(R.color.black_333333));
        // Sizes go to TextView.setTextSize and so are in sp: 14 when selected, 13 otherwise; the
        // colors are resolved from resources once per tab here.
        titleView.setSelectedsize(14);
        titleView.setNormalSize(13);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the position this view was built for, so each tab jumps to its own
                // page.
                pager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Offsets and widths are converted from dp to pixels: the line sits 3 dp up from the
        // bottom and is 30 dp wide, with a 3 dp corner radius.
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        indicator.setColors(this.context.getResources().getColor(R.color.color_009018));
        indicator.setLineWidth(UIUtil.dip2px(this.context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        return indicator;
    }
}
