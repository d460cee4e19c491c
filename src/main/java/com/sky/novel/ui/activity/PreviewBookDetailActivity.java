/*
 * Shows a novel's detail page: the cover over a blurred backdrop, its metadata, a rating summary
 * and tags, plus buttons to collect, read, open the chapter list, share and reward. The novel id
 * arrives as a long Intent extra, and each onResume asks BookDetailPresenter to fetch the record.
 * Results come back through the BookDetailView callbacks onDetailLoaded, onAddedToShelf,
 * onRemovedFromShelf and onChapterSelected. The detailInfo and novelBean fields hold the latest
 * response and are shared by the click handlers; the shelf, read and chapter handlers do nothing
 * until a response has been stored. initViews must run before setListeners and before any
 * callback, because they use the view fields it fills.
 */
package com.sky.novel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.RewardPointsConfigurationReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.net.response.PointsConfiguration;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.widget.InnerTagView;
import com.sky.sea.base.BaseActivity;
import com.xl.ratingbar.MyRatingBar;

import java.util.List;

import common.blur.core.BlurBuilder;
import common.bus.live.event.core.EventBusHub;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.core.net.account.UserAccount;
import common.app.core.event.EventKeys;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import common.novel.module.detail.BookDetailPresenter;
import common.novel.module.detail.BookDetailView;
import common.novel.module.ui.dialog.AddCollectDialog;
import common.novel.module.ui.dialog.RatingDialog;
import app.common.base.reward.dialog.RewardDialog;
import common.novel.module.ui.listener.RatingCallback;
import common.app.data.cache.DataCache;
import toolkit.android.common.util.network.NetworkUtils;
import app.widget.dialog.loading.LoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import xyz.jaldedex.myreader.greendao.service.BookService;

public class PreviewBookDetailActivity extends BaseActivity implements BookDetailView {

    /**
     * Novel id as a string. onCreate sets it from the long extra, so a missing extra yields "-1",
     * which updateReadRecord treats as no id.
     */
    public String novelId = "";
    public LinearLayout backLayout;
    public LinearLayout shareLayout;
    public ImageView bookCover;
    public TextView nameText;
    public TextView titleText;
    public TextView authorText;
    public TextView statusText;
    public TextView wordsText;
    public TextView summaryText;
    public TextView newChapterText;
    public LinearLayout menuLayout;
    public TextView readButton;
    /**
     * When true, the first updateReadRecord with a valid id also adds the novel to the shelf, then
     * clears itself so later resumes do not add it again.
     */
    public boolean autoAddToCollect;
    public BookDetailPresenter presenter;
    /**
     * pointText shows the average score and pointNumberText the rater count, which also opens the
     * comment list; emptyPointText replaces the score views when nobody has rated.
     */
    public TextView pointNumberText, pointText, commentStateText, emptyPointText, pointScoreText;
    public TextView rewardView;

    /**
     * The user's own score, loaded from the response when they have rated. Every rating dialog
     * receives it, and their onRatingSet callbacks put the bar back to it.
     */
    public int myScore = 0;

    public ImageView backgroundImage;
    public MyRatingBar ratingBar;

    /**
     * Number of raters from the last response; openCommentList passes it on only when positive.
     */
    public int commentCount;
    /**
     * Last detail response, or null before the first load. Its isCollect flag is updated locally
     * after shelf changes, so the shelf button toggles correctly without a refetch.
     */
    public GetNovelDetailInfoResp detailInfo;

    /**
     * Novel info from the last response; it keeps its previous value when a response carries none.
     */
    public NovelBean novelBean;

    public InnerTagView tagView;

