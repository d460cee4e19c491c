/*
 * A bottom popup lets the user pick up to 10 reading-preference tags from a full list. onCreate
 * deep-copies the full and already-chosen lists, marks each copy whose tagId is among the chosen
 * ones, and binds the copies to a flexbox RecyclerView. Taps toggle isSelect on those copies, and
 * updateSaveState restyles the save button after every change. Saving hands the selected copies to
 * selectTagsCallback and dismisses.
 */
package com.jalvilia.page.readPreferences

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.jalvilia.net.response.ReadPreferenceResp
import com.jalvilia.util.ListCopyUtils
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R

class SelectReadTagDialog(
    val activity: Activity,
    private val allTag: MutableList<ReadPreferenceResp.TagOption>,
    private var selectTags: MutableList<ReadPreferenceResp.TagOption>,
    var selectTagsCallback: (MutableList<ReadPreferenceResp.TagOption>) -> Unit
) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_read_preference
    }

    override fun getMaxWidth(): Int {
        return -1
    }

    override fun getMaxHeight(): Int {
        return -1
    }




    lateinit var iv_close: ImageView
    lateinit var rv: RecyclerView
    lateinit var tv_save: TextView
    lateinit var deepAllTag: List<ReadPreferenceResp.TagOption>
    lateinit var deepSelectedTag: List<ReadPreferenceResp.TagOption>

     override fun onCreate() {
        super.onCreate()
        try {
            // Working on copies means taps never touch the caller's tag objects, so closing
            // without saving leaves them unchanged; if copying throws, the popup closes before any
            // view is bound.
            deepAllTag = ListCopyUtils.deepCopy(allTag)
            deepSelectedTag = ListCopyUtils.deepCopy(selectTags)
        } catch (e: Exception) {
            dismiss()
            return
        }
        deepAllTag.forEach { bean ->
            deepSelectedTag.forEach { select ->
                if (select.tagId == bean.tagId) {
                    bean.isSelect = true
                    // This label returns from the inner lambda only, so it behaves like continue
                    // and the inner loop keeps checking the remaining selected tags.
                    return@forEach
                }
            }
        }
        iv_close = findViewById(R.id.iv_close)
        rv = findViewById(R.id.rv)
        tv_save = findViewById(R.id.tv_save)
        iv_close.setOnClickListener {
            dismiss()
        }
        rv.setup {
            addType<ReadPreferenceResp.TagOption> { R.layout.item_read_preference_tag }
            onClick(R.id.root) {
                val bean = getModel<ReadPreferenceResp.TagOption>()
                if (bean.isSelect) {
                    bean.isSelect = false
                } else {
                    // The count is recomputed from the copies on every tap, so deselections are
                    // reflected immediately.
                    val selectTagList = deepAllTag.filter {
                        it.isSelect
                    }
                    // With 10 tags already selected, tapping an eleventh shows a toast and leaves
                    // it unselected; deselecting is never blocked.
                    if (selectTagList.size >= 10) {
                        ToastUtils.show(
                            context,
                            R.string.Please_select_10_tags
                        )
                        return@onClick
                    }
                    bean.isSelect = true
                }
                updateSaveState()
                // Only the model flag changed, so the whole list is redrawn to show the new
                // selection styling.
                adapter.notifyDataSetChanged()
            }
        }
        rv.layoutManager = FlexboxLayoutManager(activity)
        rv.setModels(deepAllTag)
        tv_save.setOnClickListener {
            if (!updateSaveState()) {
                return@setOnClickListener
            }
            selectTagsCallback(deepAllTag.filter { it.isSelect }.toMutableList())
            dismiss()
        }
        updateSaveState()
    }

    /**
     * Returns true when the number selected in newList differs from oldList's size, when an old
     * tag found in newList is now unselected, or when a selected new tag is absent from oldList.
     * Example: old {A,B}, new selection {A,C}: counts match at 2, but B is found unselected, so
     * true. Old tags not found in newList are skipped because newOld is null.
     */
    private fun isDiff(
        oldList: List<ReadPreferenceResp.TagOption>,
        newList: List<ReadPreferenceResp.TagOption>
    ): Boolean {
        var size = oldList.size
        val arrayList  = mutableListOf<ReadPreferenceResp.TagOption>()
        newList.forEach {
            if (it.isSelect){
                arrayList.add(it)
            }
        }
        if (size != arrayList.size) {
            //选择数量发生变化
            return true
        }
        oldList.forEach { old ->
            val newOld = newList.firstOrNull { it.tagId == old.tagId }
            if (newOld?.isSelect == false) {
                return true
            }
        }
        val newArrayList  = mutableListOf<ReadPreferenceResp.TagOption>()
        newList.forEach {
            if (it.isSelect){
                newArrayList.add(it)
            }
        }
        newArrayList.forEach { new ->
            val haveFlag = oldList.any { it.tagId == new.tagId }
            if (!haveFlag) {
                return true
            }

        }
        return false
    }

    /**
     * Returns true only when at least one tag is selected and the selection differs from the
     * starting one; the label then reads confirm plus the count, e.g. "(3)". The save click relies
     * on this result to decide whether to call back.
     */
    fun updateSaveState(): Boolean {
        if (deepAllTag.none { it.isSelect }) {
            tv_save.setBackground( activity.resources.getDrawable(R.drawable.bg_unsave_btn))
            tv_save.setTextColor(activity.resources.getColor(R.color.colorz555555))
            tv_save.text = "${
                activity.getString(com.belsavan.easyad.R.string.confirm)
            }"
            return false
        }
        tv_save.text = "${
            activity.getString(com.belsavan.easyad.R.string.confirm)
        } (${deepAllTag.filter { it.isSelect }.size})"
        // 判断状态是否有更改
        if (isDiff(deepSelectedTag, deepAllTag)){
            tv_save.setBackground( activity.resources.getDrawable(R.drawable.bg_save_btn))
            tv_save.setTextColor(activity.resources.getColor(com.belsavan.easyad.R.color.white))
        }else{
            tv_save.setBackground( activity.resources.getDrawable(R.drawable.bg_unsave_btn))
            tv_save.setTextColor(activity.resources.getColor(com.belsavan.easyad.R.color.color_888888))
            return false
        }
        return true
    }


    /**
     * When the host activity is finishing or destroyed, nothing is shown and null is returned
     * instead of the popup.
     */
    override fun show(): BasePopupView? {
        if (activity.isDestroyed) {
            return null
        }
        if (activity.isFinishing) {
            return null
        }
        return super.show()
    }


}
