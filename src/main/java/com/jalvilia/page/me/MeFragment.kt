/*
 * Drives the account tab: each resume asks MeVM to reload user data, the menu and the reward list,
 * and the observers registered in observe() push results into the header, a two-column menu grid,
 * a scrolling notice row and a floating task icon. User details go through dealUserInfo, menu taps
 * through JuanBingOnClick, and the task icon through showTaskIcon, which picks one entry by weight
 * and, while several exist, picks again every 10 seconds via mHandler and taskIconRunnable. The
 * cached mUserIsRewardWaitReceiveResp and the global MainConstant.closeIconShowMe flag are shared
 * by the observer, onResume and the close button. Pausing stops the scroll, banner refresh and
 * pending re-pick; resuming restarts them.
 */
package com.jalvilia.page.me

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.AppUtils
import com.example.mvvm.utils.MainConstant
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.jalvilia.net.response.GetUserIsRewardWaitReceiveResp
import com.jalvilia.net.response.InteractiveTask
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.message.MessageAndNoticeActivity
import com.jalvilia.page.task.ui.TaskActivity
import com.jalvilia.welnera.databinding.FragmentMeBinding
import com.jalvilia.util.AdJustUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.DeepLinkRouter
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.ToastUtils
import com.luckchoudog.badgeview.Badge
import com.luckchoudog.badgeview.QBadgeView
import com.pointsculture.finovel.R
import com.belsavan.ad.ADUtil
import com.belsavan.ad.banner.BannerADUtil
import com.belsavan.ad.utils.SPUtils
import java.util.ArrayList
import java.util.Collections

/**
 * Supplies the layout, view-model class, refresh layout and list to the base class through the
 * four overrides that follow.
 */
class MeFragment : BaseRecyclerViewModelFragment<MeVM, FragmentMeBinding>() {
    /**
     * Opened by the user-info header click; while it is null that click does nothing.
     */
    var userInfo: UserInfo? = null

    /**
     * Badge on the settings icon; created with 0 in initView and set to -1 by the version observer
     * when the server version is newer.
     */
    var mVersionbadgeview: Badge? = null
    /**
     * Created on the first initAd call and reused afterwards; its auto refresh follows onPause and
     * onResume, and it is released in onDestroy.
     */
    private var bannerADUtil: BannerADUtil? = null
    /**
     * Titles of the latest notice list; kept across pauses so onResume only restarts scrolling
     * when there is something to scroll.
     */
    private val noticeStringList: ArrayList<String> = arrayListOf()
    private var icon: View? = null
    private var iconLoadCount = 0


    override fun getLayoutRes(): Int {
        return R.layout.fragment_me
    }

    override fun getViewModelClass(): Class<MeVM> {
        return MeVM::class.java
    }

    override fun getPageRefreshLayout(): PageRefreshLayout? {
        // Null until the binding exists.
        return binding?.refreshLayout
    }

    override fun getRecycleView(): RecyclerView? {
        return binding?.rcvHome
    }

    override fun initView() {

        // The swing animator must exist before showTaskIcon runs, because that method only starts
        // or cancels it when it is non-null.
        initAnmin()
        // Pull-to-refresh reloads through MeVM; load-more is switched off right after.
        binding?.refreshLayout?.onRefresh {
            mViewModel.initData()
        }
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.tvLogin?.setOnClickListener {
            activity?.let { LoginUtil.isLogin(it) }
        }
        binding?.llIncomeDetail?.setOnClickListener {
            // The link is looked up by key in MyPageMenuUtil; nothing opens unless
            // LoginUtil.isLogin returns true.
            if (context?.let { LoginUtil.isLogin(it) } == true) {
                startActivity(
                    context?.let { it1 ->
                        H5Activity.getIntent(
                            it1,
                            MyPageMenuUtil.getMenuLink("app_h5_shourumingxi"),
                            "app_h5_shourumingxi"
                        )
                    }
                )
            }
        }
        binding?.llUserInfo?.setOnClickListener { view ->
            // ignore repeated clicks
            if (ClickThrottleUtils.isFastClick(view.id)) return@setOnClickListener
            userInfo?.run {
                activity?.let { UserInfoActivity.open(it, this) }
            }
        }
        binding?.relativeLayout?.setOnClickListener {
            val ctx = context
            // The AdJust event is sent only after the purchase page was started, so taps while
            // logged out are not counted.
            if (ctx != null && LoginUtil.isLogin(ctx)) {
                ctx.startActivity(
                    H5Activity.getIntent(
                        ctx,
                        MyPageMenuUtil.getMenuLink("app_h5_free_ad_card_purchase_page"),
                        "from_ad_free"
                    )
                )
                AdJustUtil.postEvent("h7dg7p")
            }
        }
        binding?.titleBar?.tvTitle?.setText(R.string.tab_me)

        // 设置
        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.icon_setting)
        binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        // 通知铃铛
        binding?.titleBar?.ivRightImage?.setImageResource(R.drawable.icon_notice)
        binding?.titleBar?.ivRightImage?.visibility = View.VISIBLE
        // 通知/铃铛点击
        binding?.titleBar?.ivRightImage?.setOnClickListener {
            val ctx = context
            if (ctx != null && LoginUtil.isLogin(ctx))
                MessageAndNoticeActivity.open(ctx)
        }

