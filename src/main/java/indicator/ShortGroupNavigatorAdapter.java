/*
 * Feeds a MagicIndicator common navigator with one 14sp title per group string and a wrap-content
 * underline. A tap moves the ViewPager2 to the page with the same index, so the group order has to
 * match the pager's page order.
 */
package indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * The episode groups of a short drama ("1-30", "31-60", …) as tabs over the episode pager; a tapped group shows its
 * page. groups is held by reference: the dialog fills it later and then notifies the navigator.
 */
public class ShortGroupNavigatorAdapter extends CommonNavigatorAdapter {

    public List<String> groups;
    public ViewPager2 viewPager;

    public ShortGroupNavigatorAdapter(Context context, List<String> groups, ViewPager2 viewPager) {
        this.groups = groups;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Read at each call, so a list filled after construction shows once the navigator is
        // notified; an empty list gives no tabs.
        return groups.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(groups.get(index));
        titleView.setTextSize(14);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#EAC428"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is moved here; index is captured per title, so title i always
                // opens page i.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Wrap-content mode sizes the underline to the title text; 2 dp is converted to pixels for
        // the line height.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setColors(Color.parseColor("#EAC428"));
        return indicator;
    }
}
