/*
 * Shows a paged list of hot articles in a pull-to-refresh recycler view, with a page-state view
 * for empty or failed loads and share-info rows added through a second adapter delegate. Requests
 * go through HotArticlePresenter, which reports back through the ArticleView callbacks
 * onArticleListLoaded, onLoadFinished, onLoadFailed and onShareInfoLoaded. The articles and
 * shareInfos lists are handed to the adapter by reference, so changes to articles are followed by
 * adapter notify calls. Paging state is pageIndex, which a successful load-more moves on, and
 * lastArticleId, which is taken from the last row after each successful load; onRefresh resets
 * both. Comment-count events from the event bus adjust rows that are already shown.
 */
package com.sky.sea.home.work;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.CommentEventBean;
import com.sky.sea.net.request.ArticleListHotRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import common.lib.core.utils.SharedPrefs;
import app.core.net.account.UserAccount;
import common.business.base.adapter.delegate.ShareInfoAdapter;
import common.app.core.util.view.PageStateView;
import com.jalvilia.util.ToastUtils;
import app.core.module.util.ArticleNavigator;
import common.business.base.presenter.article.ArticleView;
import common.business.base.presenter.article.HotArticlePresenter;
import common.business.base.presenter.HotArticlePresenterImpl;

public class HotArticleActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, ArticleView {
    @ViewInject(R.id.fl_article_list)
    public FrameLayout articleContainer;

    @ViewInject(R.id.srl_article_list)
    public SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView articleList;

    /**
     * Performs the article and share-info requests; it is built in onCreate with this activity as
     * its ArticleView, before anything can trigger a load.
     */
    public HotArticlePresenter presenter;
    public PageStateView statusView;
    public Activity activity;
    public BaseRecyclerAdapter adapter;
    /**
     * Backing list of the adapter, passed by reference in initViews. onArticleListLoaded appends
     * to it, onRefresh empties it, and comment events edit it in place.
     */
    public List<ArticleNewPageListResponse> articles = new ArrayList<>();
    public TitleBar titleBar;
    /**
     * Same list instance the ShareInfoAdapter delegate reads. It is filled from the cached JSON or
     * from onShareInfoLoaded and is never cleared here, so each fill appends.
     */
    public List<GetShareInfoResponse> shareInfos = new ArrayList<>();

    public int pageSize = 10; // 每页显示数量
    /**
     * Number of the last page shown. It starts at 1 and onRefresh sets it back to 1.
     */
    public int pageIndex = 1;

