// Stand-in for KDTabLayout (com.github.xuqk:KDTabLayout), which no registry here serves.
package github.xuqk.kdtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

/**
 * A row of tabs from a KDTabAdapter, with the adapter's indicator drawn under the selected one; tied
 * to a ViewPager2 it follows the pages. Tab mode 2 shares the width among the tabs; any other mode
 * lays them out at their own width, scrolling when they do not fit.
 */
public class KDTabLayout extends HorizontalScrollView {
    public static final int TAB_MODE_EXPAND = 2;

    private final LinearLayout tabs;
    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private int tabMode;
    private int current;
    private int scrollPosition;
    private float scrollFraction;
    private ViewPager2 viewPager2;

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
        setFillViewport(tabMode == TAB_MODE_EXPAND);
        build();
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(KDTabAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
        build();
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollTo(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        select(position);
        if (viewPager2 != null && viewPager2.getCurrentItem() != position) {
            viewPager2.setCurrentItem(position);
        }
    }

    private void build() {
        tabs.removeAllViews();
        indicator = null;
        if (contentAdapter == null) {
            return;
        }
        int count = contentAdapter.getTabCount();
        for (int i = 0; i < count; i++) {
            KDTab tab = contentAdapter.createTab(i);
            if (tab == null) {
                continue;
            }
            LinearLayout.LayoutParams params = tabMode == TAB_MODE_EXPAND
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabs.addView(tab, params);
        }
        indicator = contentAdapter.createIndicator();
        current = Math.min(current, Math.max(0, tabs.getChildCount() - 1));
        scrollTo(current, 0f);
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        current = position;
        scrollTo(position, 0f);
        KDTab tab = (KDTab) tabs.getChildAt(position);
        smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
    }

    private void scrollTo(int position, float fraction) {
        scrollPosition = position;
        scrollFraction = fraction;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float selection = i == position ? 1 - fraction : i == position + 1 ? fraction : 0;
            ((KDTab) tabs.getChildAt(i)).setSelection(selection);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabs.getChildCount();
        if (indicator != null && scrollPosition < count) {
            KDTab from = (KDTab) tabs.getChildAt(scrollPosition);
            KDTab to = (KDTab) tabs.getChildAt(Math.min(scrollPosition + 1, count - 1));
            indicator.draw(canvas, from, to, scrollFraction);
        }
    }
}
