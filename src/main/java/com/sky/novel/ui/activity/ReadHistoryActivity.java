/*
 * Shows the reading history as a paged list with pull-to-refresh and load-more at the bottom.
 * ReadHistoryPresenter fetches each page and reports back through onDataLoaded, onLoadFailed and
 * onLoadFinished, which update the shared historyList and the page counter. Each row's side button
 * either adds the novel to the bookshelf through the presenter or, once the novel is marked
 * collected, opens it like a row tap. Opening a novel chains two requests in order, novel detail
 * and then the reading request for a chapter, before caching the chapter list and starting
 * ReadActivity with locally stored progress merged in.
 */
package com.sky.novel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.DoReadingReq;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.MyReadHistoryBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.sea.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import common.app.data.cache.DataCache;
import shared.module.data.history.ReadHistoryPresenter;
import shared.module.data.history.ReadHistoryView;
import app.core.net.account.UserAccount;
import common.app.core.util.view.PageStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.common.core.util.ClickFilter;
import common.app.core.util.StringUtils2;

import xyz.jaldedex.myreader.greendao.service.BookService;

public class ReadHistoryActivity extends BaseActivity implements ReadHistoryView, OnRefreshListener {

    /**
     * Holds the PageStateView that initViews adds to it.
     */
    FrameLayout contentContainer;

