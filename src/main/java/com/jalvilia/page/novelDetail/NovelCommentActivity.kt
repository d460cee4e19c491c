/*
 * Shows a novel's comments under a header with the author card, the average score and the
 * signed-in user's own star rating, and lets the user like, report, delete or write a comment.
 * initData reads novelId from the intent and calls refreshData, which asks the view model for page
 * 1. The vmNovelCommentsWithMe observer fills the header through dealRefreshData and replaces the
 * list, and the vmLoadMoreNovelCommentsList observer appends later pages. pageFlag, the commendId
 * of the last comment loaded, is the cursor loadMore sends. scoreScore and lastCommentStr carry
 * the user's own score and text into CommentBookDialog, and Bus events resync follow state and
 * reload after login or a report.
 */
package com.jalvilia.page.novelDetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelActivity
import com.example.mvvm.bus.Bus
import com.example.mvvm.utils.AppUtils
import com.jalvilia.busEvent.FollowAuthorEvent
import com.jalvilia.net.response.ArticleCommentResponse
import com.jalvilia.net.response.NovelCommentListWithMeResp
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.welnera.databinding.ActivityNovelCommentListBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.widget.CircleImageView
import com.jalvilia.widget.dialog.BottomDeleteCommentDialog
import com.jalvilia.widget.dialog.CommentBookDialog
import com.jalvilia.widget.dialog.DialogActionListener
import com.jalvilia.widget.dialog.ReportAllDialog
import com.pointsculture.finovel.R
import com.xl.ratingbar.MyRatingBar
import com.lxj.xpopup.XPopup

