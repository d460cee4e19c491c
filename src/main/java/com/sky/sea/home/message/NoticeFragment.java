/*
 * Shows the signed-in user's notices as a paged list with pull-to-refresh, load-more paging, and
 * tap-to-open, where opening an unread notice also marks it read. createRootView wires everything
 * once. requestNotices builds a request from the page size, a cursor and the user id, and hands it
 * to NoticePresenter, which was given this fragment as its NoticeListView and reports back through
 * finishLoading, showNotices, onLoadError, showToast and markItemRead. The notices list is shared
 * by the adapter and every callback, so each change to it must be followed by an adapter
 * notification. A cursor of "0" asks for the first page and replaces the list; any other cursor is
 * the last loaded article id and appends to it.
 */
package com.sky.sea.home.message;

import toolkit.android.common.util.network.NetworkUtils;

import android.content.Intent;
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
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.request.ArticleNoticleIsRead;
import com.sky.sea.net.request.NoticePageListRequest;
import com.jalvilia.net.response.NoticePageListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.widget.dialog.loading.DialogUtils;
import app.main.base.adapter.delegate.DividerDecoration;
import app.core.net.account.UserAccount;
import common.app.core.util.ActionRouter;
import common.app.core.util.view.PageStateView;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;
import app.main.base.presenter.contract.NoticeListView;
import app.main.base.presenter.contract.NoticePresenter;
import app.main.base.presenter.NoticePresenterImpl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/********************************************************
 * Description：通知
 *******************************************************/
public class NoticeFragment extends BaseFragment implements OnRefreshListener, NoticeListView {

    /**
     * Handles pull-to-refresh only; its own load-more is switched off in initViews, so paging
     * comes from noticeList.
     */
    @ViewInject(R.id.srl_notice_list)
    public SmartRefreshLayout refreshLayout;                              //下拉刷新控件

    /**
     * Drives load-more paging; the two flags passed to loadMoreFinish tell it whether the data is
     * empty and whether more pages may follow.
     */
    @ViewInject(R.id.srv_notice_list)
    public SwipeRecyclerView noticeList;

    @ViewInject(R.id.fl_notice_list)
    public FrameLayout listContainer;                       //控制列表显示与空白状态切换

    /**
     * Built in initViews and added to listContainer; showNotices and onLoadError switch it between
     * content, empty and error states.
     */
    public PageStateView stateView;                            //页面状态视图，如空白，错误等

    /**
     * Renders the notices list instance itself, so changes to notices appear only after a notify
     * call.
     */
    public BaseRecyclerAdapter<NoticePageListResponse> adapter;

    public List<NoticePageListResponse> notices = new ArrayList<>();

    /**
     * Sent as the page size of every request, and reused in showNotices to judge whether another
     * page can exist.
     */
    public int pageSize = 20;

