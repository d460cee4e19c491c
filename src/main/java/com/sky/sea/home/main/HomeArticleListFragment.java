/*
 * Shows one catalog's article feed in a pull-to-refresh list with load-more, filling it from a
 * cached response before asking the presenter for fresh pages. createRootView reads the fragment
 * arguments, builds the adapter and its item delegates, restores the cache and then calls
 * requestRefresh. loadData either calls requestArticleList directly or, when hot comments are on,
 * first calls loadRecommend, whose callbacks then request the list. onArticleListLoaded merges
 * each page into the articles list, which the adapter reads directly, so changes to it are paired
 * with adapter notifications. Marker items typed "foot", "hot" and "wenzhang" share that list with
 * real articles, and EventBus events adjust comment counts, refresh the matching catalog, or
 * remove an item and rewrite the cache.
 */
package com.sky.sea.home.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.sky.sea.adapter.Delagate.ArticleLookItemFacebookDelagate;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.callback.INativeAdCloseOnClick;
import com.sky.sea.net.ArticleRemoveBean;
import com.sky.sea.net.CommentEventBean;
import com.sky.sea.net.request.ArticleListRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.RecommendNewsListRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.ArticleTypeListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.sky.sea.net.response.RecommendNewsListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.lib.core.utils.SharedPrefs;
import core.app.module.adapter.delegate.FootDelegate;
import core.app.module.adapter.delegate.HotListDelegate;
import core.app.module.adapter.delegate.NativeAdDelegate;
import core.app.module.adapter.delegate.NewsDelegate;
import core.app.module.adapter.delegate.PrimaryDelegate;
import core.app.module.adapter.delegate.RecommendDelegate;
import core.app.module.adapter.delegate.SecondaryDelegate;
import core.app.module.adapter.delegate.TitleDelegate;
import common.app.core.listener.BackDataListener;
import core.app.module.event.LiveEventKeys;
import core.app.module.presenter.ArticleListPresenterImpl;
import core.app.module.presenter.contract.ArticleListPresenter;
import core.app.module.presenter.contract.ShareInfoListener;
import app.core.net.account.UserAccount;
import core.app.module.util.AdCacheHelper;
import core.app.module.util.AdConfigHelper;
import app.core.module.util.ArticleNavigator;
import core.app.module.util.CacheManager;
import core.app.module.util.RefreshTipUtil;
import common.app.core.util.RandomUtils;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.view.PageStateView;
import core.bus.live.event.manager.LiveEventManager;
import app.widget.dialog.loading.LoadingDialog;
import core.json.util.JsonHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Acts as refresh listener, presenter callback target, back-data listener for the delegates and
 * native-ad close handler, so all of these report into the same articles list and adapter.
 */
