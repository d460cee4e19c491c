/*
 * Shows a paged list of comments fetched with reply-comment requests and lets the signed-in user
 * praise, reply to, delete, report or open them. createRootView injects the views, builds the
 * presenter, sets up the list, wires paging and starts the first load. The presenter answers
 * through the ICommentView callbacks (onCommentsLoaded, removeComment, showToast,
 * onReloadRequested). The comment item delegate and the dialogs call back into the click handlers,
 * which drop fast repeat taps, ask signed-out users to log in, then either change rows in place
 * and notify the adapter or open a dialog or page. The items list backs the adapter, and pageIndex
 * with lastCommendTime forms the paging cursor shared by refresh and load-more.
 */
package com.sky.sea.home.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.home.topic.TopicInfoActivity;
import com.sky.sea.home.topic.TopicUserOpinionChatActivity;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetReplyArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.util.KeyboardUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import core.app.ui.account.UserSession;
import modules.app.core.adapter.delegate.CommentItemDelegate;
import modules.app.core.adapter.delegate.DefaultItemDelegate;
import core.app.ui.common.ClickGuard;
import core.app.ui.common.PageRouter;
import common.app.core.util.StringUtils2;
import com.app.common.util.ToastUtil;
import common.app.core.util.TextLengthUtils;
import modules.app.core.util.dialog.CommentMenuDialog;
import modules.app.core.util.dialog.ReplyDialog;
import modules.app.core.util.dialog.SubReplyDialog;
import common.app.core.util.dialog.LoginDialog;
import common.app.core.util.view.PageStateView;
import core.app.ui.presenter.CommentPresenter;
import core.app.ui.presenter.contract.ICommentPresenter;
import core.app.ui.presenter.contract.ICommentView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.widget.dialog.loading.LoadingDialog;
import common.lib.core.utils.SharedPrefs;

/**
 * Serves as the presenter's view and as the click callback: it passes itself to the item delegate
 * and to each dialog it builds.
 */
public class CommentRespondedFragment extends BaseFragment implements OnRefreshListener,ICommentView, ICommentItemOnClick, ICommentItemDialogOnClick {

