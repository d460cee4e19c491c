/*
 * Binds each appraisal entry to a row with two nested comment lists, red (positive) and blue
 * (reverse), each backed by a fresh PKCommentAdapter. Taps on a nested row's praise button and on
 * either editor area go to the BackDataListener with a code that tells them apart. setPkType
 * stores the chosen side and rebinds every row. That rebind decides which editor area is shown and
 * which empty placeholders appear.
 */
package com.sky.sea.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pointsculture.finovel.R
import com.sky.sea.net.PKType
import com.sky.sea.net.response.AppraiseListResponse

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import common.app.core.listener.BackDataListener
import lib.app.ui.util.ViewUtils

/**
 * pk 红蓝双方观点列表适配器
 */
class PKAppraisesAdapter(layoutResId: Int, data: MutableList<AppraiseListResponse>?) :
    BaseQuickAdapter<AppraiseListResponse, BaseViewHolder>(layoutResId, data) {

    /**
     * Null means no side is chosen; convert then hides both editor areas.
     */
    private var pkType: PKType? = null

    private var callback: BackDataListener? = null
    /**
     * Each convert replaces these, so they always point to the adapters built for the row bound
     * most recently, not to any particular row.
     */
    var positiveAdapter: PKCommentAdapter? = null
        private set
    var reverseAdapter: PKCommentAdapter? = null
        private set

    /**
     * Until this is called, callback is null and every tap is silently dropped by the safe calls.
     */
    fun setCallback(callback: BackDataListener) {
        this.callback = callback
    }

    /**
     * The full notify makes convert run again for each row, so editor and placeholder visibility
     * follow the new side.
     */
    fun setPkType(currentPk: PKType?) {
        pkType = currentPk
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: AppraiseListResponse) {
        val llytEditorPositive = helper.getView<LinearLayout>(R.id.llyt_editor_positive)
        val llytEditorReverse = helper.getView<LinearLayout>(R.id.llyt_editor_reverse)
        val rvPointReverse = helper.getView<RecyclerView>(R.id.rv_point_reverse)
        val rvPointPositive = helper.getView<RecyclerView>(R.id.rv_point_positive)
        // 红色部分
        rvPointPositive.layoutManager = LinearLayoutManager(context)
        // A new nested adapter is built on every bind, so recycled rows do not keep the previous
        // item's lists.
        positiveAdapter = PKCommentAdapter(R.layout.item_appraise, item.red)
        positiveAdapter?.pkType = PKType.POSITIVE
        rvPointPositive.adapter = positiveAdapter
        positiveAdapter?.addChildClickViewIds(R.id.rb_praise)
        positiveAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = adapter.data[position] as AppraiseListResponse.RedData
                when (view.id) {
                    R.id.rb_praise -> {
                        // Code 2453 marks a praise on the red side; the tapped entry is passed
                        // along.
                        callback?.onBackData(2453, bean)
                    }
                }
            }

        })
        // 蓝色部分
        rvPointReverse.layoutManager = LinearLayoutManager(context)
        reverseAdapter = PKCommentAdapter(R.layout.item_appraise, item.blue)
        reverseAdapter?.pkType = PKType.REVERSE
        rvPointReverse.adapter = reverseAdapter
        reverseAdapter?.addChildClickViewIds(R.id.rb_praise)
        reverseAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = adapter.data[position] as AppraiseListResponse.RedData
                when (view.id) {
                    R.id.rb_praise -> {
                        // Code 2452 marks a praise on the blue side.
                        callback?.onBackData(2452, bean)
                    }
                }
            }
        })
        // Example: with POSITIVE and an empty red list, the positive editor and empty_positive are
        // shown, while the reverse editor and empty_reverse are gone.
        when (pkType) {
            PKType.POSITIVE -> {
                ViewUtils.show(llytEditorPositive)
                ViewUtils.hide(llytEditorReverse)
                helper.setGone(R.id.empty_reverse, true)
                helper.setGone(R.id.empty_positive, !item.red.isNullOrEmpty())
            }
            PKType.REVERSE -> {
                ViewUtils.show(llytEditorReverse)
                ViewUtils.hide(llytEditorPositive)
                helper.setGone(R.id.empty_positive, true)
                helper.setGone(R.id.empty_reverse, !item.blue.isNullOrEmpty())
            }
            else -> {
                // With no side chosen, each placeholder appears only when its own list is null or
                // empty.
                helper.setGone(R.id.empty_reverse, !item.blue.isNullOrEmpty())
                helper.setGone(R.id.empty_positive, !item.red.isNullOrEmpty())
                ViewUtils.hide(llytEditorReverse)
                ViewUtils.hide(llytEditorPositive)
            }
        }
        // Both editor areas send the same code 2451, so the listener must read the passed pkType
        // to know the side.
        llytEditorPositive.setOnClickListener {
            callback?.onBackData(2451, pkType)
        }
        llytEditorReverse.setOnClickListener {
            callback?.onBackData(2451, pkType)
        }
    }

}
