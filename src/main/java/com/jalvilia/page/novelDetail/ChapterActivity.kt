/*
 * Shows a novel's chapter list, read from AppCache under "chapterBeans", and opens the reader at
 * the chapter the user taps. open() puts the history chapter id and the NovelBean into the Intent,
 * and initView reads them back, fills chapterListData and binds the rows through BRV.
 * selectPosition is shared by the row binder and the click handler: it decides which row is drawn
 * larger and green. Any exception during setup closes the screen.
 */
package com.jalvilia.page.novelDetail

import EventTracker.MessageBus
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cache.ChapterCache
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseActivity
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.welnera.databinding.ActivityChapterBinding
import com.jalvilia.util.AppCache
import com.pointsculture.finovel.R

class ChapterActivity : BaseActivity<ActivityChapterBinding>() {

    /**
     * Index of the highlighted row; -1 matches no modelPosition, so nothing is highlighted until
     * initView or a tap sets it.
     */
    var selectPosition = -1

    var chapterListData: MutableList<ChapterBean> = ArrayList()


    companion object {
        const val NOVELBEAN = "NOVELBEAN"
        const val HistoryChapter = "HistoryChapter"
        // The long is the history chapter id. initView reads the NovelBean back with
        // getSerializableExtra and a cast, so it must arrive as a Serializable.
        fun open(context: Context, long: Long, novelBean: NovelBean) {
            val intent = Intent(context, ChapterActivity::class.java)
            intent.putExtra(HistoryChapter, long)
            intent.putExtra(NOVELBEAN, novelBean)
            context.startActivity(intent)
        }
    }

    private var chapterBean: ChapterBean? = null
    private var mHistoryChapterId = 0L
    var novelBean: NovelBean? = null
    override fun getLayoutRes(): Int {
        return R.layout.activity_chapter
    }

