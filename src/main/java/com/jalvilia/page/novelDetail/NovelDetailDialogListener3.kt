/*
 * Dialog actions for the novel detail page: add reloads this novel's detail through the view
 * model, and closing sets stars from the activity's score.
 */
package com.jalvilia.page.novelDetail

import com.jalvilia.widget.dialog.DialogActionListener

class NovelDetailDialogListener3(val activity: NovelDetailActivity) : DialogActionListener {
    override fun add(rank: Int) {
        activity.mViewModel.getNovelDetailInfo(activity.novelId)
    }

    override fun justClose() {
        activity.binding.run {
            starBar.setStar(activity.score.toFloat())
        }
    }
}