    public TextView addShelfButton;
    /**
     * The activity itself, set in onCreate; used as the Context for presenter calls, Glide and the
     * dialogs.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_preview_book_detail);
        // Prefixing "" turns the long into its decimal string, for example 123 becomes "123",
        // while the default -1 becomes "-1".
        novelId = "" + getIntent().getLongExtra("novelId", -1);
        autoAddToCollect = getIntent().getBooleanExtra("isAutoAddToMyCollect", false);
        // The presenter gets this activity as its BookDetailView, so it can report results through
        // the view callbacks below.
        presenter = new BookDetailPresenter(this);
        context = this;
        // initViews must come before setListeners, which attaches listeners to the fields that
        // initViews fills.
        initViews();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from onResume and after a rating is added, so the detail is fetched again each time
     * the page returns to the front or the user rates. An empty or "-1" id skips both the fetch
     * and the automatic add.
     */
    public final void updateReadRecord() {
        if (!TextUtils.isEmpty(novelId) && !TextUtils.equals("-1", novelId)) {
            presenter.fetchReadRecord(context, "", novelId);
            /*在详情页面直接添加收藏*/
            if (autoAddToCollect) {
                // Cleared before the request is sent, so a later resume, or an add that fails,
                // never triggers a second automatic add.
                autoAddToCollect = false;
                presenter.addToShelf(context, UserAccount.getUserId(), novelId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       updateReadRecord();
    }

    /**
     * Wires every click target. It expects initViews to have filled the fields, since each
     * setOnClickListener call needs a non-null view.
     */
    public final void setListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*分享*/
        shareLayout.setOnClickListener(this::showShareDialog);

        /*加入书架或从书架中删除*/
        addShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailInfo != null) {
                    // "1" means the novel is on the shelf, so the button removes it; any other
                    // value, including null, adds it. Taps made before the first response are
                    // ignored.
                    if ("1".equals(detailInfo.getIsCollect())) {
                        presenter.removeFromShelf(context, UserAccount.getUserId(), novelId);
                    } else {
                        presenter.addToShelf(context, UserAccount.getUserId(), novelId);
                    }
                }
            }
        });

        /*阅读更多内容*/
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickFilter reports as too fast for this view id, so a double
                // tap does not start reading twice.
                if (ClickFilter.isFastClick(readButton.getId())) {
                    return;
                }
                if (detailInfo != null) {
                    presenter.readNovel(context, UserAccount.getUserId(), novelId, "");
                }
            }
        });
        menuLayout.setOnClickListener(this::openChapters);
        /*点击打赏*/
        rewardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same filter as the read button. With no network nothing happens;
                // otherwise a loading dialog covers the request for the user's points
                // configuration.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(PreviewBookDetailActivity.this)) {
                    LoadingDialog.show(PreviewBookDetailActivity.this, com.tapjoy.android.R.string.loading);
                    PostEngine.request(new RewardPointsConfigurationReq(UserAccount.getUserId()),
                            PreviewBookDetailActivity.this,
                            new RtReqCallBack<PointsConfiguration>() {
                                @Override
                                public void onSuccess(PointsConfiguration pointsConfiguration) {
                                    try {
                                        LoadingDialog.dismiss();
                                        // The response can arrive after the page has closed. The
                                        // loading dialog is dismissed first so it never stays up,
                                        // and nothing is shown on a finishing or destroyed
                                        // activity.
                                        if (isFinishing() || isDestroyed()) return;
                                        if (pointsConfiguration == null) return;
                                        XPopup.Builder popup = new XPopup.Builder(PreviewBookDetailActivity.this);
                                        // A back press does not close the reward panel.
                                        popup.dismissOnBackPressed(false);
                                        BasePopupView panel = new RewardDialog(PreviewBookDetailActivity.this, novelId,
                                                pointsConfiguration, new RewardDialog.OnRewardListener() {
                                            @Override
                                            public void onRewardComplete() {
                                                // After a reward, the user is prompted for a rating
                                                // preset to five stars. This is skipped if the page
                                                // closed, no detail is loaded, or the user's score
                                                // is already 5.
                                                if (isFinishing() || isDestroyed()) return;
                                                if (detailInfo == null) return;
                                                if (detailInfo.getNovelScore() == 5) return;
                                                if (NetworkUtils.isNetworkAvailable(PreviewBookDetailActivity.this)) {
                                                    // The dialog gets score 5, empty comment text and 0
                                                    // as the user's current score. Adding a rating
                                                    // fetches the detail again through updateReadRecord,
                                                    // and onRatingSet puts the bar back to myScore.
                                                    RatingDialog ratingDialog = new RatingDialog(PreviewBookDetailActivity.this, 5, "", novelId + "", 0, new RatingCallback() {
                                                        @Override
                                                        public void onRatingSet() {
                                                            ratingBar.setStar(myScore);

                                                        }

                                                        @Override
                                                        public void add(int rating) {
                                                            updateReadRecord();
                                                        }
                                                    });
                                                    XPopup.Builder dialog = new XPopup.Builder(PreviewBookDetailActivity.this);
                                                    dialog.asCustom(ratingDialog);
                                                    dialog.asCustom(ratingDialog);
                                                    ratingDialog.show();
                                                }

                                            }
                                        });
                                        popup.asCustom(panel);
                                        panel.show();

                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                    LoadingDialog.dismiss();
                                }
                            });

                }

            }
        });

    }

    /*打开评论列表*/
    private void openCommentList(NovelBean novelBean, GetNovelDetailInfoResp commentBean, View v) {
        // Score, time, count and average are added only when positive, so the comment list sees
        // them as absent rather than zero.
        Intent it = new Intent(context, CommentListActivity.class);
        it.putExtra("novelId", novelBean.getNovelId() + "");
        it.putExtra("novelName", novelBean.getName());
        if (commentBean.getNovelScore() > 0) {
            it.putExtra("commentScore", commentBean.getNovelScore());
            it.putExtra("commentTime", commentBean.getCommendTime());
        }
        if (commentCount > 0) {
            it.putExtra("commentCount", commentCount);
        }
        // The average arrives as a string. "4.5" parses to 4.5 and is passed on as the original
        // string; "0", or text that fails to parse, is left out, and the parse exception is
        // swallowed.
        try {
            if (commentBean.getAverageScore() != null) {
                double averageScore = Double.parseDouble(commentBean.getAverageScore());
                if (averageScore > 0) {
                    it.putExtra("commentAverage", commentBean.getAverageScore());

                }
            }
        } catch (Exception e) {
        }


        startActivity(it);
    }

    /* 阅读章节的目录*/
    private void openChapters(View v) {
        // Does nothing before the first response.
        if (detailInfo != null) {
            List<ChapterBean> chapterBeans = detailInfo.getChapterList();
            // The chapter list travels through the shared DataCache under "chapterBeans" rather
            // than in the Intent; only the novel and the history chapter id go as extras.
            DataCache.getInstance().put("chapterBeans", chapterBeans);
            Intent it = new Intent(context, ChapterActivity.class);
            it.putExtra("novelBean", novelBean);
            it.putExtra("chapterId", detailInfo.getHistoryChapterId());
            context.startActivity(it);
        }
    }

    /**
     * Opens the rating dialog from the comment-state text, preset with the user's saved score and
     * comment. Nothing happens when offline.
     */
    private void showRatingDialog(GetNovelDetailInfoResp commentNovelBean, NovelBean novelBean, View v) {
        if (NetworkUtils.isNetworkAvailable(PreviewBookDetailActivity.this)) {
            RatingDialog ratingDialog = new RatingDialog(PreviewBookDetailActivity.this, commentNovelBean.getNovelScore(), commentNovelBean.getCommendContent(), novelBean.getNovelId() + "", myScore, new RatingCallback() {
                @Override
                public void onRatingSet() {
                    ratingBar.setStar(myScore);
                }

                @Override
                public void add(int rating) {
                    updateReadRecord();
                }
            });
            XPopup.Builder dialog = new XPopup.Builder(PreviewBookDetailActivity.this);
            dialog.asCustom(ratingDialog);
            dialog.asCustom(ratingDialog);
            ratingDialog.show();
        }
    }

    /**
     * Opens the same dialog when the user touches the star bar. The touched value is truncated to
     * an int, so 3.0f becomes 3, and onRatingSet then returns the bar to myScore.
     */
    private void showRatingDialogByBar(GetNovelDetailInfoResp commentNovelBean, NovelBean novelBean, MyRatingBar bar, float rating) {
        if (NetworkUtils.isNetworkAvailable(PreviewBookDetailActivity.this)) {
            RatingDialog ratingDialog = new RatingDialog(PreviewBookDetailActivity.this, (int) rating, commentNovelBean.getCommendContent(), novelBean.getNovelId() + "", myScore, new RatingCallback() {
                @Override
                public void onRatingSet() {
                    ratingBar.setStar(myScore);
                }

                @Override
                public void add(int rating) {
                    updateReadRecord();
                }
            });
            XPopup.Builder dialog = new XPopup.Builder(PreviewBookDetailActivity.this);
            dialog.asCustom(ratingDialog);
            dialog.asCustom(ratingDialog);
            ratingDialog.show();
        }
    }

    private void showShareDialog(View v) {
        // Skips when novelId is empty. Otherwise it passes the id with fixed arguments to
        // AddCollectDialog, which a back press cannot close.
        if (TextUtils.isEmpty(novelId)) {
            return;
        }
        XPopup.Builder dialog = new XPopup.Builder(PreviewBookDetailActivity.this);
        dialog.dismissOnBackPressed(false);
        BasePopupView panel = new AddCollectDialog(PreviewBookDetailActivity.this, novelId, "0", "");
        dialog.asCustom(panel);
        panel.show();
    }

    /*初始化小说详情，获取数据*/
    @Override
    public void onDetailLoaded(GetNovelDetailInfoResp bean) {
        // Fills the page from a detail response, and drops any response that arrives after the
        // page closes. A null response only clears detailInfo, which disables the shelf, read and
        // chapter handlers.
        if (PreviewBookDetailActivity.this.isDestroyed() || PreviewBookDetailActivity.this.isFinishing()) {
            return;
        }
        this.detailInfo = bean;

        if (bean != null) {
            newChapterText.setText(bean.getLastChapterTitle());
            //  1表示添加到书架，0表示未添加书架。
            if (!TextUtils.isEmpty(bean.getIsCollect())) {
                if ("1".equals(bean.getIsCollect())) {
                    addShelfButton.setText(R.string.string_is_addbookshelf);
                    addShelfButton.setTextColor(ContextCompat.getColor(PreviewBookDetailActivity.this, R.color.color_gray_999999));
                    addShelfButton.setBackground(ContextCompat.getDrawable(PreviewBookDetailActivity.this, R.drawable.button_book_isadd));
                } else {
                    addShelfButton.setText(R.string.string_addBookShelf);
                    addShelfButton.setTextColor(ContextCompat.getColor(PreviewBookDetailActivity.this, R.color.color_019118));
                    addShelfButton.setBackground(ContextCompat.getDrawable(PreviewBookDetailActivity.this, R.drawable.button_book_addbookshelf));
                }
            }

            /*小说信息*/
            NovelBean novelBean = bean.getNovelInfo();
            if (novelBean != null) {
                this.novelBean = novelBean;
                nameText.setText(novelBean.getName());
                titleText.setText(novelBean.getName());
                authorText.setText(novelBean.getAuthor());
                wordsText.setText(novelBean.getWordsStr());
                summaryText.setText(novelBean.getSummary());
                // 状态： 1连载中，2完结，3停更
                int status = novelBean.getStatus();
                // Status values other than 1, 2 and 3 leave the status text unchanged.
                switch (status) {
                    case 1:
                        statusText.setText(R.string.state_serialize);
                        break;
                    case 2:
                        statusText.setText(R.string.state_end);
                        break;
                    case 3:
                        statusText.setText(R.string.state_stop);
                        break;
                }
                // The first request shows the cover, with the default image while loading or on
                // error.
                RequestBuilder<Drawable> photoRequestBuilder = Glide.with(context).load(novelBean.getPhoto());
                photoRequestBuilder.placeholder(R.drawable.ic_book_list_default);
                photoRequestBuilder.error(R.drawable.ic_book_list_default);
                photoRequestBuilder.into(bookCover);

            // The second request loads the same photo as a bitmap. When it is ready, it sets the
            // cover again and fills the background with a blurred copy made with radius 10,
            // sampling 9 and fast-blur mode.
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(novelBean.getPhoto());
            request.load(novelBean.getPhoto());
            request.placeholder(R.drawable.ic_book_list_default);
            request.error(R.drawable.ic_book_list_default);
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bookCover.setImageBitmap(resource);
                    Bitmap iconBitmap = resource;
                    BlurBuilder bb = BlurBuilder.with(context);
                    bb.load(iconBitmap);
                    bb.radius(10);
                    bb.sampling(9);
                    bb.mode(BlurBuilder.Mode.FAST_BLUR);
                    Bitmap bltmap = bb.build();
                    backgroundImage.setImageBitmap(bltmap);
                }
            });
            }
            // The rater count drives the rating summary, the empty-state views further down, and
            // the extra that openCommentList passes.
            commentCount = bean.getCommendPerson();
            if (bean.getCommendPerson() > 0) {
                pointText.setText(bean.getAverageScore());
                // The bar gets a no-op listener while its star is set here; the listener that
                // opens the rating dialog is attached further down.
                ratingBar.setOnRatingChangeListener((mRatingBar, rating) -> { });
                // 1 means the user has rated: the bar shows their score, and the text shows the
                // rating time with an edit icon, so tapping it edits the rating. Otherwise the bar
                // is cleared and the text invites a rating.
                if (bean.getIsCommendNovel() == 1) {
                    ratingBar.setStar(bean.getNovelScore());
                    myScore = bean.getNovelScore();
                    commentStateText.setText(bean.getCommendTime() + "  " + getResources().getString(R.string.already_comments) + "  ");
                    commentStateText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.icon_edit), null);
                    commentStateText.setOnClickListener((v) -> showRatingDialog(bean, novelBean, v));
                } else {

                    ratingBar.setStar(0);
                    commentStateText.setText(getResources().getString(R.string.click_stars_to_comment));
                    commentStateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                }
                // The count is formatted into a string resource with a trailing space; for
                // example, 12 raters fills the resource with "12".
                String pointNumberString = getString(R.string.count_comments, bean.getCommendPerson() + "") + " ";
                pointNumberText.setText(pointNumberString);

            }

            /*图标替换*/
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_more);
            // Explicit bounds are required because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws nothing without them; the top bound here is 3.
            drawable.setBounds(0, 3, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            pointNumberText.setCompoundDrawables(null, null, drawable, null);
            pointNumberText.setOnClickListener((v) -> openCommentList(novelBean, bean, v));


            // Touching the stars opens the rating dialog with the touched value.
            ratingBar.setOnRatingChangeListener((mRatingBar, rating) -> showRatingDialogByBar(bean, novelBean, mRatingBar, rating));


            // With no raters, the empty text replaces the score and its label.
            if (bean.getCommendPerson() == 0) {
                emptyPointText.setVisibility(View.VISIBLE);
                pointText.setVisibility(View.INVISIBLE);
                pointScoreText.setVisibility(View.INVISIBLE);

            } else {
                emptyPointText.setVisibility(View.INVISIBLE);
                pointText.setVisibility(View.VISIBLE);
                pointScoreText.setVisibility(View.VISIBLE);

            }

            if (tagView != null) {
                // The tags and the reward flag are read from detailInfo, which equals bean here.
                // The reward button is shown only when whetherToReward is 1.
                tagView.setArticleTagList(detailInfo.labelList);

            }
            if (rewardView != null) {
                if (detailInfo.whetherToReward == 1) {
                    rewardView.setVisibility(View.VISIBLE);
                } else {
                    rewardView.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onAddedToShelf(List<String> failedRecordIds, String message) {
        if (novelBean != null) {
            EventBusHub.get().with(EventKeys.AddToBookrack).postValue(novelBean);
        }
        /*加入书架后，直接改为已加书架状态*/
        addShelfButton.setText(R.string.string_is_addbookshelf);
        addShelfButton.setTextColor(ContextCompat.getColor(PreviewBookDetailActivity.this, R.color.color_gray_999999));
        addShelfButton.setBackground(ContextCompat.getDrawable(PreviewBookDetailActivity.this, R.drawable.button_book_isadd));
        if (detailInfo != null) {
            // Keeps the flag in sync, so the next tap on the button removes the novel instead of
            // adding it.
            detailInfo.setIsCollect("1");
        }
        ToastUtils.showToast(context, context.getResources().getString(R.string.addToMyCollectSuccess));
    }

    @Override
    public void onRemovedFromShelf(List<String> failedRecordIds, String message) {
        if (novelBean != null) {
            EventBusHub.get().with(EventKeys.RemoveToBookrack).postValue(novelBean);
        }
        addShelfButton.setText(R.string.string_addBookShelf);
        addShelfButton.setTextColor(ContextCompat.getColor(PreviewBookDetailActivity.this, R.color.color_019118));
        addShelfButton.setBackground(ContextCompat.getDrawable(PreviewBookDetailActivity.this, R.drawable.button_book_addbookshelf));
        if (detailInfo != null) {
            detailInfo.setIsCollect("0");
        }

    }

    @Override
    public void onChapterSelected(ChapterBean chapterBean) {
        if (detailInfo == null) {
            return;
        }
        if (chapterBean != null) {
            List<ChapterBean> chapterBeans = detailInfo.getChapterList();
            DataCache.getInstance().put("chapterBeans", chapterBeans);
            // The reading position comes from the locally stored copy of the book when one exists,
            // while the chosen chapter's number and id replace the history fields.
            NovelBean novelBean1 = BookService.getInstance().getBookById(novelBean.getNovelId());
            if (novelBean1 != null) {
                novelBean.setLastReadPosition(novelBean1.getLastReadPosition());
            }
            novelBean.setHisttoryChapterNum(chapterBean.getChapterNo());
            novelBean.setHistoryChapterId(chapterBean.getNovelChapterId() + "");
            ReadActivity.startReadActivity(this, novelBean);
            finish();
        }

    }



    /**
     * Looks up every view from layout_preview_book_detail. tagView and rewardView are null-checked
     * where they are used; the other fields are used without checks.
     */
    public final void initViews() {
        addShelfButton = findViewById(R.id.tvDpAddBookShelf);
        readButton = findViewById(R.id.tv_read);
        backLayout = findViewById(R.id.ll_back);
        shareLayout = findViewById(R.id.ll_share);
        bookCover = findViewById(R.id.iv_bookphoto);
        nameText = findViewById(R.id.tv_bookname);
        titleText = findViewById(R.id.tv_title);
        authorText = findViewById(R.id.tv_bookauthor);
        statusText = findViewById(R.id.tv_bookstatus);
        wordsText = findViewById(R.id.tv_bookwordsnum);
        summaryText = findViewById(R.id.tv_description);
        newChapterText = findViewById(R.id.tvnewchaper);
        menuLayout = findViewById(R.id.ll_novelmenu);
        pointNumberText = findViewById(R.id.tv_point_number);
        pointText = findViewById(R.id.tv_point);
        ratingBar = findViewById(R.id.star_bar);
        commentStateText = findViewById(R.id.tv_comment_state);
        emptyPointText = findViewById(R.id.tv_point_empty);
        pointScoreText = findViewById(R.id.tv_point_fen);
        backgroundImage = findViewById(R.id.iv_bg);
        tagView = findViewById(R.id.outTagView);
        rewardView = findViewById(R.id.tv_give_reward);
    }
}
