/*
 * Shows one category's books: a header with a two-column grid of top books sits above a paged list
 * of recent books, with pull-to-refresh and scroll-to-load-more. createRootView inflates the
 * layout, builds the presenter with this fragment as its view, reads the category id from the
 * arguments, sets up views and listeners, then asks for page 1. Results come back through
 * onBooksLoaded, onLoadFailed and onRequestFinished. These fill the shared topBooks and
 * recentBooks lists that both adapters display and advance currentPage. A PageStateView over the
 * content shows the loading, error and empty states.
 */
package com.sky.novel.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.novel.net.response.GetCategoryTopAndNewListResp;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.PreviewBookDetailActivity;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.module.adapter.item.book.RecentBookItemDelegate;
import app.core.module.adapter.item.book.TopBookItemDelegate;
import app.core.module.presenter.BookTypePresenter;
import app.core.module.presenter.BookTypeView;
import common.app.core.util.view.PageStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.widget.dialog.loading.LoadingDialog;

public class BookTypeFragment extends BaseFragment implements BookTypeView, OnRefreshListener {
    public FrameLayout contentContainer;
    public PageStateView stateLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView topRecyclerView;
    public LinearLayout topContainer;
    public SwipeRecyclerView newBookList;
    public TextView newTitleView;
    public BaseRecyclerAdapter topAdapter;
    public BaseRecyclerAdapter<NovelBean> recentAdapter;
    public View rootView2;
    public BookTypePresenter presenter;
    public View headView;
    /**
     * Both lists are handed to their adapters and item delegates in initViews, so they are changed
     * in place and never reassigned.
     */
    public List<NovelBean> topBooks = new ArrayList<>();
    public List<NovelBean> recentBooks = new ArrayList<>();
    public String catalogId;
    /**
     * Last page that actually returned recent books; it stays put after a failed or empty load, so
     * the same next page is asked for again.
     */
    public int currentPage = 1;
    public int pageSize = 10;


    /**
     * Refresh always asks for page 1, and load-more asks for the page after currentPage; for
     * example, with currentPage 2 the request is for page 3.
     */
    public final void requestBooks(boolean isLoadMore) {
        if (isLoadMore) {
            presenter.loadCategoryBooks(catalogId, context, currentPage + 1, pageSize);
        } else {
            presenter.loadCategoryBooks(catalogId, context, 1, pageSize);
        }
    }

    public final void openBookDetail(NovelBean bean) {
        Intent intent = new Intent(context, PreviewBookDetailActivity.class);
        // The detail screen reads the book id from the "novelId" extra.
        intent.putExtra("novelId", bean.getNovelId());
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        requestBooks(false);
    }

