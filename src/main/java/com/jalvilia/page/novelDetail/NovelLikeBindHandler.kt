/*
 * Binds each like-list cell: fills the title and cover from its novel, and gives the cell's
 * exposure layout a callback that reports that novel.
 */
package com.jalvilia.page.novelDetail

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.jalvilia.net.response.NovelBean
import com.jalvilia.widget.ExposureLayout
import com.jalvilia.widget.RoundImageView
import com.pointsculture.finovel.R

class NovelLikeBindHandler(val activity: NovelDetailActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val itemData = holder.getModel<NovelBean>()
        holder.findView<TextView>(R.id.tv_bookname).text = itemData.name
        val bookPic = holder.findView<RoundImageView>(R.id.bookpic_iv)
        // Shows the activity's own book-name view on every bind, not a view inside the cell.
        activity.binding.tvBookName.visibility = View.VISIBLE
        Glide.with(holder.context).load(itemData.photo).placeholder(R.drawable.ic_book_list_default)
            .error(R.drawable.ic_book_list_default).into(bookPic)
        // Passes true only when contractOnlyOne equals 1; 0 or any other value passes false.
        bookPic.setContractOnlyOne(itemData.contractOnlyOne == 1)
        holder.findView<ExposureLayout>(R.id.exposureLayout).apply {
            setTimeLimit(2000)
            setShowRatio(0.5f)
            // A new callback on each bind ties reporting to the novel now in this cell.
            exposureCallback = NovelLikeExposureCallback(itemData)
        }
    }

}
