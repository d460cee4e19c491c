/*
 * Shows a paged feed of recommended novels in a ViewPager2, plays the music track of whichever
 * page is selected, and reports how long the previous page stayed on screen. Pages arrive from
 * HomeBookVm LiveData: a refresh replaces the shared `list` and a load-more page appends to it.
 * Bus channels posted elsewhere remove disliked books, flip bookshelf state, trigger refreshes and
 * pause or resume music. Three gesture guides appear in order (guide1, then guide2, then guide3),
 * each gated by an SPUtils flag. Every guide posts to "GuideState", and that observer pauses or
 * resumes the music.
 */
package com.jalvilia.page.home.home

import cache.NovelInfoCache
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.example.mvvm.base.BaseViewModelFragment
import com.example.mvvm.mmkv.MMKVUtils
import com.lzx.starrysky.StarrySky
import com.jalvilia.net.response.GuessLikeNovelsResp
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.home.home.adapter.HomeBookAdapter
import com.jalvilia.page.home.home.widget.GuideRelativeLayout
import com.jalvilia.page.languageSelect.SelectReadLanguageDialog
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.read.EmptyView
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.page.search.SearchActivity
import com.jalvilia.page.task.ui.TaskActivity
import com.jalvilia.welnera.databinding.FragmentHomeBookBinding
import com.jalvilia.util.AppCache
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.DayStampUtil
import com.jalvilia.util.EventUtils
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MusicPlayback
import com.jalvilia.widget.dialog.TaskInfoListDialog
import com.pointsculture.finovel.R
import com.belsavan.ad.utils.SPUtils
import eventbus.BusChannels
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Observers below use null-safe calls on the adapter and emptyView built in initView, so they do
 * nothing if initView has not run yet.
 */
class HomeBookFragment : BaseViewModelFragment<HomeBookVm, FragmentHomeBookBinding>() {

    /**
     * Built in initView from `list`. Bounds checks below read adapter!!.list, but items are
     * indexed through `list`.
     */
    private var adapter: HomeBookAdapter? = null
    private var emptyView: EmptyView? = null
    /**
     * Index of the selected page. It starts at 0, so the first onPageSelected(0) fails the
     * `selectPos != i` guard and does not stop the music the list observers started.
     */
    private var selectPos = 0

    /**
     * Filled from queryNovelTagResponse and handed to SearchActivity as the search text.
     */
    private var searchBookName = ""

    /**
     * Mutated by refresh (clear and add), load-more (append), dislike (remove) and the bookshelf
     * channels (inBookshelf flag).
     */
    private val list = mutableListOf<GuessLikeNovelsResp>()
    /**
     * Set together with tempNovelChapterNo from the last-read record when its card is tapped.
     */
    var tempNovelChapterId = ""
    var tempNovelChapterNo = ""


    companion object {
        /**
         * Companion-level, so every instance shares it. guide2's scroll-left sets it, and onResume
         * then may show guide3.
         */
        var flag = false
    }

    /**
     * Emits total, total-1, …, 0 with a one-second delay after each value. For total = 15 that is
     * 16 ticks, so onFinish runs about 16 s after launch. Emission runs on Default. The later
     * flowOn(Main) moves onCompletion and onEach to Main. onFinish also runs if the returned Job
     * is cancelled, and the countdown lives in `scope` (GlobalScope by default).
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ): Job {
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }


    /**
     * Resumes the track of the selected page through restoreMusic, not a fresh play. It acts only
     * when music is enabled, the page has a musicSrc and its `playing` flag is true.
     */
    private fun rePlayMusic() {
        if (adapter != null && adapter!!.list.size > selectPos && MusicPlayback.musicEnabled) {
            if (!adapter!!.list[selectPos].musicSrc.isEmpty() && adapter!!.list[selectPos].playing) {
                StarrySky.with().restoreMusic()
            }
        }
    }