    public NoticePresenter presenter;

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Views must be injected before initViews uses them, and the presenter must exist before
        // loadFirstPage. initViews must run before initListeners, because initListeners attaches
        // the click listener to the adapter that initViews creates.
        rootView = inflater.inflate(R.layout.frg_notice_layout, null);
        ViewUtils.inject(this, rootView);
        presenter = new NoticePresenterImpl(this);
        initViews();
        initListeners();
        loadFirstPage();
        return rootView;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        // Pull-to-refresh restarts from the first page, so a successful reply replaces the whole
        // list.
        requestNotices("0");
    }

    /*加载第一页数据*/
    public final void loadFirstPage() {
        requestNotices("0");
    }

    @Override
    public void finishLoading() {
        // Stops both the loading dialog and the pull-to-refresh spinner, so the method fits
        // whichever of the two started the request.
        DialogUtils.dismissLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showNotices(List<NoticePageListResponse> articleListResponses, boolean isDown) {
        // A non-empty page from a first-page request (isDown false) replaces the list, and a later
        // page is appended.
        stateView.showContent();
        if (articleListResponses != null && articleListResponses.size() > 0) {
            if (!isDown) {
                notices.clear();
            }
            notices.addAll(articleListResponses);
            adapter.notifyDataSetChanged();
            //判断显示状态
            if (notices.size() % pageSize > 0) {
                // A short page marks the end of the list. With pageSize 20, 35 loaded items leave
                // a remainder of 15, so load-more is closed; 40 items leave 0, so it stays open.
                // An exact multiple therefore allows one more request, and an empty reply to it
                // lands in the else branch.
                noticeList.loadMoreFinish(false, false);
            } else {
                noticeList.loadMoreFinish(false, true);
            }
        }else {
            // An empty page with items already shown just closes load-more. With nothing shown,
            // the empty-state text is set, but only while the activity is still alive.
            if (notices.size() > 0) {
                noticeList.loadMoreFinish(false, false);
            } else {
                if (stateView != null && getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                    stateView.setNullState(StringUtils2.getString(getCurrentActivity(), R.string.notice_displayed_here));
                }
            }
        }
    }

    @Override
    public void onLoadError() {
        // With items already shown, load-more is left open so that scrolling again retries. With
        // none, the error state is shown, and clicking it reloads the first page.
        if (notices.size() > 0) {
            noticeList.loadMoreFinish(false, true);
        } else {
            if (stateView != null) {
                stateView.showErrorState();
            }
        }
    }

    @Override
    public void showToast(String errorMsg) {
        ToastUtils.show(getContext(), errorMsg);
    }

    /*标记通知已读*/
    @Override
    public void markItemRead(int position) {
        // Sets isread to "1", the opposite of the "0" that onItemClick checks for, and redraws
        // only that row. An out-of-range position does nothing, and any exception is ignored.
        try {
            if (notices.size() > position) {
                notices.get(position).setIsread("1");
                adapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
        }
    }

    public final void initListeners() {
        noticeList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor for the next page is the article id of the last loaded item. With an
                // empty list, load-more is closed and reported as empty.
                if (notices != null && notices.size() > 0) {
                    requestNotices(notices.get(notices.size() - 1).getArticleid());
                } else {
                    noticeList.loadMoreFinish(true, true);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                analytics.logEvent("Action",
                        MainApplication.createActionBundle("me_message_check"));
                NoticePageListResponse curObjects = notices.get(position);
                // A mark-read request is sent only when isread is exactly "0". A null isread or
                // any other value skips it, but the notice still opens.
                if (curObjects != null && null != curObjects.getIsread() && "0".equals(curObjects.getIsread())) {
                    markArticleRead(position, curObjects.getArticleid());
                }
                if (curObjects != null) {
                    // enterurl is preferred as the target; a null or empty enterurl falls back to
                    // showurl. Both routes pass jumpto and extra to ActionRouter.
                    if (curObjects.getEnterurl() == null || curObjects.getEnterurl().isEmpty()) {
                        Intent intent = ActionRouter.createIntent(getCurrentActivity(), curObjects.getJumpto(), curObjects.getShowurl(), curObjects.getExtra());
                        getCurrentActivity().startActivity(intent);
                    } else {
                        Intent intent = ActionRouter.createIntent(getCurrentActivity(), curObjects.getJumpto(), curObjects.getEnterurl(), curObjects.getExtra());
                        getCurrentActivity().startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    public final void initViews() {
        // Tapping the state view (for example its error state) reloads from the first page.
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNotices("0");
            }
        });
        // The loading state stays up until the first callback switches it to content, empty or
        // error.
        stateView.showLoading();
        listContainer.addView(stateView.getView());

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        noticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) noticeList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter wraps the same notices list that the callbacks mutate.
        adapter = new BaseRecyclerAdapter<>(getContext(), notices);
        adapter.setHasStableIds(true);
        adapter.addItemViewDelegate(new DividerDecoration(getCurrentActivity()));
        noticeList.setAdapter(adapter);
        // Enables SwipeRecyclerView's built-in load-more footer, which fires the listener set in
        // initListeners.
        noticeList.useDefaultLoadMore();
        // Change animations are turned off so that the single-row refresh in markItemRead redraws
        // without a cross-fade.
        noticeList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) noticeList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void requestNotices(String newsId) {
        // When offline, the method toasts and then calls finishLoading and onLoadError as if the
        // request had failed, so the spinner stops and the list or error state stays consistent.
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            finishLoading();
            onLoadError();
            return;
        }
        // isDown is true for any cursor other than "0", which makes showNotices append instead of
        // replace.
        NoticePageListRequest request = new NoticePageListRequest(pageSize + "", newsId, UserAccount.getUserId());
        presenter.loadNotices(request, !newsId.equals("0"));
    }

    public void markArticleRead(int position, String messageid) {
        // When offline, no request is sent and the local isread stays "0", so the next tap on that
        // notice tries again.
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        ArticleNoticleIsRead articleNoticleIsRead = new ArticleNoticleIsRead(UserAccount.getUserId() + "", messageid);
        presenter.markRead(articleNoticleIsRead, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
