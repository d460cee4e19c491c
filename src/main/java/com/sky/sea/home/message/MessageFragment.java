/*
 * Shows the user's messages in a pull-to-refresh swipe list and pages through them by the id of
 * the last loaded message. loadMessages sends a request through the presenter, using the cursor
 * "0" to refresh and any other id to append. The presenter answers through the MessageListView
 * callbacks (onMessagesLoaded, dismissLoading, onLoadFinished, showEmptyState and markAsRead), all
 * of which work on the shared messages list. Tapping an unread item asks the presenter to mark it
 * read and then opens the target that JumpUtils builds. An EventBus MESSAGEALLDELETE event
 * triggers a clear-all request. createRootView fixes the setup order: inject the views, create the
 * presenter, build the views, attach the listeners and only then load the first page.
 */
package com.sky.sea.home.message;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.request.EmptyMessageInfoRequest;
import com.sky.sea.net.request.MessageListRequest;
import com.sky.sea.net.request.UpdateMessageInfoRequest;
import com.sky.sea.net.response.MessageListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toolkit.android.common.util.network.NetworkUtils;
import common.app.core.MessageType;
import core.main.module.adapter.delegate.MessageItemDelegate;
import core.main.module.presenter.MessagePresenterImpl;
import core.main.module.presenter.contract.MessageListView;
import core.main.module.presenter.contract.MessagePresenter;
import app.core.net.account.UserAccount;
import core.main.module.utils.JumpUtils;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.view.PageStateView;
import app.widget.dialog.loading.LoadingDialog;

public class MessageFragment extends BaseFragment implements OnRefreshListener, MessageListView {

