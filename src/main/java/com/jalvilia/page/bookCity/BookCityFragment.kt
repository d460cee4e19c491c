/*
 * Builds the book-city home screen: a ViewPager2 of per-catalog fragments kept in step with a
 * KDTabLayout whose tabs are rebuilt from the catalog names, plus a title bar, a floating gold box
 * icon, a task guide bar and a reading-history guide bar. Data flows from BookCityViewModel
 * LiveData into the observers registered in observe(). lazyInitData asks for the catalog and the
 * last-read record, and onResume asks for task state, reward floating info and home float info
 * each time the screen returns. The floating icon state is shared between showTaskIcon, the reward
 * observer, onResume, onStop and taskIconRunnable through mUserIsRewardWaitReceiveResp,
 * interactiveTaskItem, mHandler and objectAnimation. MessageBus events let other screens switch
 * the tab, rebuild the tabs, show the language guide or reset the icon on logout.
 */
package com.jalvilia.page.bookCity

import cache.ChapterCache
import cache.NovelInfoCache

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.example.mvvm.base.BaseViewModelFragment
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.MainConstant
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.adapter.VP2Adapter
import com.jalvilia.net.response.GetUserIsRewardWaitReceiveResp
import com.jalvilia.net.response.InteractiveTask
import com.jalvilia.page.bookCity.bookType.BookTypeFragment
import com.jalvilia.page.bookCity.columnWork.ColumnWorkActivity
import com.jalvilia.page.bookCity.recommend.RecommendFragment
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.page.search.SearchActivity
import com.jalvilia.page.task.ui.TaskActivity
import com.jalvilia.welnera.databinding.FragmentBookCityBinding
import com.jalvilia.util.AppCache
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.DayStampUtil
import com.jalvilia.util.DeepLinkRouter
import com.jalvilia.util.ListUtil
import com.jalvilia.util.LoginUtil
import com.jalvilia.widget.GuideBookHistoryView
import com.jalvilia.widget.GuideTaskView
import com.jalvilia.widget.dialog.GuideLanguageDialog
import com.jalvilia.widget.dialog.TaskInfoListDialog
import com.pointsculture.finovel.R

import eventbus.MessageBus

import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import com.lxj.xpopup.XPopup

/**
 * Extends BaseViewModelFragment, which supplies binding, mViewModel and the initView, observe and
 * lazyInitData hooks overridden below. binding is nullable, so every view access goes through ?.
 * and does nothing when the view is gone.
 */
class BookCityFragment : BaseViewModelFragment<BookCityViewModel, FragmentBookCityBinding>() {

    /**
     * Filled in place by the catalog observer and emptied by the Refresh_Book_City_Tab event. Each
     * change is followed by notifyDataSetChanged on the adapter built from it in initView. Its
     * indices match texts one to one.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    private var icon: View? = null

    /**
     * 页面tab栏文字
     */
    var texts: MutableList<String> = mutableListOf()

    /**
     * Index of the current page, updated by the page-change callback and by the
     * Switch_Novel_Column event, and passed to ColumnWorkActivity when the pin icon is tapped. It
     * starts at 0, the first tab.
     */
    private var selectTypeIndex: Int = 0

    private var iconLoadCount: Int = 0
    /**
     * Holds the last reward response that had a non-empty suspensionList. Once set, later
     * responses do not replace it until Logout_Success sets it back to null. taskIconRunnable and
     * the close button redraw the icon from it.
     */
    var mUserIsRewardWaitReceiveResp: GetUserIsRewardWaitReceiveResp? = null //中部浮层

    /**
     * Entry currently shown on the gold box. When it is null, a tap opens TaskActivity instead of
     * a deep link. It is cleared whenever the icon is hidden or replaced by the built-in gold box
     * image.
     */
    private var interactiveTaskItem: InteractiveTask? = null


    override fun getLayoutRes() = R.layout.fragment_book_city

    override fun getViewModelClass() = BookCityViewModel::class.java

