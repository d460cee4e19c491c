package com.jalvilia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages over a list of fragments that the caller may clear and refill before notifyDataSetChanged: each page's
 * id is its fragment's, so a refilled list shows the new fragments, not the old ones kept by position.
 */
class VP2Adapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]

    override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long) = fragments.any { System.identityHashCode(it).toLong() == itemId }
}