    override fun initView() {
         try {
             // Defaults to 0 when the extra is missing, which normally matches no chapter and
             // leads to the first-row fallback below.
             mHistoryChapterId = intent.getLongExtra(HistoryChapter, 0)
             // If the novel or the cached list is absent or of another type, the cast throws and
             // the catch block finishes the activity.
             novelBean = intent.getSerializableExtra(NOVELBEAN) as NovelBean
             val chapterBeans =
                 AppCache.getInstance().get("chapterBeans") as List<ChapterBean>
             if (chapterBeans.isNotEmpty()) chapterListData.addAll(chapterBeans)
             binding.rcv.linear().setup {
                 addType<ChapterBean>(R.layout.item_chaper_list)
                 onBind {
                     var chapter = getModel<ChapterBean>()
                     var tvChaperTitle = findView<TextView>(R.id.tv_chaptername)
                     var ivLock = findView<ImageView>(R.id.iv_lock)

                     tvChaperTitle.text = chapter.chapterTitle

                     // The selected row uses the dp_19 size and every other row uses dp_15, so a
                     // highlight change needs the old row to be redrawn as well.
                     if (selectPosition == modelPosition) {
                         tvChaperTitle.setTextSize(
                             TypedValue.COMPLEX_UNIT_PX,
                             resources.getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_19).toFloat()
                         )
                     } else {
                         tvChaperTitle.setTextSize(
                             TypedValue.COMPLEX_UNIT_PX,
                             resources.getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_15).toFloat()
                         )
                     }

                     // VIP rows always show the icon. A cached chapter gets checkbox_ok, otherwise
                     // isUnLock == 1 gets the unlock icon and a new color. A still-locked chapter
                     // keeps the green or gray set just above.
                     if (chapter.vip == 1) {
                         if (selectPosition == modelPosition) {
                             tvChaperTitle.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color_019118))
                         } else {
                             tvChaperTitle.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color_gray_999999))
                         }

                         ivLock.visibility = View.VISIBLE

                         val chapterCache =
                             ChapterCache.getInstance().getChapter(chapter.novelChapterId)
                         if (chapterCache != null) {
                             ivLock.setBackgroundResource(com.belsavan.easyad.R.drawable.checkbox_ok)
                         } else {
                             if (chapter.isUnLock == 1) {
                                 ivLock.setBackgroundResource(R.drawable.icon_unlock)
                                 tvChaperTitle.setTextColor(
                                     if (selectPosition == modelPosition)
                                         ContextCompat.getColor(
                                             this@ChapterActivity,
                                             com.belsavan.easyad.R.color.color_019118
                                         ) else ContextCompat.getColor(
                                         this@ChapterActivity,
                                         com.belsavan.easyad.R.color.textColor
                                     )
                                 )
                             } else {
                                 ivLock.setBackgroundResource(R.drawable.icon_lock)
                             }
                         }
                     } else {
                         // For free chapters the icon appears only when the chapter is in
                         // ChapterCache, and it is hidden otherwise so that recycled views don't
                         // keep an old icon.
                         if (selectPosition == modelPosition) {
                             tvChaperTitle.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color_019118))
                         } else {
                             tvChaperTitle.setTextColor(resources.getColor(com.belsavan.easyad.R.color.textColor))
                         }
                         val chapterCache =
                             ChapterCache.getInstance()
                                 .getChapter(chapter.novelChapterId)
                         if (chapterCache != null) {
                             ivLock.setBackgroundResource(com.belsavan.easyad.R.drawable.checkbox_ok)
                             ivLock.visibility = View.VISIBLE
                         } else {
                             ivLock.visibility = View.GONE
                         }
                     }
                 }
                 onClick(R.id.rl_root) {
                     // Skips taps whose position is past the end of the list.
                     if (chapterListData!!.size > modelPosition) {

                         selectPosition = modelPosition
                         // Redraws every row because both the previous and the new selection
                         // change size and color.
                         adapter.notifyDataSetChanged()
                         // Writes the list back under the key initView reads, so the next open of
                         // this screen still finds it.
                         AppCache.getInstance()
                             .put("chapterBeans", chapterListData)
                         var chapterBean = chapterListData[modelPosition]
                         // Stores the tapped chapter as the novel's history before the novel is
                         // posted and handed to ReadActivity.
                         novelBean!!.historyChapterId = chapterBean.novelChapterId
                         novelBean!!.histtoryChapterNum =chapterBean.chapterNo

                         // The novel id is posted on "Remove_Read_Activity" before the new
                         // ReadActivity is started.
                         MessageBus.with("Remove_Read_Activity",Long::class.java).post(novelBean!!.novelId)

                         ReadActivity.open(this@ChapterActivity, novelBean)

                     }
                 }
             }.models =  chapterListData

             binding.llContainer.setOnClickListener { finish() }


             binding.tvChapterAction.text = novelBean?.name

             // Finds the history chapter by id. For example, if the id matches the chapter at
             // index 3, row 3 is highlighted and scrolled into view.
             val chapter = chapterListData.firstOrNull { it.novelChapterId == mHistoryChapterId }
             chapterBean = chapter

             chapterBean?.let {
                 selectPosition = chapterListData.indexOf(it)
                 binding.rcv.bindingAdapter.notifyDataSetChanged()
                 binding.rcv.layoutManager?.scrollToPosition(selectPosition)
             } ?: run {
                 // With an empty list the method returns here and selectPosition stays -1.
                 // Otherwise the first row is selected.
                 if (chapterListData!!.isEmpty()) return
                 selectPosition = 0
                 binding.rcv.bindingAdapter.notifyDataSetChanged()
                 binding.rcv.layoutManager?.scrollToPosition(0)
             }
        }
        catch(e: Exception ){
            // Any failure in the setup above closes the screen instead of showing a partly built
            // list.
            this@ChapterActivity.finish()
        }
    }


    override fun initData() {
    }
}
