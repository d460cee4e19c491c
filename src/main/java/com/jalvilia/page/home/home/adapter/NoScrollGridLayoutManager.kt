/*
 * A grid layout manager whose two scroll checks both return false, so its RecyclerView never
 * scrolls in either direction; both constructors only pass their arguments to GridLayoutManager.
 */
package com.jalvilia.page.home.home.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager : GridLayoutManager {
    constructor(
        context: Context,
        spanCount: Int, orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout) {
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {}

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