        // 点击设置按钮
        binding?.titleBar?.ivLeftImage?.setOnClickListener {
            if (context != null) {
                SettingActivity.open(requireContext())
            }
        }
        // 初始化badgetview
        mVersionbadgeview = QBadgeView(activity).bindTarget(binding?.titleBar?.ivLeftImage)
            .setBadgeMargin(5f, 2f, true).setBadgeNumber(0)

        binding?.rcvHome?.linear()?.setup {
            // Taps on the same menu item within 1000 ms are dropped.
            setClickThrottle(1000)
            addType<GetMyPageMenuItemBean>(R.layout.item_menu_list)

            // Binding and clicks are delegated to helper classes that hold a reference to this
            // fragment.
            onBind(MeFragmentInitView8Item(this@MeFragment))

            onClick(R.id.rl_mune_item, block = MeFragmentInitView8Click(this@MeFragment))
        }
        // Replaces the linear manager installed by linear() while keeping the adapter from setup,
        // so menu items lay out in two columns.
        binding?.rcvHome?.layoutManager = GridLayoutManager(context, 2)

        binding?.verticalTextView?.setText(16f, 0, -0xc90db)
        // Each notice title stays 3000 ms, with a 400 ms transition between titles.
        binding?.verticalTextView?.setTextStillTime(3000)
        binding?.verticalTextView?.setAnimTime(400)

