/*
 * Shows each vote option as a row with its comment text and vote count, and alternates the row
 * background between two drawables based on the row's position in the adapter.
 */
package com.sky.sea.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pointsculture.finovel.R
import com.sky.sea.net.response.GetHuatiVoteInfoResponse

/**
 * pk 选项文字适配器，奇数位置蓝色背景，偶数位置粉色背景
 */
class PKAdapter(layoutResId: Int, data: MutableList<GetHuatiVoteInfoResponse.VoteOptionItem>?) :
    BaseQuickAdapter<GetHuatiVoteInfoResponse.VoteOptionItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: GetHuatiVoteInfoResponse.VoteOptionItem) {
        helper.setText(R.id.tv_content, item.topComment)
        helper.setText(R.id.tv_vote_num, item.votes.toString())
        // If the holder is no longer bound, adapterPosition is -1, and -1 % 2 is -1 in Kotlin, so
        // that row also gets the blue background.
        if (helper.adapterPosition % 2 != 0) {
            helper.setBackgroundResource(R.id.root, R.drawable.bg_blue_round)
        } else {
            helper.setBackgroundResource(R.id.root, R.drawable.bg_pink_round)
        }
    }
}
