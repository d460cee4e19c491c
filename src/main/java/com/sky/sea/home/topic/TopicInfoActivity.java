/*
 * Shows one topic's detail page: a header with title, intro, counts, backdrop, follow button and a
 * vote area, above a paged list of discussion rows with ad placeholders mixed in. onCreate reads
 * the topicId and articleId extras, builds the views, then loadInitialData asks TopicPresenter for
 * the topic detail, the first discussion page and the vote info. The results arrive through the
 * overridden view callbacks. When only an articleId was passed, showTopicDetail adopts the topicId
 * from the response and starts the list and vote loads. items backs listAdapter, voteOptions backs
 * voteAdapter, and pageTime is the paging cursor; list click positions are shifted by the header
 * count before indexing items.
 */
package com.sky.sea.home.topic;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import common.lib.core.utils.LogUtils;
import toolkit.android.common.util.network.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.ninegrid.NineGridView;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.adapter.Delagate.ArticleLookItemFacebookDelagate;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.callback.INativeAdCloseOnClick;
import com.sky.sea.callback.ITopicItemOnClick;
import com.sky.sea.net.CommentFootBean;
import com.sky.sea.net.request.CancelHuatiVoteRequest;
import com.sky.sea.net.request.CommitHuatiVoteRequest;
import com.sky.sea.net.request.GetArticleTopicDetailRequest;
import com.sky.sea.net.request.GetHuatiVoteInfoRequest;
import com.sky.sea.net.request.GetTopicHotDiscussListlRequest;
import com.sky.sea.net.request.SaveAttentionTopicRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetArticleTopicDetailResponse;
import com.sky.sea.net.response.GetHuatiVoteInfoResponse;
import com.sky.sea.net.response.GetTopicHotDiscussListResponse;
import com.sky.sea.net.response.TopicHotDiscussListResponse;
import com.sky.sea.util.view.NoScrollRecyclerView;
import com.jalvilia.widget.ResizableImageView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import common.app.core.adapter.delegate.OpinionDelegate;
import common.app.core.adapter.delegate.VoteDelegate;
import common.app.core.adapter.delegate.DiscussDelegate;
import common.app.core.adapter.delegate.CommentAdDelegate;
import common.app.core.util.RandomUtils;
import common.app.core.util.AdDataCache;
import common.app.core.util.view.PageStateView;
import common.app.core.util.ClickUtils;
import common.app.core.util.dialog.LoginDialog;
import common.app.core.util.dialog.VotePopupCallback;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.ImageLoadUtils;
import common.app.core.util.ConfigCache;
import common.app.core.util.ArticleRouter;
import common.app.core.util.StringUtils2;
import common.app.core.widget.popup.SharePopup;
import common.app.core.topic.view.TopicView;
import common.app.core.topic.TopicPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import common.app.core.event.EventKeys;
import com.livebus.lib.core.bus.LiveDataBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 话题详情页
 */
