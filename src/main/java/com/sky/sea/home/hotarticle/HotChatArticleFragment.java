/*
 * Shows a pull-to-refresh list of trending articles backed by a presenter. createRootView injects
 * the views, creates the presenter, builds the adapter and click handling, then requests the first
 * page. The presenter answers through the HotChatView callbacks: onDataLoaded appends rows,
 * onDataEmpty shows the empty state only when nothing is loaded yet, and onRequestFailed stops the
 * refresh indicator. The one articles list is shared by the adapter, its item delegate and the
 * click handler, so it is only cleared or appended to, each time followed by notifyDataSetChanged.
 */
package com.sky.sea.home.hotarticle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.request.GetTrendArticleListRequest;
import com.sky.sea.net.response.GetTrendArticleListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.widget.dialog.loading.LoadingDialog;
import common.app.core.adapter.delegate.ArticleItemDelegate;
import common.app.core.util.view.PageStateView;
import common.app.core.util.ArticleRouter;
import com.jalvilia.util.ToastUtils;
import common.app.core.presenter.contract.HotChatPresenter;
import common.app.core.presenter.contract.HotChatView;
import common.app.core.presenter.HotChatPresenterImpl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 文件描述：热聊榜文章列表的fragment
 **/
public class HotChatArticleFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, HotChatView {

    /**
     * Created in initViews, so setupRecyclerView must run after initViews or it would dereference
     * null.
     */
    public BaseRecyclerAdapter adapter;

    /**
     * The same list object is handed to the adapter and the delegate, so the code clears it and
     * appends to it in place and never replaces it.
     */
    public List<GetTrendArticleListResponse> articles = new ArrayList<>();

    public HotChatPresenter presenter;

    /**
     * Overlay added to contentLayout; its retry click calls loadData again.
     */
    public PageStateView stateView;

    @ViewInject(R.id.fl_article_list)
    public FrameLayout contentLayout;

    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView recyclerView;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * The views are injected before initViews touches them, and the presenter is created before
     * loadData uses it.
     */
    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_hot_article_layout, null);
        ViewUtils.inject(this, rootView);
        presenter = new HotChatPresenterImpl(this);

        initViews();

        setupRecyclerView();

        loadData();
        return rootView;
    }

    public final void initViews() {
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        stateView.init();
        contentLayout.addView(stateView.getView());
        refreshLayout.setOnRefreshListener(this);
        // Load-more is switched off, so pull-to-refresh is the only gesture that triggers a new
        // request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));

        adapter = new BaseRecyclerAdapter(getCurrentActivity(), articles);
        adapter.addItemViewDelegate(new ArticleItemDelegate(getCurrentActivity(), articles));
        recyclerView.setAdapter(adapter);
    }

    public final void setupRecyclerView() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //打开文章详情页面
                ArticleRouter.open(getCurrentActivity(), articles.get(position - recyclerView.getHeaderCount()).getArticleId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Stops any running refresh animation before asking again; refreshLayout is checked because
     * this also runs from the state view's retry click.
     */
    public final void loadData() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        requestArticles(false);
    }

    /**
     * The flag goes to the presenter unchanged and comes back in onDataLoaded, where it is not
     * read; every caller here passes false.
     */
    public final void requestArticles(boolean required) {
        presenter.request(new GetTrendArticleListRequest(), required);
    }


    @Override
    public void showToast(String message) {

        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onDataLoaded(List<GetTrendArticleListResponse> responses, boolean required) {
        // Results are appended and not replaced; the clearing happens in onRefresh before the
        // request, and an empty answer leaves already shown rows in place.
        stateView.showContent();

        if (responses != null && responses.size() > 0) {
            articles.addAll(responses);
            adapter.notifyDataSetChanged();
        } else if (articles.size() <= 0) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        // Old rows are cleared and the adapter notified before the new request, so stale articles
        // are not shown next to fresh ones.
        if ((articles) != null) {
            if (articles.size() > 0) {
                articles.clear();
                adapter.notifyDataSetChanged();
            }
        }
        requestArticles(false);
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDataEmpty() {
        // The empty view appears only if no article is held; when rows remain, the content stays
        // visible.
        stateView.showContent();
        if (articles.size() <= 0) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onRequestFailed() {
        //上下拉刷新失败
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
