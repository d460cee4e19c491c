/*
 * Maps every comment row, whatever its position, to one item layout for the comment list.
 */
package com.jalvilia.page.novelDetail

import com.jalvilia.net.response.ArticleCommentResponse
import com.pointsculture.finovel.R

//评论列表
internal object CommentLayoutProvider : (ArticleCommentResponse, Int) -> Int {
    override fun invoke(comment: ArticleCommentResponse, position: Int): Int {
        return R.layout.item_novel_comment_layout
    }
}
