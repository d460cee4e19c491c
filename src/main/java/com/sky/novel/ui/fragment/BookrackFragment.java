/*
 * Shows the user's bookrack as a three-column grid whose last cell is a sentinel "add" entry, and
 * keeps that grid in step with paged server loads and bus events. BookrackPresenter fetches pages
 * and reports back through onBookrackLoaded, onLoadError and onLoadFinished. BookActionPresenter
 * handles long-press actions, and a delete returns through onDeleteBook and then onBookRemoved.
 * Tapping a book chains two requests, a detail request then DoReadingReq, before ReadActivity
 * opens. The fragment, the adapter and the event handlers all share bookList, so every change to
 * it must be followed by refreshAdapter.
 */
package com.sky.novel.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.DoReadingReq;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.novel.ui.activity.PreviewBookDetailActivity;
import com.sky.novel.ui.activity.ReadActivity;
import com.sky.novel.ui.activity.ReadHistoryActivity;
import com.sky.sea.base.BaseFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.widget.dialog.loading.DialogUtils;
import lib.app.mvp.presenter.book.BookActionPresenter;
import lib.app.mvp.bookrack.BookrackView;
import lib.app.mvp.bookrack.BookrackPresenter;
import com.app.core.util.MemoryCache;
import app.core.net.account.UserAccount;
import common.app.core.event.EventKeys;
import common.app.core.util.view.PageStateView;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.livebus.lib.core.bus.LiveDataBus;

import xyz.jaldedex.myreader.greendao.service.BookService;

/**
 * @Description: Bookrack Fragment
 */
public class BookrackFragment extends BaseFragment implements BookrackView, OnRefreshListener, BookActionPresenter.Callback {