class NovelCommentActivity :
    BaseRecyclerViewModelActivity<NovelCommentViewModel, ActivityNovelCommentListBinding>() {

    /**
     * The user's own score for this novel, with 0 meaning none. It is set from the header's
     * novelScore, from binding the user's own row and from the dialog's add(), and reset to 0
     * after a delete. justClose() puts the stars back to this value.
     */
    var scoreScore = 0
    /**
     * Cursor for load-more: the commendId of the last comment shown. It is null until a page with
     * comments arrives, and refreshData does not reset it.
     */
    var pageFlag: String? = null
    /**
     * Page number sent with each request: 1 on refresh, raised by one before each load-more.
     */
    var pageIndex = 1
    var novelId: String? = null
    /**
     * Optional extra from open(); it is passed with every refresh and load-more request.
     */
    var hotCommentId: String? = null
    /**
     * The user's own comment text, prefilled into CommentBookDialog; it is cleared after a delete.
     */
    var lastCommentStr: String = ""
    /**
     * Rows given to the adapter. A refresh with comments replaces it with the response's list
     * object, and load-more appends to it in place.
     */
    var commentList: MutableList<ArticleCommentResponse> = mutableListOf()

    override fun getLayoutRes(): Int {
        return R.layout.activity_novel_comment_list
    }

    override fun getViewModelClass(): Class<NovelCommentViewModel> {
        return NovelCommentViewModel::class.java
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity Context such as
         * the application context.
         */
        fun getIntent(context: Context, novelId: String?): Intent {
            return Intent(context, NovelCommentActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("novelId", novelId)
            }
        }

        fun open(context: Context, novelId: String?) {
            context.startActivity(getIntent(context, novelId))
        }

        /**
         * Same as the two-argument open(), but the intent also carries hotCommentId.
         */
        fun open(context: Context, novelId: String?, hotCommentId: String?) {
            context.startActivity(getIntent(context, novelId).apply {
                putExtra("hotCommentId", hotCommentId)
            })
        }
    }

    override fun getRecycleView(): RecyclerView? {
        return binding.baseRecyclerView
    }

    /**
     * Also called again by the dialog's add() callback, so it re-reads the same extras and reloads
     * page 1. With no novelId the screen closes before any request, which is why novelId!! further
     * down cannot fail.
     */
    override fun initData() {
        novelId = intent.getStringExtra("novelId")
        if (novelId == null) {
            finish()
            return
        }
        hotCommentId = intent.getStringExtra("hotCommentId")
        refreshData()
    }

    override fun getPageRefreshLayout(): PageRefreshLayout {
        return binding.prlRoot
    }

    /**
     * Fills the header from the page-1 response. For example, a commentCount of 12 shows the
     * all_comments string followed by " (12)". It also sets pageFlag from the response's list.
     */
    private fun dealRefreshData(data: NovelCommentListWithMeResp) {
        // With zero comments the header shows the title alone, as the layout does.
        if (data.commentCount > 0) {
            binding.extraText.text = getString(com.belsavan.easyad.R.string.all_comments)+" (${data.commentCount})"
        } else {
            binding.extraText.setText(com.belsavan.easyad.R.string.all_comments)
        }
        if (data.authonShow == 1) {//1显示 0不显示
            binding.authorLayout.visibility = View.VISIBLE
            binding.nameText.text = data.penName
            binding.fansText.text = getString(R.string.works, data.workSum)
            if (data.focusOn == 0) {//0未关注，1已关注
                binding.followLayout.setBackgroundResource(R.drawable.bg_follow)
                binding.followText.setText(com.belsavan.easyad.R.string.follow)
                binding.followText.setTextColor(resources.getColor(com.belsavan.easyad.R.color.white))
                binding.followIcon.visibility = View.VISIBLE
            } else {
                binding.followLayout.setBackgroundResource(R.drawable.bg_follow2)
                binding.followText.setText(com.belsavan.easyad.R.string.followed)
                binding.followText.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color_777777))
                binding.followIcon.visibility = View.GONE
            }
            // A missing or broken avatar URL falls back to the default book drawable, both while
            // loading and on error.
            Glide.with(this).load(data.authonIdPhoto)
                .placeholder(R.drawable.ic_book_list_default)
                .error(R.drawable.ic_book_list_default)
                .into(binding.avatarImage)
            binding.authorLayout.setOnClickListener {
                AuthorActivity.open(this, data.authonId.toString())
            }
            // Throttled per view id and needs login. A tap follows (1) or unfollows (0) based on
            // focusOn, then posts FollowAuthorEvent without waiting for the request. The header
            // flips when the Refresh_Follow_State observer in observe() handles that event.
            binding.followLayout.setOnClickListener {
                if (ClickThrottleUtils.isFastClick(it.id)) {
                    return@setOnClickListener
                }
                if (!LoginUtil.isLogin(this)) {
                    return@setOnClickListener
                }
                if (data.focusOn == 0) {
                    mViewModel.followAuthor(data.authonId, 1)
                    Bus.observe<FollowAuthorEvent>("Refresh_Follow_State").post(
                        FollowAuthorEvent(
                            mViewModel.vmNovelCommentsWithMe.value?.authonId, true
                        )
                    )
                } else {
                    mViewModel.followAuthor(data.authonId, 0)
                    Bus.observe<FollowAuthorEvent>("Refresh_Follow_State").post(
                        FollowAuthorEvent(
                            mViewModel.vmNovelCommentsWithMe.value?.authonId, false
                        )
                    )
                }
            }
        } else {
            binding.authorLayout.visibility = View.GONE
        }

        binding.titleText.text = data.name
        // commendPerson is the number of people who scored the novel. At 0 the average is hidden
        // and a placeholder prompt is shown instead.
        if (data.commendPerson > 0) {
            binding.pointNumberText.text = getString(
                com.belsavan.easyad.R.string.count_comments, data.commendPerson.toString()
            )
            binding.pointText.text = data.averageScore
            binding.pointEmptyText.visibility = View.INVISIBLE
            binding.pointText.visibility = View.VISIBLE
            binding.pointFenText.visibility = View.VISIBLE
        } else {
            binding.pointEmptyText.visibility = View.VISIBLE
            binding.pointText.visibility = View.INVISIBLE
            binding.pointFenText.visibility = View.INVISIBLE
            binding.pointNumberText.text = resources.getString(com.belsavan.easyad.R.string.wait_for_u_comment)
            binding.commentStateText.text =
                resources.getString(com.belsavan.easyad.R.string.click_stars_to_comment)
            binding.commentStateText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            binding.ratingBar.setStar(0f)
        }

        // Runs after the block above and has the final say over the stars and the state text. A
        // score above 0 means the user has already rated, so the saved score and time show with an
        // edit icon.
        if (data.novelScore > 0) {
            scoreScore = data.novelScore
            binding.ratingBar.setStar(data.novelScore.toFloat())
            binding.commentStateText.text =
                data.commendTime + "  " + resources.getString(com.belsavan.easyad.R.string.already_comments)
            binding.commentStateText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    applicationContext, R.drawable.icon_edit
                ), null
            )
        } else {
            binding.ratingBar.setStar(0f)
            binding.commentStateText.text =
                resources.getString(com.belsavan.easyad.R.string.click_stars_to_comment)
            binding.commentStateText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        }
        // The last comment of the first page becomes the cursor for the next load-more.
        data.commendList?.let {
            if (it.isNotEmpty()) {
                pageFlag = it.last().commendId
            }
        }
    }

    override fun initView() {
        // One row type, bound by hand in onBind. Rows are recycled, so each view's text, icon and
        // listener is set in every branch to avoid showing a previous row's state.
        binding.baseRecyclerView.linear().setup {
            addType<ArticleCommentResponse>(R.layout.item_novel_comment_layout)
            onBind {
                val dataArticleComment = getModel<ArticleCommentResponse>()
                // The author-reply block is shown only when authonIsReply is 1.
                if (dataArticleComment.authonIsReply == 1) {
                    findView<View>(R.id.rl_author_reply).visibility = View.VISIBLE
                } else findView<View>(R.id.rl_author_reply).visibility = View.GONE
                val authorImageView = findView<CircleImageView>(R.id.civ_author_pic)
                Glide.with(context).load(dataArticleComment.photo)
                    .placeholder(com.belsavan.easyad.R.drawable.default_photo).into(authorImageView)
                findView<TextView>(R.id.tv_author_penname).text = dataArticleComment.penName.orEmpty()
                findView<TextView>(R.id.tv_author_edit_time).text = dataArticleComment.replyTime.orEmpty()

                findView<TextView>(R.id.tv_author_reply_content).text = dataArticleComment.replyContent.orEmpty()
                // The reply author's name and avatar open AuthorActivity only when authonId is
                // non-zero and authonIsHomePage is non-zero. Otherwise the listeners are cleared,
                // so a reused row does not keep an old author's link.
                if (dataArticleComment.authonId != 0 && dataArticleComment.authonIsHomePage != 0) {
                    findView<TextView>(R.id.tv_author_penname).setOnClickListener {
                        AuthorActivity.open(this@NovelCommentActivity, dataArticleComment.authonId.toString())
                    }
                    authorImageView.setOnClickListener {
                        AuthorActivity.open(this@NovelCommentActivity, dataArticleComment.authonId.toString())
                    }
                } else {
                    findView<TextView>(R.id.tv_author_penname).setOnClickListener(null)
                    authorImageView.setOnClickListener(null)
                }
                val imageView = findView<CircleImageView>(R.id.civ_comment_pic)
                Glide.with(context).load(dataArticleComment.commendPic)
                    .placeholder(com.belsavan.easyad.R.drawable.default_photo).into(imageView)
                if (dataArticleComment.commendNickName != null) {
                    findView<TextView>(R.id.tv_comment_nikename).text =
                        dataArticleComment.commendNickName
                } else {
                    findView<TextView>(R.id.tv_comment_nikename).text = ""
                }
                val tv = findView<TextView>(R.id.tv_comment_nikename)
                // takeIf turns a null or empty sex into null, which falls to the last branch. "1"
                // shows the male icon, "2" the female icon, and anything else shows no icon.
                if (dataArticleComment.sex.takeIf { !it.isNullOrEmpty() } == "1") {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.icon_man_small),
                        null
                    )
                } else if (dataArticleComment.sex.takeIf { !it.isNullOrEmpty() } == "2") {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.icon_woman_small),
                        null
                    )
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
                val ratingBar = findView<MyRatingBar>(R.id.star_bar)
                if (dataArticleComment.novelScore > 0) {
                    ratingBar.setStar(dataArticleComment.novelScore.toFloat())
                } else {
                    ratingBar.setStar(0f)
                }
                val goodCountTv = findView<TextView>(R.id.tv_goodCount)
                val img = findView<ImageView>(R.id.iv_comment_praise)
                // The like count is hidden when pickNum parses to 0 or less, though its text is
                // still set.
                goodCountTv.visibility =
                    if (dataArticleComment.pickNum.toInt() > 0) View.VISIBLE else View.GONE
                goodCountTv.text = dataArticleComment.pickNum
                //1赞 2未赞
                if (dataArticleComment.isPick == "1") {
                    goodCountTv.setTextColor(context.resources.getColor(com.belsavan.easyad.R.color.color_019118))
                    img.setImageResource(R.mipmap.icon_givealike)
                } else {
                    goodCountTv.setTextColor(
                        context.resources.getColor(com.belsavan.easyad.R.color.color_gray_999999)
                    )
                    img.setImageResource(R.mipmap.icon_dis_givealike)
                }
                // Needs login. The tap flips isPick between "1" and "2", moves pickNum by one and
                // redraws the row before any request. For example, pickNum "5" with isPick "2"
                // becomes "1" and "6".
                findView<LinearLayout>(R.id.ll_give_a_like).setOnClickListener {
                    if (LoginUtil.isLogin(this@NovelCommentActivity)) {
                        if (dataArticleComment.isPick == "1") {
                            dataArticleComment.isPick = "2"
                        } else {
                            dataArticleComment.isPick = "1"
                        }
                        if (dataArticleComment.isPick == "1") {
                            dataArticleComment.pickNum = "${dataArticleComment.pickNum.toInt() + 1}"
                        } else {
                            dataArticleComment.pickNum = "${dataArticleComment.pickNum.toInt() - 1}"
                        }
                        notifyItemChanged(modelPosition)
                        // Liking again within 3000 ms of the last like sent only changes the local
                        // row and restamps the time; no request is sent. Unliking always sends its
                        // request and clears the stamp, so the next like sends its request too.
                        if (dataArticleComment.isPick == "1" && System.currentTimeMillis() - dataArticleComment.lastClickTime < 3000) {
                            dataArticleComment.lastClickTime = System.currentTimeMillis()
                            return@setOnClickListener
                        }
                        // A like stamps the time so quick re-likes are held back by the check
                        // above. An unlike sets the stamp to 0.
                        if (dataArticleComment.isPick == "1") dataArticleComment.lastClickTime = System.currentTimeMillis() else dataArticleComment.lastClickTime = 0
                        // Sends the new state: isPick "1" to like, "2" to unlike.
                        mViewModel.zan(dataArticleComment.commendId, dataArticleComment.isPick)
                    }
                }
                if (dataArticleComment.commendContent == null) {
                    findView<TextView>(R.id.tv_comment_content).text = ""
                } else {
                    findView<TextView>(R.id.tv_comment_content).text =
                        dataArticleComment.commendContent
                }
                if (dataArticleComment.commendTime == null) {
                    findView<TextView>(com.belsavan.easyad.R.id.tv_comment_time).text = ""
                } else {
                    findView<TextView>(com.belsavan.easyad.R.id.tv_comment_time).text =
                        dataArticleComment.commendTime
                }
                // A row whose commendUserId equals the signed-in user id is the user's own
                // comment. Binding it copies its score and text into scoreScore and lastCommentStr
                // and redraws the header's stars and state. This happens only when that row gets
                // bound.
                if (dataArticleComment.commendUserId != null && AppUtils.getUserId() == dataArticleComment.commendUserId) {

                    //自己评论&可编辑
                    scoreScore = dataArticleComment.novelScore
                    lastCommentStr = dataArticleComment.commendContent
                    binding.ratingBar.setStar(scoreScore.toFloat())
                    binding.commentStateText.text =
                        dataArticleComment.commendTime + "  " + context.resources.getString(com.belsavan.easyad.R.string.already_comments)
                    binding.commentStateText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            context, R.drawable.icon_edit
                        ), null
                    )
                    // After the delete dialog's callback, page 1 reloads and the saved score and
                    // text are cleared, so the next star tap opens an empty dialog.
                    findView<ImageView>(R.id.iv_comment_report_or_delete).setOnClickListener {
                        XPopup.Builder(context)
                            .asCustom(BottomDeleteCommentDialog(
                                this@NovelCommentActivity,
                                novelId,
                                dataArticleComment.commendId
                            ) {
                                refreshData()
                                lastCommentStr = ""
                                scoreScore = 0
                            })
                            .show()
                    }
                } else {
                    // Other users' comments get the report icon. Reporting needs login.
                    findView<ImageView>(R.id.iv_comment_report_or_delete).setImageResource(R.drawable.icon_comment_repotr)

                    findView<ImageView>(R.id.iv_comment_report_or_delete).setOnClickListener {
                        if (!LoginUtil.isLogin(this@NovelCommentActivity)) {
                            return@setOnClickListener
                        }
                        ReportAllDialog.open("book_comment_page_report_comment",
                            this@NovelCommentActivity,
                            novelId!!,
                            dataArticleComment.commendId,
                            dataArticleComment.commendNickName,
                            dataArticleComment.commendUserId,
                        )
                    }

                }
            }
        }
        binding.baseRecyclerView.layoutManager = LinearLayoutManager(this)
        // Pull-to-refresh reloads page 1. Reaching the bottom requests the next page through
        // loadMore().
        binding.prlRoot.onRefresh {
            refreshData()
        }
        binding.prlRoot.onLoadMore {
            loadMore()
        }
        binding.backImage.setOnClickListener {
            finish()
        }
        //评论规范
        binding.helpImage.setOnClickListener {
            H5Activity.open(this, MyPageMenuUtil.getMenuLink("app_h5_article_comment_forbidden"))
        }
        //评论
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating ->
            if (LoginUtil.isLogin(this)) {
                val dialog = CommentBookDialog(
                    this,
                    rating.toInt(),
                    lastCommentStr,
                    novelId,
                    scoreScore,
                    object : DialogActionListener {
                        override fun justClose() {
                            binding.ratingBar.setStar(scoreScore.toFloat())
                        }

                        override fun add(score: Int) {
                            scoreScore = score
                            binding.ratingBar.setStar(scoreScore.toFloat())
                            // 重新请求接口
                            initData()
                        }

                    })
                XPopup.Builder(this).setPopupCallback(dialog).asCustom(dialog).show()
            }
        }

        // Text for the layout's empty state.
        binding.prlRoot.onEmpty {
            findViewById<TextView>(R.id.tv_null)?.text = resources.getString(com.belsavan.easyad.R.string.empty_comment)
        }
    }

    override fun observe() {
        super.observe()
        // The header is redrawn on every page-1 result. The list is replaced only when the
        // response has comments, so an empty page leaves the rows shown before. commentList then
        // points at the response's own list.
        mViewModel.vmNovelCommentsWithMe.observe(this) { articleComments ->
            if (articleComments != null) {
                dealRefreshData(articleComments)
                articleComments.commendList?.takeIf { it.isNotEmpty() }?.let {
                    commentList = articleComments.commendList
                    binding.baseRecyclerView.setModels(commentList)
                }
            }
        }
        // Appends the next page and moves the cursor to its last comment. A null result changes
        // nothing.
        mViewModel.vmLoadMoreNovelCommentsList.observe(this) { articleCommentList ->
            if (articleCommentList != null) {
                commentList.addAll(articleCommentList)
                binding.baseRecyclerView.setModels(commentList)
                if (commentList.isNotEmpty()) {
                    pageFlag = commentList.last().commendId
                }
            }
        }
        // Only acts when the event names the author shown here. It sets focusOn on the held
        // response and sets the same object again, so the observer above reruns dealRefreshData
        // and re-sets the list.
        Bus.observe<FollowAuthorEvent>("Refresh_Follow_State").observe(this, Observer {
            if (mViewModel?.vmNovelCommentsWithMe != null && mViewModel.vmNovelCommentsWithMe.value != null && (it.authorId == mViewModel.vmNovelCommentsWithMe.value?.authonId)) {
                mViewModel.vmNovelCommentsWithMe.value?.focusOn = if (it.followed) 1 else 0
                mViewModel.vmNovelCommentsWithMe.setValue(mViewModel.vmNovelCommentsWithMe.value)
            }

        })
        // After login, page 1 reloads, so like states and the user's own comment match the new
        // account.
        Bus.observe<Any>("Login_Success").observe(this, Observer {
            refreshData()
        })
        // After a report, refresh() on the layout runs its onRefresh handler, which reloads page
        // 1.
        Bus.observe<String>("after_report_refresh_data")
            .observe(this, Observer { articleId: String? ->
                binding.prlRoot.refresh()
            })
    }

    private fun loadMore() {
        // Without a cursor (no first page with comments yet) there is nothing more to load and
        // pageIndex stays put.
        if (pageFlag == null) {
            mViewModel.setLoadMoreStatus(false)
            return
        }
        // Raised before the request. For example, after a refresh (page 1) the first load-more
        // asks for page 2, ten comments after pageFlag.
        pageIndex++
        novelId?.let {
            mViewModel.getCommentData(it, pageFlag, 10, pageIndex,hotCommentId)
        }
    }

    /**
     * Page 1 is asked for with an empty cursor and a page size of 10. pageFlag is left as it was
     * until the result arrives.
     */
    fun refreshData() {
        pageIndex = 1
        novelId?.let {
            mViewModel.initData(it, "", 10, pageIndex,hotCommentId)
        }
    }
}
