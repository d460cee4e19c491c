package core.main.module.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.jalvilia.page.read.commentAndErrorDialog.TitleNavigatorAdapter;

import java.util.List;

/** The messages screen's tabs ({@link TitleNavigatorAdapter}): grey titles, the current one red. */
public class TabIndicatorAdapter extends TitleNavigatorAdapter {
    public TabIndicatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        super(context, titles, viewPager, 0xFF777777, 0xFFE9445B);
    }
}
