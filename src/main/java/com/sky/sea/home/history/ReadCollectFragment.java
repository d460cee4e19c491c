/*
 * Shows the user's saved articles as a paged list with pull-to-refresh, load-more and a
 * multi-select edit mode for deleting entries. createRootView injects the views, registers on the
 * event bus, builds the presenter, then runs initViews, initListeners and loadFirstPage in that
 * order. The presenter answers through the FavoritesView callbacks (onPageLoaded, onDataEmpty,
 * onLoadFinished, onShareInfoLoaded, onFavoritesDealt), which update dataList, the adapter and the
 * page-state view. MessageType events from the bus switch edit mode on or off, and this fragment
 * posts MessageType events back. State shared across these methods is dataList, selectedList,
 * isEditMode and pageIndex.
 */
package com.sky.sea.home.history;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.ArticleLookListAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.CommentEventBean;
import com.sky.sea.net.request.FavoritesListRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.UserArticleFavoritesDealItemRequest;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.dialog.loading.LoadingDialog;
import app.main.core.adapter.delegate.ArticleCheckAdapter;
import app.main.core.adapter.delegate.FavoriteCheckAdapter;
import app.main.core.adapter.delegate.ShareInfoCheckAdapter;
import common.app.core.util.view.PageStateView;
import com.jalvilia.util.ToastUtils;
import app.core.module.util.ArticleNavigator;
import app.main.core.presenter.contract.FavoritesPresenter;
import app.main.core.presenter.contract.FavoritesView;
import app.main.core.presenter.FavoritesPresenterImpl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;

/**
 * Description : 已收藏
 */

public class ReadCollectFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, FavoritesView {

    /**
     * Filled by ViewUtils.inject in createRootView, so every injected view is null before that
     * call.
     */
    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView articleList;
    @ViewInject(R.id.fl_article_list)
    public FrameLayout articleContainer;
    /**
     * Created in createRootView before initViews, and every network call in this class goes
     * through it.
     */
    public FavoritesPresenter presenter;
    /**
     * Placed inside articleContainer. Its retry callback reloads the current pageIndex, not always
     * page 1.
     */
    public PageStateView emptyView;
    // 适配器
    public ArticleLookListAdapter adapter;
    /**
     * The three delegates are registered on the same adapter, built from the same shareInfoList,
     * and switched in and out of edit mode together.
     */
    public ShareInfoCheckAdapter shareInfoCheckAdapter;
    public FavoriteCheckAdapter favoriteCheckAdapter;
    public ArticleCheckAdapter checkAdapter;

    /**
     * Sent with each request and also used in onPageLoaded to decide whether another page may
     * exist.
     */
    public int pageSize = 10;
    /**
     * One-based page number: reset to 1 on refresh, raised by load-more, and rolled back when a
     * load-more finds no network.
     */
    public int pageIndex = 1;
    /**
     * Filled either from the SharedPrefs cache or from the share-info request, and passed to all
     * three delegates.
     */
    public List<GetShareInfoResponse> shareInfoList = new ArrayList<>();
    /**
     * Backing list of the adapter: cleared when a first page arrives and appended to on load-more.
     */
    public List<ArticleNewPageListResponse> dataList = new ArrayList<>();
    /**
     * Holds the same objects as dataList, so each selected item also carries its own isselect
     * flag.
     */
    public List<ArticleNewPageListResponse> selectedList = new ArrayList<>();
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * While true, item clicks toggle selection instead of opening the article.
     */
    public boolean isEditMode;
    @ViewInject(R.id.ll_delete)
    public LinearLayout deleteLayout;

