/*
 * Shows one novel's detail page. The novel id comes from the intent extras, and the view model is
 * asked for the detail info on every resume. Each response is rendered into the cover, blurred
 * background, price, rating, tags and reward entry, and its click handlers are wired there. View
 * model LiveData results drive the shelf button, the review list, recommendations, the reward
 * dialog and the start of reading, while message bus channels keep other screens in sync. Every
 * touch passes through a gesture detector first, so a left-to-right fling closes the page.
 */
package com.jalvilia.page.novelDetail

import cache.ChapterCache
import cache.NovelInfoCache
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseViewModelActivity
import com.jalvilia.App
import com.jalvilia.net.response.ArticleCommentResponse
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.NovelBean
import com.jalvilia.net.response.NovelDetailCommentsResp
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.page.download.DownloadActivity
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.welnera.databinding.ActivityBookDetailBinding
import com.jalvilia.util.AppCache
import com.jalvilia.util.EasyBlur
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.StringTrimUtils
import com.jalvilia.util.ToastUtils
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.widget.ContractIconSpan
import com.jalvilia.widget.dialog.CommentBookDialog
import com.jalvilia.widget.dialog.ContinueOrderDialog
import com.jalvilia.widget.dialog.ShareDialogHelper
import com.jalvilia.widget.dialog.ReportAllDialog
import com.jalvilia.widget.dialog.GetRewardDialog
import com.jalvilia.widget.dialog.reward.GiveRewardDialog
import com.pointsculture.finovel.R
import com.belsavan.easyad.R as EasyAdR
import app.utils.display.metrics.ScreenUtils as DimenUtils
import eventbus.MessageBus
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import purchase.HandlerBinder
import com.lxj.xpopup.XPopup

/**
 * The base class supplies binding, mViewModel and the initData, initView and observe hooks that
 * this class overrides.
 */
