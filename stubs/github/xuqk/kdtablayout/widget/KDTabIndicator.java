// Stand-in for KDTabLayout (com.github.xuqk:KDTabLayout), which no registry here serves.
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;

import github.xuqk.kdtablayout.KDTabLayout;

/** What a KDTabLayout draws to mark the selected tab, moved between tabs as the pager scrolls. */
public abstract class KDTabIndicator {
    protected final KDTabLayout tabLayout;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /** Draws the mark between tab from and tab to, fraction of the way. */
    public abstract void draw(Canvas canvas, KDTab from, KDTab to, float fraction);
}
