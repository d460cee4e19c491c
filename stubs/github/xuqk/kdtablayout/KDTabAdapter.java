// Stand-in for KDTabLayout (com.github.xuqk:KDTabLayout), which no registry here serves.
package github.xuqk.kdtablayout;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

/** Gives a KDTabLayout its tab count, a view per tab and the indicator. */
public abstract class KDTabAdapter {
    public abstract int getTabCount();

    public abstract KDTab createTab(int position);

    public abstract KDTabIndicator createIndicator();
}
