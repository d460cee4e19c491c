/*
 * Shows the user's article browsing history as a paged list with pull-to-refresh, load-more and a
 * clear-all action. createRootView injects views, registers on the event bus and creates the
 * presenter, then wires the list and its listeners and starts the first load. Results come back
 * through the BrowseRecordView callbacks onArticlesLoaded, onLoadNoMore, onShareInfoLoaded,
 * clearArticleList and onRequestFinished. pageIndex is shared by refresh, load-more and the retry
 * view: refresh resets it to 1, load-more raises it, and an offline load-more rolls it back. Bus
 * events drive the clear-all confirm and request and keep comment counts current.
 */
package com.sky.sea.home.history;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.ArticleLookListAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.CommentEventBean;
import com.sky.sea.net.DialogType;
import com.sky.sea.net.request.EmptyArticleBrowesRecordRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.GetUserArticleBrowesRecordRequest;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.dialog.loading.LoadingDialog;
import common.app.core.MessageType;
import core.main.app.mvp.BrowseRecordPresenterImpl;
import core.main.app.mvp.contract.BrowseRecordPresenter;
import core.main.app.mvp.contract.BrowseRecordView;
import core.main.app.ui.delegate.ShareBannerItemDelegate;
import core.main.app.ui.delegate.ShareCardItemDelegate;
import core.main.app.ui.delegate.ShareItemDelegate;
import app.core.net.account.UserAccount;
import app.core.module.util.ArticleNavigator;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;
import core.main.app.util.dialog.DeleteConfirmDialog;
import common.app.core.util.view.PageStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 浏览历史界面
 */