public class TopicInfoActivity extends BaseActivity
        implements View.OnClickListener, OnRefreshListener, TopicView,
        ITopicItemOnClick, INativeAdCloseOnClick {
    /**
     * Not injected: initTitleBar creates it in onCreate, and showTopicDetail later drives its
     * publishButton and titleText.
     */
    public TitleBar titleBar;
    @ViewInject(R.id.tv_topic_follow)
    public TextView followButton;
    @ViewInject(R.id.iv_backdrop)
    public ResizableImageView backdropImage;
    @ViewInject(R.id.tv_topic_title)
    public TextView titleView;
    @ViewInject(R.id.tv_topic_content)
    public TextView topicContentText;
    @ViewInject(R.id.tv_topic_read_count)
    public TextView readCountView;
    @ViewInject(R.id.tv_topic_comment_count)
    public TextView commentCountView;
    @ViewInject(R.id.rl_topic_gold)
    public RelativeLayout goldLayout;
    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView articleList;
    @ViewInject(R.id.srl)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.tv_join_usernum)
    public TextView joinUserNumView;
    @ViewInject(R.id.fl_article_list)// 文章列表容器
    public FrameLayout articleListContainer;
    /**
     * These five vote views live in headView and are looked up in initViews, so they stay null
     * until initViews has run.
     */
    public TextView voteTitleView;
    public TextView userJoinedView;
    public LinearLayout voteLayout;
    public NoScrollRecyclerView voteList;
    public RelativeLayout voteContainer;
    public TopicPresenter presenter;
    public BaseRecyclerAdapter listAdapter;
    public BaseRecyclerAdapter voteAdapter;
    /**
     * Raw list mixing TopicHotDiscussListResponse discussion rows, ArticleNewPageListResponse
     * placeholders with banner type "wenzhang", and the footBean row; listAdapter renders it
     * directly.
     */
    public List items = new ArrayList();
    //分页时间
    public String pageTime = "";
    /**
     * Sent as a string with every discussion list request, asking for 10 rows per page.
     */
    public String pageSize = "10";
    /**
     * Footer row shown only when the list has no rows; created in loadInitialData and removed
     * again once a non-empty page arrives.
     */
    public CommentFootBean footBean;
    //话题ID
    public String topicId;
    //文章ID
    public String articleId;
    /**
     * Filled by showVoteInfo only for the "M2O" vote style; the vote callbacks index into it by
     * option position.
     */
    public List<GetHuatiVoteInfoResponse.VoteOptionItem> voteOptions = new ArrayList<>();
    //头部投票内容
    public View headView;
    /**
     * Null until showTopicDetail runs, which is why the follow, join and publish handlers check it
     * first.
     */
    public GetArticleTopicDetailResponse topicDetail;
    public DiscussDelegate discussDelegate;
    /**
     * Receives the cached ad list from insertAdPlaceholders each time placeholders are built.
     */
    public ArticleLookItemFacebookDelagate articleDelegate;
    public OpinionDelegate opinionDelegate;
    public VoteDelegate voteDelegate;
    public PageStateView loadingView;
    //分享popup对象
    public SharePopup sharePopup;
    //投票信息
    public GetHuatiVoteInfoResponse voteInfo;
    /**
     * Ad data read from AdDataCache under the "topic_discuss_list" key; cleared and refilled on
     * each insertAdPlaceholders call.
     */
    public List cachedDiscussList = new ArrayList();
    //广告开关
    public String enableFlag;
    //广告间隔条数
    public int adInterval;

    /**
     * Carries both ids; onCreate finishes the activity when both are empty.
     */
    public static Intent createIntent(Context context, String topicId, String articleId) {
        Intent intent = new Intent(context, TopicInfoActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    /**
     * Carries only the articleId; the topic id is then taken from the detail response in
     * showTopicDetail.
     */
    public static Intent createIntentByArticle(Context context, String articleId) {
        Intent intent = new Intent(context, TopicInfoActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(this, toast);
    }

    @Override
    public void showTopicDetail(GetArticleTopicDetailResponse topicDetail) {
        if (topicDetail != null) {
            this.topicDetail = topicDetail;
            // The publish button and join layout appear only when isAllowViewpoint is exactly "1";
            // empty or any other value hides both.
            if (!TextUtils.isEmpty(topicDetail.getIsAllowViewpoint())) {
                if ("1".equals(topicDetail.getIsAllowViewpoint())) {
                    titleBar.publishButton.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                } else {
                    titleBar.publishButton.setVisibility(View.GONE);
                    goldLayout.setVisibility(View.GONE);
                }
            } else {
                titleBar.publishButton.setVisibility(View.GONE);
                goldLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(topicDetail.getTopicTitle())) {
                // The header wraps the title in hashes, so "Books" shows as "#Books#", while the
                // title bar shows it plain.
                titleView.setText("#" + topicDetail.getTopicTitle() + "#");
                titleBar.titleText.setText(topicDetail.getTopicTitle());
            }

            if (!TextUtils.isEmpty(topicDetail.getTopicIntro())) {
                topicContentText.setText(topicDetail.getTopicIntro());
            }

            if (!TextUtils.isEmpty(topicDetail.getReadNum())) {
                readCountView.setText(topicDetail.getReadNum());
            }

            if (!TextUtils.isEmpty(topicDetail.getCommentNum())) {
                commentCountView.setText(topicDetail.getCommentNum());
            }

            // Falls back to "0" joined users when the count is empty.
            if (!TextUtils.isEmpty(topicDetail.getJoinUserNum())) {
                joinUserNumView.setText(getString(R.string.has_users_joined, topicDetail.getJoinUserNum()));
            } else {
                joinUserNumView.setText(getString(R.string.has_users_joined, "0"));
            }

            // Sets the default topic background as the placeholder images, then loads the topic
            // image into the backdrop.
            ImageLoadUtils.setPlaceholder(R.mipmap.default_topic_bg,
                    R.mipmap.default_topic_bg, R.mipmap.default_topic_bg);
            ImageLoadUtils.load(this, topicDetail.getTopicImage(), backdropImage);

            // Same styling rule as onFollowStateChanged: "1" shows the grey followed state without
            // an icon, anything else shows the red follow state with the add icon.
            if ("1".equals(topicDetail.getIsAttentiond())) {
                followButton.setText(R.string.followed);
                followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                followButton.setTextColor(ContextCompat.getColor(this, R.color.color_gray_999999));
            } else {
                followButton.setText(R.string.follow);
                Drawable topDraw = ContextCompat.getDrawable(this, R.mipmap.icon_auth_add);
                followButton.setCompoundDrawablesWithIntrinsicBounds(topDraw, null, null, null);
                followButton.setTextColor(ContextCompat.getColor(this, R.color.color_red_e50134));
            }
            // Runs only when the activity opened without a topicId. It adopts the id, pushes it
            // into the delegates that initViews built with a null id, resets the cursor, and
            // starts the list and vote loads that loadInitialData skipped.
            if (TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(topicDetail.getTopicId())) {
                topicId = topicDetail.getTopicId();
                if (discussDelegate != null) {
                    discussDelegate.setTopicId(topicId);
                }
                if (opinionDelegate != null) {
                    opinionDelegate.setTopicId(topicId);
                }
                if (voteDelegate != null) {
                    voteDelegate.setTopicId(topicId);
                }
                pageTime = "";
                presenter.loadDiscussList(new GetTopicHotDiscussListlRequest(topicId, "", pageSize), false);
                presenter.loadVoteInfo(new GetHuatiVoteInfoRequest(topicId));
            }
        }
    }

    /**
     * 刷新赞的数量和状态
     *
     * @param isZan 1-赞 2取消赞
     */
    public final void updateZanState(String isZan, int pos) {
        // pos must already be an index into items, not an adapter position; the callers subtract
        // the header count and check the row type first.
        if (isZan != null && items.size() > pos && items.get(pos) != null) {
            // "1" marks the row liked and adds one, e.g. "7" becomes "8". Any other value unlikes
            // and subtracts one, clamped at zero, so "0" stays "0". A non-numeric count throws,
            // the exception is swallowed and the count is left alone, but the row is still
            // redrawn.
            if (isZan.equals("1")) {
                ((TopicHotDiscussListResponse) items.get(pos)).setIsZan("1");
                if (((TopicHotDiscussListResponse) items.get(pos)).getZanNum() != null) {
                    try {
                        int i = Integer.valueOf(((TopicHotDiscussListResponse) items.get(pos)).getZanNum());
                        i++;
                        if (i > 0) {
                            ((TopicHotDiscussListResponse) items.get(pos)).setZanNum(i + "");
                        } else {
                            ((TopicHotDiscussListResponse) items.get(pos)).setZanNum("0");
                        }
                    } catch (Exception e) {

                    }
                }
                listAdapter.notifyItemChanged(pos);
            } else {
                ((TopicHotDiscussListResponse) items.get(pos)).setIsZan("0");

                if (((TopicHotDiscussListResponse) items.get(pos)).getZanNum() != null) {
                    try {
                        int i = Integer.valueOf(((TopicHotDiscussListResponse) items.get(pos)).getZanNum());
                        i--;
                        if (i > 0) {
                            ((TopicHotDiscussListResponse) items.get(pos)).setZanNum(i + "");
                        } else {
                            ((TopicHotDiscussListResponse) items.get(pos)).setZanNum("0");
                        }
                    } catch (Exception e) {

                    }
                }
                listAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * Always asks for the first page with an empty cursor and isLoadMore false, so the reply
     * replaces the list. Without a topicId it only stops the refresh spinner.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout e) {
        if (!TextUtils.isEmpty(topicId)) {
            presenter.loadDiscussList(new GetTopicHotDiscussListlRequest(topicId, "", pageSize), false);
        } else {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * 在数据列表中添加广告占位实体（后期解析该实体显示广告）
     */
    public final List insertAdPlaceholders(List list) {
        if (!TextUtils.isEmpty(enableFlag) && enableFlag.equals("1")) {
            if (ConfigCache.hasKey("topic_discuss_list")) {
                cachedDiscussList.clear();
                cachedDiscussList.addAll(AdDataCache.getInstance().getList(getApplicationContext(), "topic_discuss_list"));
                if (cachedDiscussList != null && cachedDiscussList.size() > 0) {
                    if (adInterval > 0) {
                        if (articleDelegate != null) {
                            articleDelegate.setData(cachedDiscussList);
                        }
                        List dataList = new ArrayList();
                        //第一个位置放广告占位
                        dataList.add(new ArticleNewPageListResponse("wenzhang"));
                        int index = 0;
                        for (int i = 0; i < list.size(); i++) {
                            index++;
                            dataList.add(list.get(i));
                            if (index == adInterval) {
                                dataList.add(new ArticleNewPageListResponse("wenzhang"));
                                index = 0;
                            }
                        }
                        return dataList;
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_info_layout);
        ViewUtils.inject(this);
        // Registration lets onEventMainThread receive MessageType events; onDestroy unregisters.
        EventBusManager.getInstance().register(this);
        analytics.logEvent("Home", MainApplication.createActionBundle("Home_topic_details"));
        presenter = new TopicPresenter(this);
        topicId = getIntent().getStringExtra("topicId");
        articleId = getIntent().getStringExtra("articleId");
        if (TextUtils.isEmpty(topicId) && TextUtils.isEmpty(articleId)) {
            finish();
        }
        initImageLoader();
        initTitleBar();
        initViews();
        setListeners();
        loadInitialData();
        observeUploadEvent();
    }

    /**
     * 初始化话题数据
     */
    public final void loadInitialData() {
        loadAdConfig();
        footBean = new CommentFootBean();
        presenter.loadTopicDetail(new GetArticleTopicDetailRequest(topicId, articleId));
        if (!TextUtils.isEmpty(topicId)) {
            pageTime = "";
            presenter.loadDiscussList(new GetTopicHotDiscussListlRequest(topicId, "", pageSize), false);
            presenter.loadVoteInfo(new GetHuatiVoteInfoRequest(topicId));
        }
    }

    /**
     * 展示分享内容界面
     */
    public final void showShareView() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
            sharePopup.init();
        }
        sharePopup.setData(voteInfo, topicDetail.getTopicTitle(), topicDetail.getTopicId(), articleId);
        voteLayout.removeAllViews();
        voteLayout.addView(sharePopup);
    }

    /**
     * 广告开关
     */
    public final void loadAdConfig() {
        AdListPositionResponse response = ConfigCache.getAdListPosition("topic_discuss_list");
        if (response != null) {
            try {
                String min = response.getNummin();
                String max = response.getNummax();
                enableFlag = response.getEnableflag();
                if (max != null && min != null && !TextUtils.equals("", max) && !TextUtils.equals("", min)) {
                    adInterval = RandomUtils.randomInt(Integer.valueOf(min), Integer.valueOf(max));
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * A null response hides the vote container. The "M2O" style shows the option list and joined
     * count, copies the options into voteOptions and hands the info to the delegate. Other styles
     * need at least two options; they hide the list and count and show the share view only if the
     * topic detail has already arrived. An empty option list leaves the container as it was.
     */
    @Override
    public void showVoteInfo(GetHuatiVoteInfoResponse response) {
        if (response != null) {
            LogUtils.log(("getHuatiVoteInfoSuccess"));
            voteInfo = response;
            voteTitleView.setText(TextUtils.isEmpty(response.getVoteTitle()) ? ("") : response.getVoteTitle());
            userJoinedView.setText(getString(R.string.users_joined, "" + response.getVoteTotal()));
            if (response.getVoteOption() != null && response.getVoteOption().size() > 0) {
                if (response.getVoteStyle().equals("M2O")) {
                    voteContainer.setVisibility(View.VISIBLE);
                    userJoinedView.setVisibility(View.VISIBLE);
                    voteList.setVisibility(View.VISIBLE);
                    voteOptions.clear();
                    voteOptions.addAll(response.getVoteOption());
                    if (voteDelegate != null) {
                        voteDelegate.setVoteInfo(voteInfo);
                    }
                    voteAdapter.notifyDataSetChanged();
                } else {
                    if (response.getVoteOption() != null && response.getVoteOption().size() >= 2) {
                        voteContainer.setVisibility(View.VISIBLE);
                        voteList.setVisibility(View.GONE);
                        userJoinedView.setVisibility(View.GONE);
                        if (topicDetail != null) {
                            showShareView();
                        }
                    }
                }
            }
        } else {
            voteContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh is on, but the refresh layout's own load-more is off, because paging goes
     * through SwipeRecyclerView's default load-more. Change animations are turned off so
     * notifyItemChanged after a like redraws the row in place. headView becomes a list header,
     * which is why click positions are later shifted by getHeaderCount.
     */
    public final void initViews() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // The state view's click listener does nothing.
        loadingView = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        loadingView.init();
        articleListContainer.addView(loadingView.getView());
        articleList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) articleList.getItemAnimator()).setSupportsChangeAnimations(false);
        listAdapter = new BaseRecyclerAdapter(this, items);
        listAdapter.setHasStableIds(true);
        // These delegates get topicId as it is now, which may be null; showTopicDetail updates
        // them once the id is known.
        discussDelegate = new DiscussDelegate(this, topicId, this);
        opinionDelegate = new OpinionDelegate(this, topicId, this);
        listAdapter.addItemViewDelegate(discussDelegate);
        listAdapter.addItemViewDelegate(opinionDelegate);
        listAdapter.addItemViewDelegate(new CommentAdDelegate<>(this));
        articleDelegate = new ArticleLookItemFacebookDelagate(
                this, this.getLifecycle(), this);
        listAdapter.addItemViewDelegate(articleDelegate);
        articleList.setAdapter(listAdapter);
        articleList.useDefaultLoadMore();
        articleList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) articleList.getItemAnimator()).setSupportsChangeAnimations(false);
        //加入UI化的投票
        headView = View.inflate(this, R.layout.item_topic_info_head_layout, null);
        voteContainer = headView.findViewById(R.id.rl_vote_top);
        voteTitleView = headView.findViewById(R.id.tv_vote_title);
        userJoinedView = headView.findViewById(R.id.tv_user_joined);
        voteList = headView.findViewById(R.id.srv_vote_list);
        voteLayout = headView.findViewById(R.id.llyt_vote);
        //投票问题选项列表初始化
        voteList.setLayoutManager(new LinearLayoutManager(this));
        voteAdapter = new BaseRecyclerAdapter(this, voteOptions);
        // Built while voteInfo is still null; showVoteInfo passes in the loaded info.
        voteDelegate = new VoteDelegate(this, topicId, this, voteInfo);
        voteAdapter.addItemViewDelegate(voteDelegate);
        voteList.setAdapter(voteAdapter);
        articleList.addHeaderView(headView);
    }

    /**
     * A null response is handled like an empty page. The cursor moves only when the response
     * carries a non-empty pageTime. A non-empty page first drops the footer and re-registers the
     * load-more listener that the empty branch cleared. It then either replaces items or appends
     * at the old end. Example: 12 rows plus a page of 10 with interval 5 appends 13 entries
     * starting at index 12.
     */
    @Override
    public void onTopicListLoaded(GetTopicHotDiscussListResponse response, boolean isLoadMore) {
        if (response != null) {
            loadingView.hide();
            if (!TextUtils.isEmpty(response.getPageTime())) {
                pageTime = response.getPageTime();
            }
            if (response.getArticleList() != null && response.getArticleList().size() > 0) {
                if (footBean != null && items.contains(footBean)) {
                    items.remove(footBean);
                    articleList.setAutoLoadMore(true);
                    setListeners();
                }
                if (!isLoadMore) {
                    items.clear();
                    List data = insertAdPlaceholders(response.getArticleList());
                    items.addAll(data);
                    listAdapter.notifyDataSetChanged();
                } else {
                    int oldSize = items.size();
                    List data = insertAdPlaceholders(response.getArticleList());
                    items.addAll(data);
                    listAdapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
                    listAdapter.notifyItemRangeChanged(oldSize, items.size() - oldSize);
                }
                articleList.loadMoreFinish(false, true);
            } else {
                // When an empty page arrives and rows already exist, paging just ends. When
                // nothing is shown, auto load-more, its view and its listener are cleared and the
                // footer is added once.
                if (items.size() > 0) {
                    articleList.loadMoreFinish(false, false);
                } else {
                    articleList.loadMoreFinish(false, true);
                    if (footBean != null && !items.contains(footBean)) {
                        articleList.setAutoLoadMore(false);
                        articleList.setLoadMoreView(null);
                        articleList.setLoadMoreListener(null);
                        items.add(footBean);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            loadingView.hide();
            if (items.size() > 0) {
                articleList.loadMoreFinish(false, false);
            } else {
                articleList.loadMoreFinish(false, true);
                if (footBean != null && !items.contains(footBean)) {
                    articleList.setAutoLoadMore(false);
                    articleList.setLoadMoreView(null);
                    articleList.setLoadMoreListener(null);
                    items.add(footBean);
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Despite its name, it only dismisses the loading dialog and stops the refresh spinner.
     */
    @Override
    public void onReloadRequested() {
        LoadingDialog.dismiss();
        refreshLayout.finishRefresh();
    }

    /**
     * Same branching as an empty page in onTopicListLoaded: paging ends if rows exist, otherwise
     * the footer is shown once.
     */
    @Override
    public void onLoadEmpty() {
        loadingView.hide();
        if (items.size() > 0) {
            articleList.loadMoreFinish(false, false);
        } else {
            articleList.loadMoreFinish(false, true);
            if (footBean != null && !items.contains(footBean)) {
                articleList.setAutoLoadMore(false);
                articleList.setLoadMoreView(null);
                articleList.setLoadMoreListener(null);
                items.add(footBean);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called from onCreate and again from onTopicListLoaded when the footer is removed, because
     * the empty branch clears the load-more listener.
     */
    public final void setListeners() {
        articleList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (items != null && items.size() > 0) {
                    // Load-more sends the saved pageTime cursor with isLoadMore true, so the
                    // results are appended.
                    presenter.loadDiscussList(new GetTopicHotDiscussListlRequest(topicId, pageTime, pageSize), true);
                } else {
                    articleList.loadMoreFinish(true, true);
                }
            }
        });
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position counts the header, so it is shifted to an index into items
                // before the range and type checks.
                position = position - articleList.getHeaderCount();
                if (!(items.size() > position)) {
                    return;
                }
                if (!(items.get(position) instanceof TopicHotDiscussListResponse)) {
                    return;
                }
                TopicHotDiscussListResponse item = (TopicHotDiscussListResponse) items.get(position);
                if (!TextUtils.isEmpty(item.getType())) {
                    // Type "30" opens the opinion chat screen, any other non-empty type opens
                    // article detail, and an empty type does nothing.
                    if (item.getType().equals("30")) {
                        startActivity(TopicUserOpinionChatActivity.newIntentFromInfo(
                                TopicInfoActivity.this, topicId, item.getArticleId(), true));
                    } else {
                        ArticleRouter.openArticleDetail(TopicInfoActivity.this, item.getArticleId(), topicId);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Applied only while the user's state is not "N". It takes one from the total and from the
     * option, e.g. total 11 and option 4 become 10 and 3, then clears the chosen option and sets
     * the state to "N".
     */
    @Override
    public void onCancelVoteSuccess(int pos) {
        if (voteOptions.size() > pos) {
            if (!"N".equals(voteInfo.getMyState())) {
                if (voteInfo != null) {
                    //总人数-1
                    voteInfo.setVoteTotal(voteInfo.getVoteTotal() - 1);
                    voteInfo.setMyOptionId("");
                    voteInfo.setMyState("N");
                    voteOptions.get(pos).setVotes(voteOptions.get(pos).getVotes() - 1);
                    voteAdapter.notifyDataSetChanged();
                    userJoinedView.setText(getString(R.string.users_joined, "" + voteInfo.getVoteTotal()));
                }
            }
        }
    }

    /**
     * Taps on the same view within 500 ms are ignored, and both actions ask for login when there
     * is no token.
     */
    @OnClick({R.id.tv_topic_follow, R.id.rl_topic_gold})
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId(), 500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_topic_follow:
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(this);
                    return;
                }
                analytics.logEvent("Home_topic_details", MainApplication.createActionBundle("home_topic_details_follow"));
                if (topicDetail != null) {
                    presenter.saveAttention(new SaveAttentionTopicRequest(topicDetail.getTopicId(),
                            "1".equals(topicDetail.getIsAttentiond()) ? "0" : "1"));
                }
                break;
            case R.id.rl_topic_gold:
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(this);
                    return;
                }
                if (!TextUtils.isEmpty(topicId) && topicDetail != null) {
                    analytics.logEvent("Home_topic_details", MainApplication.createActionBundle("home_topic_details_join"));
                    startActivity(AddTopicArticleActivity.createIntent(this, topicId, topicDetail.getTopicTitle()));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Both PK updates and login updates reload the vote info; topicId may still be null if the
     * detail response has not yet supplied it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType messageType) {
        if (MessageType.PKUPDATE == messageType) {
            // 刷新PK列表
            presenter.loadVoteInfo(new GetHuatiVoteInfoRequest(topicId));
            LogUtils.log( "EventBusMessage.PKUPDATE");
        }
        if (MessageType.MESSAGELOGINUPDATE == messageType) {
            presenter.loadVoteInfo(new GetHuatiVoteInfoRequest(topicId));
        }
    }

    /**
     * Praise and comment positions come from list rows and are shifted by the header count. The
     * two vote cases use pos directly as an index into voteOptions, which has its own adapter
     * inside the header.
     */
    @Override
    public void onInItemViewClickListener(View view, int pos) {
        switch (view.getId()) {
            case R.id.iv_topic_praise:
            case R.id.tv_topic_praise_count:
                pos = pos - articleList.getHeaderCount();
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(this);
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show(this, R.string.net_no_networks_found);
                    return;
                }

                if (items.size() > pos) {
                    if (items.get(pos) instanceof TopicHotDiscussListResponse) {
                        if (!TextUtils.isEmpty(((TopicHotDiscussListResponse) items.get(pos)).getIsZan())) {
                            String isZan = ((TopicHotDiscussListResponse) items.get(pos)).getIsZan();
                            // Unliking is throttled. If the row is liked and was tapped less than
                            // 3000 ms ago, only the timestamp is renewed and no request is sent.
                            // Example: like at 0 s, tap at 2 s is dropped, tap at 4 s is dropped
                            // since it is measured from 2 s, tap at 5.5 s goes through. Liking is
                            // never throttled.
                            if (isZan.equals("1")) {
                                if (System.currentTimeMillis() - ((TopicHotDiscussListResponse) items.get(pos)).getLastClickTime() < 3 * 1000) {
                                    ((TopicHotDiscussListResponse) items.get(pos)).setLastClickTime(System.currentTimeMillis());
                                    return;
                                }
                            }
                            ((TopicHotDiscussListResponse) items.get(pos)).setLastClickTime(System.currentTimeMillis());
                            // The request sends "2" to unlike or "1" to like, and the row is
                            // updated at once with the same code, without waiting for a reply.
                            presenter.updateZan(new UpdateArticleZanRequest(((TopicHotDiscussListResponse) items.get(pos)).getArticleId(),
                                    ((TopicHotDiscussListResponse) items.get(pos)).getIsZan().equals("1") ? "2" : "1"));
                            updateZanState(((TopicHotDiscussListResponse) items.get(pos)).getIsZan().equals("1") ? "2" : "1", pos);
                        }
                     }

                }
                break;
            case R.id.ll_cancel_vote:
                if (ClickUtils.isFastClick(view.getId(), 500)) {
                    return;
                }
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(this);
                    return;
                }
                // Cancelling needs an option at pos, loaded vote info and a known topic;
                // onCancelVoteSuccess then updates the counts.
                if (voteOptions.size() > pos && voteInfo != null && !TextUtils.isEmpty(topicId)) {
                    presenter.cancelVote(new CancelHuatiVoteRequest(voteInfo.getSubjectId(), voteInfo.getVoteId(),
                            voteOptions.get(pos).getOptionId()), pos);
                }
                break;
            case R.id.pro_vote:
                if (ClickUtils.isFastClick(view.getId(), 500)) {
                    return;
                }
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(this);
                    return;
                }
                // Once the user has voted ("Y"), only a tap on their own option opens the
                // VotePopupCallback popup and taps on other options do nothing. Before voting, a
                // tap commits a vote for that option.
                if(voteOptions.size() > pos && voteInfo != null && !TextUtils.isEmpty(voteInfo.getSubjectId())){
                    if ("Y".equals(voteInfo.getMyState())) {
                        if (voteInfo.getMyOptionId().equals(voteOptions.get(pos).getOptionId())) {
                            XPopup.Builder popupManager = new XPopup.Builder(this);
                            BasePopupView popupCallback = new VotePopupCallback(this, pos, this);
                            popupManager.asCustom(popupCallback);
                            popupCallback.show();
                        }
                    } else {
                        presenter.commitVote(new CommitHuatiVoteRequest(voteInfo.getSubjectId(),
                                voteInfo.getVoteId(), voteOptions.get(pos).getOptionId()), pos);
                    }
                }
                break;
            case R.id.rl_comment:
                if (ClickUtils.isFastClick(view.getId(), 500)) {
                    return;
                }
                // Same position shift and routing as the row click, but non-"30" items open
                // through openArticleDetailFromTopic.
                pos = pos - articleList.getHeaderCount();
                if (!(items.size() > pos)) {
                    return;
                }
                if (!(items.get(pos) instanceof TopicHotDiscussListResponse)) {
                    return;
                }
                TopicHotDiscussListResponse discollistBean = (TopicHotDiscussListResponse) items.get(pos);
                if (!TextUtils.isEmpty(discollistBean.getType())) {
                    if (discollistBean.getType().equals("30")) {
                        startActivity(TopicUserOpinionChatActivity.newIntentFromInfo(
                                TopicInfoActivity.this, topicId, discollistBean.getArticleId(), true));
                    } else {
                        ArticleRouter.openArticleDetailFromTopic(TopicInfoActivity.this, discollistBean.getArticleId(), topicId);
                    }
                }
                break;
        }
    }

    /**
     * With an ad object, the matching entry is found with contains and indexOf, which rely on
     * equals, and then removed. Without one, the header-shifted position is removed only if it is
     * a "wenzhang" placeholder. The range change rebinds the rows that moved up.
     */
    @Override
    public void onItemNativeAdCloseListener(View view, int position, Object ad) {
        if (ad != null) {
            if (!items.contains(ad)) {
                return;
            }
            int index = items.indexOf(ad);
            if (listAdapter != null) {
                items.remove(index);
                listAdapter.notifyItemRemoved(index);
                listAdapter.notifyItemRangeChanged(index, items.size());
            }
            return;
        }
        position = position - articleList.getHeaderCount();
        if (position < items.size()) {
            if (!(items.get(position) instanceof ArticleNewPageListResponse)
                    || TextUtils.isEmpty(((ArticleNewPageListResponse) items.get(position)).getTypeBanner())
                    || !((ArticleNewPageListResponse) items.get(position)).getTypeBanner().equals("wenzhang")) {
                return;
            }
            items.remove(position);
            listAdapter.notifyItemRemoved(position);
            listAdapter.notifyItemRangeChanged(position, items.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * The publish button's visibility is set later by showTopicDetail. Its click asks for login
     * and opens the article editor only when topicId and the topic detail are both known.
     */
    public final void initTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        // INVISIBLE hides the right placeholder but keeps its layout space.
        titleBar.rightPlaceholder.setVisibility(View.INVISIBLE);
        titleBar.publishButton.setText(R.string.publish);
        titleBar.publishButton.setTextColor(ContextCompat.getColor(this, R.color.color_red_e50134));
        titleBar.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(TopicInfoActivity.this);
                    return;
                }
                if (!TextUtils.isEmpty(topicId) && topicDetail != null) {
                    //发布文章
                    startActivity(AddTopicArticleActivity.createIntent(TopicInfoActivity.this, topicId,
                            topicDetail.getTopicTitle()));
                }
            }
        });
    }

    /**
     * setImageLoader is static, so this loader serves every NineGridView, not only the ones on
     * this screen.
     */
    public final void initImageLoader() {
        //设置新的图片加载器
        NineGridView.setImageLoader(newImageLoader());
    }

    private static NineGridView.ImageLoader newImageLoader() {
        return new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                if (null == imageView) {
                    return;
                }
                // The empty icon is set first so a recycled view never shows its old image,
                // including when context or url is null.
                imageView.setImageResource(R.drawable.empty_icon);
                if (context == null || url == null) {
                    return;
                }
                RequestBuilder<Drawable> builder = Glide.with(context).load(url);
                builder.placeholder(R.drawable.empty_icon);
                builder.error(R.drawable.empty_icon);
                // Glide caches this image on disk, and its placeholder and error states both show
                // the empty icon.
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.into(imageView);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                // Returns no cached bitmap, so NineGridView gets no cached image from this loader.
                return null;
            }
        };
    }

    /**
     * 选中投票选项的回调
     * 此次投票应该做为我的状态
     * 数据源赋值
     */
    @Override
    public void onVoteOptionSelected(int position) {
        //判断投票方式
        if (voteInfo.getVoteStyle().equals("M2O")) {
            // For "M2O", the local vote is applied only if the user has not voted yet. The total
            // and the option count each grow by one, e.g. 10 becomes 11, then the chosen option
            // and the "Y" state are recorded and the list and joined count are refreshed.
            if (voteOptions.size() > position) {
                if (voteInfo != null) {
                    if (!"Y".equals(voteInfo.getMyState())) {
                        voteInfo.setVoteTotal(voteInfo.getVoteTotal() + 1);
                        voteInfo.setMyOptionId(voteOptions.get(position).getOptionId());
                        voteInfo.setMyState("Y");
                        voteOptions.get(position).setVotes(voteOptions.get(position).getVotes() + 1);
                        voteAdapter.notifyDataSetChanged();
                        userJoinedView.setText(getString(R.string.users_joined, "" + voteInfo.getVoteTotal()));
                    }
                }
            }
        } else {
            // For other styles, the counts are updated on voteInfo's own option list, since
            // voteOptions is not filled for these styles and the option list stays hidden.
            if (voteInfo != null) {
                if (!"Y".equals(voteInfo.getMyState())) {
                    voteInfo.setVoteTotal(voteInfo.getVoteTotal() + 1);
                    voteInfo.setMyOptionId(voteInfo.getVoteOption().get(position).getOptionId());
                    voteInfo.getVoteOption().get(position).setVotes(voteInfo.getVoteOption().get(position).getVotes() + 1);
                    voteInfo.setMyState("Y");
                    userJoinedView.setText(getString(R.string.users_joined, "" + voteInfo.getVoteTotal()));
                }
            }
        }
    }

    /**
     * Posts a null SaveAttentionTopic value on LiveDataBus for any observers. It stores the new
     * state on topicDetail so the next follow tap sends the opposite value, then restyles the
     * button.
     */
    @Override
    public void onFollowStateChanged(String value) {
        LiveDataBus.getInstance().with(EventKeys.SaveAttentionTopic).postValue(null);
        if (topicDetail != null) {
            topicDetail.setIsAttentiond(value);
        }
        if ("1".equals(value)) {
            followButton.setText(R.string.followed);
            followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            followButton.setTextColor(ContextCompat.getColor(this, R.color.color_gray_999999));
        } else {
            followButton.setText(StringUtils2.getString(this, R.string.follow));
            Drawable topDraw = ContextCompat.getDrawable(this, R.mipmap.icon_auth_add);
            followButton.setCompoundDrawablesWithIntrinsicBounds(topDraw, null, null, null);
            followButton.setTextColor(ContextCompat.getColor(this, R.color.color_red_e50134));
        }
    }

    /**
     * 作品/文章发布后刷新列表
     */
    public final void observeUploadEvent() {
        // Uses this activity as the lifecycle owner, and each upload-success event reloads the
        // first page.
        LiveDataBus.getInstance().with(EventKeys.AppUserUploadArticleSuccess).observe(this, this::refreshOnEvent);
    }

    /**
     * Ignores the event payload and runs the same first-page reload as pull-to-refresh.
     */
    private void refreshOnEvent(Object data) {
        onRefresh(refreshLayout);
    }
}