    /**
     * The three injected views stay null until ViewUtils.inject runs in createRootView, so
     * initViews must not run before it.
     */
    @ViewInject(R.id.srv_comment_list)
    public SwipeRecyclerView commentList;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.fl_comment_list)
    public FrameLayout listContainer;
    /**
     * Rows are drawn by the delegates added in initViews; every change to items below is followed
     * by a notify call on this adapter.
     */
    public BaseRecyclerAdapter adapter;
    /**
     * Sits inside listContainer and switches between loading, empty and content states; a tap on
     * it reloads page 1.
     */
    public PageStateView emptyView;
    public ICommentPresenter presenter;


    /**
     * Paging cursor: pageIndex is the page the presenter last reported and lastCommendTime is the
     * time value it last returned; load-more asks for pageIndex + 1 with that time, while refresh
     * sends "" and page 1.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    public String lastCommendTime = "";
    public ReplyDialog replyDialog;
    public CommentMenuDialog deleteDialog;
    /**
     * Raw list of adapter rows; not every entry may be an ArticleCommentResponse, so each cast
     * below is guarded by an instanceof check.
     */
    public List items = new ArrayList<>();




    @Override
    public void showToast(String message) {
        ToastUtil.show(getContext(),message);
    }

    @Override
    public void removeComment(ArticleCommentResponse response, int position) {
        // Removes by position alone, so the position from the delete tap must still point at the
        // same row; a non-comment entry at that position is left alone. Example: one row, position
        // 0 → removed, size 0 → empty page shown.
        if(items.size() > 0 ){
            if(items.get(position) instanceof ArticleCommentResponse){
                items.remove(position);
                adapter.notifyDataSetChanged();
            }
            if(items.size() <= 0){
                emptyView.showEmpty(StringUtils2.getString(getCurrentActivity(), R.string.comments_responded_show_here),StringUtils2.getString(getCurrentActivity(), R.string.comments_responded));
            }
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        emptyView = new PageStateView(getCurrentActivity(),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // Loading state stays up until the first onCommentsLoaded call picks a content or empty
        // state.
        emptyView.showLoading();
        listContainer.addView(emptyView.getView());
        // Paging runs through the SwipeRecyclerView footer set up by useDefaultLoadMore and
        // setupLoadMore, so the refresh layout only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter(getContext(),items);
        adapter.addDelegate(new CommentItemDelegate(getCurrentActivity(), this,false));
        adapter.addDelegate(new DefaultItemDelegate(getCurrentActivity()));
        commentList.setAdapter(adapter);
        commentList.useDefaultLoadMore();
        // Turning off change animations keeps the notifyItemChanged calls made after praise and
        // red-dot edits from cross-fading the row.
        commentList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) commentList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1 with an empty time cursor.
        fetchComments(false);
    }

    @Override
    public void onReloadRequested() {
        // Closes both the loading dialog and the pull-to-refresh spinner when the presenter calls
        // back.
        LoadingDialog.dismiss();
        refreshLayout.finishRefresh();
    }

    /**
     * bReload true fetches the next page. Example: after page 2 arrived with time T, the request
     * is (T, 10, 3). False sends ("", 10, 1). The result comes back through onCommentsLoaded with
     * its page number.
     */
    public final void fetchComments(boolean bReload) {
        if (bReload) {
            presenter.loadRepliedComments(new GetReplyArticleCommendListRequest(lastCommendTime, pageSize, pageIndex + 1));
        } else {
            //刷新数据
            presenter.loadRepliedComments(new GetReplyArticleCommendListRequest("", pageSize, 1));
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Inflated with no parent; the fragment base receives it through the return value.
        rootView = inflater.inflate(R.layout.frg_my_comment_layout, null);
        ViewUtils.inject(this, rootView);
        // The layout is shared with the reader's comment pages: this list's group covers theirs.
        ((View) refreshLayout.getParent()).setVisibility(View.VISIBLE);

        // Built before refresh, which calls it. initViews needs the injected views and creates the
        // adapter and emptyView that onCommentsLoaded uses, so this order is required.
        presenter = new CommentPresenter(this);

        initViews();
        setupLoadMore();
        refresh();

        return rootView;
    }

    public final void refresh() {
        fetchComments(false);
    }

    @Override
    public void onCommentsLoaded(GetNewArticleCommendListResponse response, int page) {
        if (response != null) {
            // The page comes from the presenter rather than a local counter; a missing time value
            // keeps the previous cursor.
            pageIndex = page;
            if (response.getLastCommendTime() != null) lastCommendTime = response.getLastCommendTime();

            if (response.getList() != null && response.getList().size() > 0) {
                // Page 1 replaces the list and later pages append. Example: 10 rows held, page 2
                // brings 10 → 20 rows.
                if (pageIndex == 1) items.clear();
                items.addAll(response.getList());
                adapter.notifyDataSetChanged();

                if (items.size() > 0) {
                    emptyView.showContent();
                } else {
                    emptyView.showEmpty(StringUtils2.getString(getCurrentActivity(), R.string.comments_responded_show_here),StringUtils2.getString(getCurrentActivity(), R.string.comments_responded));

                }

                // With the library's (dataEmpty, hasMore) flags this keeps the footer open for
                // another load after a non-empty page.
                commentList.loadMoreFinish(false, true);

            } else {
                // An empty first page clears the old rows, but an empty later page keeps them.
                // Example: 20 rows and page 3 empty → content stays, hasMore false stops further
                // loads.
                if (pageIndex == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                if (items.size() > 0) {
                    emptyView.showContent();
                    commentList.loadMoreFinish(false, false);
                } else {
                    emptyView.showEmpty(StringUtils2.getString(getCurrentActivity(), R.string.comments_responded_show_here),StringUtils2.getString(getCurrentActivity(), R.string.comments_responded));
                    commentList.loadMoreFinish(false, true);
                }
            }
        } else {
            // A null response keeps whatever rows are already shown and only chooses between
            // content and empty state.
            if (items.size() > 0) {
                emptyView.showContent();
                commentList.loadMoreFinish(false, false);
            } else {
                emptyView.showEmpty(StringUtils2.getString(getCurrentActivity(), R.string.comments_responded_show_here),StringUtils2.getString(getCurrentActivity(), R.string.comments_responded));
                commentList.loadMoreFinish(false, true);
            }
        }

    }

    /**
     * Praise state is changed in the click handlers before the request goes out, so this callback
     * leaves items untouched.
     */
    @Override
    public void onZanUpdated(UpdateCommendZanRequest request, boolean isSubDetail, int position, int secondPosition) {
    }

    @Override
    public void onCommentUpdated(ArticleCommentResponse updateCommentResponse, ArticleCommentResponse sourceRequest, int position) {
    }

    @Override
    public void onSendSucceeded() {
    }

    @Override
    public void onCommentClickListener(View view, int position, ArticleCommentResponse clickResposne) {
         // Taps that ClickGuard reports as fast for this view id within 500 ms are dropped before
         // any other check.
         if(ClickGuard.isFastClick(view.getId(),500)){
             return;
         }
        // An empty user id counts as signed out, so the login dialog opens instead of the action.
        if (UserSession.getUserId().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {
            switch (view.getId()) {
                case R.id.iv_comment_praise:
                case R.id.tv_comment_praise_count:
                    // Only un-praising is throttled. Example: praised at t=10000, tap at t=12000 →
                    // 2000 < 3000, so the tap just renews the timestamp and no request is sent.
                    // Praising an unpraised comment is never held back.
                    if ("1".equals(clickResposne.getIsPick()) && System.currentTimeMillis() - clickResposne.getLastClickTime() < 3000) {
                        if(items.get(position) instanceof ArticleCommentResponse){
                            ((ArticleCommentResponse)  items.get(position)).setLastClickTime(System.currentTimeMillis());
                            adapter.notifyItemChanged(position);
                        }
                        return;
                    }
                    // Sends "2" to undo a praise and "1" to praise. The row is changed right
                    // after, without waiting for the result; the request uses clickResposne while
                    // the edits go to items.get(position).
                    presenter.updateZan(new UpdateCommendZanRequest(clickResposne.getCommendId(), "1".equals(clickResposne.getIsPick()) ? "2" : "1"), false, position, 0);
                    if(items.get(position) instanceof ArticleCommentResponse){
                        ((ArticleCommentResponse)  items.get(position)).setLastClickTime(System.currentTimeMillis());
                        if("1".equals(clickResposne.getIsPick())) {
                            ((ArticleCommentResponse) items.get(position)).setIsPick("0");
                            try {
                                // Decrements and clamps at 0: "5" → "4", "0" → "0". If parsing
                                // fails, isPick still flips but the count keeps its old text.
                                int count = Integer.valueOf(((ArticleCommentResponse) items.get(position)).getPickNum()).intValue() - 1;
                                if (count < 0) count = 0;
                                ((ArticleCommentResponse) items.get(position)).setPickNum("" + count);

                            } catch (Exception e) {
                            }
                        }else{
                            ((ArticleCommentResponse)  items.get(position)).setIsPick("1");
                            try {
                                // Increments without a clamp: "5" → "6"; a count that fails to
                                // parse is left as it was.
                                int count = Integer.valueOf(((ArticleCommentResponse)  items.get(position)).getPickNum()).intValue() + 1;
                                ((ArticleCommentResponse)  items.get(position)).setPickNum("" + count);
                            } catch (Exception e) {
                            }
                        }
                        adapter.notifyItemChanged(position);
                    }

                    break;

                case R.id.iv_comment_report_or_delete:
                    // The user's own comment gets the menu dialog, which holds this fragment and
                    // the position for the delete tap. Any other comment, or one with no author
                    // id, gets the report dialog.
                    if(clickResposne.getCommendUserId() != null && UserSession.getUserId().equals(clickResposne.getCommendUserId())) {
                        deleteDialog = new CommentMenuDialog(getCurrentActivity(),this,clickResposne,position);
                        XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                        popupManager.asCustom(deleteDialog);
                        deleteDialog.show();
                        return;
                    }
                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                    SubReplyDialog  reportDialog = new SubReplyDialog(getCurrentActivity(),clickResposne);
                    popupManager.asCustom(reportDialog);
                    reportDialog.show();
                    break;

                case R.id.ll_comment_title:
                    // The red dot is cleared in place before leaving the list, so it is gone on
                    // return without a reload.
                    if("1".equals(clickResposne.getIsRedBot())){
                        //去掉红点
                        if(items.get(position) instanceof ArticleCommentResponse){
                            ((ArticleCommentResponse)  items.get(position)).setIsRedBot("0");
                            adapter.notifyItemChanged(position);
                        }
                    }

                    // A topic id that is empty or "0" means a plain article; any other value opens
                    // the topic page with both ids.
                    if(TextUtils.isEmpty(clickResposne.getTopicId()) || "0".equals(clickResposne.getTopicId())) {
                        //文章详情页
                        PageRouter.openArticle(getCurrentActivity(), clickResposne.getArticleId());
                    }else{
                        //话题信息页
                        startActivity(TopicInfoActivity.createIntent(getCurrentActivity(),clickResposne.getTopicId(),clickResposne.getArticleId()));
                    }
                    break;

                case R.id.tv_comment_content:
                        if("1".equals(clickResposne.getIsRedBot())){
                            //去掉红点
                            if(items.get(position) instanceof ArticleCommentResponse){
                                ((ArticleCommentResponse)  items.get(position)).setIsRedBot("0");
                                adapter.notifyItemChanged(position);
                            }
                        }

                    if(TextUtils.isEmpty(clickResposne.getTopicId()) || "0".equals(clickResposne.getTopicId())) {
                        // A reply id of "0" marks a top-level comment, so its own id is the
                        // target; otherwise the comment it replies to is the target.
                        PageRouter.openArticleComment(getCurrentActivity(), clickResposne.getArticleId(),"0".equals(clickResposne.getReplyCommendId()) ?  clickResposne.getCommendId() : clickResposne.getReplyCommendId() );
                    }else{
                        startActivity(TopicUserOpinionChatActivity.newIntent(getCurrentActivity(),clickResposne.getTopicId(),clickResposne.getArticleId()));
                    }
                    break;
                case R.id.tv_comment_reply:
                    // The reply dialog gets this fragment, the comment and its position; the
                    // builder focuses the input, opens the keyboard and moves the popup above it.
                    replyDialog = new ReplyDialog(getCurrentActivity(),this, clickResposne, position);
                    XPopup.Builder popupManager1 = new XPopup.Builder(getCurrentActivity());
                    popupManager1.autoFocusEditText(true);
                    popupManager1.autoOpenSoftInput(true);
                    popupManager1.moveUpToKeyboard(true);
                    popupManager1.asCustom(replyDialog);
                    replyDialog.show();
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse clickResposne,String text) {
        if(ClickGuard.isFastClick(view.getId(),500)){
            return;
        }
        if (UserSession.getUserId().isEmpty()) {
            new LoginDialog().show(getContext());
        }else{
            switch (view.getId()) {
                case R.id.tv_send_message_dia:
                    // Empty text is ignored silently. The trimmed text's measured length must
                    // exceed the stored minimum, default 0. Example: limit 5 → length 5 gets the
                    // quality toast, length 6 is sent.
                    if(!TextUtils.isEmpty(text)){
                        if(TextLengthUtils.getLength(text.trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit",0)){
                            ToastUtil.showRes(getCurrentActivity(),R.string.Post_high_quality_content);
                            return;
                        }
                        // The target id follows the same "0" rule as opening a comment page; the
                        // presenter also gets the comment and position.
                        presenter.sendReply(new SendChatMessageRequest(clickResposne.getArticleId(), "1", text,"0".equals(clickResposne.getReplyCommendId()) ? clickResposne.getCommendId() : clickResposne.getReplyCommendId()), clickResposne, position);
                    }
                    break;
            }
        }

    }

    @Override
    public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse clickResposne) {
        if(ClickGuard.isFastClick(view.getId(),500)){
            return;
        }
        if (UserSession.getUserId().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {
            switch (view.getId()) {
                case R.id.tv_delete:
                    // Ownership is checked again before deleting; the row is removed only when the
                    // presenter later calls removeComment with this position.
                    if(clickResposne.getCommendUserId() != null && UserSession.getUserId().equals(clickResposne.getCommendUserId())) {
                        presenter.deleteComment(new DeleteMessageRequest(clickResposne.getCommendId(),clickResposne.getArticleId()),clickResposne,position);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onCommentClickListener(View view, int position, ArticleCommentResponse clickResposne, int secondPosition) {
        if(ClickGuard.isFastClick(view.getId(),500)){
            return;
        }
        if (UserSession.getUserId().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {
            //说明二级楼中楼
            switch (view.getId()) {
                case R.id.iv_sub_floor_praise:
                case R.id.tv_sub_floor_praise_count:
                    // Runs only if position is within items, that row is a comment, and its
                    // sonList is longer than secondPosition; any other tap is ignored. The
                    // throttle and toggle match the top-level case but act on the sub-reply, and
                    // the whole parent row is refreshed.
                    if(items.size()>position && items.get(position) instanceof ArticleCommentResponse && ((ArticleCommentResponse) items.get(position)).getSonList() != null && ((ArticleCommentResponse) items.get(position)).getSonList().size() > secondPosition) {
                        if ("1".equals(clickResposne.getIsPick()) && System.currentTimeMillis() - clickResposne.getLastClickTime() < 3000) {
                            if (items.get(position) instanceof ArticleCommentResponse) {
                                ((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).setLastClickTime(System.currentTimeMillis());
                                adapter.notifyItemChanged(position);
                            }
                            return;
                        }
                        // The true flag tells the presenter this praise is for a sub-reply at
                        // (position, secondPosition).
                        presenter.updateZan(new UpdateCommendZanRequest(clickResposne.getCommendId(), ("1".equals(clickResposne.getIsPick()) ? "2" : "1")), true, position, secondPosition);
                        ((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).setLastClickTime(System.currentTimeMillis());
                        if ("1".equals(clickResposne.getIsPick())) {
                            ((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).setIsPick("0");
                            try {
                                int count = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).getPickNum()).intValue() - 1;
                                if (count < 0) count = 0;
                                ((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).setPickNum("" + count);

                            } catch (Exception e) {
                            }
                        } else {
                            ((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).setIsPick("1");
                            try {
                                int count = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).getPickNum()).intValue() + 1;
                                ((ArticleCommentResponse) ((ArticleCommentResponse) items.get(position)).getSonList().get(secondPosition)).setPickNum("" + count);
                            } catch (Exception e) {
                            }
                        }
                        adapter.notifyItemChanged(position);
                    }
                    break;

                default:
                    break;
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard, since the reply dialog may have opened it and it could otherwise
        // stay up after the fragment is gone.
        KeyboardUtils.hide(getCurrentActivity().getWindow());
    }

    /**
     * 配置加载更多控制
     */
    public final void setupLoadMore() {
        // Load-more fetches the next page only when rows exist; with none it closes the footer
        // with the data-empty flag set.
        commentList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(items.size() > 0) {
                    fetchComments(true);
                }else{
                    commentList.loadMoreFinish(true, true);
                }
            }
        });
    }

    /**
     * Clears every red dot in the list and notifies only the rows it changed. Example: dots on
     * rows 1 and 4 → two notifyItemChanged calls.
     */
    public void  clearRedDots(){
        if(items.size() > 0) {
            for (int i=0; i< items.size(); i++){
                if(items.get(i) instanceof  ArticleCommentResponse && "1".equals(((ArticleCommentResponse)items.get(i)).getIsRedBot())){
                    ((ArticleCommentResponse)items.get(i)).setIsRedBot("0");
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
