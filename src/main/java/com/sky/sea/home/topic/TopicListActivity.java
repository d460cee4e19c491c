/*
 * Shows the topics the user follows in a pull-to-refresh list, and each row opens a topic detail
 * screen. onCreate injects the views, then builds the presenter, title bar, page-state view and
 * adapter, and then asks for the list. Each later reload goes through loadTopics, whether it comes
 * from a pull, a retry tap on the page-state view, or a SaveAttentionTopic event. The presenter
 * answers through the TopicListCallback methods: showTopics refills the shared topics list,
 * onLoadFailed shows the error state, and finishRefresh closes the loading dialog and the refresh
 * indicator.
 */
package com.sky.sea.home.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.request.GetAttentionTopicListRequest;
import com.sky.sea.net.response.GetAttentionTopicListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import common.app.core.event.EventKeys;
import core.app.module.presenter.TopicPresenter;
import core.app.module.presenter.contract.TopicListCallback;
import core.app.module.topic.adapter.TopicAdapterHelper;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.view.PageStateView;
import core.bus.live.event.channel.manager.EventBusManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.widget.dialog.loading.DialogUtils;
import common.widget.view.titlebar.TitleBar;

public class TopicListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, TopicListCallback {
    @ViewInject(R.id.srl)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.srv_list)
    public SwipeRecyclerView recyclerView;

    @ViewInject(R.id.fl_topic_list)
    public FrameLayout contentLayout;

    public TitleBar titleBar;

    /**
     * The adapter is given this list, so showTopics refills it in place and then notifies the
     * adapter instead of assigning a new list.
     */
    public List<GetAttentionTopicListResponse> topics = new ArrayList<>();

    public PageStateView statusLayout;
    public BaseRecyclerAdapter adapter;

    public TopicPresenter presenter;

    /**
     * Builds a plain intent with no extras, because the screen needs no arguments.
     */
    public static Intent starter(Context context) {
        return new Intent(context, TopicListActivity.class);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public final void initTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.backImage.setOnClickListener(v -> finish());
        titleBar.backImage.setImageResource(R.drawable.back);
        titleBar.backImage.setVisibility(View.VISIBLE);
        titleBar.backLayout.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.my_following);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        loadTopics();
    }

    @Override
    public void onLoadFailed() {
        statusLayout.showError();
    }

    @Override
    public void finishRefresh() {
        // Runs after the first load and after every pull, so both the dialog and the refresh
        // animation are closed here.
        DialogUtils.dismiss();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list_layout);
        ViewUtils.inject(this);
        // Must be created before loadTopics runs at the end of onCreate, because loadTopics calls
        // the presenter directly.
        presenter = new TopicPresenter(this);
        initTitleBar();
        initViews();
        // initViews must run first, because it creates the adapter that this method attaches the
        // click listener to.
        initAdapter();
        loadTopics();
        observeSaveResult();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initViews() {
        // Tapping the page-state view (for example its error state) calls loadTopics again.
        statusLayout = new PageStateView(this, v -> loadTopics());
        // The loading state stays visible until the presenter calls showTopics or onLoadFailed.
        statusLayout.showLoading();
        contentLayout.addView(statusLayout.getView());
        // Only pull-to-refresh is enabled, and each load asks for the whole list again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(this, topics);
        adapter.addItemViewDelegate(new TopicAdapterHelper(this));
        recyclerView.setAdapter(adapter);
        // default animator, with change animations turned off
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    public final void observeSaveResult() {
        // Any event on this channel triggers a full reload, and the event's value is ignored. The
        // activity is passed as the observer's owner.
        EventBusManager.getInstance().getChannel(EventKeys.SaveAttentionTopic).observe(this, this::onSaveResult);
    }

    private void onSaveResult(Object result) {
        loadTopics();
    }

    @Override
    public void showTopics(List<GetAttentionTopicListResponse> responses) {
        // For a null or empty response, only the empty state is shown and topics is left as it
        // was. For example, after 3 loaded rows an empty answer still leaves those 3 items in the
        // list.
        if (responses == null || responses.size() <= 0) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
            topics.clear();
            topics.addAll(responses);
            adapter.notifyDataSetChanged();
        }
    }

    public final void initAdapter() {

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The position indexes topics directly, so it relies on the adapter rows matching
                // this list one-to-one. The third argument is always an empty string.
                startActivity(TopicInfoActivity.createIntent(TopicListActivity.this, topics.get(position).getTopicId(), ""));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    public final void loadTopics() {
        presenter.getAttentionTopicList(new GetAttentionTopicListRequest());
    }


    @Override
    @OnClick({})
    public void onClick(View view) {
        // A second click on the same view id within 500 ms is dropped.
        if (ClickFilter.isFastClick(view.getId(), 500L))
            return;
        view.getId();

    }


}
