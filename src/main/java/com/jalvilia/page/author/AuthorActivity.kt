/*
 * Shows an author's home page: a header with name, intro, fan count and a blurred avatar, a follow
 * toggle, a report action, and a list of the author's novels. The author id comes in as an intent
 * extra, and onResume asks AuthorVM for the profile and the novel list each time the screen
 * returns. observe() draws each LiveData result as it arrives. The `author` field holds the latest
 * profile and is shared by the follow, report and row-menu handlers, each of which does nothing
 * while it is null. Tapping a row's read button requests novel detail; when vmChapterBean then
 * emits, chapters and reading progress are cached and ReadActivity is started.
 */
package com.jalvilia.page.author

import EventTracker.EventBus
import cache.NovelInfoCache
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseViewModelActivity
import com.example.mvvm.utils.AppUtils
import com.jalvilia.busEvent.FollowAuthorEvent
import com.jalvilia.net.response.Author
import com.jalvilia.net.response.AuthorContent
import com.jalvilia.net.response.Content
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.welnera.databinding.ActivityAuthorLayoutBinding
import com.jalvilia.util.AppCache
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.EasyBlur
import com.jalvilia.util.LoginUtil
import com.jalvilia.widget.RoundImageView
import com.jalvilia.widget.dialog.ReportAllDialog
import com.pointsculture.finovel.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AuthorActivity : BaseViewModelActivity<AuthorVM, ActivityAuthorLayoutBinding>() {

    @JvmField
    var author: Author? = null
    /**
     * Key for every request on this screen, read from the "authorId" extra. The follow handler
     * also parses it with toInt(), so it must be numeric there or a NumberFormatException is
     * thrown.
     */
    private var authorId: String? = null
    /**
     * Last novel-list response; its novelList items get their type set before being handed to the
     * adapter.
     */
    private var authorContent: AuthorContent? = null

    companion object {

        /**
         * Builds the intent without starting it, so a caller can add flags or start it for a
         * result; it uses the same "authorId" extra key that initData reads.
         */
        fun getIntent(context: Context, authorId: String?): Intent {
            val starter = Intent(context, AuthorActivity::class.java)
            starter.putExtra("authorId", authorId)
            return starter
        }

        /**
         * Same intent as getIntent, started straight away from the given context.
         */
        fun open(context: Context, authorId: String?) {
            val starter = Intent(context, AuthorActivity::class.java)
            starter.putExtra("authorId", authorId)
            context.startActivity(starter)
        }
    }

    /**
     * A null or empty id closes the screen. finish() returns immediately and does not stop the
     * rest of the setup that follows it.
     */
    override fun initData() {
        authorId = intent.getStringExtra("authorId")
        if (authorId.isNullOrEmpty()) {
            finish()
        }
    }

    override fun getLayoutRes() = R.layout.activity_author_layout

    override fun getViewModelClass(): Class<AuthorVM> {
        return AuthorVM::class.java
    }

    override fun initView() {
        // Each Content row picks its layout from item.type, which the novel-list observer sets: 0
        // gives the plain layout and anything else gives the read layout. onBind then branches on
        // itemViewType, which here is that same layout id.
        binding.recyclerView.linear().setup {
            // 1000 ms throttle for clicks registered through the adapter. The listeners set below
            // with setOnClickListener use ClickThrottleUtils instead, where they throttle at all.
            setClickThrottle(1000)
            addType<Content> { if (type == 0) R.layout.view_item_author_content else R.layout.view_item_author_content_read }
            onBind {
                val item = getModel<Content>()
                when (itemViewType) {
                    R.layout.view_item_author_content -> {
                        Glide.with(context).load(item.photo)
                            .placeholder(R.drawable.ic_book_list_default)
                            .error(R.drawable.ic_book_list_default).into(
                                findView<ImageView>(
                                    R.id.iv_img
                                )
                            )
                        findView<RoundImageView>(R.id.iv_img).setShowContractTag(item.contractOnlyOne == 1)
                        findView<TextView>(R.id.tv_book_name).text = item.novelName
                        findView<TextView>(R.id.tv_book_summary).text = item.summary
                        findView<TextView>(R.id.tv_book_comment).text = context.getString(R.string.book_review, item.commentNum)
                        // In the zh_CN app language the score is followed by a unit, e.g. "8.5"
                        // becomes "8.5 分"; in other languages the raw string is shown.
                        findView<TextView>(R.id.tv_book_score).text =
                            item.scoreAvg + if (AppUtils.appLanguage == "zh_CN") " 分" else ""
                        // The check is an exact string match, so only "0" hides the score; a value
                        // such as "0.0" still shows.
                        findView<View>(R.id.tv_book_score).visibility = if ("0" != item.scoreAvg) View.VISIBLE else View.GONE
                        findView<View>(R.id.tv_book_comment).visibility = if (item.commentNum == 0) View.GONE else View.VISIBLE
                        // This second assignment is the one that takes effect: the comment count
                        // hides only when there are no comments and the score is "0". For example,
                        // commentNum 0 with score "7.9" stays visible.
                        findView<View>(R.id.tv_book_comment).visibility = if (item.commentNum == 0 && "0" == item.scoreAvg) View.GONE else View.VISIBLE
                        findView<View>(R.id.rl_author).setOnClickListener {
                            NovelDetailActivity.open(
                                context,
                                item.novelId.toString()
                            )
                        }
                        // The report menu needs a logged-in user and a loaded author. It sends the
                        // novel id and name with the author id, and uses penName as the name when
                        // homePageName is empty.
                        findView<View>(R.id.iv_item_top_more).setOnClickListener {
                            if (LoginUtil.isLogin(this@AuthorActivity)) {
                                author?.let { it1 ->
                                    ReportAllDialog.open(
                                        this@AuthorActivity,
                                        "author_page_report_book_or_author_item",
                                        item.novelId.toString(),
                                        item.novelName,
                                        it1.authonId.toString(),
                                        if (TextUtils.isEmpty(it1.homePageName)) it1.penName else it1.homePageName
                                    )
                                }
                            }
                        }
                    }
                    // Layout for novels with a chapter id: the summary line shows chapterTitle
                    // instead, and a read button is added.
                    R.layout.view_item_author_content_read -> {
                        Glide.with(context).load(item.photo)
                            .placeholder(R.drawable.ic_book_list_default)
                            .error(R.drawable.ic_book_list_default)
                            .into(
                                findView<RoundImageView>(
                                    R.id.iv_img
                                )
                            )
                        findView<RoundImageView>(R.id.iv_img).setShowContractTag(item.contractOnlyOne == 1)
                        findView<TextView>(R.id.tv_book_name).text = item.novelName
                        findView<TextView>(R.id.tv_book_summary).text = item.chapterTitle
                        findView<TextView>(R.id.tv_book_comment).text = context.getString(R.string.book_review, item.commentNum)
                        findView<View>(R.id.tv_book_comment).visibility = if (item.commentNum == 0) View.GONE else View.VISIBLE
                        findView<View>(R.id.tv_book_comment).visibility = if (item.commentNum == 0 && "0" == item.scoreAvg) View.GONE else View.VISIBLE
                        findView<TextView>(R.id.tv_book_score).text =
                            item.scoreAvg + if (AppUtils.appLanguage == "zh_CN") " 分" else ""
                        findView<View>(R.id.tv_book_read).setOnClickListener {
                            // isFastClick is keyed by view id, so quick repeat taps on any read
                            // button are dropped before a second detail request goes out.
                            if (ClickThrottleUtils.isFastClick(it.id)) {
                                return@setOnClickListener
                            }
                            // Starts the read flow. The detail result and the chapter result are
                            // handled by the vmNovelDetailInfoResp and vmChapterBean observers in
                            // observe().
                            mViewModel.getNovelDetailInfo(item.novelId.toString())
                        }
                        findView<View>(R.id.tv_book_score).visibility = if ("0" != item.scoreAvg) View.VISIBLE else View.GONE
                        findView<View>(R.id.tv_book_read).visibility = View.VISIBLE
                        findView<View>(R.id.rl_author).setOnClickListener {
                            NovelDetailActivity.open(
                                context,
                                item.novelId.toString()
                            )
                        }
                        findView<View>(R.id.iv_item_top_more).setOnClickListener {
                            if (LoginUtil.isLogin(this@AuthorActivity)) {
                                author?.let { it1 ->
                                    ReportAllDialog.open(
                                        this@AuthorActivity,
                                        "author_page_report_book_or_author_item",
                                        item.novelId.toString(),
                                        item.novelName,
                                        it1.authonId.toString(),
                                        if (TextUtils.isEmpty(it1.homePageName)) it1.penName else it1.homePageName
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.ivBack.setOnClickListener { finish() }
        // Follow is optimistic. isFans is flipped locally, a FollowAuthorEvent is posted on
        // "Refresh_Follow_State", the request is sent with the new flag, and the button and fan
        // count are updated without waiting for a reply.
        binding.llFollow.setOnClickListener {
            if (author == null) {
                return@setOnClickListener
            }
            if (ClickThrottleUtils.isFastClick(it.id)) {
                return@setOnClickListener
            }
            if (LoginUtil.isLogin(this)) {
                // Example: isFans 0 with fansNum 12 becomes isFans 1, the label switches to
                // "followed", and the count shows 13. A second tap reverses both.
                author!!.isFans = if (author!!.isFans == 0) 1 else 0
                // Captured after the flip, so the request carries the new state, not the old one.
                val flag = author!!.isFans
                // Posted before the authorId check, so listeners hear the change even if the
                // request below is not sent.
                EventBus.get("Refresh_Follow_State", FollowAuthorEvent::class.java)
                    .post(FollowAuthorEvent(author?.authonId, (author?.isFans ?: 0) == 1))
                authorId?.let { it1 ->
                    mViewModel.followAuthor(
                        it1.toInt(), flag
                    )
                    if (author!!.isFans == 0) {
                        binding.llFollow.setBackgroundResource(R.drawable.bg_follow)
                        binding.tvFollow.setText(com.belsavan.easyad.R.string.follow)
                        author!!.fansNum = author!!.fansNum - 1
                        binding.ivFollowAdd.visibility = View.VISIBLE
                    } else {
                        binding.llFollow.setBackgroundResource(R.drawable.bg_followed)
                        binding.tvFollow.setText(com.belsavan.easyad.R.string.followed)
                        author!!.fansNum = author!!.fansNum + 1
                        binding.ivFollowAdd.visibility = View.GONE
                    }
                    // Joining with "" turns the Int into text for setText.
                    binding.tvFansNum.text = "" + author!!.fansNum
                }
            }
        }

        // Toolbar turns opaque with dark icons once the content scrolls past it
        binding.scrollView.setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                // Recomputed from rlToolbar.bottom on every callback, so a change in toolbar
                // height is picked up on the next scroll.
                var toolbarHeight = 0f
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int,
                ) {
                    // Any exception while restyling is printed and swallowed, so scroll events
                    // keep arriving and the page stays usable.
                    try {
                        toolbarHeight = binding.rlToolbar.bottom.toFloat()
                        // At or above the toolbar's bottom edge the bar is transparent with white
                        // icons; past it, the bar is white with dark icons. For example, with the
                        // bottom at 150 px, scrollY 150 stays transparent and 151 turns white.
                        if (scrollY <= toolbarHeight) {
                            binding.rlToolbar.setBackgroundColor(0)
                            binding.tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    this@AuthorActivity,
                                    com.belsavan.easyad.R.color.white
                                )
                            )
                            binding.ivBack.setImageResource(R.drawable.icon_random_white)
                            // ivMore is used through a safe call, so a layout without that view
                            // skips only the icon change.
                            binding.ivMore?.setImageResource(R.drawable.ic_more_new)
                        } else {
                            binding.rlToolbar.setBackgroundColor(Color.parseColor("#ffffff"))
                            binding.tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    this@AuthorActivity,
                                    com.belsavan.easyad.R.color.title_title_tv_color2
                                )
                            )
                            binding.ivBack.setImageResource(R.drawable.back)
                            binding.ivMore?.setImageResource(R.drawable.ic_more_black_new)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        // Author-level report: the novel id and name are passed as empty strings, and the display
        // name falls back to penName as in the row menu.
        binding.llReport.setOnClickListener {
            if (LoginUtil.isLogin(this@AuthorActivity)) {
                author?.let { it1 ->
                    ReportAllDialog.open(
                        this@AuthorActivity,
                        "author_page_report_book_or_author",
                        "",
                        "",
                        it1.authonId.toString(),
                        if (TextUtils.isEmpty(it1.homePageName)) it1.penName else it1.homePageName
                    )
                }
            }
        }
    }

    override fun observe() {
        // After a report completes elsewhere, both the profile and the novel list are fetched
        // again.
        EventBus.get("after_report_refresh_data", String::class.java)
            .observe(this, {
                authorId?.let {
                    mViewModel.getAuthonHomePageInfo(it)
                    mViewModel.getAuthonNovelList(it)
                }
            })
        mViewModel.run {
            vmAuthorResp.observe(this@AuthorActivity, {
                // A null response is stored but drawn as nothing, so the views keep what the
                // previous response put there.
                author = it
                if (author == null) {
                    return@observe
                }
                binding.llContent.visibility = View.VISIBLE
                binding.tvAuthorName.text = author?.homePageName
                binding.tvIntro.setContent(author?.homePageIntro)
                binding.tvFansNum.text = "" + author?.fansNum
                // Translucent dark header background shown until the blurred avatar replaces it.
                binding.rlHeader.setBackgroundColor(Color.parseColor("#5c1b1b1b"))

                // A CustomTarget receives the drawable directly, so the same bitmap can fill the
                // round avatar and a blurred copy of it can fill the header.
                Glide.with(this@AuthorActivity).load(author?.photo)
                    .load(author?.photo ?: null)
                    .placeholder(R.drawable.ic_book_list_default)
                    .error(R.drawable.ic_book_list_default)
                    .into(object : CustomTarget<Drawable>() {
                        // Called when Glide clears the load; the placeholder is put into both the
                        // avatar and the header so neither keeps a bitmap Glide may reuse.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.ivAvatar?.setImageDrawable(placeholder)
                            binding.rlHeader?.setBackgroundDrawable(placeholder)
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            // Only bitmap-backed results are used; other drawable types, such as
                            // animated images, return without changing the avatar or the header.
                            if (resource !is BitmapDrawable) {
                                return
                            }
                            val bitmap = (resource as BitmapDrawable).bitmap
                            // A recycled bitmap cannot be drawn or blurred, so it is skipped.
                            if (bitmap.isRecycled) {
                                return
                            }
                            binding.ivAvatar.setImageBitmap(bitmap)
                            // Blurs with radius 10 at scale 9 using the RenderScript policy. The
                            // avatar shows the sharp bitmap and the header shows the blurred
                            // result.
                            val innerBmp = EasyBlur.with(this@AuthorActivity)
                                .bitmap(bitmap)
                                .radius(10)
                                .scale(9f)
                                .policy(EasyBlur.BlurPolicy.RS_BLUR)
                                .blur()
                            val drawable = BitmapDrawable(innerBmp)
                            binding.rlHeader.background = drawable
                        }
                    })

                // Sets the follow button from the server state, with the same two looks the click
                // handler switches between.
                if (author?.isFans == 0) {
                    binding.llFollow.setBackgroundResource(R.drawable.bg_follow)
                    binding.tvFollow.setText(com.belsavan.easyad.R.string.follow)
                    binding.ivFollowAdd.visibility = View.VISIBLE
                } else {
                    binding.llFollow.setBackgroundResource(R.drawable.bg_followed)
                    binding.tvFollow.setText(com.belsavan.easyad.R.string.followed)
                    binding.ivFollowAdd.visibility = View.GONE
                }
            })
            vmAuthorContentResp.observe(this@AuthorActivity, {
                authorContent = it
                // Null or empty lists show the empty state and hide the works section, and the
                // adapter is not given new models.
                if (authorContent != null && authorContent!!.novelList.isNotEmpty()) {
                    binding.llContent.visibility = View.VISIBLE
                    binding.tvWorks.visibility = View.VISIBLE
                    // The heading count is the number of novels returned, e.g. 5 novels fill in 5.
                    binding.tvWorks.text = getString(R.string.works, authorContent!!.novelList.size)
                    authorContent?.novelList?.forEach {
                        // A novelChapterId of "0" marks a novel with no chapter to resume and
                        // gives the plain layout. Any other id gives type 1, the read layout with
                        // its chapter title. For example, "0" gives 0 and "4821" gives 1.
                        if ("0" == it.novelChapterId) {
                            it.type = 0
                        } else {
                            it.type = 1
                        }
                    }
                    binding.recyclerView.models = authorContent!!.novelList
                } else {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.llWorks.visibility = View.GONE
                }
            })
            // Needs a novel-detail value with a non-empty chapter list, otherwise it returns. It
            // puts the chapters into AppCache under "chapterBeans", copies the cached last-read
            // position, sets the history chapter number and id from the emitted bean, and saves
            // the novel info.
            vmChapterBean.observe(this@AuthorActivity, {
                if (it != null) {
                    if (vmNovelDetailInfoResp.value?.chapterList == null || vmNovelDetailInfoResp.value?.chapterList!!.isEmpty()) {
                        return@observe
                    }
                    val chapterBeans = vmNovelDetailInfoResp.value!!.chapterList
                    AppCache.getInstance().put("chapterBeans", chapterBeans)
                    val novelBean = NovelInfoCache.getInstance().getNovel(it.novelId)
                    // With no cached entry for this novel, the last-read position is left as the
                    // detail response set it.
                    if (novelBean != null) {
                        vmNovelDetailInfoResp.value!!.novelInfo.setLastReadPosition(novelBean.lastReadPosition)
                    }
                    vmNovelDetailInfoResp.value!!.novelInfo.setHisttoryChapterNum(it.chapterNo)
                    vmNovelDetailInfoResp.value!!.novelInfo.setHistoryChapterId(it.novelChapterId)
                    // Saved before the start call, so the cache already holds the updated history
                    // when ReadActivity opens.
                    NovelInfoCache.getInstance()
                        .save(vmNovelDetailInfoResp.value!!.novelInfo)
                    ReadActivity.start(
                        this@AuthorActivity,
                        vmNovelDetailInfoResp.value!!.novelInfo
                    )
                }
            })
            // Each new detail result passes its novel id to doReading with an empty second
            // argument. The vmChapterBean observer above reads this same vmNovelDetailInfoResp
            // value.
            vmNovelDetailInfoResp.observe(this@AuthorActivity, {
                doReading(it.novelInfo.novelId.toString(), "")
            })
        }
    }

    /**
     * Reloads on every resume, so the profile, fan count, follow state and list are fetched again
     * after returning from detail, reader or report screens. A null authorId skips both requests.
     */
    override fun onResume() {
        super.onResume()
        authorId?.let {
            mViewModel.getAuthonHomePageInfo(it)
            mViewModel.getAuthonNovelList(it)
        }
    }
}