    /**
     * 从文件中加入分享信息
     */
    public final void loadShareInfoCache() {
        // An absent key yields the empty-string default, which falls through to a network request.
        String jsonStr = SharedPrefs.getString("GetArticleShareInfo", "");
        if (!jsonStr.isEmpty()) {
            // A null or empty parse result also falls back to requestShareInfo, so the list is
            // only filled one way.
            List<GetShareInfoResponse> shareInfoResponses = GetShareInfoResponse.getclazz2(jsonStr);
            if (null != shareInfoResponses && shareInfoResponses.size() > 0) {
                shareInfoList.addAll(shareInfoResponses);
            } else {
                requestShareInfo();
            }
        } else {
            requestShareInfo();
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // 初始化加载视图
        emptyView = new PageStateView(getCurrentActivity(), v -> loadPage(pageSize, pageIndex));
        // Stays in the loading state until onPageLoaded shows content or onDataEmpty shows the
        // error view.
        emptyView.showLoading();
        articleContainer.addView(emptyView.getView());

        // 设置刷新视图
        refreshLayout.setOnRefreshListener(this);
        // Paging is handled by the SwipeRecyclerView footer, so the refresh layout only does
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        articleList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) articleList.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new ArticleLookListAdapter(getContext(), dataList);
        adapter.setHasStableIds(true);
        shareInfoCheckAdapter = new ShareInfoCheckAdapter<>(getCurrentActivity(), shareInfoList, false);
        favoriteCheckAdapter = new FavoriteCheckAdapter<>(getCurrentActivity(), shareInfoList, false);
        checkAdapter = new ArticleCheckAdapter<>(getCurrentActivity(), shareInfoList, false);
        adapter.addItemViewDelegate(shareInfoCheckAdapter);
        adapter.addItemViewDelegate(favoriteCheckAdapter);
        adapter.addItemViewDelegate(checkAdapter);
        articleList.setAdapter(adapter);
        // Installs the default load-more footer; its listener is attached later in initListeners.
        articleList.useDefaultLoadMore();
        // The animator is replaced here, so change animations are turned off again on the new one;
        // otherwise notifyItemChanged on a selection toggle would play a change animation.
        articleList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) articleList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    @OnClick(R.id.ll_delete)
    public void onClick(View v) {
        // Only the delete bar is wired to this handler.
        switch (v.getId()) {
            case R.id.ll_delete:
                analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_saved_delete"));
                // Collects the article id of every selected item; with nothing selected it shows a
                // toast and sends no request.
                if (selectedList != null && selectedList.size() > 0) {
                    List<String> ids = new ArrayList<>();
                    for (ArticleNewPageListResponse item : selectedList) {
                        ids.add(item.getArticleid());
                    }
                    // The server reply arrives in onFavoritesDealt, which removes the flagged rows
                    // locally instead of reloading.
                    deleteArticles(ids);
                } else {
                    ToastUtils.showToast(getCurrentActivity(), R.string.delete_item);
                }
                break;
        }
    }

    /**
     * 加载第一页
     */
    public final void loadFirstPage() {
        // Both requests start at once, and nothing here orders their replies.
        loadPage(pageSize, pageIndex);
        loadShareInfoCache();
    }

    public void requestShareInfo() {
        presenter.loadShareInfo(new GetArticleShareInfoRequest(UserAccount.getUserId(), "1"));
    }

    public void deleteArticles(List<String> ids) {
        // The user id is turned into a string by concatenation with an empty string.
        UserArticleFavoritesDealItemRequest request = new UserArticleFavoritesDealItemRequest("" + UserAccount.getUserId(), ids);
        presenter.deleteFavorites(request);
    }

    /**
     * 清空选择项
     */
    public final void clearSelection() {
        // Unlike exitEditMode, this keeps every item and only drops the selection, both in
        // selectedList and in each item's flag.
        selectedList.clear();
        for (ArticleNewPageListResponse item : dataList) {
            item.setIsselect(false);
        }
    }