    public boolean hasMore = true; // 还有更多数据
    /**
     * Id of the last article in the list, sent with every request. It is empty before the first
     * page and after a refresh.
     */
    public String lastArticleId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_article);
        ViewUtils.inject(this);
        // Paired with the unregister in onDestroy; without this registration onMoonEvent would
        // receive no comment events.
        EventBusManager.getInstance().register(this);
        activity = this;
        presenter = new HotArticlePresenterImpl(this);
        // Runs before initViews. The shareInfos list already exists from its initializer, so the
        // delegate created later sees whatever the cache put into it.
        loadShareInfoCache();

        setupTitleBar();
        initViews();
        setupListeners();
        // The first load uses pageIndex 1 and an empty lastArticleId from the field defaults,
        // without going through onRefresh.
        startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    public final void initViews() {
        // The retry action in the page-state view reloads the first page through startRefresh.
        statusView = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefresh();
            }
        });
        statusView.init();
        articleContainer.addView(statusView.getView());
        // Stays hidden until a load ends with no articles; onArticleListLoaded hides it again once
        // rows arrive.
        statusView.setVisible(false);

        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(MainApplication.getInstance2(), R.color.color_red_ff6464),
                ContextCompat.getColor(MainApplication.getInstance2(), R.color.color_green_8ec31f),
                ContextCompat.getColor(MainApplication.getInstance2(), R.color.color_black_646f7f),
                ContextCompat.getColor(MainApplication.getInstance2(), R.color.color_blue_4562e9));
        refreshLayout.setOnRefreshListener(this);
        // Change animations are switched off below so that rows are not cross-faded when they
        // are rebound.
        articleList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) articleList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BaseRecyclerAdapter(this, articles);
        adapter.addItemViewDelegate(new ShareInfoAdapter(this, shareInfos));
        articleList.setAdapter(adapter);
        articleList.useDefaultLoadMore(); // 自动加载更多
    }

    public final void setupListeners() {
        articleList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no articles yet, load-more sends no request and reports an empty finish to
                // the recycler view instead.
                if (articles.size() > 0) {
                    loadArticleList(true);
                } else {
                    articleList.loadMoreFinish(true, true);
                }

            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position includes any header rows of the SwipeRecyclerView, so the
                // header count is subtracted to get the index into articles.
                ArticleNavigator.openArticle(activity, articles.get(position - articleList.getHeaderCount()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public final void startRefresh() {
        if (refreshLayout != null) {
            // Shows the spinner, which onLoadFinished turns off again.
            refreshLayout.setRefreshing(true);
        }
        loadArticleList(false);
    }

    public final void loadArticleList(boolean isLoadMore) {
        // 是否有更多
        if (isLoadMore) {
            // The page after pageIndex is requested, and pageIndex advances only once it arrives.
            // With hasMore false nothing is requested. With the default pageSize of 10, the first
            // load more asks for page 2.
            if (!hasMore) return;
        }
        // The request carries pageSize, the page number, "android" and lastArticleId, all as
        // strings. Example: after pages 1 to 3 have loaded, pageIndex is 3 and a load-more asks
        // for page 4, while a refresh asks for page 1 because onRefresh has just reset pageIndex.
        ArticleListHotRequest articleListRequest = new ArticleListHotRequest(pageSize + "", (isLoadMore ? pageIndex + 1 : pageIndex) + "", "android", lastArticleId);
        presenter.loadArticles(articleListRequest, isLoadMore);
    }

    public final void setupTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.titleText.setText(R.string.hot_article_title);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.rightText.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Paging state is reset before the list is emptied, so the reload below asks for page 1
        // with no last article id.
        pageIndex = 1;
        lastArticleId = "";
        if (articles != null && articles.size() > 0) {
            articles.clear();
            // The adapter is told about the cleared list at once, so it never binds positions that
            // no longer exist.
            adapter.notifyDataSetChanged();
        }
        // Resets the load-more footer to say more data may follow, undoing an earlier end-of-list
        // state.
        articleList.loadMoreFinish(false, true);
        loadArticleList(false);
    }

    @Override
    public void onArticleListLoaded(ArticleListResponse response, boolean isLoadMore) {
        if (response != null && response.getArticleList() != null && response.getArticleList().size() > 0) {
            statusView.hide();
            // pageIndex moves on only when a load-more returns rows; a refresh stays on page 1.
            if (isLoadMore) pageIndex++;
            int start = articles.size();
            articles.addAll(response.getArticleList());
            // Read from the whole list after the append, so it is the id of the last row now
            // displayed.
            lastArticleId = articles.get(articles.size() - 1).getArticleid();
            // Only the appended range is announced, starting at the old size. Example: with 10
            // rows shown and 10 arriving, rows 10 to 19 are inserted.
            adapter.notifyItemRangeInserted(start, response.getArticleList().size());
            // A short page ends paging in the footer. Example: with pageSize 10, a page of 7 rows
            // reports no more data, while a full page of 10 keeps load-more active.
            if (response.getArticleList().size() < pageSize) {
                articleList.loadMoreFinish(false, false);
            } else {
                articleList.loadMoreFinish(false, true);
            }
        } else {
            // A null or empty response shows the error view only when no articles are on screen,
            // so rows already shown stay visible.
            if (articles.size() <= 0) {
                statusView.showError();
            }
            articleList.loadMoreFinish(true, false);
        }
    }

    @Override
    public void onLoadFinished() {
        // Closes any loading dialog and stops the pull-to-refresh spinner started by startRefresh
        // or by a swipe.
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showToast(this, R.string.net_request_failure);
        // On failure the footer is left ready for another load-more attempt. The error view is
        // shown only when the list is empty.
        if (articles.size() > 0) {
            articleList.loadMoreFinish(false, true);
        } else {
            statusView.showError();
            articleList.loadMoreFinish(false, true);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public final void requestShareInfo() {
        // Asks for share info for the current user id; the reply arrives in onShareInfoLoaded.
        GetArticleShareInfoRequest getShareInfoRequest = new GetArticleShareInfoRequest(UserAccount.getUserId(),"1");
        presenter.getShareInfo(getShareInfoRequest);
    }

    @Override
    public void onShareInfoLoaded(List<GetShareInfoResponse> shareInfo, String jsonResult) {
        if (shareInfo != null && shareInfo.size() > 0) {
            // Only a non-empty reply is appended, and its raw JSON is cached under
            // "GetArticleShareInfo" for loadShareInfoCache to read on the next start. The adapter
            // is not notified here.
            shareInfos.addAll(shareInfo);
            SharedPrefs.put("GetArticleShareInfo", jsonResult);
        }
    }

    public final void loadShareInfoCache(){
        // The network request is made only when the cached JSON is empty or parses to an empty
        // list; a usable cache means no request is sent.
        String jsonResult = SharedPrefs.get("GetArticleShareInfo", "");
        if(!jsonResult.isEmpty()){
            List<GetShareInfoResponse> shareInfoRespList = GetShareInfoResponse.getclazz2(jsonResult);
            if(shareInfoRespList!=null&&shareInfoRespList.size()>0){
                shareInfos.addAll(shareInfoRespList);
            }else {
                requestShareInfo();
            }
        }else{
            requestShareInfo();
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter can be touched directly. The first
     * article whose id matches the event gets its comment count raised or lowered by one. With no
     * match or no articles, nothing changes. Example: a count of 5 and an add event gives 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentEventBean event){
        if(articles.size()>0&&event!=null){
            int position = -1;
            //找到对应的id
            for (int i = 0; i <articles.size() ; i++) {
                if(articles.get(i).getArticleid().equals(event.getArticleId())){
                    position = i;
                    break;
                }
            }
            if(position!=-1){
                int num = articles.get(position).getCommentNum();
                if(event.isAdd()){
                    articles.get(position).setCommentNum(num+1);
                }else {
                    articles.get(position).setCommentNum(num-1);
                }
                if(adapter!=null){
                    // A full notify redraws every row, including the one whose count changed.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
