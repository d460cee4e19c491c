/*
 * Pages a fixed list of fragments, page n being the list's n-th fragment and the page count the
 * list's size.
 */
package com.sky.sea.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A ViewPager adapter over a list of fragments, one page each.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BaseFragmentAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches resumed and
        // its neighbours stop at started, so work a page starts in onResume runs only once that
        // page is shown.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