    public final void initViews() {
        contentContainer = rootView2.findViewById(R.id.fl_content);
        stateLayout = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBooks(false);
            }
        });
        // Starts in the loading state; onBooksLoaded or onLoadFailed later switch it to content,
        // empty or error.
        stateLayout.showLoading();
        contentContainer.addView(stateLayout.getView());
        refreshLayout = rootView2.findViewById(R.id.refreshLayout);
        // The top grid and the new-books title live in this header view, so they scroll together
        // with the recent list rather than sitting above it.
        headView = View.inflate(getCurrentActivity(), R.layout.item_ranking_head_layout, null);
        topRecyclerView = headView.findViewById(R.id.rvBsList);
        topContainer = headView.findViewById(R.id.ll_type_book_top);
        topRecyclerView.setLayoutManager(new GridLayoutManager(getCurrentActivity(), 2));
        newTitleView = headView.findViewById(R.id.tv_newtitle);
        topAdapter = new BaseRecyclerAdapter<>(getCurrentActivity(), topBooks);
        topAdapter.addItemViewDelegate(new TopBookItemDelegate(getCurrentActivity(), topBooks));
        topRecyclerView.setAdapter(topAdapter);
        newBookList = rootView2.findViewById(R.id.rvNewList);
        // The header takes list positions ahead of the books, which the recent-item click listener
        // corrects for.
        newBookList.addHeaderView(headView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        newBookList.setLayoutManager(linearLayoutManager);
        recentAdapter = new BaseRecyclerAdapter<>(context, recentBooks);
        recentAdapter.addItemViewDelegate(new RecentBookItemDelegate(context, recentBooks));
        newBookList.setAdapter(recentAdapter);

        // Paging uses this list's own footer; the refresh layout's load-more is switched off in
        // bindListeners so that only one mechanism requests pages.
        newBookList.useDefaultLoadMore();
    }


    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView2 = inflater.inflate(R.layout.fragment_booktype_layout, null);
        presenter = new BookTypePresenter(this);
        // The fragment needs arguments carrying "catalogid"; every request is made for this id.
        catalogId = getArguments().getString("catalogid");
        getArguments().getString("catalogname");
        getArguments().getString("recommend");
        // initViews must run before bindListeners, which attaches listeners to the adapters and
        // views it creates, and both must run before the first request so its callbacks find them.
        initViews();
        bindListeners();
        requestBooks(false);
        return rootView2;
    }

    public final void bindListeners() {
        topAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check skips a click whose position no longer matches a loaded book.
                if (topBooks.size() > position) {
                    openBookDetail(topBooks.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // the list position includes the header views
                position = position - newBookList.getHeaderCount();
                if (recentBooks.size() > position) {
                    if (position < 0) position = 0;
                    openBookDetail(recentBooks.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-load in the refresh layout is turned off because the list's own load-more footer
        // handles paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        newBookList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestBooks(true);
            }
        });
    }

    @Override
    public void onLoadFailed() {
        // The error view replaces the content only when nothing has loaded yet; otherwise the
        // books already shown stay on screen.
        stateLayout.showContent();
        if (topBooks.isEmpty() && recentBooks.isEmpty()) {
            stateLayout.showError();
        }
        // Load-more is left enabled after a failure, so scrolling to the end retries the same
        // page.
        newBookList.loadMoreFinish(false, true);

    }

    @Override
    public void onBooksLoaded(GetCategoryTopAndNewListResp response, int page) {
        stateLayout.showContent();
        if (response != null) {
            // Page 1 replaces everything: the top grid is refilled, or hidden when the response
            // has no top books, and the recent list is cleared before new items are appended.
            if (page == 1) {
                currentPage = 1;
                List<NovelBean> tops = response.getTopList();
                if (tops != null && !tops.isEmpty()) {
                    topRecyclerView.setVisibility(View.VISIBLE);
                    newTitleView.setVisibility(View.VISIBLE);
                    topContainer.setVisibility(View.VISIBLE);
                    topBooks.clear();
                    topBooks.addAll(tops);
                    topAdapter.notifyDataSetChanged();
                } else {
                    topRecyclerView.setVisibility(View.GONE);
                    newTitleView.setVisibility(View.GONE);
                    topContainer.setVisibility(View.GONE);
                    topBooks.clear();
                    topAdapter.notifyDataSetChanged();
                }
                recentBooks.clear();
            }
            if (response.getRecentlyList() != null && response.getRecentlyList().size() > 0) {
                // currentPage advances only when the page brought books, so an empty later page
                // does not skip a page number.
                currentPage = page;
                recentBooks.addAll(response.getRecentlyList());
                recentAdapter.notifyDataSetChanged();
            }
        }
        // The empty state appears only when both lists end up empty, including when the response
        // is null.
        if (topBooks.isEmpty() && recentBooks.isEmpty()) {
            stateLayout.showEmpty();
        }
        if (page == 1) {
            // A first page with fewer than 10 recent books, for example 7, ends paging; 10 or more
            // leaves load-more on. For later pages, any returned book keeps load-more on, and an
            // empty or null response ends it.
            if (recentBooks.size() < 10) {
                newBookList.loadMoreFinish(false, false);
            } else {
                newBookList.loadMoreFinish(false, true);
            }
        } else {
            if (response != null && response.getRecentlyList() != null && response.getRecentlyList().size() > 0) {
                newBookList.loadMoreFinish(false, true);
            } else {
                newBookList.loadMoreFinish(false, false);
            }
        }
    }

    @Override
    public void onRequestFinished() {
        // This runs after both success and failure, so it always closes the loading dialog and
        // stops the pull-to-refresh spinner.
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

}
