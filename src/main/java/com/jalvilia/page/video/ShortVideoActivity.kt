/*
 * Plays one short drama through the PSSDK detail fragment and gates episodes past the free ones
 * behind VIP time, payment or a rewarded ad. A launch goes open, then initData asks the view model
 * for the play record, then the vmShortVideoPlay observer builds the fragment once. The SDK
 * listener then keeps mShortVideoPlay's lastReadIndex and unlockIndex current, decides which
 * episodes to block, and on a block shows the mask and a LockShortDialog. It also keeps the block
 * listener so that later VIP, payment or reward events can call onShortPlayUnlocked. The static
 * shortPlay and the shared LockShortDialog.isShowLockDialog flag tie the launch, the dialogs and
 * teardown together.
 */
package com.jalvilia.page.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.mvvm.base.BaseStateLayoutModelActivity
import com.example.mvvm.bus.Bus
import com.example.mvvm.utils.MainConstant
import com.example.mvvm.utils.NetworkStateUtil
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.net.response.ShortVideoPlay
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.video.dialog.LockShortDialog
import com.jalvilia.page.video.dialog.ShortListDialog
import com.jalvilia.welnera.databinding.ActivityVideoLayoutBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.PSShortUtil
import com.jalvilia.util.StatusBarUtil
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R
import com.belsavan.ad.reward.RewardAdUtil
import com.belsavan.ad.utils.SPUtils
import purchase.HandlerBinder
import com.lxj.xpopup.XPopup

