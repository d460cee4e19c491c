/*
 * Shows a pull-to-refresh, paged list of hot articles and fetches share settings that are passed
 * to the article item renderer. createRootView injects the views, creates the presenter, fills the
 * share list from SharedPrefs or requests it, builds the list, wires listeners and then loads page
 * 1. Each request sends pageIndex, pageSize and lastArticleId, and the result returns through the
 * HotArticleView callbacks, which append items and update that cursor. articleList and
 * shareInfoList are the same objects the adapters hold, so each change to them must be followed by
 * a notify call.
 */
package com.sky.sea.home.hotarticle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.request.ArticleListHotRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.module.adapter.article.ArticleListAdapter;
import app.core.module.presenter.HotArticlePresenterImpl;
import app.core.module.presenter.article.ArticlePresenter;
import app.core.module.presenter.article.HotArticleView;
import app.core.net.account.UserAccount;
import app.core.module.util.ArticleNavigator;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.view.PageStateView;
import app.widget.dialog.loading.LoadingDialog;
import common.lib.core.utils.SharedPrefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 热门文章
 */
public class HotArticleFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, HotArticleView {

    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView recyclerView;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.fl_article_list)
    public FrameLayout articleListContainer;

    /**
     * Page-state overlay added on top of the list container; tapping it retries the current page
     * through finishRefreshAndReload.
     */
    public PageStateView statusView;
    public BaseRecyclerAdapter adapter;
    /**
     * Backing list of the adapter: it is only cleared or appended, never replaced, so the adapter
     * keeps seeing it.
     */
    public List<ArticleNewPageListResponse> articleList = new ArrayList<>();
    /**
     * Handed to ArticleListAdapter and filled either from the SharedPrefs cache or from
     * onShareInfoLoaded.
     */
    public List<GetShareInfoResponse> shareInfoList = new ArrayList<>();

    public int pageSize = 10;
    public int pageIndex = 1;
    public boolean hasMore = true;
    /**
     * Id of the last article appended, sent as a paging cursor; it is empty for the first page.
     */
    public String lastArticleId = "";

    public ArticlePresenter presenter;

    /**
     * Stops any refresh animation and requests the current pageIndex without advancing it; this
     * serves as the first load and as the retry action.
     */
    public final void finishRefreshAndReload() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        loadArticles(false);
    }

    public final void initViews() {
        statusView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRefreshAndReload();
            }
        });
        statusView.init();
        articleListContainer.addView(statusView.getView());
        statusView.setVisible(false);
        refreshLayout.setOnRefreshListener(this);
        // SmartRefreshLayout only handles pull-down; loading more is done by SwipeRecyclerView's
        // default footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BaseRecyclerAdapter(getCurrentActivity(), articleList);
        adapter.addItemViewDelegate(new ArticleListAdapter(getCurrentActivity(), shareInfoList));
        recyclerView.setAdapter(adapter);
        recyclerView.useDefaultLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset the paging state before fetching, so the refreshed list starts again from page 1
        // with no cursor.
        pageIndex = 1;
        lastArticleId = "";
        if (articleList != null && articleList.size() > 0) {
            articleList.clear();
            adapter.notifyDataSetChanged();
        }
        // Re-arms the load-more footer, which may have been left in its "no more" state.
        recyclerView.loadMoreFinish(false, true);
        loadArticles(false);
    }

    /**
     * Pass true for load-more, which advances pageIndex first, for example from 1 to 2, so the
     * request becomes ("10", "2", "android", lastArticleId). Pass false to refetch the current
     * page.
     */
    public final void loadArticles(boolean needIncreasePageIndex) {
        if (needIncreasePageIndex) {
            if (!hasMore) {
                return;
            }
            pageIndex++;
        }
        presenter.loadHotArticles(new ArticleListHotRequest("" + pageSize, "" + pageIndex, "android", lastArticleId),
                needIncreasePageIndex);
    }

    public final void requestShareInfo() {
        presenter.loadShareInfo(new GetArticleShareInfoRequest(UserAccount.getUserId(), "1"));
    }

    /**
     * 先加载本地分享配置，没有时再请求接口。
     */
    public final void loadCachedShareInfo() {
        // 加载配置
        String shareConfigs = SharedPrefs.getString("GetArticleShareInfo", "");
        // An empty cache string, or a cached string that parses to no items, falls back to a
        // network request.
        if (!shareConfigs.isEmpty()) {
            List<GetShareInfoResponse> responseList = GetShareInfoResponse.getclazz2(shareConfigs);
            if (responseList != null && responseList.size() > 0) {
                shareInfoList.addAll(responseList);
            } else {
                requestShareInfo();
            }
        } else {
            requestShareInfo();
        }
    }

    @Override
    public void onArticleListLoaded(ArticleListResponse response, boolean needIncreasePageIndex) {
        // With no items, the empty view appears only if nothing is shown yet; the footer is then
        // marked empty with no more pages.
        if (response == null || response.getArticleList() == null || response.getArticleList().size() <= 0) {
            if (articleList.size() <= 0) {
                statusView.showEmpty();
            }
            recyclerView.loadMoreFinish(true, false);
            return;
        }

        statusView.showContent();
        articleList.addAll(response.getArticleList());
        // The last item becomes the cursor for the next request.
        lastArticleId = articleList.get(articleList.size() - 1).getArticleid();
        adapter.notifyDataSetChanged();
        if (response.getArticleList().size() < pageSize) {
            // 获取到的最新文章小于分页大小，表示没有更多数据了。
            recyclerView.loadMoreFinish(false, false);
        } else {
            // A full page, such as 10 items with pageSize 10, may have a successor, so load-more
            // stays enabled; 7 items would take the branch above.
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onLoadFailed() {
        // Only closes the dialog and the refresh spinner; the list and paging state are left as
        // they were.
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadEmpty() {
        // Reached when a load fails; a failed load-more steps back to the last fetched page.
        if (pageIndex > 1) {
            // For example, if a load-more raised pageIndex from 2 to 3 and then failed, it goes
            // back to 2, so the next attempt asks for page 3 again.
            pageIndex--;
        }
        // Both branches re-arm load-more; only an empty list also shows the empty state.
        if (articleList.size() > 0) {
            recyclerView.loadMoreFinish(false, true);
        } else {
            statusView.showEmpty();
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.show(getContext(), tip);
    }


    @Override
    public void onShareInfoLoaded(List<GetShareInfoResponse> responseList, String responseStr) {
        if (responseList != null && responseList.size() > 0) {
            // Only non-empty results are cached, under the key that loadCachedShareInfo reads, so
            // later instances skip the request.
            shareInfoList.addAll(responseList);
            SharedPrefs.putString("GetArticleShareInfo", responseStr);
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_hot_article_layout, null);
        // Must run before any use of the @ViewInject fields, which are null until then.
        ViewUtils.inject(this, rootView);

        presenter = new HotArticlePresenterImpl(this);

        loadCachedShareInfo();

        // initViews creates the adapter that bindListeners attaches its click listener to, so the
        // order matters.
        initViews();
        bindListeners();

        finishRefreshAndReload();

        return rootView;
    }

    public final void bindListeners() {

        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With an empty list there is no cursor, so the footer is closed as empty instead
                // of requesting the next page.
                if (articleList.size() > 0) {
                    loadArticles(true);
                } else {
                    recyclerView.loadMoreFinish(true, true);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Adapter positions include header rows; subtracting getHeaderCount gives the
                // index in articleList.
                ArticleNavigator.openArticle(getCurrentActivity(), articleList.get(position - recyclerView.getHeaderCount()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
