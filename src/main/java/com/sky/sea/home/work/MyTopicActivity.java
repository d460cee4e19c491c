package com.sky.sea.home.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sky.sea.home.article.ArticleInfoActivity;
import com.sky.sea.net.request.DealMessageRedDotRequest;
import com.sky.sea.net.request.GetMyChatRoomListRequest;
import com.sky.sea.net.response.GetMyChatRoomListItem;
import com.sky.sea.net.response.GetMyChatRoomListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import common.module.core.adapter.delegate.TopicItemDelegate;
import common.module.core.presenter.MyTopicPresenterImpl;
import common.module.core.presenter.contract.MyTopicPresenter;
import common.module.core.presenter.contract.MyTopicView;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.view.PageStateView;
import app.widget.dialog.loading.DialogUtils;
import common.widget.view.titlebar.TitleBar;

/**
 * 我的话题
 */
public class MyTopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MyTopicView {

    @ViewInject(R.id.fl_article_list)
    public FrameLayout articleListContainer;

    @ViewInject(R.id.srl_article_list)
    public SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView recyclerView;

    public Context context;

    public TitleBar titleBar;


    public PageStateView emptyStateView;


    public BaseRecyclerAdapter adapter;

    public List<GetMyChatRoomListItem> topicItems = new ArrayList<>();

    public MyTopicPresenter presenter;

    public String lastPageData = "0";
    public int pageIndex = 1;
    public boolean hasMore = true;

    /**
     * 获取数据调用
     */
    public final void refresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        fetchTopics(false);
    }


    /**
     * 重试加载的监听
     */
    private View.OnClickListener retryLoadClicker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refresh();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_topic_layout);

        ViewUtils.inject(this);
        context = this;
        presenter = new MyTopicPresenterImpl(this);

        initTitleBar();
        initViews();
        initListeners();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        lastPageData = "0";
        if (topicItems != null && topicItems.size() > 0) {
            topicItems.clear();
            adapter.notifyDataSetChanged();
        }
        recyclerView.loadMoreFinish(false, true);
        fetchTopics(false);
    }

    public final void initTitleBar() {
        titleBar = new TitleBar(this);

        titleBar.titleText.setText(R.string.my_topic);
        titleBar.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backImage.setImageResource(R.drawable.back);
        titleBar.backImage.setVisibility(View.VISIBLE);
        titleBar.rightText.setVisibility(View.GONE);

        titleBar.rightText.setText(R.string.all_read);
        titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.red_e60033));
        titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dealMessageRedDot(new DealMessageRedDotRequest());
            }
        });
    }


    public final void initViews() {
        emptyStateView = new PageStateView(MyTopicActivity.this, retryLoadClicker);
        emptyStateView.initView();

        articleListContainer.addView(emptyStateView.getView());

        emptyStateView.setVisible(false);

        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_red_ff6464),
                ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_green_8ec31f),
                ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_black_646f7f),
                ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_blue_4562e9)
        );
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //解决数据刷新时闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new BaseRecyclerAdapter<>(this, topicItems);

        adapter.addItemViewDelegate(new TopicItemDelegate(this));

        recyclerView.setAdapter(adapter);

        recyclerView.useDefaultLoadMore();

    }


    @Override
    public void showMessage(String message) {

        ToastUtils.show(this, message);
    }

    @Override
    public void hideLoading() {

        DialogUtils.dismissLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    public final void fetchTopics(boolean loadMore) {

        if (loadMore) {
            if (!hasMore) {
                return;
            }
            pageIndex++;
        }
        presenter.getMyChatRoomList(new GetMyChatRoomListRequest(pageIndex + "", lastPageData), loadMore);
    }

    @Override
    public void onDataLoaded(GetMyChatRoomListResponse data, boolean isMore) {
        if (data != null && !TextUtils.isEmpty(data.getLastPageData())) {
            lastPageData = data.getLastPageData();
        }

        if (data != null && data.getData() != null && data.getData().size() > 0) {
            emptyStateView.showContent();
            topicItems.addAll(data.getData());
            adapter.notifyDataSetChanged();

            if (data.getData().size() < 10) {
                //没有更多数据了
                recyclerView.loadMoreFinish(false, false);
            } else {
                recyclerView.loadMoreFinish(false, true);
            }
        } else {
            if (topicItems.size() <= 0) {
                emptyStateView.setNullState(getString(R.string.your_joined_topic_show));
            }
            recyclerView.loadMoreFinish(true, false);
        }

        if (topicItems.size() > 0) {
            titleBar.rightText.setVisibility(View.VISIBLE);
        } else {
            titleBar.rightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.show(this, R.string.net_request_failure);
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (topicItems.size() > 0) {
            recyclerView.loadMoreFinish(false, true);
        } else {
            emptyStateView.setNullState(getString(R.string.your_joined_topic_show));
            recyclerView.loadMoreFinish(false, true);
        }

    }

    @Override
    public void clearUnreadMarks() {
        if (topicItems != null && topicItems.size() > 0) {
            boolean changed = false;
            for (GetMyChatRoomListItem record : topicItems) {
                if (record.getUnreadNum() > 0) {
                    record.setUnreadNum(0);
                    changed = true;
                }
            }
            if (changed) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void initListeners() {

        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (topicItems.size() > 0) {
                    fetchTopics(true);
                } else {
                    recyclerView.loadMoreFinish(true, true);
                }
            }
        });

        adapter.setOnItemClickListener(
                new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        startActivity(ArticleInfoActivity.buildSimpleIntent(context,
                                topicItems.get(position).getItemId(), topicItems.get(position).getRecommendFlag()));
                        if (topicItems.get(position).getUnreadNum() > 0) {
                            topicItems.get(position).setUnreadNum(0);
                            adapter.notifyItemChanged(position);
                        }


                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                }
        );
    }

    public static Intent createIntent(Context context) {

        return new Intent(context, MyTopicActivity.class);
    }
}