    private ReadHistoryPresenter presenter;
    /**
     * The adapter is built around this same list object, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<MyReadHistoryBean> historyList = new ArrayList<>();
    private CommonAdapter                adapter;
    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PageStateView stateView;
    /**
     * Last page number that returned at least one row; loadPage(true) asks for the page after it.
     */
    private int page = 1;
    private int pageSize = 10;
    private TitleBar titleBar;


    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ReadHistoryActivity.class);
        return intent;
    }

    public static Intent newIntent(Context context) {
        return getStartIntent(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readhistory);
        // The presenter has to exist before loadPage, and initViews has to run before any load
        // callback arrives, because the callbacks use stateView and recyclerView; setListeners
        // needs the adapter and refreshLayout that initViews creates.
        presenter = new ReadHistoryPresenter(this, this);
        initTitleBar();
        initViews();
        loadPage(false);
        setListeners();
    }


    @Override
    public void onDataLoaded(List<MyReadHistoryBean> list, int i) {
        stateView.showContent();
        if (list != null) {
            if (list.size() > 0) {
                page = i;
                recyclerView.loadMoreFinish(false, true);
            }else{
                recyclerView.loadMoreFinish(false, false);
            }
            // Page 1 is a fresh load or a refresh, so old rows are dropped before the new ones are
            // added.
            if (i == 1) {
                historyList.clear();
            }
            historyList.addAll(list);
            recyclerView.getAdapter().notifyDataSetChanged();
            // Runs only after a non-null result, so the "will show here" message appears only when
            // the server returned an empty history.
            if (historyList.size() <= 0) {
                stateView.setNullState(StringUtils2.getString(this, R.string.read_novels_will_show_here));
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        loadPage(false);
    }

    @Override
    public void onLoadFailed() {
        // Rows already loaded stay on screen, and the empty state is shown only when there are
        // none; load-more is left able to fire again, so scrolling down retries.
        stateView.showContent();
        if (historyList.size() <= 0) {
            stateView.showEmpty();
        }
        recyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void onLoadFinished() {
        // Closes whichever loading dialog is open and stops the pull-to-refresh animation.
        LoadingDialog.dismiss();
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }


    @Override
    public void onBookCollected(String bookId) {
        // Matches the numeric novel id converted to text, and only the first match is marked;
        // bookId must not be null, or equals throws.
        for (MyReadHistoryBean bean : historyList) {
            if (bookId.equals(bean.getNovelId() + "")) {
                bean.setIsCollect("1");
                break;
            }
        }
        // A full rebind makes convert redraw the matched row's button as "continue reading".
        adapter.notifyDataSetChanged();
    }


    private void initViews() {
        recyclerView =  findViewById(R.id.listhistory);
        refreshLayout =  findViewById(R.id.refreshLayout);
        contentContainer =  findViewById(R.id.fl_content);
        // Tapping the state view retries from page 1.
        stateView = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(false);
            }
        });
        stateView.build();
        contentContainer.addView(stateView.getView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<MyReadHistoryBean>(this, R.layout.item_new_list, historyList) {
            @Override
            public void convert(ViewHolder holder, MyReadHistoryBean bean, int position) {
                holder.setText(R.id.tv_bookname, bean.getName());
                holder.setText(R.id.tv_bookdesc, bean.getTitle());
                holder.setText(R.id.tv_bookauthor, bean.getAuthor());

                // Only the exact value "1" counts as collected; null, empty or any other value
                // shows the add-to-bookshelf button.
                if(!TextUtils.isEmpty(bean.getIsCollect())&& bean.getIsCollect().equals("1")){
                    //已经加入书架
                    holder.setText(R.id.tv_addBookshelf, getResources().getString(R.string.continue_reading));
                    holder.setTextColor(R.id.tv_addBookshelf, getResources().getColor(R.color.gray_A3A3A3));
                    holder.getView(R.id.tv_addBookshelf).setBackground(getResources().getDrawable(R.drawable.shape_white_bg_graybbb_line));
                    // The listener is set again on every bind because holders are recycled, so
                    // each click acts on the bean currently bound rather than an older one.
                    holder.getView(R.id.tv_addBookshelf).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            continueReading(bean, v);
                        }
                    });
                }else{
                    //加入书架
                    holder.setText(R.id.tv_addBookshelf, getResources().getString(R.string.string_addBookShelf));
                    holder.setTextColor(R.id.tv_addBookshelf, getResources().getColor(R.color.color_009018));
                    holder.getView(R.id.tv_addBookshelf).setBackground(getResources().getDrawable(R.drawable.shape_white_bg_green_line));
                    holder.getView(R.id.tv_addBookshelf).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToBookshelf(bean, v);
                        }
                    });
                }

                ImageView ivBook = (ImageView)holder.getView(R.id.iv_book);
                // Covers show the default book image while loading and when the load fails.
                RequestBuilder<Drawable> builder = Glide.with(mContext).load(bean.getPhoto());
                builder.placeholder(R.drawable.ic_book_list_default);
                builder.error(R.drawable.ic_book_list_default);
                builder.into(ivBook);
            }
        };
        recyclerView.setAdapter(adapter);
        // The list's own footer handles load-more; setListeners turns off the refresh layout's
        // load-more so only one of them requests pages.
        recyclerView.useDefaultLoadMore();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void continueReading(MyReadHistoryBean bean, View view) {
        // Fast repeat taps on any side button are dropped, since all rows share the same view id
        // as the debounce key.
        if (ClickFilter.isFastClick(R.id.tv_addBookshelf)) return;
        requestNovelDetail(bean.getNovelId());
    }

    private void addToBookshelf(MyReadHistoryBean bean, View v) {
        // The row changes only when onBookCollected is later called with this novel's id.
        presenter.addBookshelf(this, UserAccount.getUserId(), "" + bean.getNovelId());
    }

    /**
     * With loadNext true and page at 3, page 4 is requested; otherwise the request restarts at
     * page 1, which onDataLoaded treats as a replacement.
     */
    private void loadPage(boolean loadNext) {
        if (loadNext) {
            presenter.loadData(page + 1, pageSize);
        } else {
            presenter.loadData(1,pageSize);
        }
    }

    //设置activity监听
    private void setListeners() {
        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(true);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Row taps are debounced by the tapped view's id.
                if (ClickFilter.isFastClick(view.getId())) return;
                // A tap while the list is empty has no row to open.
                if (historyList == null || historyList.size() == 0) return;
                try {
                    MyReadHistoryBean   novelBean = historyList.get(position);
                    if (novelBean != null) {
                        requestNovelDetail(novelBean.getNovelId());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Both refresh-layout load-more options are disabled, leaving SwipeRecyclerView as the
        // only source of next-page loads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
    }

    //初始化顶栏
    private void initTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.titleText.setText(R.string.readhistory);
        titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backIcon.setImageResource(R.drawable.back);
        titleBar.backIcon.setVisibility(View.VISIBLE);
    }


    private void requestNovelDetail(final long novelId) {
        // The dialog is closed here only on failure; on success it stays up while the second
        // request runs.
        LoadingDialog.show(this, R.string.loading);
        // The novel id is sent as text, with an empty first field.
        PostEngine.request(false, new GetNovelDetailInfoReq("", "" + novelId), context, new RtReqCallBack<GetNovelDetailInfoResp>() {

            @Override
            public void onSuccess(GetNovelDetailInfoResp detailResp) {
                // Detail data is passed along so it can be combined with the chapter returned by
                // the reading request.
                fetchChapterAndRead(detailResp, novelId);
            }

            @Override
            public void onFail() {
                super.onFail();
                LoadingDialog.dismiss();
            }
        });
    }

    private void fetchChapterAndRead(final GetNovelDetailInfoResp detailResp, final long novelId) {
        // The request carries the user id, the novel id as text and an empty third field, and the
        // response is the chapter to open.
        DoReadingReq req = new DoReadingReq(UserAccount.getUserId(), "" + novelId, "");
        PostEngine.request(req, context, new RtReqCallBack<ChapterBean>() {
            @Override
            public void onSuccess(ChapterBean chapterBean) {
                // If either response is missing, or the detail has no novel info, nothing opens.
                if (detailResp == null || chapterBean == null) {
                    return;
                }
                if (detailResp.getNovelInfo() == null) {
                    return;
                }

                List<ChapterBean> chapterBeans = detailResp.getChapterList();
                // The chapter list is stored under the key "chapterBeans", and any screen that
                // reads it back must use the same key.
                DataCache.getInstance().put("chapterBeans", chapterBeans);

                NovelBean novelBean = detailResp.getNovelInfo();
                // A locally stored copy of the book supplies the saved read position and chapter
                // number; without one, the chapter number comes from the server's chapter. The
                // chapter id always comes from the server.
                NovelBean novelBean1 = BookService.getInstance().getBookById(novelBean.getNovelId());

                if(novelBean1 != null){
                    novelBean.setLastReadPosition(novelBean1.getLastReadPosition());
                    novelBean.setHisttoryChapterNum(novelBean1.getHisttoryChapterNum());
                }else{
                    novelBean.setHisttoryChapterNum(chapterBean.getChapterNo());
                }
                novelBean.setHistoryChapterId("" + chapterBean.getNovelChapterId());
                ReadActivity.startReadActivity(context, novelBean);
            }
        });
    }

}
