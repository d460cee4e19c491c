/*
 * Shows a novel's comments under a header with the comment count, the average score and the user's
 * own rating, and lets the user rate through the star bar or the state text. onCreate creates the
 * presenter, binds the views, fills the header from intent extras and sets up the list. That order
 * is required because the extras are written into the bound views. onResume, pull to refresh and
 * each saved rating reload the first page, and scrolling to the end asks for the next one. The
 * page number, loaded comments, lastCommentId and isOwnComment are shared between the load methods
 * and the presenter callbacks, while commentCount, userScore and averageScore drive the header.
 */
package com.sky.novel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.novel.adaper.CommentListAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.xl.ratingbar.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;
import common.novel.module.ui.dialog.RatingDialog;
import common.novel.module.ui.listener.RatingCallback;
import core.app.ui.common.ClickGuard;
import core.common.app.presenter.CommentListPresenter;
import core.common.app.presenter.CommentListView;
import app.core.net.account.UserAccount;
import app.common.core.util.ClickFilter;
import common.app.core.util.RemoteConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Lists a novel's comments page by page and lets the user rate it. Results arrive through the
 * CommentListView callbacks.
 */
public class CommentListActivity extends BaseActivity implements View.OnClickListener, CommentListView {

    public SmartRefreshLayout refreshLayout;
    public ImageView backImage, helpImage;
    public TextView emptyPointView, pointNumberView, titleView, pointView, pointUnitView, commentStateView;
    public MyRatingBar ratingBar;
    public RecyclerView commentRecyclerView;
    public CommentListAdapter commentAdapter;
    public CommentListPresenter commentPresenter;
    /**
     * A 1-based page number sent with each request; it is raised before a next-page request and
     * lowered again in onError if that request fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * True when the first loaded comment was written by the signed-in user; a saved rating adds to
     * commentCount only when this is false.
     */
    public boolean isOwnComment;
    public List<ArticleCommentResponse> comments = new ArrayList<>();
    /**
     * Id of the last comment loaded, sent as the cursor for the next page. It stays null until a
     * non-empty page arrives, which blocks loadNextPage until then.
     */
    public String lastCommentId;
    public String novelId;
    /**
     * Kept as text because it comes from a string extra and is shown as it is.
     */
    public String averageScore = "0";
    public int commentCount;
    /**
     * The user's own star score; 0 means not rated yet.
     */
    public int userScore;
    public String articleId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        commentPresenter = new CommentListPresenter(this, this);
        bindViews();
        readIntentExtras();
        initRecyclerView();
    }

    private void loadMore() {
        loadNextPage();
    }

    public final void loadNextPage() {
        // Without a cursor nothing has been loaded yet, so a next-page request would have no
        // starting point.
        if (lastCommentId == null) {
            return;
        }
        page++;
        commentPresenter.getCommentList(novelId, lastCommentId, page + "", pageSize + "");
    }

    public void loadFirstPage() {
        // A missing novelId extra closes the screen. Otherwise the page resets to 1 and the cursor
        // "0" is sent, which makes onCommentsLoaded replace the list instead of appending to it.
        if (!getIntent().hasExtra("novelId")) {
            finish();
            return;
        }
        novelId = getIntent().getStringExtra("novelId");
        page = 1;
        commentPresenter.getCommentList(novelId, "0", page + "", pageSize + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstPage();
        // Puts the star bar back to the stored score, undoing any value a tap left on it without
        // saving.
        ratingBar.setStar(userScore);
    }

    @Override
    public void onError(String msg) {
        // Ends a pull-to-refresh spinner as failed. Only a next-page failure rolls back: a failed
        // request for page 3 returns the page to 2, so the next attempt asks for page 3 again.
        refreshLayout.finishRefresh(false);
        if (page > 1) {
            page--;
            commentAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onCommentsLoaded(List<ArticleCommentResponse> data) {
        refreshLayout.finishRefresh(true);
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(data);
        commentAdapter.notifyDataSetChanged();
        // Fewer items than pageSize means this is the last page. For example, 7 items of 10 calls
        // loadMoreEnd, while exactly 10 calls loadMoreComplete so scrolling can ask for more.
        if (data.size() == 0) {
            commentAdapter.getLoadMoreModule().loadMoreEnd();
        } else if (data.size() < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Only the first comment is checked against UserAccount.getUserId.
        if (comments.size() > 0 && UserAccount.getUserId().equals(comments.get(0).getCommendUserId())) {
            isOwnComment = true;
        } else {
            isOwnComment = false;
        }
        // An empty page keeps the previous cursor.
        if (!comments.isEmpty()) {
            lastCommentId = comments.get(comments.size() - 1).getCommendId();
        }
    }

    @Override
    public void onLoadComplete() {
    }

    public final void readIntentExtras() {
        // Without a novelName extra the screen closes.
        if (!getIntent().hasExtra("novelName")) {
            finish();
            return;
        }
        titleView.setText(getIntent().getStringExtra("novelName"));
        if (getIntent().hasExtra("commentCount")) {
            commentCount = getIntent().getIntExtra("commentCount", 0);
            String pinglunshu = getString(R.string.count_comments, getIntent().getIntExtra("commentCount", 0) + "");
            pointNumberView.setText(pinglunshu);
        }
        if (getIntent().hasExtra("commentAverage")) {
            averageScore = getIntent().getStringExtra("commentAverage");
            pointView.setText(averageScore);
            emptyPointView.setVisibility(View.INVISIBLE);
            pointView.setVisibility(View.VISIBLE);
            pointUnitView.setVisibility(View.VISIBLE);
        }
        // A commentScore extra means the user has already rated. It sets the stars and shows the
        // commentTime extra with the already-commented text and an edit icon.
        if (getIntent().hasExtra("commentScore")) {
            userScore = getIntent().getIntExtra("commentScore", 0);
            ratingBar.setStar(userScore);
            String time = getIntent().getStringExtra("commentTime");
            commentStateView.setText(time + "  " + getResources().getString(R.string.already_comments));
            commentStateView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.mipmap.icon_edit), null);

        }
    }


    public final void initRecyclerView() {
        commentAdapter = new CommentListAdapter(R.layout.item_comment_finovel_layout, comments, this);
        // Reaching the end of the list calls loadMore, and a pull refresh calls loadFirstPage; the
        // empty layout shows while comments has no items.
        commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(CommentListActivity.this::loadMore);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecyclerView.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        commentAdapter.setEmptyView(R.layout.layout_comment_empty);
    }

    private void onRefresh(RefreshLayout event) {
        loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick()) {
        }
    }

    public final void bindViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        commentRecyclerView = (RecyclerView) findViewById(R.id.base_recyclerView);
        backImage = (ImageView) findViewById(R.id.img_back);
        helpImage = (ImageView) findViewById(R.id.img_help);
        titleView = (TextView) findViewById(R.id.tv_title);
        pointView = (TextView) findViewById(R.id.tv_point);
        pointNumberView = (TextView) findViewById(R.id.tv_point_number);
        commentStateView = (TextView) findViewById(R.id.tv_comment_state);
        ratingBar = (MyRatingBar) findViewById(R.id.star_bar);
        emptyPointView = (TextView) findViewById(R.id.tv_point_empty);
        pointUnitView = (TextView) findViewById(R.id.tv_point_fen);
        backImage.setOnClickListener(this::onBackClick);
        ratingBar.setOnRatingChangeListener(this::onRatingChanged);
        commentStateView.setOnClickListener(this::onCommentClick);
        helpImage.setOnClickListener(this::onHelpClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCommentClick(View v) {
        // A score of 0 means no rating yet, so the state text does nothing and the user has to tap
        // the stars instead. The dialog opens only when ClickGuard.isAllowed returns true.
        if (userScore == 0) {
            return;
        }
        if (ClickGuard.isAllowed(CommentListActivity.this)) {
            int starsCount = userScore;
            // The dialog starts from the stored score, which is given both as the shown score and
            // as the previous score.
            RatingDialog commentPrmarykDialog = new RatingDialog(CommentListActivity.this, starsCount, articleId, novelId, starsCount,
                    new RatingCallback() {
                        @Override
                        public void add(int rating) {
                            // The count grows only for a first rating: commentCount 4 with
                            // isOwnComment false becomes 5, while re-rating an own comment keeps
                            // it at 4.
                            if (!isOwnComment) {
                                commentCount++;
                            }
                            userScore = rating;
                            updateScoreView();
                            ratingBar.setStar(userScore);
                            // The label shows a fixed "1m" in place of a time, and reloading page
                            // 1 refreshes the list and isOwnComment.
                            commentStateView.setText("1m   " + getResources().getString(R.string.already_comments));
                            commentStateView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ContextCompat.getDrawable(context, R.mipmap.icon_edit), null);
                            loadFirstPage();
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling restores the stars to the stored score.
                            ratingBar.setStar(userScore);
                        }
                    }
            );
            XPopup.Builder popupManager = new XPopup.Builder(CommentListActivity.this);
            popupManager.setPopupCallback(commentPrmarykDialog);
            popupManager.asCustom(commentPrmarykDialog);
            commentPrmarykDialog.show();
        }
    }

    private void onRatingChanged(MyRatingBar rating, float ratingCount) {
        if (ClickGuard.isAllowed(CommentListActivity.this)) {
            // The float rating is cut to whole stars, so 3.5 becomes 3. That value is the dialog's
            // starting value, while userScore is passed as the previous score.
            int starsCount = (int) ratingCount;
            RatingDialog commentPrmarykDialog = new RatingDialog(CommentListActivity.this, starsCount, articleId, novelId, userScore,
                    new RatingCallback() {
                        @Override
                        public void add(int rating) {
                            if (!isOwnComment) {
                                commentCount++;
                            }
                            userScore = rating;
                            ratingBar.setStar(userScore);
                            updateScoreView();
                            commentStateView.setText("1m   " + getResources().getString(R.string.already_comments));
                            commentStateView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ContextCompat.getDrawable(context, R.mipmap.icon_edit), null);
                            loadFirstPage();
                        }

                        @Override
                        public void onCancel() {
                            // The bar already shows the tapped value, so cancelling has to reset
                            // it.
                            ratingBar.setStar(userScore);
                        }
                    }
            );
            XPopup.Builder popupManager = new XPopup.Builder(CommentListActivity.this);
            popupManager.setPopupCallback(commentPrmarykDialog);
            popupManager.asCustom(commentPrmarykDialog);
            commentPrmarykDialog.show();
        }
    }

    public void updateScoreView() {
        // With one comment and a nonzero score, the user's rating is the only one and becomes the
        // average. For example, a first rating of 4 moves commentCount from 0 to 1 and shows "4".
        if (commentCount > 0) {
            if (commentCount == 1 && userScore != 0) {
                averageScore = userScore + "";
            }
            String pinglunshu = getString(R.string.count_comments, commentCount + "");
            pointNumberView.setText(pinglunshu);
            pointView.setText(averageScore);
            emptyPointView.setVisibility(View.INVISIBLE);
            pointView.setVisibility(View.VISIBLE);
            pointUnitView.setVisibility(View.VISIBLE);
        } else {
            emptyPointView.setVisibility(View.VISIBLE);
            pointView.setVisibility(View.INVISIBLE);
            pointUnitView.setVisibility(View.INVISIBLE);
            pointNumberView.setText(getResources().getString(R.string.wait_for_u_comment));
            commentStateView.setText(getResources().getString(R.string.click_stars_to_comment));
            commentStateView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
            ratingBar.setStar(0);
        }
    }

    private void onHelpClick(View v) {
        // Opens TaskContreActivity with the link stored in remote config under
        // app_h5_article_comment_forbidden.
        startActivity(TaskContreActivity.buildIntent(this,
                RemoteConfig.getConfig("app_h5_article_comment_forbidden").getLinkurl()));
    }
}
