/*
 * Binds each GuessLikeNovelsResp to one item page holding a blurred cover, a summary, and like,
 * bookshelf, music, more-options and start-reading controls. When a holder is created,
 * onItemViewHolderCreated fetches HomeBookVm from the owner and attaches a data binding to the
 * item view. convert then reads that binding back, fills it, and sets listeners. Those listeners
 * change fields on the item, call the view model, post Bus events, send analytics and call
 * notifyItemChanged to redraw. Music state is shared across items through MusicPlayback.isPlaying
 * and the URL StarrySky is currently playing.
 */
package com.jalvilia.page.home.home.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.tools.LogUtil
import com.lzx.starrysky.StarrySky
import com.jalvilia.net.response.GuessLikeNovelsResp
import com.jalvilia.page.home.home.HomeBookVm
import com.jalvilia.page.home.home.HomeReadMoreDialog
import com.jalvilia.page.home.home.widget.CustomRelativeLayout
import com.jalvilia.page.home.home.widget.VerticalScrollView
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.ItemHomeBookBinding
import com.jalvilia.util.AdJustUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.EasyBlur
import com.jalvilia.util.EventUtils
import com.jalvilia.util.MusicPlayback
import com.jalvilia.widget.ExposureLayout
import com.jalvilia.widget.IExposureCallback
import com.jalvilia.widget.LikeView
import com.jalvilia.widget.MusicView
import com.pointsculture.finovel.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HomeBookAdapter :
    BaseQuickAdapter<GuessLikeNovelsResp, BaseViewHolder>,
    LoadMoreModule {

    /**
     * Assigned in onItemViewHolderCreated, which runs before any convert, so the click listeners
     * that call it find it set; reading a lateinit before assignment throws.
     */
    lateinit var homeBookVm: HomeBookVm

    var list: MutableList<GuessLikeNovelsResp>

    /**
     * Scope for ViewModelProvider; the same owner yields the same HomeBookVm instance on every
     * holder creation.
     */
    var owner: ViewModelStoreOwner

    /**
     * Holds the binding of whichever holder was converted last; each convert call overwrites it.
     */
    var binding: ItemHomeBookBinding? = null

    constructor(list: MutableList<GuessLikeNovelsResp>, owner: ViewModelStoreOwner) : super(
        R.layout.item_home_book,
        list
    ) {
        this.list = list
        this.owner = owner
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Replaces the inflated layout params so every item matches the RecyclerView's width and
        // height.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return super.createBaseViewHolder(view)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }


    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Repeated for each new holder, but ViewModelProvider returns the instance already stored
        // for this owner rather than a new one.
        homeBookVm = ViewModelProvider(owner)[HomeBookVm::class.java]
        // Attaches the binding once per holder so convert can fetch it with getBinding; without it
        // getBinding returns null and every binding?. call is skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onItemViewHolderCreated(viewHolder, viewType)
    }


    override fun convert(holder: BaseViewHolder, item: GuessLikeNovelsResp) {
        // Resets summaryTemp from summary on each bind, and that value is what tv_summary shows.
        item.summaryTemp = item.summary
        LogUtil.e("convert ${holder.bindingAdapterPosition}-${item.name}")
        binding = DataBindingUtil.getBinding<ItemHomeBookBinding>(holder.itemView)
        binding?.guessLikeNovel = item
        // Applies the new item now rather than on the next frame, so a recycled view does not show
        // the previous book first.
        binding?.executePendingBindings()
        // Font size comes from MMKV under HomeReadSizeKey and is 18 when nothing is stored.
        binding?.setFontSize(MMKVUtils.getInt("HomeReadSizeKey", 18))

        holder.setText(R.id.tv_book_name, item.name)
        holder.setText(R.id.tv_summary, item.summaryTemp)


        val overlayView = holder.getView<ExposureLayout>(R.id.exposureLayout)

        // The show event below is reported through ExposureLayout with a time limit of 2000 and a
        // show ratio of 1F.
        overlayView.setTimeLimit(2000)
        overlayView.setShowRatio(1F)

        overlayView.setExposureCallback(object : IExposureCallback {
            override fun show() {
                EventUtils.sendEvent(
                    "show",
                    "Home_book_show_${item.novelId}",
                    "${item.novelId}",
                    item.recommend
                )
            }
        })

        val customLayout = holder.getView<CustomRelativeLayout>(R.id.customParent)
        // A left scroll on customParent opens the detail page and sends two events; top and bottom
        // scrolls do nothing.
        customLayout.setCallback(object : CustomRelativeLayout.Callback {
            override fun scrollLeft() {
                NovelDetailActivity.open( context, "${item.novelId}" , "Home_book_scroll_left" , item.recommend)
                AdJustUtil.postEvent(
                    "jtezto",
                    mutableMapOf(
                        "home_reading_summary" to "${item.novelId}"
                    )
                )
                EventUtils.sendEvent(
                    "show",
                    "Home_book_preview_show_${item.novelId}",
                    "${item.novelId}",
                    item.recommend
                )
            }

            override fun scrollTop() {
            }

            override fun scrollBottom() {
            }

        })

        // Empties the cover first so a recycled holder does not keep the last book's blurred image
        // while the new one loads.
        holder.getView<ImageView>(R.id.iv_cover).setImageBitmap(null)
        val coverView = holder.getView<ImageView>(R.id.iv_cover)
        (coverView.getTag(R.id.iv_cover) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        // The target is stored as a tag so the next bind of this view can clear it on the line
        // above, which stops an older request from drawing onto a reused view.
        coverView.setTag(R.id.iv_cover, Glide.with(context).load(item.photo).into(object : CustomTarget<Drawable>() {
            // When Glide clears the request, the blurred bitmap drawn from its resource is removed
            // too.
            override fun onLoadCleared(drawable: Drawable?) {
                holder.getView<ImageView>(R.id.iv_cover).setImageBitmap(null)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Only a BitmapDrawable can be blurred here; any other Drawable type leaves the
                // cover empty.
                if (resource !is BitmapDrawable) return
                val bitmap: Bitmap = (resource as BitmapDrawable).bitmap
                // Cover is shown as a blurred copy of the photo
                val blurredBitmap: Bitmap = EasyBlur.with(context)
                    .bitmap(bitmap)
                    .radius(5)
                    .scale(1.2f)
                    .policy(EasyBlur.BlurPolicy.RS_BLUR)
                    .blur()
                holder.getView<ImageView>(R.id.iv_cover).setImageBitmap(blurredBitmap)

            }
        }))

        val rlStartReading = holder.getView<RelativeLayout>(R.id.rl_start_reading)
        // Hands the item to Bus subscribers under "start_reading", then sends two tracking events.
        rlStartReading.setOnClickListener {
            Bus.post("start_reading", item)
            AdJustUtil.postEvent(
                "usjxzi",
                mutableMapOf(
                    "home_reading" to "${item.novelId}"
                )
            )
            EventUtils.sendEvent(
                "click",
                "Home_book_start_reading_click_${item.novelId}",
                "${item.novelId}",
                item.recommend
            )

        }

        val verticalScrollView = holder.getView<VerticalScrollView>(R.id.verticalScrollView)

        // Gives the scroll view the current item.
        verticalScrollView.setNovelBean(item)

        verticalScrollView.setCallBack(object : VerticalScrollView.ScrollCallback {
            // The start-reading button is visible only while the summary is scrolled to the
            // bottom, and its show event is sent each time the bottom is reported.
            override fun scrollBottom(isBottom: Boolean) {
                if (isBottom) {
                    rlStartReading.visibility = View.VISIBLE
                    EventUtils.sendEvent(
                        "show",
                        "Home_book_start_reading_show_${item.novelId}",
                        "${item.novelId}",
                        item.recommend
                    )
                } else {
                    rlStartReading.visibility = View.GONE
                }
            }

            override fun openDetail() {
                NovelDetailActivity.open(context, "${item.novelId}" , "scroll_bottom" , item.recommend )
            }

            // A reported click hides the iv_scroll hint; otherwise the hint is shown.
            override fun onClick(isClick: Boolean) {
                if (isClick) {
                    holder.getView<View>(R.id.iv_scroll)
                        ?.let { it.visibility = View.GONE }
                } else {
                    holder.getView<View>(R.id.iv_scroll)
                        ?.let { it.visibility = View.VISIBLE }
                }
            }

            fun autoScroll() {
            }

        })


        // The author image loads the same photo as the cover, but unblurred.
        Glide.with(context).load(item.photo).into(holder.getView<ImageView>(R.id.iv_author))

        binding?.photoImage?.setOnClickListener {
            // When the book is not on the shelf (inBookshelf 0), it is marked 1 locally before the
            // request, the collect animation plays, and the bookshelf is told to refresh; any
            // other value opens the detail page instead.
            if (item.inBookshelf == 0) {
                item.inBookshelf = 1
                DataBindingUtil.getBinding<ItemHomeBookBinding>(holder.itemView)?.collectView?.animationOn()

                homeBookVm.addMyCollect(item.novelId.toString())
                AdJustUtil.postEvent(
                    "kkwvgg",
                    mutableMapOf(
                        "home_follow" to "${item.novelId}"
                    )
                )
                Bus.post("Refresh_Book_Rack", "")
                EventUtils.sendEvent(
                    "click",
                    "Home_book_lib_click_${item.novelId}",
                    "${item.novelId}",
                    item.recommend
                )
            } else {
                NovelDetailActivity.open(context, item.novelId.toString())
                // Rebinds this position so the layout reflects the item's current fields.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }


        var likeView = holder.getView<LikeView>(R.id.avl_like)
        val musicView = holder.getView<MusicView>(R.id.view_music)

        // Only items that have a music source can show the playing state, and that state comes
        // from the shared MusicPlayback flag; item.playing is kept in step with it.
        if (item.musicSrc.isNotEmpty() && MusicPlayback.isPlaying) { //正在播放
            musicView.setPlayState(true)
            item.playing = true
        } else {
            musicView.setPlayState(false)
            item.playing = false
        }

        likeView.setOnClickListener {
            // Toggles the feeling code: "like" becomes "unlike", and any other value, including
            // "unlike", becomes "like". The view model gets the new code, and the row is rebound.
            if (item.novelFeelCode == "like") {
                item.novelFeelCode = "unlike"
                EventUtils.sendEvent(
                    "click",
                    "Home_book_unlike_click_${item.novelId}",
                    "${item.novelId}",
                    item.recommend
                )
            } else {
                item.novelFeelCode = "like"
                EventUtils.sendEvent(
                    "click",
                    "Home_book_like_click_${item.novelId}",
                    "${item.novelId}",
                    item.recommend
                )
            }
            homeBookVm.likeNovel(item.novelId.toString(), item.novelFeelCode)
            notifyItemChanged(holder.bindingAdapterPosition)
        }


        holder.getView<ImageView>(R.id.iv_more).setOnClickListener {
            // Clicks that come too fast on the same view id are dropped, so the dialog is not
            // opened twice.
            if (ClickThrottleUtils.isFastClick(it.id)) {
                return@setOnClickListener
            }
            // The cast throws if the adapter's context is not an Activity; the catch prints that,
            // or any error from open, and the click does nothing.
            try {
                HomeReadMoreDialog.open(context as Activity, item.novelId.toString(), item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        musicView.setOnClickListener {   //音乐播放
            // Items without a music source ignore the click.
            if (item.musicSrc.isNotEmpty()) {
                if (musicView.mIsplay) {
                    StarrySky.with().pauseMusic()
                    EventUtils.sendEvent(
                        "click",
                        "Home_book_music_pause_click_${item.novelId}",
                        "${item.novelId}",
                        item.recommend
                    )
                    item.playing = false
                    MusicPlayback.isPlaying = false
                } else {
                    // Resumes when StarrySky is already holding this item's URL; otherwise it
                    // starts playback from the URL.
                    val nowPlayingSongUrl = StarrySky.with().nowPlayingSongUrl
                    if (nowPlayingSongUrl != null && nowPlayingSongUrl == item.musicSrc) {
                        StarrySky.with().restoreMusic()
                    } else {
                        StarrySky.with().playMusicByUrl(item.musicSrc)
                    }
                    item.playing = true
                    MusicPlayback.isPlaying = true
                    EventUtils.sendEvent(
                        "click",
                        "Home_book_music_play_click_${item.novelId}",
                        "${item.novelId}" ,
                        item.recommend
                    )
                }
                // Flips the view after the branch above, using the state it read before the
                // change; for example, a playing view is paused and then set to false.
                musicView.setPlayState(!musicView.mIsplay)
            }
        }
    }

}
