/*
 * Feeds a MagicIndicator common navigator with one 16sp title per category, taken from
 * getCatalogname, and a wrap-content underline in the selected title's colour. Tab count and
 * titles are read from the held list at each call, so changes to it show only after refresh. A tap
 * reports its index to the listener before moving the ViewPager to the page with that index.
 */
package lib.core.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sky.sea.home.main.HomeArticleTypeFragment;
import com.sky.sea.net.response.ArticleTypeListResponse;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * The home tab's category names as tabs over its pager. The category list is held by reference: the home tab fills
 * it and then calls refresh. A tapped tab shows its page and tells the listener which tab it was.
 */
public class ArticleTypeTabAdapter extends CommonNavigatorAdapter {

    public List<ArticleTypeListResponse> types;
    public ViewPager viewPager;
    public HomeArticleTypeFragment.OnItemSelectedListener listener;

    public ArticleTypeTabAdapter(Context context, List<ArticleTypeListResponse> types, ViewPager viewPager,
                                 HomeArticleTypeFragment.OnItemSelectedListener listener) {
        this.types = types;
        this.viewPager = viewPager;
        this.listener = listener;
    }

    public void refresh() {
        // notifyDataSetChanged makes the navigator ask again for count and titles, rebuilding the
        // tabs from the list as it is now.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(types.get(index).getCatalogname());
        titleView.setTextSize(16);
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#009018"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, while the pager still shows the old page; index is
                // captured per title, so tab i always means page i.
                listener.onItemSelected(index);
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // 2 dp is converted to pixels for the line's height; wrap-content mode fits the line to
        // the title.
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setColors(Color.parseColor("#009018"));
        return indicator;
    }
}