    override fun initView() {
        // The adapter receives the fragments list while it is still empty, so pages appear only
        // after the catalog observer fills it.
        binding?.viewPager?.adapter = VP2Adapter(this, fragments)

        // ViewPager2与KDTabLayout联动
        binding?.viewPager?.let { vp ->
            binding?.kdTabLayout?.let { tabLayout ->
                tabLayout.setViewPager2(vp)
            }
        }
        binding?.kdTabLayout?.setTabMode(Gravity.NO_GRAVITY)
        // Keeps two pages on each side of the current one alive, so neighbouring catalog fragments
        // are not recreated on every swipe.
        binding?.viewPager?.offscreenPageLimit = 2

        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.icon_check_in)
        // A stored CheckVesionAppso of 1, which is also the default when nothing is stored, hides
        // the check-in button. INVISIBLE rather than GONE keeps its space in the title bar.
        if (MMKVUtils.getInt("CheckVesionAppso", 1) == 1) {
            binding?.titleBar?.ivLeftImage?.visibility = View.INVISIBLE
        } else {
            binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        }
        // Only logged-in users reach TaskActivity. The icon is reset to the plain version right
        // away, dropping any red dot set by the getAppTaskStateResponse observer until the next
        // onResume asks again.
        binding?.titleBar?.ivLeftImage?.setOnClickListener {
            if (context?.let { ctx -> LoginUtil.isLogin(ctx) } == true) {
                TaskActivity.start(context)
                binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.icon_check_in)
            }
        }

        binding?.titleBar?.ivRightImage?.visibility = View.VISIBLE
        binding?.titleBar?.ivRightImage?.setOnClickListener {
            // A tap is dropped while isFastClick reports true for this view's id.
            if (!ClickThrottleUtils.isFastClick(it.id)) {
                context?.let { it1 -> SearchActivity.open(it1) }
            }
        }
        binding?.titleBar?.ivRightImage?.setImageResource(R.drawable.ic_home_search)
        binding?.titleBar?.closeIcon?.setImageResource(R.drawable.icon_slogan)

        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTypeIndex = position
            }
        })

        // Opens ColumnWorkActivity with selectTypeIndex, so the column screen starts from the tab
        // currently shown.
        binding?.pinIcon?.setOnClickListener {
            startActivity(
                context?.let { it1 ->
                    ColumnWorkActivity
                        .getIntent(it1, selectTypeIndex)
                }
            )
        }

        // For a logged-in user, a tap follows the deep link (type, jumpUrl, extra) of the
        // suspension entry shown by showTaskIcon when one is set, and otherwise falls back to
        // TaskActivity.
        binding?.goldBoxIcon?.setOnClickListener {
            if (context?.let { ctx -> LoginUtil.isLogin(ctx) } == true) {
                if (interactiveTaskItem != null) {
                    try {
                        startActivity(
                            DeepLinkRouter.getIntent(
                                context,
                                interactiveTaskItem!!.type,
                                interactiveTaskItem!!.jumpUrl,
                                interactiveTaskItem!!.extra
                            )
                        )
                    } catch (e: Exception) {

                    }
                } else {
                    TaskActivity.start(context)
                }
            }
        }

        // The close button sets MainConstant.closeIconShowHome before calling showTaskIcon. That
        // call, and any later one while the flag stays true, takes the closeIconShowHome branch:
        // it keeps the icon hidden and removes the pending rotation runnable.
        binding?.closeIcon?.setOnClickListener {
            binding?.closeIcon?.visibility = View.INVISIBLE
            binding?.goldBoxIcon?.visibility = View.INVISIBLE
            binding?.iconLayout?.visibility = View.GONE
            MainConstant.closeIconShowHome = true
            showTaskIcon(mUserIsRewardWaitReceiveResp)
        }

        initAnmin()
    }

    private var objectAnimation: ObjectAnimator? = null
    /**
     * Builds, but does not start, an endless 1.5-second wobble on goldBoxIcon. The rotation passes
     * through the listed angles in degrees and ends at 0, so each repeat begins level. Starting is
     * left to showTaskIcon and the reward observer, which set the pivot first.
     */
    private fun initAnmin() {
        objectAnimation =
            ObjectAnimator.ofFloat(
                binding?.goldBoxIcon,
                "rotation",
                0f,
                8f,
                -20f,
                6f,
                -6f,
                0f,
                1f,
                0f
            ).apply {
                duration = 1500
                repeatCount = ObjectAnimator.INFINITE
            }
    }

    /**
     * Rebuilds the tab strip from texts. With an empty list it returns without touching the tab
     * layout. After Refresh_Book_City_Tab the old tabs therefore stay until the catalog observer
     * calls this again with new names.
     */
    private fun initText() {
        if (texts.isEmpty()) return
        binding?.kdTabLayout?.apply {
            setContentAdapter(object : KDTabAdapter() {
                // Reads texts live, so the count follows whatever texts holds when the layout
                // asks.
                override fun getTabCount(): Int {
                    return texts.size
                }

                override fun createIndicator(): KDTabIndicator? {
                    val indicator: KDRecIndicator =
                        KDRecIndicator(binding?.kdTabLayout!!)
                    indicator.apply {
                        indicatorHeight = 3f
                        color = Color.parseColor("#019118")
                        mode = 1
                        indicatorWidth = 32f
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2f)
                    }
                    return indicator
                }

                // Each tab is a colour-morphing text tab for texts[position], and tapping it moves
                // the pager to that page. Returns null when the fragment has no context.
                override fun createTab(position: Int): KDTab? {
                    var v: KDColorMorphingTextTab? = null
                    this@BookCityFragment.context?.let {
                        v = KDColorMorphingTextTab(it, texts[position])
                        v?.apply {
                            horizontalPadding = 16f
                            selectedTextColor = Color.parseColor("#222222")
                            normalTextColor = Color.parseColor("#777777")
                            isSelectedBold = true
                            selectedTextSize = 18f
                            setOnClickListener {
                                binding?.viewPager?.currentItem = position
                            }
                        }

                    }
                    return v
                }

            })
        }

    }

    /**
     * Decides what the floating icon shows for a reward response, and the first matching case
     * wins. A null response hides everything. A detached fragment changes nothing. A closed icon
     * hides everything. A non-empty suspensionList picks one entry by weight. Anything else hides
     * the icon. Every call first removes the pending taskIconRunnable, so at most one rotation is
     * queued.
     */
    private fun showTaskIcon(it: GetUserIsRewardWaitReceiveResp?) {
        mHandler.removeCallbacks(taskIconRunnable)
        when {
            it == null -> {
                interactiveTaskItem = null
                binding?.goldBoxIcon?.apply {
                    visibility = View.INVISIBLE

                }
                binding?.iconLayout?.visibility = View.GONE
                binding?.closeIcon?.visibility = View.INVISIBLE
                return
            }
            // Returns before touching any views when the fragment is detached or has no activity,
            // leaving the icon as it was.
            isDetached || activity == null -> {
                return
            }
            MainConstant.closeIconShowHome -> {
                interactiveTaskItem = null
                binding?.goldBoxIcon?.apply {
                    visibility = View.INVISIBLE
                }
                binding?.iconLayout?.visibility = View.GONE
                binding?.closeIcon?.visibility = View.INVISIBLE
                return
            }
            it.suspensionList != null && it.suspensionList.isNotEmpty() -> {
                // A result equal to the list size means every weight was 0, and that case goes to
                // the hiding branch below.
                val showPosition = getWeightConfigId(it.suspensionList)
                if (showPosition < it.suspensionList.size) {
                    var item = it.suspensionList[showPosition]
                    interactiveTaskItem = item
                    binding?.goldBoxIcon?.apply {
                        visibility = View.VISIBLE
                    }
                    binding?.iconLayout?.visibility = View.GONE
                    binding?.closeIcon?.visibility = View.VISIBLE
                    // An isGif of 0 means a static image. It is loaded with fitCenter and the
                    // wobble is started with the pivot at the bottom centre of the view, using the
                    // width and height it has at this moment.
                    if (item.isGif == 0) {
                        binding?.goldBoxIcon?.let { image ->
                            Glide.with(this).load(item.imageUrl).fitCenter().into(image)
                        }

                        objectAnimation?.also {
                            binding?.goldBoxIcon?.pivotX =
                                (binding?.goldBoxIcon?.width!! / 2).toFloat()
                            binding?.goldBoxIcon?.pivotY =
                                (binding?.goldBoxIcon?.height!!).toFloat()
                            it.start()
                        }
                    } else {
                        // Animated images are shown without the wobble. Rotation is reset to 0
                        // because cancelling an animator leaves the view at whatever angle it had
                        // reached.
                        binding?.goldBoxIcon?.let { image ->
                            Glide.with(this).asGif().load(item.imageUrl).into(image)
                        }
                        binding?.goldBoxIcon?.rotation = 0F
                        objectAnimation?.cancel()
                    }

                    // With more than one entry, the stored response is shown again after 10
                    // seconds through taskIconRunnable, which repeats the weighted pick. A single
                    // entry stays as it is.
                    if (it.suspensionList.size > 1) {
                        mHandler.postDelayed(taskIconRunnable, 10000)
                    }
                } else {
                    binding?.goldBoxIcon?.apply {
                        visibility = View.INVISIBLE
                    }
                    binding?.iconLayout?.visibility = View.GONE
                    binding?.closeIcon?.visibility = View.GONE
                }
            }
            else -> {
                binding?.goldBoxIcon?.apply {
                    visibility = View.INVISIBLE
                }
                binding?.iconLayout?.visibility = View.GONE
                binding?.closeIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * Re-runs showTaskIcon on the stored response. It is posted by showTaskIcon and onResume, and
     * removed by showTaskIcon, the reward observer and onStop.
     */
    var taskIconRunnable: Runnable = Runnable { showTaskIcon(mUserIsRewardWaitReceiveResp) }
    /**
     * Handler() uses the Looper of the thread that constructs the fragment, and runnables posted
     * here run on that thread.
     */
    private val mHandler = Handler()

    /**
     * Picks an index at random with a chance proportional to its weight. Each index is added to a
     * pool as many times as its weight, the pool is shuffled and its first element is taken.
     * Example: weights 1, 0, 3 give the pool [0, 2, 2, 2], so index 2 wins three times in four and
     * index 1 never wins. Zero or negative weights add nothing.
     */
    private fun getWeightConfigId(list: List<InteractiveTask>): Int {
        val randomList: MutableList<Int> = mutableListOf()
        list.mapIndexed { position, item ->
            if (item.weight > 0) {
                for (i in 0 until item.weight) {
                    randomList.add(position)
                }
            }
        }

        // 权重都为0时返回越界下标，调用方据此隐藏图标
        if (randomList.isEmpty()) return list.size
        Collections.shuffle(randomList)
        return randomList[0]
    }

    /**
     * Requests the catalog list for the tabs and the last-read record. The results come back
     * through vmCatalogList and vmLastReadResp in observe.
     */
    override fun lazyInitData() {
        mViewModel.getNovelCatalogList()
        mViewModel.getLastRead()
    }

    /**
     * Chapter number and id saved when the history bar is tapped for a server last-read record.
     * vmNovelDetailInfoResp opens the reader only while both are non-empty, and there they are
     * parsed as Int and Long.
     */
    var tempNovelChapterNo: String = ""
    var tempNovelChapterId: String = ""

    override fun observe() {
        mViewModel.apply {
            // A null or empty catalog list is ignored, so the previous tabs stay. Otherwise texts
            // and fragments are rebuilt in the same order. catalogid "0" gets a RecommendFragment
            // with an empty Bundle. Every other id gets a BookTypeFragment carrying the id, name,
            // recommend and isLoadHotComment under the companion keys.
            vmCatalogList.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    binding?.pinIcon?.visibility = View.VISIBLE
                    fragments.clear()
                    texts.clear()
                    for (novel in it) {
                        texts.add(novel.catalogname)
                        if (novel.catalogid == "0") {
                            val fragment = RecommendFragment()
                            fragment.arguments = Bundle()
                            fragments.add(fragment)
                        } else {
                            val fragment = BookTypeFragment()
                            fragment.arguments = Bundle().apply {
                                putString(CATALOGID, novel.catalogid)
                                putString(CATALOGNAME, novel.catalogname)
                                putString(RECOMMEND, novel.recommend)
                                putString(IS_LOAD_HOT_COMMENT, novel.isLoadHotComment)

                            }
                            fragments.add(fragment)
                        }
                    }
                    // The adapter is notified only after both lists are complete, and initText
                    // then rebuilds the tabs from the new names, so tab i and page i match.
                    binding?.viewPager?.adapter?.notifyDataSetChanged()
                    initText()
                }
            }

            // Fills the task guide bar with the title and a "+gold" label and wires its taps. A
            // tap from a logged-in user requests getUserFirstInfo, and the left control only hides
            // the bar.
            vmHomePageFloatInfoResp.observe(viewLifecycleOwner) {
                var item = it ?: return@observe
                binding?.taskGuideView?.visibility = View.VISIBLE

                binding?.taskGuideView?.let { view ->
                    if (view is GuideTaskView) {
                        view.setTitle(item.taskTitle)
                    }
                }
                binding?.taskGuideView?.let { view ->
                    if (view is GuideTaskView) {
                        view.setGold("+${item.rewardGold}")
                    }
                }
                binding?.taskGuideView?.let { view ->
                    if (view is GuideTaskView) {
                        view.setRootViewListener {
                            if (!ClickThrottleUtils.isFastClick(it.id)) {
                                if (context?.let { ctx -> LoginUtil.isLogin(ctx) } == true) {
                                    mViewModel.getUserFirstInfo()
                                }
                            }
                        }
                    }
                }

                binding?.taskGuideView?.let { view ->
                    if (view is GuideTaskView) {
                        view.setLeftListener {
                            binding?.taskGuideView?.visibility = View.GONE
                        }
                    }
                }

                // The automatic getUserFirstInfo request is skipped when the stamp stored under
                // app_task_dialog_show_data equals today. That stamp is written only after a
                // non-empty task list was shown.
                if (DayStampUtil.getToday()
                        .equals(MMKVUtils.getString("app_task_dialog_show_data", ""))
                ) {
                    return@observe
                }
                mViewModel.getUserFirstInfo()
            }

            // Shows TaskInfoListDialog only for a non-empty taskInfo, and records today's stamp
            // first so the float-info observer does not request it again the same day. A tap on
            // the guide bar still reaches this observer and can show the dialog again.
            vmUserFirstTaskInfoResp.observe(viewLifecycleOwner) {
                var item = it ?: return@observe
                var taskInfo = item.taskInfo
                if (!taskInfo.isNullOrEmpty()) {
                    MMKVUtils.putString(
                        "app_task_dialog_show_data",
                        DayStampUtil.getToday()
                    )

                    XPopup.Builder(activity)
                        .asCustom(activity?.let { it1 -> TaskInfoListDialog(it1, item) })
                        .show()
                }
            }
            // A taskRedPointState of "1" switches the check-in icon to the red-dot variant, and
            // any other value restores the plain one.
            getAppTaskStateResponse.observe(viewLifecycleOwner) {
                if (it.taskRedPointState == "1") {
                    binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.icon_check_in_red_dot)
                } else {
                    binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.icon_check_in)
                }
            }

            // A non-null server record fills the history bar, and its tap asks the ViewModel for
            // the novel details. A null record falls back to the first entry of the local history
            // list from NovelInfoCache.
            vmLastReadResp.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding?.bookHistoryGuideView?.visibility = View.VISIBLE
                    binding?.bookHistoryGuideView?.let { view ->
                        if (view is GuideBookHistoryView) {
                            view.setTitle(it.name)
                        }
                    }
                    binding?.bookHistoryGuideView?.let { view ->
                        if (view is GuideBookHistoryView) {
                            view.setchapterNo("${it.chapterNo}")
                        }
                    }
                    binding?.bookHistoryGuideView?.let { view ->
                        if (view is GuideBookHistoryView) {
                            view.setBookPhoto(it.photo)
                        }
                    }
                    binding?.bookHistoryGuideView?.let { view ->
                        if (view is GuideBookHistoryView) {
                            view.setRootViewListener { v ->
                                if (ClickThrottleUtils.isFastClick(v.id)) {
                                    return@setRootViewListener
                                }
                                // Only the novel id goes into the request. The chapter values are
                                // kept in fields because the reply arrives in a different
                                // observer.
                                mViewModel.doContinueReading(it.novelId.toString())
                                tempNovelChapterId = it.novelChapterId.toString()
                                tempNovelChapterNo = it.chapterNo.toString()

                            }
                        }
                    }

                    // Hides the bar when the countdown ends. That is 16 emissions from 15 down to
                    // 0, with one second after each, so about 16 seconds. The tick callback does
                    // nothing.
                    countDownCoroutines(15, {

                    }, {
                        binding?.bookHistoryGuideView?.visibility = View.GONE
                    })

                    binding?.bookHistoryGuideView?.let { view ->
                        if (view is GuideBookHistoryView) {
                            view.setLeftListener {
                                binding?.bookHistoryGuideView?.visibility = View.INVISIBLE
                            }
                        }
                    }
                } else {
                    // For the local fallback, an empty history or a null first entry hides the bar
                    // and stops.
                    var list = NovelInfoCache.getInstance().getHistoryList()
                    if (ListUtil.isEmpty(list)) {
                        binding?.bookHistoryGuideView?.visibility = View.GONE
                        return@observe
                    } else {
                        var info = list[0]
                        if (info == null) {
                            binding?.bookHistoryGuideView?.visibility = View.GONE
                            return@observe
                        } else {
                            binding?.bookHistoryGuideView?.visibility = View.VISIBLE
                        }

                        binding?.bookHistoryGuideView?.let { view ->
                            if (view is GuideBookHistoryView) {
                                view.setTitle(info.name)
                            }
                        }
                        binding?.bookHistoryGuideView?.let { view ->
                            if (view is GuideBookHistoryView) {
                                view.setchapterNo("${info.histtoryChapterNum}")
                            }
                        }
                        binding?.bookHistoryGuideView?.let { view ->
                            if (view is GuideBookHistoryView) {
                                view.setBookPhoto(info.photo)
                            }
                        }
                        binding?.bookHistoryGuideView?.let { view ->
                            if (view is GuideBookHistoryView) {
                                view.setRootViewListener {
                                    if (ClickThrottleUtils.isFastClick(it.id)) {
                                        return@setRootViewListener
                                    }

                                    // The reader opens only when ChapterCache holds chapters for
                                    // this novel. Those chapters are handed over through AppCache
                                    // under chapterBeans. Otherwise the tap does nothing.
                                    var chapterBeans =
                                        ChapterCache.getInstance().getChapterList(info.novelId)
                                    if (ListUtil.isEmpty(chapterBeans)) {
                                        return@setRootViewListener
                                    } else {
                                        AppCache.getInstance().put("chapterBeans", chapterBeans)
                                        ReadActivity.start(context, info)
                                    }
                                }
                            }
                        }

                        // The same roughly 16-second auto-hide as above, but it leaves the bar
                        // INVISIBLE so it keeps its space.
                        countDownCoroutines(15, {

                        }, {
                            binding?.bookHistoryGuideView?.visibility = View.INVISIBLE
                        })

                        binding?.bookHistoryGuideView?.let { view ->
                            if (view is GuideBookHistoryView) {
                                view.setLeftListener {
                                    binding?.bookHistoryGuideView?.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }

            // Opens the reader when novel details arrive after a history tap. The chapter list
            // goes into AppCache under chapterBeans. The last read position is copied from the
            // NovelInfoCache entry when one exists. The saved chapter number and id are written
            // into novelInfo before ReadActivity starts.
            vmNovelDetailInfoResp.observe(viewLifecycleOwner) {
                if (tempNovelChapterId.length > 0 && tempNovelChapterNo.length > 0 && it != null) {
                    if (it.chapterList != null && !it.chapterList.isNullOrEmpty()) {
                    }
                    AppCache.getInstance().put("chapterBeans", it.chapterList)
                    NovelInfoCache.getInstance().getNovel(it.novelInfo.novelId)?.apply {
                        it.novelInfo.lastReadPosition = lastReadPosition
                    }
                    it.novelInfo.histtoryChapterNum = tempNovelChapterNo.toInt()
                    it.novelInfo.historyChapterId = tempNovelChapterId.toLong()
                    ReadActivity.start(activity, it.novelInfo)
                }
            }

            // An isShowImg of 1 overrides everything with the built-in gold box image. The
            // rotation runnable is removed and the deep link is cleared, so a tap opens
            // TaskActivity. The wobble then restarts with its pivot at the bottom centre of the
            // view.
            vmGetUserIsRewardWaitReceiveResp.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (1 == it.isShowImg) {
                        mHandler.removeCallbacks(taskIconRunnable)
                        interactiveTaskItem = null
                        binding?.goldBoxIcon?.setImageResource(R.drawable.icon_gold_box)
                        binding?.goldBoxIcon?.visibility = View.VISIBLE
                        binding?.iconLayout?.visibility = View.GONE
                        binding?.closeIcon?.visibility = View.INVISIBLE
                        if (objectAnimation != null) {
                            objectAnimation?.cancel()
                            objectAnimation?.also {
                                binding?.goldBoxIcon?.pivotX =
                                    (binding?.goldBoxIcon?.width!! / 2).toFloat()
                                binding?.goldBoxIcon?.pivotY =
                                    (binding?.goldBoxIcon?.height!!).toFloat()
                                it.start()
                            }
                        }
                        return@observe
                    }

                    // Only the first usable response is stored and shown. While
                    // mUserIsRewardWaitReceiveResp is set, later responses leave the icon to
                    // taskIconRunnable, which keeps cycling the stored list.
                    if (mUserIsRewardWaitReceiveResp == null && it.suspensionList != null && !it.suspensionList.isNullOrEmpty()) {
                        mUserIsRewardWaitReceiveResp = it
                        objectAnimation?.cancel()
                        showTaskIcon(it)
                    }
                } else {
                    // A null response stops the wobble and hides the icon, but keeps the stored
                    // response for later rotations.
                    objectAnimation?.cancel()
                    binding?.goldBoxIcon?.visibility = View.INVISIBLE
                    binding?.iconLayout?.visibility = View.GONE
                    binding?.closeIcon?.visibility = View.INVISIBLE
                }
            }

            // Switch_Novel_Column selects a tab by index from elsewhere. Indices outside 0 until
            // fragments.size are ignored, so an event that arrives before the catalog loads does
            // nothing.
            MessageBus.get("Switch_Novel_Column", Int::class.javaObjectType)
                .observe(viewLifecycleOwner) {
                    if (it >= 0 && it < fragments.size) {
                        selectTypeIndex = it
                        binding?.kdTabLayout?.setCurrentItem(it)
                        binding?.viewPager?.setCurrentItem(it)
                    }
                }

            // Refresh_Book_City_Tab empties both lists and notifies the adapter so the pages go
            // away, then requests the catalog from the network. The catalog observer refills the
            // tabs when the answer comes back.
            MessageBus.get("Refresh_Book_City_Tab", Any::class.java)
                .observe(viewLifecycleOwner) {
                    fragments.clear()
                    texts.clear()
                    binding?.viewPager?.adapter?.notifyDataSetChanged()
                    initText()
                    mViewModel.getNovelCatalogListByNet()
                }

            // Shows the language dialog, which the back button cannot dismiss, while
            // Guide_Select_Language is true or has never been stored, since the default is true.
            MessageBus.get("Show_Language_Guide", Any::class.java)
                .observe(viewLifecycleOwner) {
                    if (MMKVUtils.getBoolean("Guide_Select_Language", true)) {
                        XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .asCustom(activity?.let { it1 -> GuideLanguageDialog(it1) })
                            .show()
                    }
                }

            // Logout drops the stored response. showTaskIcon(null) then clears the deep link and
            // hides the icon, the close button and the icon layout.
            MessageBus.get("Logout_Success", Any::class.java)
                .observe(viewLifecycleOwner) {
                    mUserIsRewardWaitReceiveResp = null
                    showTaskIcon(mUserIsRewardWaitReceiveResp)
                }

        }
    }

    /**
     * Cancels the endless animator when the fragment is destroyed. By then onStop has already
     * removed the rotation runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        objectAnimation?.also { it.cancel() }
    }

    /**
     * On each resume, for a user with a non-empty open id, this refreshes the red-dot state and
     * the reward info for "homePage". If a stored rotating response exists, the 10-second rotation
     * is scheduled again, because onStop removed it. Home float info is fetched for every user.
     */
    override fun onResume() {
        super.onResume()
        // 浮层提示
        if (!UserSessionUtils.getUserOpenId().isNullOrEmpty()) {
            mViewModel.getAppTaskState()
            mViewModel.getUserIsRewardWaitReceive("homePage")
            if (mUserIsRewardWaitReceiveResp != null && 1 != mUserIsRewardWaitReceiveResp?.isShowImg && mUserIsRewardWaitReceiveResp!!.suspensionList != null && !mUserIsRewardWaitReceiveResp!!.suspensionList.isNullOrEmpty()) {
                mHandler.removeCallbacks(taskIconRunnable)
                mHandler.postDelayed(taskIconRunnable, 10000)
            }
        }
        mViewModel.getHomePageFloatInfo()
    }

    /**
     * Stops the icon rotation while the screen is not visible, so the runnable does not redraw
     * views in the background.
     */
    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacks(taskIconRunnable)
    }

    /**
     * Counts from total down to 0, one value per second, calling onTick with each value and
     * onFinish at the end. The first flowOn moves the emitting loop and its delays to
     * Dispatchers.Default, and the second runs onEach and onCompletion on Main. onCompletion also
     * fires if the scope is cancelled early.
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = lifecycleScope
    ): Job {
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    /**
     * Bundle keys under which the catalog observer stores each BookTypeFragment's catalog fields.
     */
    companion object {
        const val CATALOGID = "catalogid"
        const val CATALOGNAME = "catalogname"
        const val RECOMMEND = "recommend"
        const val IS_LOAD_HOT_COMMENT = "isLoadHotComment"
    }
}
