/*
 * Binds episode numbers to grid cells, one cell per number in the list. Once setResp has supplied
 * the play state, each cell is drawn from two values. lastReadIndex picks the cell that shows the
 * playing animation. unlockIndex picks the colour and icon of each lock badge. A tap passes the
 * cell's number to CallBack.dis.
 */
package com.jalvilia.page.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvilia.net.response.ShortVideoPlay
import com.pointsculture.finovel.R

class ShortAdapter(var list: MutableList<Int>, var callBack: CallBack) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_short, list) {

    /**
     * Play state that supplies lastReadIndex and unlockIndex. While it is null, convert only sets
     * the number text and the click listener.
     */
    private var server: ShortVideoPlay? = null
    private var selectPosition: Int = 1

    /**
     * The item i is the episode number itself, not its adapter position. With lastReadIndex 3,
     * cell 3 gets the green background and the GIF, and its number is hidden.
     */
    override fun convert(holder: BaseViewHolder, i: Int) {
        val rl = holder.getView<View>(R.id.rl)
        val iv_playing = holder.getView<View>(R.id.iv_playing)
        val tv_short_number = holder.getView<View>(R.id.tv_short_number)
        val rl_lock = holder.getView<View>(R.id.rl_lock)
        val view_lock_video = holder.getView<View>(R.id.iv_lock_video)
        if (server != null){
            rl.background = ContextCompat.getDrawable(
                context, if (server!!.lastReadIndex == i) R.drawable.bg_0ea324 else R.drawable.bg_2e2e2e
            )
            iv_playing.visibility = if (server!!.lastReadIndex == i) View.VISIBLE else View.GONE
            tv_short_number.visibility = if (server!!.lastReadIndex == i) View.GONE else View.VISIBLE
            Glide.with(context).asGif()
                .load(R.drawable.short_playing)
                .into(iv_playing as ImageView)
            // Episodes after the first five show a lock badge, except the one being played
            rl_lock.visibility = if (i > 5 && !(server!!.lastReadIndex == i)) View.VISIBLE else View.GONE
            // With unlockIndex 10, episode 12 gets the orange badge and lock icon, while episode 8
            // gets the grey badge and unlock icon.
            rl_lock.background = ContextCompat.getDrawable(
                context, if (i > server!!.unlockIndex) R.drawable.bg_lock_fd8113 else R.drawable.bg_lock_5b5b5b
            )
            (view_lock_video as ImageView).setImageResource(if (i > server!!.unlockIndex) R.drawable.ic_lock_video else R.drawable.ic_unlock_video)
        }

        (tv_short_number as TextView).text = i.toString()
        (rl as RelativeLayout).setOnClickListener {
            // Passes the episode number, not the position, to the listener.
            callBack.dis(i)
        }
    }

    /**
     * Call this before the list is bound. It does not refresh cells that are already drawn.
     */
    fun setResp(server: ShortVideoPlay){
        this.server = server
    }

    fun setSelect(selectPosition: Int){
        this.selectPosition = selectPosition
    }

    /**
     * Receives the episode number of a tapped cell.
     */
    interface CallBack {
        fun dis(position: Int)
    }

}
