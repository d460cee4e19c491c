/*
 * Maps every novel in the book grid, at any position, to one grid layout.
 */
package com.jalvilia.page.novelDetail

import com.jalvilia.net.response.NovelBean
import com.pointsculture.finovel.R

/** 书籍列表 */
internal object GridItemLayoutProvider : (NovelBean, Int) -> Int {
    override fun invoke(bean: NovelBean, position: Int): Int {
        return R.layout.grid_item_bookrack
    }
}