public class ViewHistoryFragment extends BaseFragment
        implements OnRefreshListener, BrowseRecordView {


    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView articleListView;
    @ViewInject(R.id.fl_article_list)
    public FrameLayout articleListContainer;

    public ArticleLookListAdapter articleAdapter;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public BrowseRecordPresenter presenter;

    /**
     * The same list instance is handed to all three share delegates, and this class only ever
     * appends to it.
     */
    public List<GetShareInfoResponse> shareInfoList = new ArrayList<>();//分享信息
    public ShareItemDelegate shareDelegate;
    public ShareCardItemDelegate shareCardDelegate;
    public ShareBannerItemDelegate shareBannerDelegate;

    public PageStateView stateView;

    /**
     * Sent with each request and used in onArticlesLoaded to judge whether another page may exist.
     */
    public int pageSize = 10;
    /**
     * 1-based number of the last requested page.
     */
    public int pageIndex = 1;

    public List<ArticleNewPageListResponse> articleList = new ArrayList<>();

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_view_history_layout, null);
        ViewUtils.inject(this, rootView);
        EventBusManager.getInstance().register(this);
        presenter = new BrowseRecordPresenterImpl(this);

        initViews();
        setupListeners();
        // Must follow initViews, because the load can touch stateView and articleListView, which
        // are only ready after it.
        loadData();

        return rootView;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showText(getContext(), msg);
    }

    @Override
    public void onRequestFinished() {
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public final void initViews() {
        // Retry reloads the current pageIndex, not page 1.
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestArticles(pageSize, pageIndex);
            }
        });
        // The loading view stays in the list container until a result hides it or an error or
        // empty state replaces it.
        stateView.showLoading();
        articleListContainer.addView(stateView.getView());

        refreshLayout.setOnRefreshListener(this);
        // The refresh layout only pulls to refresh; paging is done by the SwipeRecyclerView
        // load-more footer set up below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        //articleList
        articleListView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) articleListView.getItemAnimator()).setSupportsChangeAnimations(false);
        articleAdapter = new ArticleLookListAdapter(getContext(), articleList);
        articleAdapter.setHasStableIds(true);

        // Each delegate gets the shared shareInfoList, so entries added later by
        // loadShareInfoCache or onShareInfoLoaded go into the list it was given.
        shareDelegate = new ShareItemDelegate<ArticleNewPageListResponse>(getCurrentActivity(), shareInfoList, false);
        shareCardDelegate = new ShareCardItemDelegate<ArticleNewPageListResponse>(getCurrentActivity(), shareInfoList, false);
        shareBannerDelegate = new ShareBannerItemDelegate<ArticleNewPageListResponse>(getCurrentActivity(), shareInfoList, false);
        articleAdapter.addItemViewDelegate(shareDelegate);
        articleAdapter.addItemViewDelegate(shareCardDelegate);
        articleAdapter.addItemViewDelegate(shareBannerDelegate);
        articleListView.setAdapter(articleAdapter);
        articleListView.useDefaultLoadMore();
        // Replacing the animator drops the setting applied to the old one, so change animations
        // are switched off again on the new animator.
        articleListView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) articleListView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public final void setupListeners() {
        articleListView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more only advances when articles exist. pageIndex is raised before the
                // request, for example from 1 to 2, and requestArticles lowers it again when
                // offline.
                if (articleList != null && articleList.size() > 0)
                    requestArticles(pageSize, ++pageIndex);
                else
                    articleListView.loadMoreFinish(true, true);//没有内容
            }
        });


        articleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_history_article"));
                ArticleNavigator.openArticle(getCurrentActivity(), articleList.get(position));

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }


    public final void loadData() {
        // Cached share info is added synchronously, before the article request is sent.
        loadShareInfoCache();
        requestArticles(pageSize, pageIndex);
    }

    public final void loadShareInfoCache() {
        // The cached value is the text onShareInfoLoaded stored under this key; an empty string
        // means nothing is cached yet.
        String ss = SharedPrefs.getString("GetArticleShareInfo", "");
        if (!ss.isEmpty()) {
            // If the cached text parses to null or to an empty list, the server is asked instead.
            List<GetShareInfoResponse> shareInfoResponseClazz = GetShareInfoResponse.getclazz2(ss);
            if (shareInfoResponseClazz != null && shareInfoResponseClazz.size() > 0)
                shareInfoList.addAll(shareInfoResponseClazz);
            else
                requestShareInfo();
        } else {
            requestShareInfo();
        }
    }


    /**
     * The parameter shadows the field; the field is only written on the offline load-more path.
     */
    public void requestArticles(int pageSize, int pageIndex) {
        // When offline, the request is dropped with a toast. The refresh and load-more are closed,
        // and an empty list shows the error state.
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            LoadingDialog.dismiss();
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // For example, an offline load-more for page 3 resets the field to 2 and ends
            // load-more with more data still expected, so the next scroll tries page 3 again.
            if (pageIndex > 1) {
                this.pageIndex = pageIndex - 1;
                articleListView.loadMoreFinish(false, true);
            } else if (articleList.size() <= 0) {
                stateView.showError();
            }
            return;
        }
        // User id, size and index are sent as strings; a pageIndex above 1 flags the call as
        // load-more.
        presenter.getBrowseRecord(new GetUserArticleBrowesRecordRequest(UserAccount.getUserId() + "", pageSize + "", pageIndex + ""), pageIndex > 1);
    }

    public final void requestClearHistory() {
        // The dialog is shown before the network check, so the offline branch must dismiss it;
        // otherwise it stays up until onRequestFinished dismisses it.
        LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showText(getCurrentActivity(), StringUtils2.getString(getCurrentActivity(), R.string.net_no_networks_found));
            LoadingDialog.dismiss();
            return;
        }
        presenter.emptyBrowseRecord(new EmptyArticleBrowesRecordRequest(UserAccount.getUserId() + ""));
    }

    public void requestShareInfo() {
        presenter.getArticleShareInfo(new GetArticleShareInfoRequest(UserAccount.getUserId(), "1"));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout fromWhere) {
        // Refresh always restarts from page 1, which requestArticles flags as not load-more.
        pageIndex = 1;
        requestArticles(pageSize, pageIndex);
    }

    @Override
    public void onArticlesLoaded(List<ArticleNewPageListResponse> articles, boolean isLoadMore) {
        // The placeholder is hidden on every result, including an empty one, before an empty state
        // may be set below.
        stateView.hide();
        if (articles != null && articles.size() > 0) {
            // A first page replaces the list; a later page is appended.
            if (!isLoadMore)
                articleList.clear();
            articleList.addAll(articles);
            articleAdapter.notifyDataSetChanged();
            // A remainder means the last page came back short. With pageSize 10, 25 rows give 5,
            // so load-more reports no more data; 20 rows give 0, so another page is assumed even
            // if it turns out empty.
            if (articleList.size() % pageSize > 0)
                articleListView.loadMoreFinish(false, false);
            else
                articleListView.loadMoreFinish(false, true);
        } else {
            // An empty first page clears the list and shows the empty-state text. An empty later
            // page only ends load-more.
            if (!isLoadMore) {
                articleList.clear();
                articleAdapter.notifyDataSetChanged();
                stateView.setNullState(StringUtils2.getString(getCurrentActivity(), R.string.read_articles_appear));
            } else
                articleListView.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onLoadNoMore() {
        // With nothing listed the error view appears; otherwise load-more finishes while still
        // allowing another attempt.
        if (articleList.size() <= 0)
            stateView.showError();
        else
            articleListView.loadMoreFinish(false, true);
    }

    @Override
    public void onShareInfoLoaded(List<GetShareInfoResponse> getShareInfoResponses, String cacheId) {
        // Only a non-empty result is added and cached; cacheId is stored as the text
        // loadShareInfoCache parses next time.
        if (getShareInfoResponses != null && getShareInfoResponses.size() > 0) {
            shareInfoList.addAll(getShareInfoResponses);
            SharedPrefs.putString("GetArticleShareInfo", cacheId);//保存分享信息到本地
        }
    }

    @Override
    public void clearArticleList() {
        // Nothing happens when the list is already empty, so the empty-state text is set only
        // after rows were actually removed.
        if (articleList.size() != 0) {
            if (articleList != null) {
                articleList.clear();
                articleAdapter.notifyDataSetChanged();
                stateView.setNullState(StringUtils2.getString(getCurrentActivity(), R.string.read_articles_appear));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageType messageType) {
        switch (messageType) {
            // The confirm dialog is offered only when there is history to delete; with an empty
            // list the event is ignored.
            case MESSAGEHISTORYDELETE:
                if (articleList != null && articleList.size() > 0)
                    new DeleteConfirmDialog().show(getCurrentActivity(), DialogType.ARTICLE);
                break;
            // This event, not MESSAGEHISTORYDELETE, sends the actual clear request.
            case MESSAGEHISTORYDELETETODO:
                requestClearHistory();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentEventBean eventBean) {
        // Finds the first article whose id equals the event's id, moves its comment count up or
        // down by one (for example 4 becomes 5 on an add) and redraws the whole list; with no
        // match, nothing changes.
        if (articleList.size() > 0 && eventBean != null) {
            for (int i = 0; i < articleList.size(); i++) {
                if (articleList.get(i).getArticleid().equals(eventBean.getArticleId())) {
                    int commentNum = articleList.get(i).getCommentNum();
                    if (eventBean.isAdd()) {
                        articleList.get(i).setCommentNum(++commentNum);
                    } else {
                        articleList.get(i).setCommentNum(--commentNum);
                    }
                    if (articleAdapter != null) articleAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

}
