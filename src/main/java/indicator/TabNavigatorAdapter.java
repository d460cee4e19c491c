/*
 * Feeds a MagicIndicator common navigator with one bold 15sp title per string and a fixed-width
 * underline. A tap only calls the listener's onTabSelected with the tab's index; nothing here
 * moves a pager or the navigator's selection.
 */
package indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.jalvilia.widget.dialog.InviteAndAskCardDialog;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tabs with no pager behind them: a tapped title goes to the listener, which shows that tab's content. titles is
 * held by reference.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public InviteAndAskCardDialog.OnTabSelectListener listener;

    public TabNavigatorAdapter(Context context, List<String> titles, InviteAndAskCardDialog.OnTabSelectListener listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Read on every call, so titles added to the held list appear after the navigator is
        // notified.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#FFC07A"));
        // The index is captured per title, so the listener gets the tapped tab's position in
        // titles.
        titleView.setOnClickListener(v -> listener.onTabSelected(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Exactly mode gives every tab the same 24 dp underline, whatever the title's length.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 24));
        indicator.setColors(Color.parseColor("#FFC07A"));
        return indicator;
    }
}