    @ViewInject(R.id.fl_message_list)
    public FrameLayout listContainer;
    @ViewInject(R.id.srl_message_list)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.srv_message_list)
    public SwipeRecyclerView messageList;
    /**
     * This list backs the adapter directly, so it is always changed in place and followed by a
     * notify call, never replaced.
     */
    public List<MessageListResponse> messages = new ArrayList<>();
    public BaseRecyclerAdapter<MessageListResponse> adapter;
    public PageStateView stateView;
    public MessagePresenter presenter;
    /**
     * The page size is sent with each request and also used to decide whether another page may
     * exist.
     */
    public int pageSize = 20;

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this.getContext(), msg);
    }

    public final void initView() {
        // A retry from the page-state view reloads from the first page.
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMessages("0");
            }
        });
        stateView.init();
        listContainer.addView(stateView.getView());
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout is used only for pull-to-refresh; paging uses SwipeRecyclerView's own
        // load-more footer, set up below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new BaseRecyclerAdapter<>(getContext(), messages);
        adapter.setHasStableIds(true);
        adapter.setEmptyStateProvider(new MessageItemDelegate(getCurrentActivity()));
        messageList.setAdapter(adapter);
        messageList.useDefaultLoadMore();
        // The animator is replaced here, so change animations are switched off again on the new
        // one; the earlier call only affected the animator it replaced.
        messageList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void markAsRead(int which) {
        try {
            // An index beyond the list is ignored. The update is local only: it sets isread to "1"
            // and redraws that one row.
            if (messages.size() > which) {
                messages.get(which).setIsread("1");
                adapter.notifyItemChanged(which);
            }
        } catch (Exception e) {
        }
    }

    public final void loadFirstPage() {
        loadMessages("0");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMessages("0");
    }

    /**
     * @param list
     * @param isRefresh true:表示添加在现有列表后面，false：刷新列表，需要清空重新加载列表
     */
    @Override
    public void onMessagesLoaded(List<MessageListResponse> list, boolean isRefresh) {
        stateView.hideLoading();
        // An empty or null result falls through to the else branch, which decides whether paging
        // has ended or whether the page is blank.
        if (list != null && list.size() > 0) {
            if (!isRefresh) {
                messages.clear();
            }
            messages.addAll(list);
            adapter.notifyDataSetChanged();

            // Example: pages of 20, 20 and 7 give 47 rows, and 47 % 20 = 7, so no more data is
            // reported. With exactly 40 rows, more is assumed, and the next request returning
            // nothing ends paging in the branch below.
            if (messages.size() % pageSize > 0) {//不是20的整数被
                messageList.loadMoreFinish(false, false);
            } else {
                messageList.loadMoreFinish(false, true);
            }
        } else {
            // If rows already exist, an empty page only ends the load-more footer. If there are
            // none, the empty-state text is shown, but only while the activity is alive.
            if (messages.size() > 0) {
                messageList.loadMoreFinish(false, false);
            } else {

                if (stateView != null && getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                    stateView.setNullState(StringUtils2.getString(getCurrentActivity(), R.string.message_displayed_here));
                }
            }
        }
    }

    public final void setListeners() {
        messageList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor for the next page is the id of the last loaded message; with no rows
                // there is no cursor, so the footer is simply closed.
                if (messages != null && messages.size() > 0) {
                    loadMessages(messages.get(messages.size() - 1).getMessageid());
                } else {
                    messageList.loadMoreFinish(true, true);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                analytics.logEvent("Action", MainApplication.createActionBundle("me_message_check"));

                // This relies on adapter positions matching list indexes, with no header rows.
                MessageListResponse messageInfo = messages.get(position);
                if (messageInfo != null && messageInfo.getIsread() != null) {
                    if ("0".equals(messageInfo.getIsread())) {//消息未读
                        // Only a message with isread "0" sends a request; the row changes later,
                        // when the presenter calls markAsRead with this position.
                        markMessageRead(position, messageInfo.getMessageid());
                    }
                }

                if (messageInfo != null) {
                    // A jumpto of "20" stops after the read marking, so such messages open
                    // nothing.
                    if (messageInfo.getJumpto().equals("20")) {
                        return;
                    }

                    getCurrentActivity().startActivity(
                            JumpUtils.buildIntent(
                                    getCurrentActivity(),
                                    messageInfo.getJumpto(),
                                    messageInfo.getJumpurl(),
                                    messageInfo.getExtra()));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The activity checks this count before offering the clear dialog.
     */
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public void dismissLoading() {
        LoadingDialog.dismiss();
        // Besides the loading dialog, this also ends the pull-to-refresh spinner.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void clearAllMessages() {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        // The clear request carries only the user id, so it applies to all of the user's messages
        // rather than to the loaded page.
        EmptyMessageInfoRequest request = new EmptyMessageInfoRequest(UserAccount.getUserId() + "");

        presenter.requestClearAll(request);
    }

    public void loadMessages(String messageId) {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            // When offline, the spinner is still stopped so that a pull-to-refresh does not hang.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        MessageListRequest messageListRequest = new MessageListRequest(UserAccount.getUserId() + "", "0", pageSize + "", messageId);
        // The flag is true for any cursor other than "0", and onMessagesLoaded then appends
        // instead of clearing the list.
        presenter.requestMessages(messageListRequest, !messageId.equals("0"));
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_message_layout, null);
        // Registration happens here and unregistration in onDestroy, so events reach the fragment
        // while its view exists.
        EventBus.getDefault().register(this);
        ViewUtils.inject(this, rootView);
        presenter = new MessagePresenterImpl(this);
        initView();
        setListeners();
        loadFirstPage();
        return rootView;
    }

    public void markMessageRead(int which, String msgId) {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        UpdateMessageInfoRequest messageInfoRequest = new UpdateMessageInfoRequest(UserAccount.getUserId() + "", msgId);

        presenter.requestMarkRead(messageInfoRequest, which);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread; only MESSAGEALLDELETE acts, and it sends the clear
     * request, which needs a network connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageType msgEvent) {

        switch (msgEvent) {
            case MESSAGEALLDELETE:
                clearAllMessages();
                break;
            default:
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

    @Override
    public void showEmptyState() {
        try {
            // The list is emptied on the client side as well, so that the adapter and
            // getMessageCount report zero rows.
            messages.clear();
            adapter.notifyDataSetChanged();
            if (stateView != null) {
                stateView.setNullState(StringUtils2.getString(getCurrentActivity(), R.string.message_displayed_here));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadFinished() {
        // With rows loaded, the footer closes but still allows more loading; with none, the empty
        // view is shown.
        if (messages.size() > 0) {
            messageList.loadMoreFinish(false, true);
        } else {
            if (stateView != null) {
                stateView.showEmpty();
            }
        }
    }
}