    override fun initView() {
        StarrySky.with().setRepeatMode(200, true)
        // The retry callback reloads the first page (`false`), the same call lazyInitData makes.
        emptyView = EmptyView(getContext(), true) {
            mViewModel.getHomeBookList(false)
        }.apply {
            setBackgroundColor(Color.parseColor("#1C1A1B"))
        }
        emptyView?.showLoading()
        binding?.flContent?.addView(emptyView?.view)
        adapter = HomeBookAdapter(list, this)
        // Requests the next page (`true`). The result arrives through vmHomeBookListResp.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.getHomeBookList(true)
        }
        // Captured by the page callback and reset after each report, so the duration always
        // measures time spent on the page being left.
        var enter = System.currentTimeMillis()
        binding?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                // Ignores a repeat of the current index and any index outside the loaded items.
                if (adapter!!.list.size > i && selectPos != i && i >= 0) {
                    val prev = selectPos
                    selectPos = i
                    // Keeps exactly one item marked showing. Only the new page is rebound below.
                    list.forEach { it.showing = false }
                    list[i].showing = true

                    adapter?.notifyItemChanged(i)

                    // Stops first, so a page without musicSrc plays nothing instead of continuing
                    // the previous track.
                    StarrySky.with().stopMusic()
                    if (adapter != null && adapter!!.list.size > i && HomeActivity.isHomeTab()) {
                        if (MusicPlayback.musicEnabled) {
                            if (!adapter!!.list[i].musicSrc.isNullOrEmpty()) {
                                StarrySky.with().playMusicByUrl(adapter!!.list[i].musicSrc)
                            }
                        }
                    }


                    // Delayed by 300 ms. The size check is repeated because `list` can shrink
                    // during the delay (dislike or refresh).
                    binding?.viewPager2?.postDelayed({
                        if (adapter!!.list.size > i) {
                            BusChannels.of("HOME_SELECT_BOOK", String::class.java).post(list[i].novelId.toString())
                        }
                    }, 300)



                    // Reports the previously selected item with the time since the last change. If
                    // that index is out of range, the exception is swallowed.
                    try {
                        EventUtils.sendEvent(
                            "show",
                            "Home_book_read_show_" + list[prev].novelId,
                            list[prev].novelId.toString() + "",
                            list[prev].recommend.toString() + "",
                            System.currentTimeMillis() - enter
                        )
                    } catch (e: Exception) {
                    }


                    enter = System.currentTimeMillis()
                }