class ShortVideoActivity :
    BaseStateLayoutModelActivity<VideoViewModel, ActivityVideoLayoutBinding>() {
    private var countDownTimer: CountDownTimer?=null
    private var detailFragment : ShortPlayFragment?=null
    /**
     * Index of the episode the SDK last asked to block; reset to 1 whenever an episode plays, and
     * compared with unlockIndex + 1 in the "play_short" handler to choose between showing the lock
     * dialog and jumping ahead.
     */
    private var lastShowNeedUnlockIndex=1
    private var currentPlayingIndex=1
    /**
     * Play record whose unlockIndex is the highest episode a non-VIP user may watch; it comes from
     * the view model or is built from SDK callbacks when none arrived.
     */
    private var mShortVideoPlay: ShortVideoPlay? = null
    /**
     * Listener from the latest showAdIfNeed call; calling onShortPlayUnlocked on it lets the SDK
     * play the episode it blocked.
     */
    private var mShortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener?=null
    private var currentPlayingShortPlay: ShortPlay? = null
    private var currentVideoPlayInfo: PSSDK.VideoPlayInfo? = null
    /**
     * Start episode from the intent, used only when the play record has no lastReadIndex.
     */
    private var mPlayIndex = 1L

    override fun getLayoutRes() = R.layout.activity_video_layout
    override fun getViewModelClass() = VideoViewModel::class.java
    override fun getStateLayout() = binding.stateLayout

    companion object {
        /**
         * Shared across launches: the first open sets it and the second clears it, and
         * initVideoFragment builds nothing while it is null.
         */
        var shortPlay: ShortPlay?=null
        /**
         * Episodes up to this number play freely in the "play_short" handler; the SDK callbacks
         * use the literal 5 for the same limit.
         */
        const val FreeIndex = 5

        /**
         * 指定 shortPlay构建视频
         */
        fun open(context: Context, playId: Long, shortPlay: ShortPlay) {
            // Stores the play statically so initData and initVideoFragment can use it without a
            // network lookup by id.
            this.shortPlay = shortPlay
            val mIntent = Intent(context, ShortVideoActivity::class.java)
            mIntent.putExtra("playId", playId)
            context.startActivity(mIntent)
        }

        /**
         * 清空shortPlay,重新构建视频
         */
        fun open(
            context: Context,
            playId: Long,
            playIndex: Long = 1L
        ) {
            // Clears any play left from an earlier launch, so initData falls back to the intent's
            // playId.
            shortPlay = null
            val mIntent = Intent(context, ShortVideoActivity::class.java)
            mIntent.putExtra("playId", playId)
            mIntent.putExtra("playIndex", playIndex)
            context.startActivity(mIntent)
        }
    }

    override fun initView() {
        mPlayIndex = intent.getLongExtra("playIndex", 1)
        // Clamps a zero or negative extra to the first episode.
        if (mPlayIndex < 1) mPlayIndex = 1
        // A retry from the state layout reruns the whole load.
        binding.stateLayout.onRefresh { initData() }
        binding.bottomLayout.setOnClickListener {
            // Ignores taps on the episode list button that come within 600 ms of the previous one.
            if (ClickThrottleUtils.isFastClick(binding.bottomLayout.id,600)){
                return@setOnClickListener
            }
            mShortVideoPlay?.let { shortVideoPlay ->
                XPopup.Builder(this)
                    .maxHeight(0)
                    .asCustom(ShortListDialog(this, shortVideoPlay))
                    .show()
            }
        }

        // The label is set here only when the play was passed to open; otherwise initVideoFragment
        // sets it later.
        shortPlay?.let {
            binding.videoSelectText.text =getString(R.string.select_episode)+" · "+
                    getString(R.string.total_episode,it.total.toString())
        }

        // Tapping the mask over a blocked episode reopens the lock dialog if it was dismissed.
        binding.maskFrame.setOnClickListener{
            if (ClickThrottleUtils.isFastClick(binding.maskFrame.id)){
                return@setOnClickListener
            }
            mShortVideoPlay?.let { shortVideoPlay ->
                if (!LockShortDialog.isShowLockDialog) {
                    LockShortDialog.isShowLockDialog = true
                    mLockShortDialog = LockShortDialog(this, shortVideoPlay)
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .maxHeight(0)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(mLockShortDialog)
                        .show()
                }
            }
        }
    }

    override fun initData() {
        // Only a warning; loading goes on over mobile data.
        if (NetworkStateUtil.isNotWifi(this)){
            ToastUtils.showToast(this,getString(R.string.currently_not_wifi))
        }
        val lastLoginId = UserSessionUtils.getUserOpenId()
        // User info is refreshed only when an open id is stored; its result reaches the vmUserInfo
        // observer.
        if (lastLoginId.isNotEmpty()){
            mViewModel.getUserInfo(false)
        }
        // Uses the passed play's id when present, else the intent's playId (0 if absent).
        if (shortPlay == null) {
            val playId = intent.getLongExtra("playId", 0)
            mViewModel.initData(playId)
        } else {
            mViewModel.initData(shortPlay!!.id)
        }
    }

    /**
     * Called from the vmShortVideoPlay observer only while detailFragment is null, so the fragment
     * is created once per activity.
     */
    private fun initVideoFragment(){
        shortPlay?.let { shortPlay ->
            binding.videoSelectText.text =getString(R.string.select_episode)+" · "+
                    getString(R.string.total_episode,shortPlay.total.toString())
            val detailConfig = PSSDK.DetailPageConfig.Builder()
                .hideLeftTopCloseAndTitle(false ) { this@ShortVideoActivity.finish(); true }
                .enableImmersiveMode(3000L)
                .startPlayIndex(mShortVideoPlay?.lastReadIndex ?: mPlayIndex.toInt())
                .enableAutoPlayNext(true)
                .build()
            // The listener below is the only path by which playback changes the unlock state.
            detailFragment = PSSDK.createDetailFragment(checkNotNull(shortPlay), detailConfig,object : PSSDK.ShortPlayDetailPageListener{
                override fun onShortPlayPlayed(
                    shortPlay: ShortPlay,
                    lastPlayedIndex: Int
                ) {
                    binding.maskFrame.visibility = View.GONE
                    // Clears the pending block, so a later "play_short" request past the limit
                    // jumps ahead rather than reopening the dialog.
                    lastShowNeedUnlockIndex = 1
                    currentPlayingShortPlay = shortPlay
                    currentPlayingIndex = lastPlayedIndex
                    if (mShortVideoPlay == null) {
                        // A new record gets unlockIndex = max(lastPlayedIndex, 5): playing episode
                        // 8 gives 8, and playing 3 gives 5.
                        mShortVideoPlay = PSShortUtil.conveToShortVideoPlay(
                            shortPlay,
                            lastPlayedIndex,
                            if (lastPlayedIndex > 5) lastPlayedIndex else 5
                        )
                    } else {
                        mShortVideoPlay?.apply {
                            lastReadIndex = lastPlayedIndex
                        }
                    }

                    if (isVipUser()) {
                        // For a VIP user the stored limit is left as it is (or 5), so watching
                        // through VIP time does not raise it.
                        mViewModel.saveLastRead(
                            shortPlay,
                            lastPlayedIndex,
                            mShortVideoPlay?.unlockIndex ?: 5
                        )
                    } else {
                        // For a non-VIP user the saved limit is the largest of the played index,
                        // the current unlockIndex and 5. With unlockIndex 7, playing 9 saves 9 and
                        // playing 3 saves 7.
                        mViewModel.saveLastRead(
                            shortPlay,
                            lastPlayedIndex,
                            if (mShortVideoPlay == null) {
                                if (lastPlayedIndex > 5) lastPlayedIndex else 5
                            } else {
                                if (lastPlayedIndex > 5 && lastPlayedIndex > mShortVideoPlay!!.unlockIndex) lastPlayedIndex else if (mShortVideoPlay!!.unlockIndex > 5) mShortVideoPlay!!.unlockIndex else 5
                            }
                        )
                        // Mirrors in memory the same limit that was just saved.
                        if (mShortVideoPlay != null) {
                            if (lastPlayedIndex > 5 && lastPlayedIndex > mShortVideoPlay!!.unlockIndex) {
                                mShortVideoPlay!!.unlockIndex = lastPlayedIndex
                            } else {
                                mShortVideoPlay!!.unlockIndex =
                                    if (mShortVideoPlay!!.unlockIndex > 5) mShortVideoPlay!!.unlockIndex else 5
                            }
                        }
                    }
                }

                override fun onVideoPlayStateChanged(
                    shortPlay: ShortPlay?,
                    index: Int,
                    playState: Int
                ) {

                }

                override fun onVideoPlayCompleted(shortPlay: ShortPlay?, index: Int) {

                }

                override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, videoInfo: PSSDK.VideoPlayInfo) {
                    currentVideoPlayInfo=videoInfo
                }

                // Blocks only when the episode is past 5, VIP time has run out or is missing, and
                // the episode is past unlockIndex. With unlockIndex 7, episode 7 plays and episode
                // 8 is blocked.
                override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean {
                    binding.maskFrame.visibility = View.GONE
                    // The first episodes are free
                    if (index <= 5) {
                        return false
                    }
                    // VIP expiry is kept as a millisecond timestamp string and counts while the
                    // current time is at or before it, the same test as isVipUser.
                    val viptime = SPUtils.getString("key_viptime", "")
                    val openId: String = UserSessionUtils.getUserOpenId()
                    if (openId.isNotEmpty() && !TextUtils.isEmpty(viptime)) {
                        val curTime = System.currentTimeMillis()
                        if (curTime <= viptime.toLong()) {
                            return false
                        }
                    }
                    return if (mShortVideoPlay!=null&&mShortVideoPlay!!.unlockIndex >= index){
                        false
                    }else{
                        true
                    }
                }

                // Called by the SDK for an episode that isNeedBlock blocked; the mask stays up
                // until something calls onShortPlayUnlocked or unlockShort hides it.
                override fun showAdIfNeed(
                    shortPlay: ShortPlay,
                    index: Int,
                    listener: PSSDK.ShortPlayBlockResultListener
                ) {
                    lastShowNeedUnlockIndex = index
                    mShortPlayBlockResultListener = listener
                    binding.maskFrame.visibility = View.VISIBLE
                    if (mShortVideoPlay == null) {
                        // With no record yet, one is built with only the free episodes unlocked.
                        mShortVideoPlay=PSShortUtil.conveToShortVideoPlay(shortPlay,index,5)
                    }
                    mShortVideoPlay?.apply {
                        if (!LockShortDialog.isShowLockDialog){
                            LockShortDialog.isShowLockDialog = true
                            mLockShortDialog = LockShortDialog(this@ShortVideoActivity, this)
                            XPopup.Builder(this@ShortVideoActivity)
                                .dismissOnBackPressed(false)
                                .maxHeight(0)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(mLockShortDialog)
                                .show()
                        }
                    }
                }

                override fun onEnterImmersiveMode() {

                }

                override fun onExitImmersiveMode() {
                }

            })
            // Adds the fragment once into the player container.
            detailFragment?.let {
                    fragment-> supportFragmentManager.beginTransaction().add(R.id.video_item_player,fragment).commit()
            }
        }
    }

    /**
     * The dialog shown most recently, kept so unlockShort can dismiss it.
     */
    private var mLockShortDialog: LockShortDialog?=null
    override fun observe() {
        super.observe()
        mViewModel.run {
            // A null record keeps the current one but still lets the fragment be built.
            vmShortVideoPlay.observe(this@ShortVideoActivity){
                it?.let {
                    mShortVideoPlay =it
                }
                if (detailFragment==null){
                    initVideoFragment()
                }
            }
            vmUserInfo.observe(this@ShortVideoActivity){
                // Once the refreshed info shows valid VIP time, the blocked episode is released
                // and any open lock dialog is closed through the bus.
                if (isVipUser()){
                    binding.maskFrame.visibility = View.GONE
                    mShortPlayBlockResultListener?.onShortPlayUnlocked()
                    Bus.post("dismis_lock_short_dialog", "")
                }
            }
            // After a login, user info is reloaded so VIP status can unlock the current episode.
            Bus.observeEvent<String>("Login_Success").observe(this@ShortVideoActivity){
                val lastLoginId = UserSessionUtils.getUserOpenId()
                if (lastLoginId.isNotEmpty()){
                    mViewModel.getUserInfo()
                }
            }

            Bus.observeEvent<ShortVideoPlay>("play_reward_viode_unlock").observe(this@ShortVideoActivity){
                // A reward unlock request is acted on only for a logged-in user.
                if (LoginUtil.isLogin(this@ShortVideoActivity)){
                    unlockByPlayReward()
                }
            }
            Bus.observeEvent<PayEvent>("Refresh_Pay").observe(this@ShortVideoActivity){
                // Only state 1 hides the mask, releases the blocked episode and reloads user info;
                // revenue is reported only when showToast is set.
                if (it.state==1){
                    binding.maskFrame.visibility = View.GONE
                    mShortPlayBlockResultListener?.onShortPlayUnlocked()
                    mViewModel.getUserInfo()
                    if (it.showToast){
                        PSShortUtil.reportRevenueInfoBySubscribe(it)
                    }
                }
            }
            // Handles an episode picked from the list. Free episodes, unlocked episodes and any
            // episode for a VIP user play directly. If the blocked episode is the next locked one,
            // the dialog shows. Otherwise playback jumps to unlockIndex + 1, where isNeedBlock
            // blocks. For example, with unlockIndex 7 a request for 10 opens the dialog when
            // episode 8 is pending, and starts episode 8 when nothing is pending.
            Bus.observeEvent<Int>("play_short").observe(this@ShortVideoActivity){
                val it = it as Int
                mShortVideoPlay?.let { mShortVideoPlay->
                    if (it in 0..mShortVideoPlay.total){
                        if (it<=FreeIndex){
                            detailFragment?.startPlayIndex(it)
                        }else if (it<=mShortVideoPlay.unlockIndex){
                            detailFragment?.startPlayIndex(it)
                        }else if (isVipUser()){
                            detailFragment?.startPlayIndex(it)
                        }else if (mShortVideoPlay.unlockIndex+1==lastShowNeedUnlockIndex){
                            if (!LockShortDialog.isShowLockDialog){
                                LockShortDialog.isShowLockDialog = true
                                mLockShortDialog = LockShortDialog(this@ShortVideoActivity, mShortVideoPlay)
                                XPopup.Builder(this@ShortVideoActivity)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(mLockShortDialog)
                                    .show()
                            }
                        }else if (detailFragment!=null)
                            detailFragment?.startPlayIndex(mShortVideoPlay.unlockIndex+1)

                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this,0, binding.videoPlayer)
        HandlerBinder.getInstance().bind(this, App.handler)
        val bundle = Bundle()
        App.fireBaseInstance.logEvent("page_short_video", bundle)
    }

    /**
     * True only with a stored open id and a VIP expiry time that has not yet passed.
     */
    private fun isVipUser():Boolean{
        val viptime = SPUtils.getString("key_viptime", "")
        val openId: String = UserSessionUtils.getUserOpenId()
        if (openId.isNotEmpty() && !TextUtils.isEmpty(viptime)) {
            val curTime = System.currentTimeMillis()
            if (curTime <= viptime.toLong()) {
                return true
            }
        }
        return false
    }

    override fun finish() {
        // Reopens HomeActivity when its isOpen flag is false, before this screen closes.
        if (!HomeActivity.isOpen){
            HomeActivity.open(this@ShortVideoActivity)
        }
        super.finish()
    }

    /**
     * Polls once a second, for up to MainConstant.AD_LOADING_TIME milliseconds, until the rewarded
     * ad is ready, then plays it and unlocks on success.
     */
    private fun unlockByPlayReward() {
        // Starts an ad load only when none is ready for this placement.
        if (!RewardAdUtil.getInstance().isRewardAdReady("short_play_reward")) {
            RewardAdUtil.getInstance().loadRewardAd()
        }

        // Stops a countdown still running from an earlier request; because the timer is created
        // only once, that same timer is restarted below.
        countDownTimer?.let {
            if (countDownTimer!=null){
                countDownTimer!!.cancel()
            }
        }

        if (countDownTimer==null)
        {
            countDownTimer = object : CountDownTimer(MainConstant.AD_LOADING_TIME.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // When the ad becomes ready on a tick, the loading view is closed and the
                    // timer stopped before playback, so the ad starts only once.
                    if (RewardAdUtil.getInstance().isRewardAdReady("short_play_reward")) {
                        dismissLoading()
                        cancel()
                        RewardAdUtil.getInstance()
                            .playRewardAd("short_play_reward") { success, rewardItem,trackInfo1,trackInfo2,trackInfo3,trackInfo4,rewardAdInfo,reward->
                                if (success) {
                                    unlockShort()
                                    PSShortUtil.reportRevenueInfoByRewardAD(rewardAdInfo)
                                }
                            }
                    }
                }

                // At timeout the ad gets one last check; otherwise the user is told no ad is
                // available.
                override fun onFinish() {
                    dismissLoading()
                    if (RewardAdUtil.getInstance().isRewardAdReady("short_play_reward")) {
                        cancel()
                        RewardAdUtil.getInstance()
                            .playRewardAd("short_play_reward") { success, rewardItem,trackInfo1,trackInfo2,trackInfo3,trackInfo4,rewardAdInfo,reward ->
                                if (success) {
                                    unlockShort()
                                    PSShortUtil.reportRevenueInfoByRewardAD(rewardAdInfo)
                                }
                            }
                    } else {
                        ToastUtils.showToast(this@ShortVideoActivity, R.string.insufficient_video_resources)
                    }
                }
            }
        }
        // The loading view stays up until the ad is ready or the countdown ends.
        showLoading(false)
        countDownTimer?.start()

    }


    /**
     * Each successful reward raises the limit by two, starting from 5. unlockIndex 5 becomes 7,
     * and 9 becomes 11. The limit changes only when the static shortPlay is set.
     */
    private fun unlockShort() {
        mShortVideoPlay?.let { shortVideoPlay ->
            // Each unlock opens two more episodes beyond the free ones
            shortPlay?.let { shortPlay ->
                mViewModel.saveLastRead(
                    shortPlay,
                    shortVideoPlay.lastReadIndex,
                    if (shortVideoPlay.unlockIndex > 5) shortVideoPlay.unlockIndex + 2 else 7
                )
                shortVideoPlay.unlockIndex =
                    if (shortVideoPlay.unlockIndex > 5) (shortVideoPlay.unlockIndex + 2) else 7
            }
            binding.maskFrame.visibility = View.GONE
            // With unlockIndex 7 and 20 episodes this starts episode 5 and then episode 6. When
            // the new limit passes the total, both calls use the total.
            detailFragment?.startPlayIndex(
                if (shortVideoPlay.unlockIndex <= shortVideoPlay.total)
                    shortVideoPlay.unlockIndex - 2
                else
                    shortVideoPlay.total
            )
            detailFragment?.startPlayIndex(
                if (shortVideoPlay.unlockIndex <= shortVideoPlay.total)
                    shortVideoPlay.unlockIndex - 1
                else
                    shortVideoPlay.total
            )
            // Closes this dialog, clears the shared flag and tells any other listener of the lock
            // dialog to close.
            mLockShortDialog?.dismiss()
            LockShortDialog.isShowLockDialog = false
            Bus.post("dismis_lock_short_dialog", "")
        }
    }

    override fun onDestroy() {
        // Stops the ad countdown so its callbacks do not run after the activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
        // Clears the shared flag so the next screen can show a lock dialog.
        LockShortDialog.isShowLockDialog = false
    }


}