class NovelDetailActivity :
    BaseViewModelActivity<NovelDetailViewModel, ActivityBookDetailBinding>() {
    /**
     * The score the user last gave this novel, taken from resp.novelScore when the user has
     * already rated it, and passed to every CommentBookDialog.
     */
    var score = 0
    /**
     * Shelf button state: 0 until a response or collect result arrives, 1 when collected, 2 when
     * not. The button's click handler does nothing while it is 0.
     */
    private var addButtonStatus = 0
    /**
     * Read from the "novelId" extra in initData. A missing extra becomes the text "null" through
     * toString, which the report handler checks for.
     */
    var novelId: String = ""
    /**
     * When true, the next onResume or "after_report_refresh_data" event skips one detail reload
     * and clears the flag.
     */
    var backFromGuessULike: Boolean = false

    private var isAutoAddToMyCollect = false
    /**
     * The latest detail response, kept for the report handler. It stays null until the first
     * response arrives.
     */
    var des: GetNovelDetailInfoResp? = null
    /**
     * Created in initData and fed every touch from dispatchTouchEvent.
     */
    private var gestureDetector: GestureDetector? = null

    companion object {
        /**
         * Every overload stores the id under "novelId", the only key initData needs to load the
         * page.
         */
        fun open(context: Context, novelBeanId: String) {
            val intent = Intent(context, NovelDetailActivity::class.java).apply {
               putExtra("novelId", novelBeanId)
            }
            context.startActivity(intent)
        }

        fun open(
            context: Context, novelBeanId: String,
            from: String,
            source: String
        ) {
            val intent = Intent(context, NovelDetailActivity::class.java).apply {
                putExtra("novelId", novelBeanId)
                putExtra("fromWhere", from)
                putExtra("source", source)
            }
            context.startActivity(intent)
        }

        /**
         * When isAutoAddToMyCollect is true, initData calls addCollect once on creation, before
         * any detail response arrives.
         */
        fun open(context: Context, novelBeanId: String, isAutoAddToMyCollect: Boolean) {
            val intent = Intent(context, NovelDetailActivity::class.java).apply {
                putExtra("novelId", novelBeanId)
                putExtra("isAutoAddToMyCollect", isAutoAddToMyCollect)
            }
            context.startActivity(intent)
        }

        /**
         * The gesture limits are compared against MotionEvent coordinates and velocities, so they
         * are in pixels and pixels per second.
         */
        private const val SWIPE_MIN_DISTANCE = 120
        private const val SWIPE_MAX_OFF_PATH = 250
        private const val SWIPE_THRESHOLD_VELOCITY = 200
    }

    /**
     * Re-run on every detail response, so each listener set here is replaced and captures the
     * newest resp.
     */
    private fun dealNovelDetailInfoResp(resp: GetNovelDetailInfoResp) {
        binding.tvNewChapter.text = resp.lastChapterTitle
        // A null isCollect leaves the shelf button as it was.
        if (resp.isCollect != null) {
            setAddButtonStatus("1" == resp.isCollect)
        }

        resp.novelInfo?.let { bookDetail ->

            val item = NovelInfoCache.instance().get(bookDetail.novelId)
            if (item == null) {
                NovelInfoCache.instance().save(bookDetail)
            }

            ChapterCache.instance().put(bookDetail.novelId, resp.chapterList)

            binding.llNovelMenu.setOnClickListener {
                // The chapter list is stored at click time, so ChapterActivity always gets the
                // list from the newest response.
                AppCache.instance().put("chapterBeans", resp.chapterList)
                ChapterActivity.open(this@NovelDetailActivity, resp.historyChapterId.toLong(), bookDetail)

            }

            binding.llDownloadTop.visibility = if (bookDetail.allowDownload == 1) View.VISIBLE else View.GONE

            binding.llDownloadTop.setOnClickListener {
                DownloadActivity.open(this, bookDetail.novelId)
            }

            binding.tvBookName.text = bookDetail.name

            // The leading space is a placeholder character. The span covers index 0 to 1, so the
            // icon replaces that space in front of the name.
            if (bookDetail.contractOnlyOne == 1) {
                val name = " " + bookDetail.name
                val builder = SpannableString(name)
                val span = ContractIconSpan(this)
                builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvName.text = builder
            } else {
                binding.tvName.text = bookDetail.name
            }
            binding.tvTitle.text = bookDetail.name
            binding.tvBookAuthor.text = bookDetail.author

            binding.tvBookWordsNum.text = bookDetail.wordsStr
            val description = bookDetail.summary
            // The summary is only set while the description view is still empty, so later reloads
            // on resume leave the shown text as it is.
            if (description != null && description.isNotEmpty() && (binding.tvDescription.text == null || binding.tvDescription.text.isEmpty())) {
                val trimmedDescription = StringTrimUtils.trim(description)
                binding.tvDescription.setFormattedText(trimmedDescription)
            }

            // Any status other than 1, 2 or 3 leaves the previous text in place.
            when (bookDetail.status) {
                1 -> binding.tvBookStatus.setText(EasyAdR.string.state_serialize)
                2 -> binding.tvBookStatus.setText(EasyAdR.string.state_end)
                3 -> binding.tvBookStatus.setText(EasyAdR.string.state_stop)
                else -> {
                }
            }
            Glide.with(this@NovelDetailActivity)
                .load(bookDetail.photo)
                .placeholder(R.drawable.ic_book_list_default)
                .error(R.drawable.ic_book_list_default)
                .into(binding.ivBookPhoto)

            // The cover is loaded a second time into a custom target so it can be blurred for the
            // header background.
            Glide.with(this@NovelDetailActivity)
                .load(bookDetail.photo)
                .placeholder(R.drawable.ic_book_list_default)
                .error(R.drawable.ic_book_list_default)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.ivBg?.setImageDrawable(placeholder)
                    }

                    // Only bitmap drawables are blurred. Any other drawable type leaves ivBg
                    // unchanged.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (resource is BitmapDrawable) {
                            val drawable = resource as BitmapDrawable
                            val bitmap = drawable.bitmap

                            // blurred cover as page background
                            val blurBitmap = EasyBlur.with(this@NovelDetailActivity)
                                .bitmap(bitmap)
                                .radius(10)
                                .scale(9f)
                                .policy(EasyBlur.BlurPolicy.RS_BLUR)
                                .blur()

                            binding.ivBg.setImageBitmap(blurBitmap)
                        }
                    }
                })

            binding.ivBookPhoto.setShowContractTag(bookDetail.contractOnlyOne == 1)
            val originalPrice = bookDetail.originalPrice
            // The price row is shown only when an original price exists, giving the original-price
            // label followed by originalPrice, and the current-price label followed by
            // currentPrice.
            if (!originalPrice.isNullOrEmpty()) {
                binding.llPrice.visibility = View.VISIBLE
                binding.tvPrice.text = getString(EasyAdR.string.origin_price) + originalPrice
                binding.tvPrice2.text = getString(EasyAdR.string.current_price) + bookDetail.currentPrice
            } else {
                binding.llPrice.visibility = View.GONE
            }
            // The author page link works only when the author has a home page, because the click
            // handler below checks this same visibility.
            binding.ivMore.visibility = if (bookDetail.authonIsHomePage == 1) View.VISIBLE else View.GONE
            binding.llMore.setOnClickListener {
                if (binding.ivMore.visibility == View.VISIBLE) {
                    resp.novelInfo?.let { bookDetailInfoBean ->
                        AuthorActivity.open(this@NovelDetailActivity,
                            "" + bookDetailInfoBean.authorId
                        )
                    }
                }
            }
        }
        // The bounds start at y = 3, so the icon is drawn 3 px lower and 3 px shorter than its
        // intrinsic size.
        val drawable = resources.getDrawable(R.mipmap.icon_more)
        drawable.setBounds(0, 3, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.tvPointNumber.setCompoundDrawables(
            null,
            null,
            drawable, null
        )
        // With at least one rating, the average score is shown. With none, the placeholder texts
        // are shown instead, and the stars are reset to zero.
        if (resp.commendPerson > 0) {
            binding.tvPointEmpty.visibility = View.INVISIBLE
            binding.tvPoint.visibility = View.VISIBLE
            binding.tvPointFen.visibility = View.VISIBLE
            binding.tvPoint.text = resp.averageScore
            // The user has already rated: the stars show their own score, and tapping the state
            // text reopens the dialog with their earlier score and text.
            if (resp.isCommendNovel == 1) {
                binding.starBar.setStar(resp.novelScore.toFloat())
                score = resp.novelScore
                binding.tvCommentState.text = "  ${resp.commendTime}  ${
                    resources.getString(
                        EasyAdR.string.already_comments
                    )
                }  "
                binding.tvCommentState.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.icon_edit
                    ), null
                )
                binding.tvCommentState.setOnClickListener {
                    // The dialog opens only for a logged-in user.
                    if (LoginUtil.isLogin(this)) {
                        val commentBookDialog =
                            CommentBookDialog(
                                this,
                                resp.novelScore, resp.commendContent,
                                "" + resp.novelInfo!!.novelId,
                                score,
                                NovelDetailDialogListener3(this)
                            )
                        XPopup.Builder(this).setPopupCallback(commentBookDialog)
                            .asCustom(commentBookDialog).show()
                    }
                }
            } else {
                binding.starBar.setStar(0f)
                binding.tvCommentState.text = resources.getString(EasyAdR.string.click_stars_to_comment)

                binding.tvCommentState.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, null, null
                )
            }

            // The count text ends with a space, matching the padding used in the state text.
            @Suppress("DEPRECATION") val text =
                "${getString(EasyAdR.string.count_comments, "" + resp.commendPerson)} "
            binding.tvPointNumber.text = text
        } else {
            binding.tvPointNumber.setText(EasyAdR.string.wait_for_u_comment)
            binding.tvPointEmpty.setText(EasyAdR.string.ranking_book)
            binding.tvCommentState.setText(EasyAdR.string.click_stars_to_comment)
            binding.tvPointEmpty.visibility = View.VISIBLE
            binding.tvPoint.visibility = View.INVISIBLE
            binding.tvPointFen.visibility = View.INVISIBLE
            binding.starBar.setStar(0f)
        }

        // The review count opens the full review list for the novel id in the response.
        binding.tvPointNumber.setOnClickListener {
            NovelCommentActivity.open(this@NovelDetailActivity.applicationContext, resp.novelInfo?.novelId.toString())
        }

        // Any change to the stars opens the comment dialog with the new rating, rounded down to an
        // int, but only for a logged-in user.
        binding.starBar.setOnRatingChangeListener { _, RatingCount ->
            if (LoginUtil.isLogin(this)) {
                val commentBookDialog =
                    CommentBookDialog(this, RatingCount.toInt(),
                        resp.commendContent, "" + resp.novelInfo!!.novelId,
                        score,
                        NovelDetailDialogListener5(this)
                    )
                XPopup.Builder(this).setPopupCallback(commentBookDialog).asCustom(commentBookDialog)
                    .show()
            }
        }

        resp.labelList?.let {
            binding.outTagView.setArticleTagList(it)
        }

        val isReward = resp.whetherToReward
        // The reward entry is visible only when whetherToReward is 1. Its click handler is set in
        // initView.
        binding.rlReward.visibility = if (isReward == 1) View.VISIBLE else View.GONE
    }

    /**
     * Keeps addButtonStatus and the button's text, color and background in step, so the click
     * handler always knows which request to send.
     */
    private fun setAddButtonStatus(isAdded: Boolean) {
        if (isAdded) {
            addButtonStatus = 1
            binding.tvDpAddBookShelf.setText(EasyAdR.string.string_is_addbookshelf)
            binding.tvDpAddBookShelf.setTextColor(
                ContextCompat.getColor(
                    this,
                    EasyAdR.color.color_gray_999999
                )
            )
            binding.tvDpAddBookShelf.background =
                ContextCompat.getDrawable(this, EasyAdR.drawable.button_book_isadd)
        } else {
            addButtonStatus = 2
            binding.tvDpAddBookShelf.setText(EasyAdR.string.string_addBookShelf)
            binding.tvDpAddBookShelf.setTextColor(
                ContextCompat.getColor(
                    this,
                    EasyAdR.color.color_019118
                )
            )
            binding.tvDpAddBookShelf.background =
                ContextCompat.getDrawable(this, EasyAdR.drawable.button_book_addbookshelf)
        }
    }

    /**
     * The detector sees every event before the views do. When it consumes one, because a fling
     * closed the page, the views never receive that event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            gestureDetector?.let {
                if (it.onTouchEvent(ev)) {
                    return true
                }
            }
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_book_detail
    }

    override fun getViewModelClass(): Class<NovelDetailViewModel> {
        return NovelDetailViewModel::class.java
    }

    /**
     * The detail info itself is requested from onResume, not here.
     */
    override fun initData() {
        novelId = intent.getStringExtra("novelId").toString()
        isAutoAddToMyCollect = intent.getBooleanExtra("isAutoAddToMyCollect", false)
        if (isAutoAddToMyCollect) {
            mViewModel.addCollect(novelId)
        }

        gestureDetector = GestureDetector(SwipeDetector())
    }

    override fun initView() {
        HandlerBinder.getInstance().bind(applicationContext, App.handler)
        // The adapter is set up through linear(), and then the layout manager is replaced by a
        // three-column grid. The adapter stays attached.
        binding.rvGuessULike.linear().setup {
            addType<NovelBean>(GridItemLayoutProvider)
            onBind(NovelLikeBindHandler(this@NovelDetailActivity))
            onClick(R.id.ll_root, block = NovelItemClickHandler(this@NovelDetailActivity))
        }

        binding.rvGuessULike.layoutManager = GridLayoutManager(this, 3)

        binding.rvShuping.linear().setup {
            addType<ArticleCommentResponse>(CommentLayoutProvider)
            onBind(NovelDetailCommentBinder(this@NovelDetailActivity, this))
        }

        binding.llBack.setOnClickListener {
            onBackPressed()
        }

        // Below 180dp of scroll, the header is transparent with white icons and no title. Past it,
        // the header turns white with dark icons and shows the title. For example, at density 2
        // the switch happens at 360 px.
        binding.svDpContent.setOnScrollChangeListener { _: NestedScrollView, _: Int, y: Int, _: Int, _: Int ->

            // 180dp converted to px
            val toolbarHeight = DimenUtils.dp2px(this, 180f)
            if (y <= toolbarHeight) {
                binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
                binding.tvTitle.setTextColor(resources.getColor(EasyAdR.color.white))
                binding.ivBack.setImageResource(R.drawable.icon_random_white)
                binding.ivTopMore.setImageResource(R.drawable.ic_more_new)
                binding.ivDownloadBt.setImageResource(R.drawable.ic_download_white)
                binding.ivShare.setImageResource(R.drawable.icon_share)

                binding.tvTitle.visibility = View.INVISIBLE
            } else {
                binding.rlTitle.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.tvTitle.setTextColor(resources.getColor(EasyAdR.color.title_title_tv_color2))
                binding.ivTopMore.setImageResource(R.drawable.ic_more_black_new)
                binding.ivDownloadBt.setImageResource(R.drawable.ic_download_black)
                binding.ivShare.setImageResource(R.drawable.icon_share_black)
                binding.tvTitle.visibility = View.VISIBLE
                binding.ivBack.setImageResource(R.drawable.back)
            }
        }

        binding.llShare.setOnClickListener {
            if (LoginUtil.isLogin(this)) {
                // Sharing is only offered to a logged-in user.
                ShareDialogHelper.shareNovelForRead(this,
                    novelId + "", false
                )
            }
        }

        binding.llReport.setOnClickListener {
            // This covers both an empty id and the "null" text that initData produces when the
            // extra is missing.
            if (novelId.isEmpty() || novelId == "null") {
                return@setOnClickListener
            }

            if (!LoginUtil.isLogin(this)) {
                return@setOnClickListener
            }
            // Nothing happens until a detail response has been stored in des.
            des?.let {
                val id = it.novelInfo!!.novelId.toString()
                val bookName = it.novelInfo!!.name
                val authorId = it.novelInfo!!.authorId.toString()
                val authorName = it.novelInfo!!.homePageName

                ReportAllDialog.open(
                    this,
                    "novel_detail_report_book_or_author",
                    id, bookName, authorId, authorName
                )
            }
        }

        binding.tvDpAddBookShelf.setOnClickListener {
            // Repeated fast taps on the same view id are ignored.
            if (ClickThrottleUtils.isFastClick(it.id)) {
                return@setOnClickListener
            }
            // State 1 removes the novel, and state 2 adds it. Before any state is known (0), the
            // tap does nothing.
            when (addButtonStatus) {
                1 -> mViewModel.removeCollect(
                    novelId,
                )
                2 -> mViewModel.addCollect(
                    novelId
                )
            }
        }

        binding.rlReward.setOnClickListener {
            if (ClickThrottleUtils.isFastClick(it.id)) {
                return@setOnClickListener
            }

            if (LoginUtil.isLogin(this)) {
                // The reward configuration arrives through vmPointsConfiguration, whose observer
                // opens the reward dialog.
                mViewModel.getRewardConfiguration()
            }
        }

        binding.tvRead.setOnClickListener {
            if (ClickThrottleUtils.isFastClick(it.id)) {
                return@setOnClickListener
            }

            if (novelId.isNotEmpty()) {
                // The removal event is posted before the reading request. The chosen chapter comes
                // back through vmChapterBean, handled by ChapterSelectedAction.
                MessageBus.channel("Remove_Read_Activity", String::class.java).post(novelId)
                mViewModel.doReading(novelId, "")
            }
        }

        // a reward given here (RewardSubmitHandler) asks the server for its own reward to the user
        MessageBus.channel("Request_Try_Coupon", String::class.java).observe(this) { if (isFront) GetRewardDialog.offer(this) }

        MessageBus.rawChannel("Show_Order_Continue_Dialog").observe(this) {
            // The continue-order dialog is shown only while this page is in front and
            // H5Activity.from is empty.
            if (TextUtils.isEmpty(H5Activity.from) && isFront) {
                XPopup.Builder(this)
                    .setPopupCallback(ReadActivity.ReadPopupView())
                    .asCustom(ContinueOrderDialog(this))
                    .show()
            }

        }
    }

    override fun observe() {
        // After a successful add, the shelf and home screens are told to refresh, then the button
        // switches to the collected state and a toast confirms it.
        mViewModel.vmAddCollectSuccess.observe(this) {
            MessageBus.channel("Refresh_Book_Rack", String::class.java).post("")
            MessageBus.channel("Add_To_Book_Home", String::class.java).post(novelId)
            setAddButtonStatus(true)
            ToastUtils.showToast(
                this@NovelDetailActivity,
                resources.getString(EasyAdR.string.addToMyCollectSuccess)
            )
        }

        // Mirrors the add path without a toast: home and shelf are notified, then the button
        // returns to "add".
        mViewModel.vmRemoveCollectSuccess.observe(this) {
            MessageBus.channel("Remove_To_Book_Home", String::class.java).post(novelId)
            MessageBus.channel("Refresh_Book_Rack", String::class.java).post("")
            setAddButtonStatus(false)
        }

        // The response is stored in des before rendering, so the report handler can use it.
        mViewModel.vmNovelDetailInfoResp.observe(this) { resp ->
            resp?.let {
                des = it
                dealNovelDetailInfoResp(it)
            }
        }

        mViewModel.vmCommentsResp.observe(this) { resp: NovelDetailCommentsResp? ->
            resp?.let {
                // An empty list clears the adapter and hides the review section. The return leaves
                // this observer call only.
                if (it.commendList.isEmpty()) {
                    binding.rvShuping.setModels(null)
                    binding.llShuping.visibility = View.GONE
                    return@observe
                }

                binding.rvShuping.setModels(it.commendList)

                // The "more reviews" link is wired only when reviews exist.
                binding.llToShuping.setOnClickListener {
                    NovelCommentActivity.open(this@NovelDetailActivity.applicationContext, ""+novelId)
                }
                binding.llShuping.visibility = View.VISIBLE
                // For example, 12 reviews show the book review label followed by " (12)".
                binding.tvShupingCounter.text = "${resources.getString(R.string.book_review_str)} (${it.commentCount})"
            }
        }


        val callback = GuessLikeObserver(mViewModel, this)
        mViewModel.vmGuessLikeResp.observe(this) {
            callback.invoke(it)
        }

        // Static fields on HomeActivity are set before the dialog opens, recording the novel, an
        // empty chapter and this page as the source. The dialog is not dismissed by outside taps.
        mViewModel.vmPointsConfiguration.observe(this) { configuration ->
            HomeActivity.novelId = "" + novelId
            HomeActivity.novelChapterId = ""
            HomeActivity.source = "novel_detail_tip"

            val tipsPopup =
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(GiveRewardDialog(this, novelId, configuration, RewardSubmitHandler(this)))

            tipsPopup.show()
        }

        val callback2 = ChapterSelectedAction(mViewModel, this)
        mViewModel.vmChapterBean.observe(this) {
            callback2.invoke(it)
        }


        // Repeats the onResume logic: the config is set up if needed, and the detail is reloaded
        // unless the skip flag is set.
        MessageBus.channel("after_report_refresh_data", String::class.java)
            .observe(this) {
                mViewModel.initConfigIfNotExist()
                if(backFromGuessULike) {
                    backFromGuessULike = false
                    return@observe
                }

                mViewModel.getNovelDetailInfo(novelId)
            }
    }


    override fun onBackPressed() {
        // If the home screen is not open, it is started on its "Tab_Book_City" tab first, so
        // leaving the page does not leave an empty task.
        if (!HomeActivity.isOpen())
            startActivity(HomeActivity.getIntent(this@NovelDetailActivity, "Tab_Book_City"))
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen always reloads the detail unless
        // the skip flag is set.
        mViewModel.initConfigIfNotExist()
        if(backFromGuessULike) {
            backFromGuessULike = false
            return
        }

        mViewModel.getNovelDetailInfo(novelId)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector already saw this event in dispatchTouchEvent. This only receives
        // touches that no child view consumed.
        return super.onTouchEvent(event)
    }


    /**
     * Detects a fling that closes the page. It is used by the detector created in initData.
     */
    inner class SwipeDetector : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without a starting event, no distance can be measured, so the fling is ignored.
            e1 ?: return false
            // For example, a gesture from (100, 500) to (300, 560) drifts 60 px vertically, within
            // 250. It moves 200 px right, more than 120. At 800 px/s horizontal speed, above 200,
            // it finishes the page. A right-to-left swipe gives a negative distance and never
            // matches.
            if (Math.abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH) {
                return false
            }

            // left to right swipe closes the page
            if (e2.x - e1.x > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                finish()
                return true
            }

            return false
        }

    }
}