public class HomeArticleListFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, ShareInfoListener, BackDataListener, INativeAdCloseOnClick {
    /**
     * Top articles currently at the head of articles, kept so updateTopArticles can remove the old
     * set before it prepends a new one.
     */
    public List<ArticleNewPageListResponse> topArticleList;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_layout_article_list_page, null);
        // Must run after inflation: refreshLayout, listContainer, tipText and recyclerView stay
        // null until injected, and initViews dereferences them.
        ViewUtils.inject(this, rootView);
        // Registration is paired with the unregister in onDestroy; the @Subscribe methods receive
        // nothing before this call.
        EventBus.getDefault().register(this);
        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments bundle.
        catalogId = getArguments().getString("catalogid");
        getArguments().getString("catalogname");
        recommendFlag = getArguments().getString("recommend");
        // A missing flag becomes "0", so later loadHotComment.equals calls always have a non-null
        // receiver.
        loadHotComment = getArguments().getString("isLoadHotComment") == null ? "0" : getArguments().getString("isLoadHotComment");
        // The cache key is per catalog, e.g. catalog "12" gives "12article", so each tab restores
        // only its own list.
        cacheKey = catalogId + "article";
        // The presenter must exist before loadShareInfoCache, which may call requestShareInfo and
        // so the presenter.
        presenter = new ArticleListPresenterImpl(this);
        try {
            // The cache lifetime comes from preferences with default "120"; a non-numeric stored
            // value throws and falls back to 120 in the catch.
            cacheTime = Integer.valueOf(SharedPrefs.getString("app_article_list_cache_time", "120"));
        } catch (Exception e) {
            cacheTime = 120;
        }
        // Order matters: initViews creates stateView, the adapter and the delegates that
        // setupListeners and the cache restore below depend on.
        cacheManager = CacheManager.getInstance(getCurrentActivity());
        loadShareInfoCache();
        initPlaceholder();
        initViews();
        setupListeners();
        loadAdConfig();
        // The response stored by onArticleListLoaded on the last non-load-more request, or null
        // when nothing is cached or it expired.
        ArticleListResponse cachedList = (ArticleListResponse) cacheManager.getObject(cacheKey);
        Log.d("userIdTag", UserAccount.getUserId());
        if (cachedList != null) {
            complainUrl = cachedList.getComplainUrl();
            // The delegates were built in initViews while complainUrl was still null, so the
            // cached URL is pushed to them here.
            primaryDelegate.setComplainUrl(complainUrl);
            secondaryDelegate.setComplainUrl(complainUrl);
            recommendDelegate.setComplainUrl(complainUrl);
            stateView.showContent();
            if (cachedList.getArticleList() != null && cachedList.getArticleList().size() > 0) {
                // Cached articles are added without insertAdItems, so a restored list has no ad
                // markers until the next fresh load.
                articles.addAll(cachedList.getArticleList());
            }
            if (cachedList.getTopArticleList() != null && cachedList.getTopArticleList().size() > 0) {
                Log.d("topTag", "缓存中加载置顶文章 " + cachedList.getTopArticleList().size());
                // Only takes effect when recommendFlag is "1"; updateTopArticles returns early
                // otherwise.
                updateTopArticles(cachedList.getTopArticleList());
            }
            if ("1".equals(loadHotComment)) {
                // JSON written by onRecommendLoaded under the shared hot-list key; setupHotList
                // places the hot marker and notifies the adapter.
                String hotListString = cacheManager.getString(hotDataCacheKey);
                if (hotListString != null) {
                    List<RecommendNewsListResponse> hotListTmp = RecommendNewsListResponse.getclazz2(hotListString);
                    if (hotListTmp != null && hotListTmp.size() > 0) {
                        setupHotList(hotListTmp);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.notifyDataSetChanged();
            }
            // Reports the list as non-empty with more to load, so the load-more footer stays
            // active.
            recyclerView.loadMoreFinish(false, true);
            // A cache with fewer than pageSize (10) items still triggers a reload; e.g. 4 cached
            // items give requestRefresh(false), keeping the list visible without the loading view.
            if (articles.size() < pageSize)
                requestRefresh(articles.size() != 0 ? false : true);
        } else {
            // No cache: show the loading state and fetch the first page.
            requestRefresh(true);
        }
        return rootView;
    }

    public CacheManager cacheManager;
    /**
     * Lifetime passed to every cacheManager.put for the article list and the hot list.
     */
    public int cacheTime = 120;

    public final void initPlaceholder() {
    }

    /**
     * Creates the state view, wires refresh and load-more, and registers one delegate per item
     * type on an adapter that shares the articles list.
     */
    public final void initViews() {
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry action on the state view reloads from scratch with the loading view
                // shown.
                requestRefresh(true);
            }
        });
        stateView.showLoading();
        listContainer.addView(stateView.getView());
        refreshLayout.setOnRefreshListener(this);
        // SmartRefreshLayout's own load-more is turned off; paging goes through the
        // SwipeRecyclerView load-more listener set in setupListeners.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter keeps the same list instance as the fragment, so edits to articles are what
        // it renders once notified.
        adapter = new ArticleLookListAdapter(getContext(), articles);
        adapter.setHasStableIds(true);
        // All three article delegates share the shareInfos list, so entries added later by
        // onShareInfoLoaded reach them without rebuilding.
        primaryDelegate = new PrimaryDelegate<>(getCurrentActivity(), shareInfos, true, complainUrl, catalogId, true);
        secondaryDelegate = new SecondaryDelegate<>(getCurrentActivity(), shareInfos, true, complainUrl, catalogId, true);
        recommendDelegate = new RecommendDelegate<>(getCurrentActivity(), shareInfos, true, complainUrl, catalogId, true);
        // These delegates report back through onBackData on this fragment.
        recommendDelegate.setListener(this);
        secondaryDelegate.setListener(this);
        primaryDelegate.setListener(this);
        // The adapter chooses a delegate for each item; HotListDelegate is added later in
        // setupHotList.
        adapter.addItemViewDelegate(primaryDelegate);
        adapter.addItemViewDelegate(secondaryDelegate);
        adapter.addItemViewDelegate(recommendDelegate);
        adapter.addItemViewDelegate(new TitleDelegate<>(getCurrentActivity()));
        adapter.addItemViewDelegate(new NewsDelegate<>(getCurrentActivity()));
        adapter.addItemViewDelegate(new FootDelegate<>(getCurrentActivity()));
        adapter.addItemViewDelegate(new NativeAdDelegate<>(getCurrentActivity(), getLifecycle()));
        facebookDelegate = new ArticleLookItemFacebookDelagate<>(getContext(), getLifecycle(), this);
        adapter.addItemViewDelegate(facebookDelegate);
        recyclerView.setAdapter(adapter);
        recyclerView.useDefaultLoadMore();
        // Setting a new animator drops the earlier setting, so change animations are turned off
        // again on this instance.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public final void setupListeners() {
        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when something is already shown; otherwise the footer is
                // finished as empty.
                if (articles.size() > 0) {
                    // loadData(true) always goes straight to requestArticleList(true), even with
                    // hot comments on.
                    loadData(true);
                } else {
                    recyclerView.loadMoreFinish(true, true);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // Adapter positions include header rows, so the header count is subtracted to
                    // get the index into articles; any exception, such as a negative index, is
                    // swallowed below.
                    if (position - recyclerView.getHeaderCount() < articles.size()) {
                        ArticleNewPageListResponse article = articles.get(position - recyclerView.getHeaderCount());
                        if (article == null) {
                            return;
                        } else if (article.getTypeBanner() != null && article.getTypeBanner().equals("foot")) {
                            recyclerView.scrollToPosition(0);
                            if (refreshLayout != null) {
                                refreshLayout.autoRefresh(0);
                            }
                            return;
                        } else if (article.getTypeBanner() == null && article.getArticleid() != null) {
                            ArticleNavigator.openArticle(getCurrentActivity(), articles.get(position - recyclerView.getHeaderCount()));
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Ad insertion in insertAdItems happens only when this holds "1".
     */
    public String adEnableFlag = "";

    public final void loadAdConfig() {
        // Reads the in-list ad placement; when none is configured, adEnableFlag stays "" and
        // adInterval stays 0, which both disable insertion.
        AdListPositionResponse articleListAd = AdConfigHelper.getAdPosition("articlelist_inner");
        if (articleListAd != null) {
            try {
                String nummin = articleListAd.getNummin();
                String nummax = articleListAd.getNummax();
                adEnableFlag = articleListAd.getEnableflag();
                if (nummax != null && nummin != null && !TextUtils.equals("", nummax) && !TextUtils.equals("", nummin)) {
                    // The spacing is picked randomly between the configured bounds once per
                    // fragment, so each list instance may use a different interval.
                    adInterval = RandomUtils.randomInRange(Integer.valueOf(nummin), Integer.valueOf(nummax));
                }
            } catch (Exception e) {
                // A non-numeric bound throws here, and clearing the flag turns insertion off.
                adEnableFlag = "";
            }
        }
    }

    /**
     * Returns the page unchanged unless the placement is enabled, the flag is "1", cached ads
     * exist and adInterval is positive; otherwise returns a new list with markers.
     */
    public final List<ArticleNewPageListResponse> insertAdItems(List<ArticleNewPageListResponse> articles) {
        if(!AdConfigHelper.isEnabled("articlelist_inner")){
            return articles;
        }
        if (adEnableFlag != null && adEnableFlag.equals("1")) {
            // Refills the shared ad cache on the HomeArticleTypeFragment singleton with the ads
            // stored for this placement.
            HomeArticleTypeFragment.getInstance().articleTypeCache.clear();
            HomeArticleTypeFragment.getInstance().articleTypeCache.addAll(AdCacheHelper.getInstance().loadList(getCurrentActivity().getApplicationContext(),"articlelist_inner"));

            if (HomeArticleTypeFragment.getInstance().articleTypeCache == null || HomeArticleTypeFragment.getInstance().articleTypeCache.size() <= 0) {
                return articles;
            }

            if (adInterval <= 0) {
                return articles;
            }
            if(facebookDelegate != null){
                // Hands the cached ads to the ad delegate that renders the marker rows.
                facebookDelegate.setData(HomeArticleTypeFragment.getInstance().articleTypeCache);
            }

            //每隔 adInterval 篇文章插入一个广告位
            List<ArticleNewPageListResponse> newArticleList = new ArrayList<>();
            // x counts articles since the last marker and restarts on each call, e.g. interval 3
            // over 7 articles gives a1 a2 a3 AD a4 a5 a6 AD a7.
            int x = 0;
            for (int i = 0; i < articles.size(); i++) {
                x++;
                newArticleList.add(articles.get(i));
                if (x == adInterval) {
                    // A "wenzhang" marker item; onItemNativeAdCloseListener removes these by that
                    // type.
                    newArticleList.add(new ArticleNewPageListResponse("wenzhang"));
                    x = 0;
                }
            }
            return newArticleList;
        }
        return articles;
    }

    public final void loadShareInfoCache() {
        // Share info JSON saved by onShareInfoLoaded; it is fetched from the network only when
        // nothing is stored or it parses to an empty list.
        String shareInfoRespContent = SharedPrefs.getString("GetArticleShareInfo", "");
        if (!shareInfoRespContent.isEmpty()) {
            List<GetShareInfoResponse> cacheShareInfoResp = GetShareInfoResponse.getclazz2(shareInfoRespContent);
            if (cacheShareInfoResp != null && cacheShareInfoResp.size() > 0) {
                shareInfos.addAll(cacheShareInfoResp);
            } else {
                requestShareInfo();
            }
        } else {
            requestShareInfo();
        }
    }

    public final void requestShareInfo() {
        presenter.loadShareInfo(new GetArticleShareInfoRequest(UserAccount.getUserId(), "1"));
    }

    @Override
    public void onShareInfoLoaded(List<GetShareInfoResponse> resp, String jsonContent) {
        if (resp != null && resp.size() > 0) {
            shareInfos.addAll(resp);
            SharedPrefs.putString("GetArticleShareInfo", jsonContent);
        }
    }

    public PageStateView stateView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.fl_article_list)
    public FrameLayout listContainer;
    @ViewInject(R.id.tv_tip)
    public TextView tipText;

    /**
     * hash, recommended and timestamp are echoed back in every list request and updated from
     * responses to first pages.
     */
    public String hash;
    public int pageSize = 10;
    /**
     * Page number of the last load-more request; requestArticleList increments it before each such
     * request.
     */
    public int pageIndex = 0;
    public int recommended;
    public long timestamp;

    public List<ArticleNewPageListResponse> articles = new ArrayList<>();
    public List<GetShareInfoResponse> shareInfos = new ArrayList<>();
    public String catalogId;
    public String recommendFlag = "0";
    public String loadHotComment = "0";

    public PrimaryDelegate primaryDelegate;
    public SecondaryDelegate secondaryDelegate;
    public RecommendDelegate recommendDelegate;
    public ArticleLookItemFacebookDelagate facebookDelegate;

    public ArticleLookListAdapter adapter;
    public ArticleListPresenter presenter;

    public String complainUrl;

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void finishRefreshing() {
        // Closes both the loading dialog and the pull-to-refresh header when a request ends.
        LoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    //留言后回调刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentEventBean changeEventBean) {
        // Adjusts the count of the first article whose id matches the event by one in either
        // direction, then stops searching.
        if (articles.size() > 0 && changeEventBean != null) {
            for (int i = 0; i < articles.size(); i++) {
                ArticleNewPageListResponse articlePageList = articles.get(i);
                if (articlePageList.getArticleid() != null && articlePageList.getArticleid().equals(changeEventBean.getArticleId())) {
                    int commentNum = articles.get(i).getCommentNum();
                    if (changeEventBean.isAdd()) {
                        articles.get(i).setCommentNum(commentNum + 1);
                    } else {
                        articles.get(i).setCommentNum(commentNum - 1);
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void updateListState() {
        // Both branches keep load-more enabled; only the state view differs between content and
        // empty.
        if (articles.size() > 0) {
            stateView.showContent();
            recyclerView.loadMoreFinish(false, true);
        } else {
            stateView.showEmpty();
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleTypeListResponse eventObject) {
        if (eventObject != null) {
            // Only the fragment showing the event's catalog scrolls up and refreshes; autoRefresh
            // leads to onRefresh and loadData(false).
            if (eventObject.getCatalogid().equals(catalogId)) {
                if (refreshLayout != null) {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    public final void removeHotItem() {
        Log.d("initHotDataOfHotList", "空数据，自己处理");
        // The hot marker sits at index 1 when present, which is why that position is reported as
        // removed.
        if (articles.contains(hotItem)) {
            articles.remove(hotItem);
            adapter.notifyItemRemoved(1);
            adapter.notifyDataSetChanged();
        }
    }

    public List<RecommendNewsListResponse> hotList = new ArrayList<>();

    public final void setupHotList(List<RecommendNewsListResponse> result) {
        // The hot marker is placed only when hot comments are on and the result is non-empty;
        // otherwise any existing marker is removed.
        if (loadHotComment.equals("1") && result != null && result.size() > 0) {
            adapter.addItemViewDelegate(new HotListDelegate(loadHotComment.equals("1"), getActivity(), this, result));
            // The marker goes right after the first item and only if the list has more than one
            // item; an existing marker is removed first so it returns to index 1 after the list
            // changed.
            if (!articles.contains(hotItem)) {
                if (articles.size() > 1) {
                    articles.add(1, hotItem);
                }
            } else {
                articles.remove(hotItem);
                if (articles.size() > 1) {
                    articles.add(1, hotItem);
                }
            }
            adapter.notifyDataSetChanged();
            // Publishes the same result on the HomeHotList live event key for other observers.
            LiveEventManager.getInstance().with(LiveEventKeys.HomeHotList).postValue(result);
        } else {
            removeHotItem();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Pull-to-refresh is a fresh load of the first page.
        loadData(false);
    }

    public final void requestRefresh(boolean showLoading) {
        if (stateView != null && showLoading) {
            stateView.showLoading();
        }
        loadData(false);
    }

    /**
     * The parameter means load-more: true fetches the next page, false reloads, and with hot
     * comments a reload fetches the recommend list first.
     */
    public final void loadData(boolean isRefresh) {
        if (!"1".equals(loadHotComment)) {
            requestArticleList(isRefresh);
            return;
        }
        if (isRefresh) {
            requestArticleList(true);
        } else {
            // The list request for this reload is made later by onRecommendLoaded or
            // onRecommendError.
            loadHotComments();
        }
    }

    public String cacheKey = "";

    public final void loadHotComments() {
        if ("1".equals(loadHotComment)) {
            RecommendNewsListRequest request = new RecommendNewsListRequest();
            presenter.loadRecommend(request);
        }
    }

    /**
     * Load-more sends the incremented pageIndex; a fresh load always sends page "0" and resets
     * pageIndex to 1 only when recommendFlag is "0", e.g. after a reset the next load-more sends
     * "2".
     */
    public final void requestArticleList(boolean isLoadMore) {
        if (isLoadMore) {
            pageIndex += 1;
            presenter.loadArticleList(new ArticleListRequest(catalogId, "" + pageSize, "" + pageIndex, "android", hash, recommended, timestamp), isLoadMore);
        } else {
            if (recommendFlag.equals("0")) {
                pageIndex = 1;
            }
            presenter.loadArticleList(new ArticleListRequest(catalogId, "" + pageSize, "0", "android", hash, recommended, timestamp), isLoadMore);
        }
    }

    @Override
    public void onRecommendLoaded(List<RecommendNewsListResponse> data) {
        // Keeps the result for setupHotList and caches it as JSON; if serialization throws, an
        // empty string is cached.
        if (data != null && data.size() > 0) {
            hotList.clear();
            hotList.addAll(data);
            String value = "";
            try {
                value = new JsonHelper().toJson(data);
            } catch (Exception e) {
            }
            cacheManager.put(hotDataCacheKey, value, cacheTime);
            // setupHotList runs only after the article list arrives, at the end of
            // onArticleListLoaded, so the marker index refers to the new list.
            requestArticleList(false);
        } else {
            //无数据，自己处理
            removeHotItem();
            requestArticleList(false);
        }
    }

    @Override
    public void onRecommendError() {
        // A failed hot list drops the marker but the article request still goes out.
        removeHotItem();
        requestArticleList(false);
    }

    public final void updateTopArticles(List<ArticleNewPageListResponse> newTopArticleList) {
        // Top articles are pinned only in the recommend feed.
        if (!recommendFlag.equals("1")) {
            return;
        }
        // The previous set is removed only if all of it is still present, then the new set is
        // placed at the very head of the list.
        if (topArticleList != null && articles.containsAll(topArticleList)) {
            articles.removeAll(topArticleList);
        }
        topArticleList = newTopArticleList;
        articles.addAll(0, newTopArticleList);
    }

    /**
     * Separator placed between a new recommend batch and the items loaded earlier; tapping it
     * refreshes.
     */
    public ArticleNewPageListResponse footItem = new ArticleNewPageListResponse("foot");

    /**
     * Placeholder row for the hot comment list, kept at index 1 by setupHotList.
     */
    public ArticleNewPageListResponse hotItem = new ArticleNewPageListResponse("hot");

    @Override
    public void onArticleListLoaded(ArticleListResponse resp, boolean isLoadMore) {
        // Only a non-empty page changes the list; an empty or missing one only updates the state
        // view and load-more footer below.
        if (resp != null && resp.getArticleList() != null && resp.getArticleList().size() > 0) {
            complainUrl = resp.getComplainUrl();
            primaryDelegate.setComplainUrl(complainUrl);
            secondaryDelegate.setComplainUrl(complainUrl);
            recommendDelegate.setComplainUrl(complainUrl);
            // Only fresh loads are cached, so the cache holds the latest first page that
            // createRootView restores.
            if (cacheManager != null && !isLoadMore)
                cacheManager.put(cacheKey, resp, cacheTime);
            // The paging tokens are taken from first pages and fresh loads and sent with every
            // following request.
            if (pageIndex == 1 || !isLoadMore) {
                hash = resp.getHash();
                recommended = resp.getRecommended();
                timestamp = resp.getTimestamp();
            }
            stateView.showContent();
            //加载更多
            if (isLoadMore) {
                if (recommendFlag.equals("0")) {
                    // A load-more that is the first page clears the list so the page replaces,
                    // rather than extends, what was shown.
                    if (pageIndex == 1) {
                        articles.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                int startPos = articles.size();
                articles.addAll(insertAdItems(resp.getArticleList()));
                // e.g. 20 items shown and a page of 10 that gains 3 ad markers gives startPos 20
                // and 13 inserted rows.
                adapter.notifyItemRangeInserted(startPos, articles.size() - startPos);
                adapter.notifyItemRangeChanged(startPos, articles.size() - startPos);
                recyclerView.loadMoreFinish(false, true);
            }
            //新请求
            else {
                // The recommend feed stacks new batches on top: old [a, b] becomes [foot, a, b],
                // then [n1, n2, foot, a, b], then top articles go in front.
                if (recommendFlag.equals("1")) {
                    if (articles.contains(footItem)) {
                        articles.remove(footItem);
                    }
                    if (articles.size() > 0) {
                        articles.add(0, footItem);
                    }
                    articles.addAll(0, insertAdItems(resp.getArticleList()));
                    updateTopArticles(resp.getTopArticleList());
                    //热评在之后处理通知更新
                    if (!"1".equals(loadHotComment)) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Other feeds replace the list with the new page.
                    if (articles != null && articles.size() > 0) {
                        articles.clear();
                        adapter.notifyDataSetChanged();
                    }
                    articles.addAll(insertAdItems(resp.getArticleList()));
                    adapter.notifyDataSetChanged();
                }
                recyclerView.loadMoreFinish(false, true);
                if (tipText != null) {
                    try {
                        if (recommendFlag.equals("1")) {
                            // The tip shows the batch size, with the "appname" placeholder
                            // replaced by the app name; any failure building it is ignored.
                            tipText.setText(getString(R.string.new_articles_just_updated_now, "" + resp.getArticleList().size()).replace("appname", getString(com.jph.takephoto.R.string.app_name)));
                        } else {
                            tipText.setText(getString(R.string.share_money_updated).replace("appname", getResources().getString(com.jph.takephoto.R.string.app_name)) + getString(R.string.information_for_you));
                        }
                        RefreshTipUtil.bindTip(tipText, recyclerView);
                    } catch (Exception e) {

                    }
                }
            }
        }
        else {
            if (articles.size() > 0) {
                stateView.showContent();
                // An empty load-more page beyond the first marks the end of the list; other empty
                // results keep load-more enabled.
                if (isLoadMore && pageIndex != 1) {
                    recyclerView.loadMoreFinish(false, false);
                } else {
                    recyclerView.loadMoreFinish(false, true);
                }
            } else {
                stateView.showEmpty();
                // Nothing loaded and nothing returned: empty state, with load-more finished as
                // empty and without more.
                recyclerView.loadMoreFinish(true, false);
            }
        }
        // After every fresh load with hot comments on, the hot marker is placed again from the
        // last recommend result, or removed if that result is empty.
        if (!isLoadMore)
            if ("1".equals(loadHotComment)) {
                setupHotList(hotList);
            }
    }

    /**
     * Fixed key, so all catalogs read and write the same cached hot list.
     */
    public String hotDataCacheKey = "hotDataCacheStr";

    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView recyclerView;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackData(int from, Object object) {
        // Only the two listed codes log an analytics event; any other code is ignored.
        switch (from) {
            case 34966:
                analytics.logEvent("Home", MainApplication.createActionBundle("home_list_more"));
                break;
            case 34967:
                analytics.logEvent("Home", MainApplication.createActionBundle("home_list_topic"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in createRootView so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemNativeAdCloseListener(View view, int position, Object object) {
        // With an object the row is found by indexOf; without one the adapter position is mapped
        // to an index and only a "wenzhang" ad marker is removed.
        if (object != null) {
            if (articles.contains(object)) {
                int posi = articles.indexOf(object);
                if (adapter != null) {
                    articles.remove(posi);
                    adapter.notifyItemRemoved(posi);
                    // Rebinds the rows after the removed one so their positions stay current.
                    adapter.notifyItemRangeChanged(posi, articles.size());
                }
            }
        } else {
            int pos = position - recyclerView.getHeaderCount();
            if (pos < articles.size() && articles.get(pos) instanceof ArticleNewPageListResponse) {
                if (!TextUtils.isEmpty(articles.get(pos).getTypeBanner()) && articles.get(pos).getTypeBanner().equals("wenzhang")) {
                    articles.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    adapter.notifyItemRangeChanged(pos, articles.size());
                }
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleRemoveBean articleRemoveBean) {
        if (articleRemoveBean != null) {
            switch (articleRemoveBean.getType()) {
                // Not-interested removes the item from the list and from the cached response, so a
                // later cache restore does not bring it back.
                case NOT_INTERESTED:
                    if (catalogId.equals(articleRemoveBean.getmCatalogid())) {
                        if(articleRemoveBean.getItem() != null) {
                            if (articles.contains(articleRemoveBean.getItem())) {
                                int posi = articles.indexOf(articleRemoveBean.getItem());
                                if (adapter != null) {
                                    articles.remove(posi);
                                    adapter.notifyItemRemoved(posi);
                                    adapter.notifyItemRangeChanged(posi, articles.size());
                                }
                            }
                            analytics.logEvent("Home", MainApplication.createActionBundle("home_list_more_dislike"));

                            ArticleListResponse cachedList = (ArticleListResponse) cacheManager.getObject(cacheKey);
                            if (cachedList != null && cachedList.getArticleList() != null && cachedList.getArticleList().size() > 0) {
                                for (ArticleNewPageListResponse item : cachedList.getArticleList()) {
                                    // The cached copy is matched by article id, since it is a
                                    // different object; only the first match is removed before the
                                    // cache is rewritten.
                                    if (item.getArticleid().equals(articleRemoveBean.getItem().getArticleid())) {
                                        cachedList.getArticleList().remove(item);
                                        break;
                                    }
                                }
                                if (cacheManager != null)
                                    cacheManager.put(cacheKey, cachedList, cacheTime);
                            }
                        }
                    }
                    break;
                case COMPLAINT:
                    // Complaint and copy-link events for this catalog only log analytics and leave
                    // the list unchanged.
                    if (catalogId.equals(articleRemoveBean.getmCatalogid())) {
                        if(articleRemoveBean.getItem() != null) {
                            analytics.logEvent("Home", MainApplication.createActionBundle("home_list_more_report"));
                        }
                    }
                    break;
                case COPY_LINK:
                    if (catalogId.equals(articleRemoveBean.getmCatalogid())) {
                        if(articleRemoveBean.getItem() != null) {
                            analytics.logEvent("Home", MainApplication.createActionBundle("home_list_more_copylink"));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Spacing between ad markers; it stays 0, which disables insertion, until loadAdConfig sets
     * it.
     */
    public int adInterval;
}