    public SwipeRecyclerView recyclerView;
    /**
     * Backing list handed directly to bookAdapter, so the grid reflects every change here once
     * notifyDataSetChanged runs.
     */
    public ArrayList<NovelBean> bookList = new ArrayList<>();
    public CommonAdapter<NovelBean> bookAdapter;
    /**
     * Sentinel entry with novelId -1, kept at the end of bookList after each page load; convert
     * and the click handlers test for -1 to treat it as the "add" cell.
     */
    public NovelBean addItem;
    public BookrackPresenter bookrackPresenter;
    /**
     * Its long-press actions call back into onDeleteBook and onShowBookDetail on this fragment.
     */
    public BookActionPresenter deletePresenter = new BookActionPresenter(this);
    public SmartRefreshLayout refreshLayout;
    public ImageView addButton;
    public ImageView historyButton;
    public View rootView3;
    public PageStateView stateView;
    public FrameLayout contentLayout;
    /**
     * Highest page that returned at least one book; load-more asks for the page after it.
     */
    public int currentPage = 1;
    public int pageSize = 10;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView3 = inflater.inflate(R.layout.fragment_bookrack_layout, null);
        // The presenter is created before initViews because the retry listener on the state view
        // calls loadBooks, which uses it.
        bookrackPresenter = new BookrackPresenter(this);
        initViews();
        setListeners();
        // Observers are bound to this fragment's lifecycle, so bus events stop arriving once it is
        // destroyed.
        observeBookrackEvents();
        return rootView3;
    }

    public final void observeBookrackEvents() {
        LiveDataBus.get().with(EventKeys.AddToBookrack).observe(this, book -> {
            addBook(book);
        });
        LiveDataBus.get().with(EventKeys.RemoveToBookrack).observe(this, book -> {
            removeBook(book);
        });
    }

    public final void initViews() {
        recyclerView = rootView3.findViewById(R.id.gvIbsList);
        refreshLayout = rootView3.findViewById(R.id.refreshLayout);
        addButton = rootView3.findViewById(R.id.iv_bookrack_add);
        historyButton = rootView3.findViewById(R.id.iv_bookrack_history);
        contentLayout = rootView3.findViewById(R.id.fl_content);
        // Tapping the state view, for example on the empty page, reloads from page 1.
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBooks(false);
            }
        });
        // The loading state stays until onBookrackLoaded or onLoadError switches it.
        stateView.showLoading();
        contentLayout.addView(stateView.getView());

        // placeholder entry that opens the store tab
        addItem = new NovelBean();
        addItem.setNovelId(-1L);
        bookList.add(addItem);
        recyclerView.setLayoutManager(new GridLayoutManager(getCurrentActivity(), 3));
        bookAdapter = new CommonAdapter<NovelBean>(getCurrentActivity(), R.layout.grid_item_bookrack, bookList) {
            @Override
            public void convert(ViewHolder holder, final NovelBean item, int position) {
                ImageView bookPic = (ImageView) holder.getView(R.id.bookpic_iv);
                // Real books get a name and a cover from item.getPhoto(). The sentinel hides the
                // name and shows the add-book icon instead.
                if (item.getNovelId() != -1){
                    holder.setText(R.id.tv_bookname, item.getName());
                    holder.setVisible(R.id.tv_bookname,true);
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(getCurrentActivity()).load(item.getPhoto());
                    imageRequestBuilder.placeholder(R.drawable.ic_book_list_default);
                    imageRequestBuilder.error(R.drawable.ic_book_list_default);
                    imageRequestBuilder.into(bookPic);
                }else {
                    holder.setText(R.id.tv_bookname, "");
                    holder.setVisible(R.id.tv_bookname,false);
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(getCurrentActivity()).load(R.drawable.icon_addbook);
                    imageRequestBuilder.placeholder(R.drawable.ic_book_list_default);
                    imageRequestBuilder.error(R.drawable.ic_book_list_default);
                    imageRequestBuilder.into(bookPic);
                }
            }
        };
        recyclerView.setAdapter(bookAdapter);
        // Paging is driven by the SwipeRecyclerView footer; the SmartRefreshLayout's own load-more
        // is turned off in setListeners, so it is used only for pull-to-refresh.
        recyclerView.useDefaultLoadMore();
    }

    public final void setListeners() {
        // SmartRefreshLayout 
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        //history
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReadHistoryActivity.getStartIntent(getCurrentActivity()));
            }
        });

        //addButton
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMainTab();
            }
        });

        bookAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Repeated taps on the same view id in quick succession are dropped, which avoids
                // firing duplicate detail requests.
                if (ClickFilter.isFastClick(view.getId())){
                    return;
                }
                try {
                    // The position is checked against bookList because bus events or deletes may
                    // have shrunk the list since the view was bound.
                    if (bookList.size() > position){
                        final NovelBean book = bookList.get(position);
                        if (book.getNovelId() == -1){
                            switchMainTab();
                            return;
                        }
                        String novelId = book.getNovelId() + "";
                        GetNovelDetailInfoReq req = new GetNovelDetailInfoReq("", novelId);
                        // Only a successful detail response moves on to openReadPage, which sends
                        // a second request before anything opens.
                        PostEngine.request(req, context, new RtReqCallBack<GetNovelDetailInfoResp>() {
                            @Override
                            public void onSuccess(GetNovelDetailInfoResp result) {
                                openReadPage(result, book);
                            }
                        });
                    }
                }catch (Exception e){
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    if (bookList.size() > position){
                        NovelBean book = bookList.get(position);
                        // The sentinel has no long-press actions; real books pass their id and the
                        // current adapter position.
                        if (-1 != book.getNovelId()){
                            deletePresenter.showActions(getCurrentActivity(), book.getNovelId() + "", position);
                        }
                    }
                }catch (Exception e){
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with currentPage 2 this requests page 3.
                loadBooks(true);
            }
        });
    }

    public final void refreshAdapter() {
        if (bookAdapter != null){
            bookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteBook(String novelId, int position) {
        bookrackPresenter.removeBook(getCurrentActivity(), UserAccount.getUserId(), novelId, position);
    }

    @Override
    public void onBookrackLoaded(List<NovelBean> books, int page) {
        // A null book list only clears the loading state and leaves the grid and the footer
        // untouched.
        stateView.showContent();
        if (books != null){
            // The first page always reports that more may follow. Later pages report more only if
            // they returned books, so an empty page ends load-more.
            if (page == 1){
                recyclerView.loadMoreFinish(false, true);
            }else {
                if (books.size() > 0){
                    recyclerView.loadMoreFinish(false, true);
                }else {
                    recyclerView.loadMoreFinish(false, false);
                }
            }
            if (page == 1){
                currentPage = page;
                // The list is rebuilt as [sentinel], and the page is then inserted at index 0.
                // Three books give [b1, b2, b3, add].
                bookList.clear();
                bookList.add(addItem);
                bookList.addAll(0, books);
            }else {
                if (books.size() > 0){
                    // currentPage advances only on a non-empty page, so the next load-more asks
                    // for the same following page again.
                    currentPage = page;
                }
                // The sentinel is taken out before appending and added back afterwards, so it
                // stays last. For example, [b1, add] plus [b2] becomes [b1, b2, add].
                if (bookList.contains(addItem)){
                    bookList.remove(addItem);
                }
                bookList.addAll(books);
                bookList.add(addItem);
            }
            refreshAdapter();
        }
    }

    public final void loadBooks(boolean isLoadMore) {
        if (isLoadMore){
            // Load-more asks for the page after currentPage. Every other load restarts at page 1
            // and replaces the list in onBookrackLoaded.
            bookrackPresenter.loadBookrack(getCurrentActivity(), UserAccount.getUserId(), currentPage + 1, pageSize);
        }else {
            bookrackPresenter.loadBookrack(getCurrentActivity(), UserAccount.getUserId(), 1, pageSize);
        }
    }

    @Override
    public void onLoadError() {
        stateView.showContent();
        // The empty page is shown only when nothing but the sentinel, or nothing at all, is in the
        // list. Otherwise existing books stay visible.
        if (bookList.size() <= 0 || (bookList.contains(addItem) && bookList.size() == 1)){
            stateView.showEmpty();
        }
        // The footer is told more data may follow, so load-more can be tried again after a
        // failure.
        recyclerView.loadMoreFinish(false, true);
    }

    private void removeBook(Object book) {
        // The match uses NovelBean's equals through contains, so a bus object that is not equal to
        // a listed entry is ignored.
        if (book != null && book instanceof NovelBean && bookList.contains(book) ){
            NovelBean temp = (NovelBean) book;
            bookList.remove(temp);
            refreshAdapter();
        }
    }

    private void addBook(Object book) {
        // A new book goes to the front of the grid. An entry already equal to one in the list is
        // not added twice.
        if (book != null && book instanceof NovelBean && !bookList.contains(book)){
            NovelBean temp = (NovelBean) book;
            bookList.add(0, temp);
            refreshAdapter();
        }
    }

    @Override
    public void onShowBookDetail(String novelId, int position) {
        try {
            Intent intent = new Intent(getCurrentActivity(), PreviewBookDetailActivity.class);
            // A non-numeric id makes Long.valueOf throw, and the catch then skips opening the
            // detail page.
            intent.putExtra("novelId", Long.valueOf(novelId));
            startActivity(intent);
        }catch (Exception e){
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadBooks(false);
    }

    @Override
    public void onVisible() {
        // Each time the fragment becomes visible, it reloads page 1 and replaces the list.
        loadBooks(false);
        super.onVisible();
    }

    @Override
    public void onBookRemoved(List<String> result, String novelId, int position) {
        // The item is looked up by its novel id, because the list may have changed since the
        // delete action started.
        for (int i = 0; i < bookList.size(); i++) {
            if ((bookList.get(i).getNovelId() + "").equals(novelId)) {
                bookList.remove(i);
                break;
            }
        }
        // The success toast is shown even when no entry matched, for example when a bus event had
        // already removed it.
        ToastUtils.show(getCurrentActivity(),getCurrentActivity().getResources().getString(R.string.successful_operation));
        refreshAdapter();
    }

    @Override
    public void onLoadFinished() {
        // This runs after both success and error, and ends the loading dialog and the
        // pull-to-refresh animation.
        DialogUtils.dismiss();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    public final void switchMainTab() {
        // The cast assumes the host is NovelMainActivity. A null or finishing activity skips the
        // tab switch.
        NovelMainActivity mainActivity= (NovelMainActivity) getActivity();
        if(mainActivity!=null && !mainActivity.isFinishing()){
            mainActivity.switchTab(NovelMainActivity.workFragmentTag);
        }
    }

    public final void openReadPage(final GetNovelDetailInfoResp resp, final NovelBean book){
        final String novelId = book.getNovelId() + "";
        DoReadingReq req = new DoReadingReq(UserAccount.getUserId(),novelId,"");
        PostEngine.request(req,context,new RtReqCallBack<ChapterBean>() {
            @Override
            public void onSuccess(final ChapterBean result) {
                // The reader opens only when both responses and the novel info are present.
                // Otherwise the tap does nothing.
                if (resp != null && result!= null && resp.getNovelInfo() != null){
                    List<ChapterBean> allChapterList = resp.getChapterList();
                    // The full chapter list is shared through MemoryCache under the "chapterBeans"
                    // key rather than put in the intent.
                    MemoryCache.getInstance().put("chapterBeans", allChapterList);
                    NovelBean userBook = resp.getNovelInfo();
                    // A locally stored copy of the book wins for reading position and chapter
                    // number. Without one, the chapter number comes from the DoReadingReq result.
                    NovelBean originBook = BookService.getInstance().getBookById(userBook.getNovelId());
                    if (originBook != null) {
                        userBook.setLastReadPosition(originBook.getLastReadPosition());
                        userBook.setHisttoryChapterNum(originBook.getHisttoryChapterNum());
                    } else {
                    	userBook.setHisttoryChapterNum(result.getChapterNo());
                    }
                    // The history chapter id always comes from the server's reading response, even
                    // when local progress was kept.
                    userBook.setHistoryChapterId("" + result.getNovelChapterId());
                    ReadActivity.startReadActivity(context, userBook);
                }
            }
        });
    }
}
