/*
 * Holds one list item with an Int type beside the companion's Int codes, an optional novel, and
 * novel, banner and category lists that default to empty, plus an ItemHover flag.
 */
package com.jalvilia.net.response

import com.drake.brv.item.ItemHover

data class BookRecommend(
    var type: Int,
    var novelBean: NovelBean? = null,
    var novelBeanList: MutableList<NovelBean>? = ArrayList(),
    var bannerList: MutableList<Banner>? = ArrayList(),
    var recommendCategoryList:MutableList<RecommendCategory>? = ArrayList(),
    override var itemHover: Boolean = false
):ItemHover {
    /**
     * Codes run from 0 to 9 but skip 2.
     */
    companion object {
        val BANANER = 0
        val RecommendTAG = 1//tag
        val GOODSLIST = 3
        val NEW_BOOK = 4 //新鲜上架
        val ERROR_CORRECT = 5 //校正
        val LIMIT_INTEGRAL = 6
        val HOT = 7 //精彩热播
        val LIKE = 8 //精彩推荐
        val LIKE_ITEM = 9 //精彩推荐
    }
}
