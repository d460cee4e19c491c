/*
 * Supplies a fragment state pager with one page per title. The page count comes from the titles
 * array, and each page's fragment is taken from the list at the same index, so the list needs at
 * least as many fragments as there are titles.
 */
package com.sky.sea.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sky.sea.base.SmartFragmentStatePagerAdapter;

import java.util.List;

public class SaveHistoryPagerAdapter extends SmartFragmentStatePagerAdapter {
    public String[] titles;
    public List<Fragment> fragments2;

    public SaveHistoryPagerAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments2 = fragments;
    }

    public String[] getTitles() {
        return titles;
    }

    @Override
    public int getCount() {
        return getTitles().length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments2.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitles()[position];
    }
}