        binding?.verticalTextView?.setOnItemClickListener {
            // The analytics event is logged before any login check, so every tap is counted.
            App.fireBaseInstance.logEvent("Action", App.getAnalyticsBundle("me_notice"))
            // An empty user id only shows a toast; otherwise LoginUtil.isLogin decides whether the
            // message screen opens.
            if (UserSessionUtils.getUserID().isEmpty()) {
                ToastUtils.showToast(activity, R.string.please_login)
            } else if (activity?.let {
                    LoginUtil.isLogin(
                        it,
                    )
                } == true
            ) {
                activity?.let { it1 ->
                    MessageAndNoticeActivity.open(
                        it1,
                    )
                }
            }
        }
        binding?.ivTaskIcon?.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            if (LoginUtil.isLogin(ctx)) {
                // With a chosen task entry the tap follows its deep link, and routing errors are
                // swallowed so the user stays here; without one the generic task screen opens.
                if (interactiveTaskItem != null) {
                    try {
                        startActivity(
                            DeepLinkRouter.route(
                                this.context, interactiveTaskItem!!.type, interactiveTaskItem!!.jumpUrl, interactiveTaskItem!!.extra
                            )
                        )
                    } catch (_: Exception) {
                    }
                } else {
                    TaskActivity.start(context)
                }
            }
        }
        binding?.ivCloseTaskIcon?.setOnClickListener {
            binding?.ivCloseTaskIcon?.visibility = View.INVISIBLE
            binding?.ivTaskIcon?.visibility = View.INVISIBLE
            binding?.llTaskTip?.visibility = View.GONE
            // The flag lives in MainConstant rather than in this fragment, so it outlasts this
            // instance; showTaskIcon then clears interactiveTaskItem and hides the icon on every
            // call while the flag stays true.
            MainConstant.closeIconShowMe = true
            showTaskIcon(mUserIsRewardWaitReceiveResp)
        }
    }

    /**
     * 初始化广告
     */
    private fun initAd(place: String) {
        try {
            // Returns silently when the placement is switched off; any exception from the ad code
            // is swallowed so the page still loads.
            if (!ADUtil.isShowAdViewByCode(place)) return
            val adListPositionResponse = ADUtil.getAdListPositionResponse(place)
            // Built once and reused, so later calls only re-initialise the banner inside llBanner.
            if (bannerADUtil == null) {
                bannerADUtil = BannerADUtil(
                    activity,
                    binding?.llBanner
                )
            }
            bannerADUtil?.initBannerAd(place, adListPositionResponse)
        } catch (e: Exception) {
        }
    }

    override fun lazyInitData() {
        // Requests the top banner placement; initAd ignores it when that placement is disabled.
        initAd("my_information_top")
    }

    /**
     * Entry currently shown by the floating task icon; set and cleared by showTaskIcon and read by
     * the icon's click.
     */
    private var interactiveTaskItem: InteractiveTask? = null

    override fun observe() {
        super.observe()
        mViewModel.apply {
            vmMenuBeans.observe(viewLifecycleOwner) {
                // Null results are ignored, so the last menu stays on screen.
                if (it != null) binding?.rcvHome?.models = it
            }
            vmVersionInfo.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                try {
                    // Both versions are compared as floats: server code 1.3 against local 1.2
                    // gives 1.3 > 1.2 and marks the badge; a value that fails to parse is
                    // swallowed and leaves the badge unchanged.
                    val newVersion = java.lang.Float.parseFloat(it.code)
                    val localVersion = java.lang.Float.parseFloat(AppUtils.appVersionName(requireContext()))
                    if (newVersion > localVersion) { // 服务器的版本大于本地的版本, 显示红点
                        mVersionbadgeview?.setBadgeNumber(-1)
                    }
                } catch (ignored: Exception) {
                }
            }
            // User updates are handed to a helper built with the view model and this fragment.
            vmUserInfo.observe(viewLifecycleOwner, MeFragmentObserve1Info(this, this@MeFragment)::invoke)

            vmNoticeList.observe(viewLifecycleOwner) {
                try {
                    // Rebuilt from scratch on each emission so the row mirrors the latest list; an
                    // empty list hides the notice row instead of scrolling nothing.
                    noticeStringList.clear()
                    for (noticePageBean in it) {
                        noticeStringList.add(noticePageBean.title)
                    }
                    if (noticeStringList.isNotEmpty()) {
                        binding?.llNotice?.visibility = View.VISIBLE
                        binding?.verticalTextView?.setTextList(noticeStringList)
                        binding?.verticalTextView?.startAutoScroll()
                    } else {
                        binding?.llNotice?.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            vmGetUserIsRewardWaitReceiveResp.observe(viewLifecycleOwner) { getUserIsRewardWaitReceiveResp: GetUserIsRewardWaitReceiveResp? ->
                try {
                    // Stored before the null check, so a null emission clears the cache and the
                    // next onResume requests the data again, while the icon keeps its last state.
                    mUserIsRewardWaitReceiveResp = getUserIsRewardWaitReceiveResp
                    if (mUserIsRewardWaitReceiveResp == null) return@observe
                    showTaskIcon(mUserIsRewardWaitReceiveResp)
                } catch (e: Exception) {
                }
            }
        }
        // Any event on the Refresh_Pay bus channel reloads the data, for as long as the view
        // lifecycle lasts.
        Bus.observe<Any>(viewLifecycleOwner, "Refresh_Pay") {
            mViewModel.initData()
        }
    }

    private var objectAnimation: ObjectAnimator? = null
    private fun initAnmin() {
        // Rotation keyframes in degrees: 8 one way, 20 the other, then settling through 6, -6, 0,
        // 1 and back to 0 over 1500 ms, repeating until cancelled.
        objectAnimation = ObjectAnimator.ofFloat(
            binding?.ivTaskIcon,
            "rotation", 0f, 8f, -20f, 6f, -6f, 0f, 1f, 0f
        )
        objectAnimation!!.duration = 1500
        objectAnimation!!.repeatCount = ObjectAnimator.INFINITE
    }
    override fun onDestroy() {
        // The banner and the task icon swing are released before the fragment's own teardown.
        bannerADUtil?.onDestroy()
        objectAnimation?.cancel()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Stops the notice scroll, banner refresh and pending icon re-pick while hidden; onResume
        // restarts them.
        binding?.verticalTextView?.stopAutoScroll()
        bannerADUtil?.setAutoRefreshEnabled(false)
        mHandler.removeCallbacks(taskIconRunnable)
    }

    override fun onResume() {
        super.onResume()
        if (noticeStringList.size > 0) {
            binding?.verticalTextView?.startAutoScroll()
        }
        bannerADUtil?.setAutoRefreshEnabled(true)
        // Data and the menu are refetched on every resume, not only on first display.
        mViewModel.initData()
        mViewModel.getWapPageMenu()
        // Without a user id the task icon is hidden, its swing stopped and no reward request is
        // made.
        if (UserSessionUtils.getUserID().isEmpty()) {
            objectAnimation?.cancel()
            binding?.ivTaskIcon?.visibility = View.INVISIBLE
            binding?.llTaskTip?.visibility = View.GONE
            return
        }
        // The first resume with a user fetches the reward list under the "me" tag; later resumes
        // reuse the cache and only restart the 10 s re-pick when entries exist, removing any
        // pending one first so only one is queued.
        if (mUserIsRewardWaitReceiveResp == null) {
            mViewModel.getUserIsRewardWaitReceive("me")
        } else {
            if (mUserIsRewardWaitReceiveResp!!.suspensionList != null && !mUserIsRewardWaitReceiveResp!!.suspensionList.isEmpty()) {
                mHandler.removeCallbacks(taskIconRunnable)
                mHandler.postDelayed(taskIconRunnable, 10_000)
            }
        }
    }


    /**
     * 处理用户信息
     */
    internal fun dealUserInfo(it: UserInfo) {

        // 是否限制用户
        if (it.restrictstate == "0" || it.restrictstate == "-1") {
            // When restrictstate is "0" or "-1" and isshowrestrictpage is "1", the user is logged
            // out and vmUserInfo is reset to null before any view is touched, so the header keeps
            // its earlier state.
            if ((it.isshowrestrictpage != null) && (it.isshowrestrictpage == "1")) {
                context?.let { ctx -> LoginUtil.logout(ctx) }
                mViewModel.vmUserInfo.value = null
                return
            }
        }
        // Switches the header to the logged-in layout.
        binding?.llLoggedOut?.visibility = View.GONE
        binding?.llLoggedIn?.visibility = View.VISIBLE
        binding?.tvNickname?.text = "" + it.nickname
        // whetherShow 1 shows the membership card with expiry text: maturity 0 gets the expired
        // style, any other value the valid style; any other whetherShow shows the benefits hint.
        // Each branch sets the same views, so no style from an earlier update survives.
        if (it.whetherShow == 1) {
            binding?.relativeLayout?.visibility = View.VISIBLE
            binding?.tvVipTime?.visibility = View.VISIBLE
            // The expiry text needs a context for its string resource; without one the card keeps
            // its previous text and colours.
            if (context != null) {
                if (it.maturity == 0) {
                    binding?.tvVipTime?.text = "" + it.effectiveTime + " " + this.context?.getString(R.string.expired1)
                    binding?.relativeLayout?.setBackgroundResource(R.drawable.bg_read_new2)
                    binding?.tvVipTitle?.setTextColor(Color.parseColor("#635A51"))
                    binding?.tvVipTime?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.tvVipGet?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.tvVipGet?.setBackgroundResource(R.drawable.bg_home_get2)
                    binding?.ivVip?.setImageResource(R.drawable.ic_vip_grey)
                    binding?.ivVipValid?.visibility = View.GONE
                    binding?.ivVipHint?.visibility = View.GONE
                } else {
                    binding?.tvVipTime?.text = "" + it.effectiveTime + " " + this.context?.getString(R.string.due)
                    binding?.relativeLayout?.setBackgroundResource(R.drawable.bg_read_new)
                    binding?.tvVipTitle?.setTextColor(Color.parseColor("#FFC69E"))
                    binding?.tvVipTime?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.tvVipGet?.setTextColor(Color.parseColor("#492412"))
                    binding?.tvVipGet?.setBackgroundResource(R.drawable.bg_home_get)
                    binding?.ivVip?.setImageResource(R.drawable.ic_vip)
                    binding?.ivVipValid?.visibility = View.VISIBLE
                    binding?.ivVipHint?.visibility = View.GONE
                }
            }
        } else {
            binding?.ivVipHint?.visibility = View.VISIBLE
            binding?.relativeLayout?.visibility = View.VISIBLE
            binding?.tvVipTime?.visibility = View.VISIBLE
            binding?.relativeLayout?.setBackgroundResource(R.drawable.bg_read_new)
            binding?.tvVipTime?.setText(R.string.benefits)
            binding?.tvVipTitle?.setTextColor(Color.parseColor("#FFC69E"))
            binding?.tvVipTime?.setTextColor(Color.parseColor("#ffffff"))
            binding?.tvVipGet?.setTextColor(Color.parseColor("#492412"))
            binding?.tvVipGet?.setBackgroundResource(R.drawable.bg_home_get)
            binding?.ivVip?.setImageResource(R.drawable.ic_vip)
            binding?.ivVipValid?.visibility = View.GONE
        }
        // sex "1" and "2" put an icon to the right of the nickname; any other or empty value
        // clears it, so an icon from an earlier update does not linger.
        if (!TextUtils.isEmpty(it.sex)) {
            if (it.sex == "1") { // 男
                binding?.tvNickname?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context?.let { ctx ->
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.icon_man
                        )
                    },
                    null
                )
            } else if (it.sex == "2") { // 女孩
                binding?.tvNickname?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context?.let { ctx ->
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.icon_woman
                        )
                    },
                    null
                )
            } else {
                binding?.tvNickname?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        } else {
            binding?.tvNickname?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        binding?.tvGgc?.text = "" + it.ggc
        if (it.balancegold != null) {
            try {
                val curr = java.lang.Long.valueOf(it.balancegold)
                val test = SPUtils.getLong("WALLETCOUNT2", 0)
                if (curr.toLong() != test) {
                    MMKVUtils.getLong("WALLETCOUNT2", 0)
                }
            } catch (e: java.lang.Exception) {
            }
        }
        // Only "0" shows the plain bell; any other value, null included, shows the red-dot bell.
        binding?.titleBar?.ivRightImage?.setImageResource(if (it.isreddot == "0") R.drawable.icon_notice else R.drawable.icon_notice_red_dot)
        binding?.tvTotalGold?.text = it.totalGoldCustom
        binding?.tvTodayGold?.text = it.todayGoldCustom
        binding?.tickerView?.setText(it.balanceGoldCustom)
        // 加载头像
        val photo: String? = if (!it.photo.isNullOrEmpty()) {
            it.photo
        } else {
            null
        }
        // An empty or null photo skips loading and leaves whatever the avatar already shows; load
        // failures fall back to default_photo.
        if (photo != null) {
            context?.let { it1 ->
                binding?.avatar?.let { it2 ->
                    Glide.with(it1).load(photo).dontAnimate()
                        .placeholder(R.drawable.default_photo)
                        .error(R.drawable.default_photo)
                        .into(it2)
                }
            }
        }
        // Contact details, phone and country are written to MMKV under fixed keys on every update,
        // overwriting earlier values and outliving this fragment.
        MMKVUtils.putString("wechatBusiness", it.wechatBusiness)
        MMKVUtils.putString("whatsAppBusiness", it.whatsAppBusiness)
        MMKVUtils.putString("facebookkefu", it.facebookkefu)
        MMKVUtils.putString("phone_number", it.mobile)
        MMKVUtils.putString("country", it.country)
    }


    private val EXCHANGE = 10000000L

    /**
     * 點擊入口
     */
    internal fun JuanBingOnClick(menuType: String?, bean: GetMyPageMenuItemBean?) {
        // A null type or bean does nothing, and types not listed below are ignored; withdraw uses
        // a link looked up by key, the other two use the bean's own linkurl.
        if (menuType == null) return
        if (bean == null) return
        when (menuType) {
            "my_withdraw" -> {
                context?.let {
                    H5Activity.open(
                        it,
                        MyPageMenuUtil.getMenuLink("app_h5_woyaoduihuan"),
                        "app_h5_woyaoduihuan"
                    )
                }
            }

            "my_enterinvitecode" -> startActivity(
                context?.let {
                    H5Activity.getIntent(
                        it, bean.linkurl, bean.menutype
                    )
                }
            )

            "my_pointsrecord" -> startActivity(
                context?.let {
                    H5Activity.getIntent(
                        it,
                        bean.linkurl,
                        "app_h5_shourumingxi"
                    )
                }
            )
        }
    }


    /**
     * Last reward response; the observer, the close button, onResume and taskIconRunnable all
     * render from it.
     */
    var mUserIsRewardWaitReceiveResp: GetUserIsRewardWaitReceiveResp? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries the 10 s re-pick,
     * whose callback is removed in onPause and before each render.
     */
    private val mHandler: Handler = Handler()
    private fun showTaskIcon(getUserIsRewardWaitReceiveResp: GetUserIsRewardWaitReceiveResp?) {
        // Clearing first keeps at most one re-pick pending however often this runs.
        mHandler.removeCallbacks(taskIconRunnable)
        if (getUserIsRewardWaitReceiveResp == null) {
            interactiveTaskItem = null
            binding?.ivTaskIcon?.visibility = View.INVISIBLE
            binding?.llTaskTip?.visibility = View.GONE
            binding?.ivCloseTaskIcon?.visibility = View.INVISIBLE
            return
        }
        // Skips rendering once the fragment has lost its activity; the null case above still hides
        // the views.
        if (isDetached || activity == null) {
            return
        }

        try {
            // Once the user has closed it, the icon stays hidden for every response.
            if (MainConstant.closeIconShowMe) {
                interactiveTaskItem = null
                binding?.ivTaskIcon?.visibility = View.INVISIBLE
                binding?.llTaskTip?.visibility = View.GONE
                binding?.ivCloseTaskIcon?.visibility = View.INVISIBLE
                return
            }

            // An empty list hides the icon and close button but leaves interactiveTaskItem as it
            // was.
            if (getUserIsRewardWaitReceiveResp.suspensionList == null || getUserIsRewardWaitReceiveResp.suspensionList.isEmpty()) {
                binding?.ivTaskIcon?.visibility = View.INVISIBLE
                binding?.llTaskTip?.visibility = View.GONE
                binding?.ivCloseTaskIcon?.visibility = View.GONE
                return
            }

            // Weighted random pick; see getWeightConfigId for the odds.
            val index = getWeightConfigId(getUserIsRewardWaitReceiveResp.suspensionList)

            if (index!! < getUserIsRewardWaitReceiveResp.suspensionList.size) {
                interactiveTaskItem = getUserIsRewardWaitReceiveResp.suspensionList[index]

                binding?.ivTaskIcon?.visibility = View.VISIBLE
                binding?.llTaskTip?.visibility = View.GONE
                binding?.ivCloseTaskIcon?.visibility = View.VISIBLE
                // GIF entries play their own animation, so rotation is reset and the swing
                // stopped; static images get the swing instead.
                if (interactiveTaskItem!!.isGif != 0) {
                    binding?.ivTaskIcon?.let { Glide.with(this).asGif().load(interactiveTaskItem!!.imageUrl).into(it) }
                    binding?.ivTaskIcon?.rotation = 0F
                    if (objectAnimation != null) {
                        objectAnimation?.cancel()
                    }
                } else {
                    binding?.ivTaskIcon?.let { Glide.with(this).load(interactiveTaskItem!!.imageUrl).dontAnimate().into(it) }
                    if (objectAnimation != null) {
                        // Pivot at the horizontal middle and bottom edge: a 100x120 icon swings
                        // around the point (50, 120).
                        binding?.ivTaskIcon?.pivotX = (binding?.ivTaskIcon?.width!! / 2).toFloat()
                        binding?.ivTaskIcon?.pivotY = binding?.ivTaskIcon?.height!!.toFloat()
                        objectAnimation!!.start()
                    }
                }

                // With one entry no timer is set and the icon stays; with several,
                // taskIconRunnable renders again after 10 s and may pick another entry.
                if (getUserIsRewardWaitReceiveResp.suspensionList.size > 1) {
                    mHandler.postDelayed(taskIconRunnable, 10_000)
                }
            } else {
                binding?.ivTaskIcon?.visibility = View.INVISIBLE
                binding?.llTaskTip?.visibility = View.GONE
                binding?.ivCloseTaskIcon?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Renders from the cached response rather than fetching again.
     */
    var taskIconRunnable: Runnable = Runnable {
        showTaskIcon(mUserIsRewardWaitReceiveResp)
    }

    /**
     * Builds a list holding each index once per unit of weight, shuffles it and returns the first:
     * weights 2, 0, 1 give [0, 0, 2], so index 0 comes back two times in three and index 2 one
     * time in three. Entries with weight 0 or less are never picked; if none has positive weight
     * the list is empty and ints[0] throws, which the catch in showTaskIcon absorbs.
     */
    private fun getWeightConfigId(list: List<InteractiveTask>): Int? {
        val ints = ArrayList<Int>()
        for (i in list.indices) {
            val demo = list[i]
            if (demo.weight > 0) {
                for (j in 0..<demo.weight) {
                    ints.add(i)
                }
            }
        }
        Collections.shuffle(ints)
        return ints[0]
    }
}
