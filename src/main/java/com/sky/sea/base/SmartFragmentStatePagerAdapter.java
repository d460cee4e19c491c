/*
 * Pager adapter that records in a SparseArray the fragment at each position the pager has
 * instantiated and drops the entry when the pager destroys that item. A lookup for any other
 * position returns null.
 */
package com.sky.sea.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    // Fragments currently instantiated, keyed by position
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(viewPager, position);
        // Stored after super, so the cache also holds fragments that super restored or reused.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(viewPager, position, object);
    }


}