    public void loadPage(int pageSize, int pageIndex) {
        // Offline path: closes the loading dialog and refresh spinner. For a load-more it also
        // rolls pageIndex back so the next attempt asks for the same page, e.g. onLoadMore raised
        // it from 2 to 3 and this sets it back to 2.
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            LoadingDialog.dismiss();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (pageIndex > 1) {
                this.pageIndex = pageIndex - 1;
                // Closes the footer while still reporting more data, so the user can trigger
                // load-more again.
                articleList.loadMoreFinish(false, true);
            }
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        FavoritesListRequest request = new FavoritesListRequest("" + UserAccount.getUserId(), pageSize + "", pageIndex + "");
        // The second argument marks a load-more and comes back as isLoadMore in onPageLoaded.
        presenter.loadFavorites(request, pageIndex > 1);
    }

    public final void initListeners() {
        articleList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With nothing loaded yet, load-more only closes the footer rather than asking for
                // page 2.
                if (dataList != null && dataList.size() > 0) {
                    // The pre-increment and the assignment together raise pageIndex exactly once.
                    pageIndex = ++pageIndex;
                    loadPage(pageSize, pageIndex);
                } else {
                    articleList.loadMoreFinish(true, true);
                }
            }
        });
        // Adapter点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // In edit mode a tap flips the item's flag and keeps selectedList in step. remove
                // relies on the response's equals to find the entry.
                if (isEditMode) {
                    if (dataList.get(position).isIsselect()) {
                        selectedList.remove(dataList.get(position));
                        dataList.get(position).setIsselect(false);
                        // Redraws only the tapped row.
                        adapter.notifyItemChanged(position);
                    } else {
                        selectedList.add(dataList.get(position));
                        dataList.get(position).setIsselect(true);
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_saved_article"));
                    ArticleNavigator.openArticle(getCurrentActivity(), dataList.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void showToast(String toast) {
        ToastUtils.showText(getContext(), toast);
    }

    /**
     * Runs after a successful delete. It drops every flagged item from dataList, clears the
     * selection and redraws, e.g. 10 loaded with 3 selected leaves 7 rows, and 0 rows switches to
     * the empty view.
     */
    public final void exitEditMode() {
        isEditMode = false;
        if (null != shareInfoCheckAdapter) {
            shareInfoCheckAdapter.setEditMode(false);
        }
        if (null != favoriteCheckAdapter) {
            favoriteCheckAdapter.setEditMode(isEditMode);
        }
        if (null != checkAdapter) {
            checkAdapter.setEditMode(isEditMode);
        }
        // The iterator's remove is used because removing inside a for-each over dataList would
        // throw ConcurrentModificationException.
        Iterator<ArticleNewPageListResponse> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isIsselect()) {
                // 从数据中删除选择项
                iterator.remove();
            }
        }
        // 清空选择项
        selectedList.clear();
        adapter.notifyDataSetChanged();

        if (dataList.size() <= 0) {
            emptyView.showEmpty();
        }
    }

    /**
     * 调用 XUtils进行View注入
     */
    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_read_collect_layout, null);
        // 注册控件
        ViewUtils.inject(this, rootView);
        // 注册
        EventBusManager.getInstance().register(this);
        // 创建presenter
        presenter = new FavoritesPresenterImpl(this);
        // 执行初始化
        initViews();
        // initListeners needs the adapter and list set up by initViews, and loadFirstPage needs
        // the presenter created above.
        initListeners();
        loadFirstPage();
        return rootView;
    }

    @Override
    public void onLoadFinished() {
        // Presenter callback that stops both the loading dialog and the pull-to-refresh spinner.
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDataEmpty() {
        // With nothing shown, this switches to the error view, whose retry reloads. With rows
        // already shown, it only closes the load-more footer.
        if (dataList.size() <= 0) {
            emptyView.showError();
        } else {
            articleList.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        // Restarts at page 1, so the reply arrives with isLoadMore false and replaces dataList.
        pageIndex = 1;
        loadPage(pageSize, pageIndex);
    }

    @Override
    public void onPageLoaded(List<ArticleNewPageListResponse> pageArticles, boolean isLoadMore) {
        emptyView.showContent();
        if (pageArticles != null && pageArticles.size() > 0) {
            if (!isLoadMore) {
                dataList.clear();
            }
            dataList.addAll(pageArticles);
            adapter.notifyDataSetChanged();
            // A total that is not a multiple of pageSize means the last page came back short. For
            // example, 10 + 7 = 17 gives 17 % 10 = 7, so there is no more. A total of 20 gives 0,
            // so one more request is allowed.
            if (dataList.size() % pageSize > 0) {
                articleList.loadMoreFinish(false, false);
            } else {
                articleList.loadMoreFinish(false, true);
            }
        } else if (!isLoadMore) {
            if (dataList.size() <= 0) {
                emptyView.showEmpty();
            }
        }

    }

    @Override
    public void onShareInfoLoaded(List<GetShareInfoResponse> shareInfoResponses, String url) {
        if (shareInfoResponses != null && shareInfoResponses.size() > 0) {
            // Stores the url argument under the same key that loadShareInfoCache reads.
            shareInfoList.addAll(shareInfoResponses);
            // 存入文件中作为缓存
            SharedPrefs.putString("GetArticleShareInfo", url);
        }
    }

    @Override
    public void onFavoritesDealt(UserArticleFavoritesDealItemRequest userArticleFavoritesDealItemRequest) {
        // Hides the delete bar, tells bus listeners about the edit state, then drops the deleted
        // rows locally.
        deleteLayout.setVisibility(View.GONE);
        EventBusManager.getInstance().post(MessageType.MESSAGECTIVITYEDIT);
        exitEditMode();
    }

    /**
     * 重写 OnDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in createRootView.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageType event) {
        switch (event) {
            case MESSAGEDITCOOLECT:
                // Edit mode is entered only when there are rows to select. Otherwise the current
                // mode is reapplied to the delegates and MESSAGECTIVITYEDIT is posted instead.
                if (dataList != null && dataList.size() > 0) {
                    EventBusManager.getInstance().post(MessageType.MESSAGECTIVITYCANCEL);
                    isEditMode = true;
                    if (null != shareInfoCheckAdapter) {
                        shareInfoCheckAdapter.setEditMode(true);
                    }
                    if (null != favoriteCheckAdapter) {
                        favoriteCheckAdapter.setEditMode(isEditMode);
                    }
                    if (null != checkAdapter) {
                        checkAdapter.setEditMode(isEditMode);
                    }
                    adapter.notifyDataSetChanged();
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    if (null != shareInfoCheckAdapter) {
                        shareInfoCheckAdapter.setEditMode(isEditMode);
                    }
                    if (null != favoriteCheckAdapter) {
                        favoriteCheckAdapter.setEditMode(isEditMode);
                    }
                    if (null != checkAdapter) {
                        checkAdapter.setEditMode(isEditMode);
                    }
                    EventBusManager.getInstance().post(MessageType.MESSAGECTIVITYEDIT);
                }
                break;
            // Cancelling keeps every row and only clears the selection, then hides the delete bar.
            case MESSAGECANCELCOOLECT:
                clearSelection();
                isEditMode = false;
                if (null != shareInfoCheckAdapter) {
                    shareInfoCheckAdapter.setEditMode(false);
                }
                if (null != favoriteCheckAdapter) {
                    favoriteCheckAdapter.setEditMode(isEditMode);
                }
                if (null != checkAdapter) {
                    checkAdapter.setEditMode(isEditMode);
                }
                adapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.GONE);
                EventBusManager.getInstance().post(MessageType.MESSAGECTIVITYEDIT);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentEventBean event) {
        // Nothing to update when no rows are loaded or no event arrives.
        if (dataList.size() <= 0 || event == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // Matches by article id and adjusts the comment count of the first match by one up or
            // down, then stops searching.
            if (dataList.get(i).getArticleid().equals(event.getArticleId())) {
                if (event.isAdd()) {
                    dataList.get(i).setCommentNum(dataList.get(i).getCommentNum() + 1);
                } else {
                    dataList.get(i).setCommentNum(dataList.get(i).getCommentNum() - 1);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
