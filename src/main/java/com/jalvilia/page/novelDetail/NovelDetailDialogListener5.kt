/*
 * Handles the detail dialog's outcomes: add asks the view model to fetch this novel's detail
 * again, while closing redraws the star bar from the score.
 */
package com.jalvilia.page.novelDetail

import com.jalvilia.widget.dialog.DialogActionListener

class NovelDetailDialogListener5(val activity: NovelDetailActivity) : DialogActionListener {
    override fun add(rank: Int) {
        activity.mViewModel.getNovelDetailInfo(activity.novelId)
    }

    override fun justClose() {
        activity.binding.run {
            starBar.setStar(activity.score.toFloat())
        }
    }
}