                // Shows guide2 only after the top guide is done (flag false) and before the left
                // guide is done, and only while guide1 and guide3 are hidden. This runs on every
                // page callback, not only on real changes.
                if (!SPUtils.getBoolean("show_scroll_top_guide", true) && SPUtils.getBoolean(
                        "show_scroll_left_guide",
                        true
                    )
                ) {
                    if (binding?.guide1 != null && binding?.guide1?.visibility == View.GONE) {
                        if (binding?.guide3 != null && binding?.guide3?.visibility == View.GONE) {
                            // Pauses the music through the GuideState observer while the guide is
                            // up.
                            BusChannels.of("GuideState", Boolean::class.javaObjectType).post(true)
                            binding?.guide2?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        binding?.viewPager2?.adapter = adapter
        binding?.ivLanguage?.setOnClickListener() {
            activity?.let {
                SelectReadLanguageDialog.open(it)
            }
        }

        // Turns off change animations so the notifyItemChanged calls rebind pages without a
        // crossfade.
        binding?.viewPager2?.let { setSupportsChangeAnimations(it, false) }
        binding?.rlGotoSearch?.setOnClickListener {
            activity?.let {
                SearchActivity.open(it, searchBookName)
            }
        }

        // A stored value of 1, which is also the default when the key is missing, hides the task
        // icon. INVISIBLE keeps its layout space.
        if (MMKVUtils.getInt("CheckVesionAppso", 1) == 1) {
            binding?.ivTask?.visibility = View.INVISIBLE
        } else {
            binding?.ivTask?.visibility = View.VISIBLE
        }
        binding?.ivTask?.setOnClickListener {
            context?.let {
                if(LoginUtil.isLogin(it))
                    TaskActivity.start(it)
            }
        }


        binding?.let {
            it.guide1.setCallback(object : GuideRelativeLayout.Callback {
                override fun longPress() {
                }

                override fun scrollLeft() {
                }

                // The flag is saved before the page jump. The onPageSelected that the jump
                // triggers then sees the top guide as done and can show guide2.
                override fun scrollTop() {
                    binding?.guide1?.visibility = View.GONE
                    SPUtils.putBoolean("show_scroll_top_guide", false)

                    binding?.viewPager2?.currentItem = 1
                }
            })
            it.guide2.setCallback(object : GuideRelativeLayout.Callback {
                override fun scrollTop() {
                }

                override fun longPress() {
                }

                // Sets `flag` so that returning from the detail screen lets onResume show guide3.
                // The detail screen opens only for a valid selectPos, but the guide is always
                // dismissed and its flag saved.
                override fun scrollLeft() {
                    flag = true
                    context?.let {
                        if (list.size > selectPos && selectPos >= 0) {
                            NovelDetailActivity.open(it, list[selectPos].novelId.toString())
                        }
                    }
                    SPUtils.putBoolean("show_scroll_left_guide", false)
                    BusChannels.of("GuideState", Boolean::class.javaObjectType).post(false)
                    binding?.guide2?.visibility = View.GONE
                }
            })

            it.guide3.setCallback(object : GuideRelativeLayout.Callback {
                override fun scrollTop() {
                }

                override fun scrollLeft() {
                }

                // Hides the last guide, resumes music through GuideState false and vibrates for
                // 300 ms. context!! throws if the fragment is detached.
                override fun longPress() {
                    binding?.guide3?.visibility = View.GONE
                    BusChannels.of("GuideState", Boolean::class.javaObjectType).post(false)
                    SPUtils.putBoolean("show_scroll_long_press_guide", false)

                    val vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(300)
                }
            })
        }
    }

    override fun lazyInitData() {
        // Loads nothing while "show_privacy" is true; a missing key counts as true.
        if (MMKVUtils.getBoolean("show_privacy", true)) return
        mViewModel.getHomeBookList(false)
        mViewModel.queryNovelTag()
        mViewModel.getLastRead()
    }

    override fun observe() {
        with(mViewModel) {
            // A true value means the last load-more failed, so the adapter shows its failure
            // state.
            vmLoadMore.observe(viewLifecycleOwner) {
                if (it) {
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
            // Shows the task banner. A throttled tap fetches the first-task info only when logged
            // in; the left button just hides the banner.
            vmHomePageFloatInfoResp.observe(viewLifecycleOwner) {
                it?.let { resp ->
                    binding?.let {
                        it.gtvGuide.visibility = View.VISIBLE
                        it.gtvGuide.setTitle(resp.taskTitle)
                        it.gtvGuide.setGold(
                            "+" + resp.rewardGold
                        )
                        it.gtvGuide.setRootViewListener( {v->
                            if (!ClickThrottleUtils.isFastClick(v.id)) {
                            context?.let {
                                if(LoginUtil.isLogin(it)){
                                mViewModel.getUserFirstInfo()
                                }
                            }
                            }
                        })
                       it.gtvGuide.setLeftListener{
                           binding?.gtvGuide?.visibility = View.GONE
                       }
                    }

                    // Fetches automatically at most once per day. The stored date is written when
                    // the dialog is shown (vmUserFirstTaskInfoResp), so later resumes that day
                    // skip this fetch.
                    if( DayStampUtil.today() != MMKVUtils.getString("app_task_dialog_show_data", "")){
                        mViewModel.getUserFirstInfo()
                    }
                }
            }
            // Shows TaskInfoListDialog only for a non-empty taskInfo, and records today's date for
            // the check in the float-info observer.
            vmUserFirstTaskInfoResp.observe(viewLifecycleOwner) {
                  it?.let { resp ->
                          var taskInfo = resp.taskInfo
                          taskInfo?.let {

                          if (taskInfo.isNotEmpty()){
                              MMKVUtils.putString("app_task_dialog_show_data",DayStampUtil.today())
                              val builder = XPopup.Builder(activity)
                              var dialog = activity?.let { it1 -> TaskInfoListDialog(it1, resp) }
                              builder
                                  .asCustom(dialog)
                                  .show()
                          }
                          }
                  }
            }
            // Result of getHomeBookListRefresh. A non-empty result replaces the list and plays the
            // first page's music. A null or empty result leaves `list` untouched and shows the
            // empty view.
            vmHomeBookListRespRefresh.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    list.clear()
                    list.addAll(it)
                    emptyView?.showContent()
                    adapter?.notifyDataSetChanged()
                    if (list.size > 0 && !list[0].musicSrc.isNullOrEmpty() && HomeActivity.isHomeTab() && MusicPlayback.musicEnabled) {
                        StarrySky.with().playMusicByUrl(list[0].musicSrc)
                    }

                    // Shows the first guide until its scroll-top gesture saves the flag as false.
                    if (SPUtils.getBoolean("show_scroll_top_guide", true)) {
                        BusChannels.of("GuideState", Boolean::class.javaObjectType).post(true)
                        binding?.guide1?.visibility = View.VISIBLE
                    }
                } else {
                    emptyView?.showEmpty()
                }
                // Posted whether or not the refresh returned data.
                BusChannels.of("Stop_Rotate_Book_City_Tab", String::class.java).post("")
            }
            // Result of getHomeBookList. `first` is true only when nothing was listed before this
            // page. For example, a first page of 10 plays list[0]'s music, posts its id after 300
            // ms and completes load-more. A later page of 10 just grows the list to 20 and
            // completes. An empty later page ends load-more, and an empty first page shows the
            // empty view.
            vmHomeBookListResp.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    emptyView?.showContent()
                    var first = list.isEmpty()
                    list.addAll(it)
                    // Re-marks item 0 as showing on every appended page.
                    list.first().showing = true
                    if (first && list.size > 0) {
                        if (!list[0].musicSrc.isNullOrEmpty() && HomeActivity.isHomeTab() && MusicPlayback.musicEnabled) {
                            StarrySky.with().playMusicByUrl(list[0].musicSrc)
                        }
                        binding?.viewPager2?.postDelayed({
                            if (list.size > 0) {
                                BusChannels.of("HOME_SELECT_BOOK", String::class.java).post(list[0].novelId.toString())
                            }
                        }, 300)
                    }
                    // An empty page skips this block. It ends load-more below when earlier pages
                    // are already listed, and otherwise falls through to showEmpty.
                    val loadMoreModule = adapter?.loadMoreModule
                    if (loadMoreModule != null) {
                        loadMoreModule.loadMoreComplete()
                        return@observe
                    }
                }
                if (list.isNotEmpty()) {
                    adapter?.loadMoreModule?.loadMoreEnd()
                    return@observe
                }
                // Also reached when there is no load-more module to complete
                emptyView?.showEmpty()
            }
            // Puts the tag name into the search bar and keeps it for SearchActivity.
            queryNovelTagResponse.observe(viewLifecycleOwner) {
                if (mViewModel.queryNovelTagResponse.value != null) {
                    searchBookName = it.name
                    binding?.tvSearchContent?.text = it.name

                }
            }
            // Novel detail leads to doReading, whose chapter result arrives at
            // vmReadingChapterBean.
            vmNovelDetailInfoResp.observe(viewLifecycleOwner) {

                it.novelInfo?.let { novel -> mViewModel.doReading(novel.novelId.toString()) }
            }
            // Caches the detail's chapterList under "chapterBeans", then sets progress before
            // opening the reader. Cached progress from NovelInfoCache wins; otherwise the returned
            // chapterNo becomes the history chapter. The chapter id is always taken from
            // chapterBean.
            vmReadingChapterBean.observe(viewLifecycleOwner) { chapterBean ->
                AppCache.getInstance().put("chapterBeans", mViewModel.vmNovelDetailInfoResp.value?.chapterList)
                val novelDetailResp = mViewModel.vmNovelDetailInfoResp.value
                val bean = novelDetailResp?.novelInfo?.let { NovelInfoCache.getInstance().get(it.novelId) }
                if (bean != null) {
                    novelDetailResp.novelInfo?.lastReadPosition = bean.lastReadPosition
                    novelDetailResp.novelInfo?.histtoryChapterNum = bean.histtoryChapterNum
                } else {
                    if (novelDetailResp != null) {
                        novelDetailResp.novelInfo?.histtoryChapterNum = chapterBean.chapterNo
                    }
                }
                novelDetailResp?.novelInfo?.historyChapterId = chapterBean.novelChapterId
                ReadActivity.start(context, novelDetailResp?.novelInfo, "Home_book_start_reading", novelDetailResp?.novelInfo?.recommend)
            }
            // Each emission shows the last-read card, rewires its listeners and starts a new
            // 15-tick countdown that hides it about 16 s later. Earlier countdowns are not
            // cancelled and still hide it when they finish.
            vmLastReadResp.observe(viewLifecycleOwner) {
                binding?.gtvBookHistoryGuide?.visibility = View.VISIBLE
                binding?.gtvBookHistoryGuide?.setTitle(it.name)
                binding?.gtvBookHistoryGuide?.setchapterNo(it.chapterNo.toString())
                binding?.gtvBookHistoryGuide?.setBookPhoto(it.photo)

                binding?.gtvBookHistoryGuide?.setRootViewListener{ v->

                    if (!ClickThrottleUtils.isFastClick(v.id)) {
                        // Uses the record captured for this emission, so a tap continues the book
                        // that filled the card.
                        mViewModel.doContinueReading(it.novelId.toString())
                        tempNovelChapterId = it.novelChapterId.toString()
                        tempNovelChapterNo = it.chapterNo.toString()
                    }
                }

                countDownCoroutines(15, {
                }, {
                    binding?.gtvBookHistoryGuide?.visibility = View.GONE

                })
                binding?.gtvBookHistoryGuide?.setLeftListener{
                    binding?.gtvBookHistoryGuide?.visibility = View.GONE
                }
            }
            // Only the string "1" shows the red-dot icon; any other value shows the plain one.
            getAppTaskStateResponse.observe(viewLifecycleOwner) {
                if (it.taskRedPointState == "1") {
                    binding?.ivTask?.setImageResource(R.drawable.ic_home_task_dot)
                } else {
                    binding?.ivTask?.setImageResource(R.drawable.ic_home_task)
                }
            }
        }

        // Removes the first item whose novelId string equals the posted id. The index is taken
        // before removal so notifyItemRemoved gets the right position; an unknown id changes
        // nothing.
        BusChannels.of("Dislike_Novel", String::class.java).observe(
            viewLifecycleOwner
        ) { s ->
            val resp = list.firstOrNull {
                it.novelId.toString() == s
            }

            if (resp != null) {
                val indexOf = list.indexOf(resp)
                if (indexOf != -1) {
                    list.remove(resp)
                    adapter?.notifyItemRemoved(indexOf)
                }

            }
        }

        // A full reload that clears the list and shows loading; data returns through
        // vmHomeBookListRespRefresh.
        BusChannels.of("Refresh_Book_City_Tab", String::class.java).observe(viewLifecycleOwner
        ) {
            list.clear()
            adapter?.notifyDataSetChanged()
            emptyView?.showLoading()
            mViewModel.getHomeBookListRefresh()
        }

        BusChannels.of("start_reading", GuessLikeNovelsResp::class.java).observe(
            viewLifecycleOwner
        ) { resp ->
            mViewModel.doContinueReading(resp.novelId.toString())
        }

        // Rebinds every page, then re-posts the selected book after 300 ms. An out-of-range
        // selectPos is caught and printed.
        BusChannels.of("Refresh_Font_Size", String::class.java).observe(viewLifecycleOwner) {

            adapter?.notifyDataSetChanged()

            binding?.viewPager2?.postDelayed({
                try {
                    BusChannels.of("HOME_SELECT_BOOK", String::class.java).post(list[selectPos].novelId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 300)


        }

        BusChannels.of("Tab_Change_Home", String::class.java).observe(viewLifecycleOwner) {
            rePlayMusic()
        }

        // Refreshes without clearing the list or showing loading, unlike Refresh_Book_City_Tab.
        BusChannels.of("Tab_Change_Home2", String::class.java).observe(viewLifecycleOwner) {

            mViewModel.getHomeBookListRefresh()
        }


        // Single place guides control music: true pauses it, false resumes it through rePlayMusic
        // only on the home tab.
        BusChannels.of("GuideState", Boolean::class.javaObjectType).observe(viewLifecycleOwner) {
            if (it) {
                StarrySky.with().pauseMusic()
            } else {
                if (HomeActivity.isHomeTab()) {
                    rePlayMusic()
                }
            }
        }

        // Clears inBookshelf on the first matching novel and rebinds it only if it is the current
        // page. return@observe ends the scan after that first match.
        BusChannels.of("Remove_To_Book_Home", String::class.java).observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty() || list.isEmpty()) return@observe
            var get = binding?.viewPager2?.currentItem

            list.forEachIndexed { index, guessLikeNovelsResp ->
                if (guessLikeNovelsResp.novelId.toString() == it) {
                    guessLikeNovelsResp.inBookshelf = 0
                    if (get == index) {
                        adapter?.notifyItemChanged(index)
                    }
                    return@observe
                }
            }
        }

        // Mirror of Remove_To_Book_Home, setting inBookshelf to 1.
        BusChannels.of("Add_To_Book_Home", String::class.java).observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty() || list.isEmpty()) return@observe
            var get = binding?.viewPager2?.currentItem

            list.forEachIndexed { index, guessLikeNovelsResp ->
                if (guessLikeNovelsResp.novelId.toString() == it) {
                    guessLikeNovelsResp.inBookshelf = 1
                    if (get == index) {
                        adapter?.notifyItemChanged(index)
                    }
                    return@observe
                }
            }
        }

    }

    /**
     * Paused here and restored in onResume through rePlayMusic, which needs the item's `playing`
     * flag.
     */
    override fun onPause() {
        super.onPause()
        StarrySky.with().pauseMusic()
    }

    /**
     * Shows guide3 only after guide2 has opened the detail screen and is hidden, and while the
     * long-press flag is unset. Also refetches the float banner on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (HomeActivity.isHomeTab()) {
            rePlayMusic()
        }
        if (flag) {
            if (SPUtils.getBoolean("show_scroll_long_press_guide", true)) {
                if (binding?.guide2?.visibility == View.GONE && binding?.guide3 != null && binding?.guide3?.visibility == View.GONE) {
                    BusChannels.of("GuideState", Boolean::class.javaObjectType).post(true)
                    binding?.guide3?.visibility = View.VISIBLE
                }
            }
        }
        mViewModel.getHomePageFloatInfo()

    }

    /**
     * Finds the first RecyclerView child of the ViewPager2 and stops after it. The cast throws if
     * its item animator is not a SimpleItemAnimator, and a null animator is left as is.
     */
    fun setSupportsChangeAnimations(viewPager: ViewPager2, enabled: Boolean) {
        for (i in 0 until viewPager.childCount) {
            val rv = viewPager.getChildAt(i) as? RecyclerView
            rv?.let {
                val animator = it.itemAnimator
                if (animator != null) {
                    (animator as SimpleItemAnimator).supportsChangeAnimations = enabled
                }
                return
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_home_book
    override fun getViewModelClass() = HomeBookVm::class.java
}
