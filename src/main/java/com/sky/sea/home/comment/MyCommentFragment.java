/*
 * Shows a paged list of comments in a fragment, fetched through a CommentPresenter and handled
 * through taps on rows and pop-up dialogs. createRootView binds the views, builds the presenter,
 * sets up the list and its load-more footer, then asks for page 1; the presenter answers through
 * the CommentView callbacks (onCommentsLoaded, removeComment, hideLoading and others). The list
 * `comments`, `currentPage` and `lastCommentId` are shared by every path. Pull-to-refresh, retry
 * and first load always ask for page 1, while load-more asks for the next page after the saved
 * cursor. Praise taps change the row on screen right after sending the request, without waiting
 * for a reply.
 */
package com.sky.sea.home.comment;

import events.bus.core.EventBusManager;

import android.content.Intent;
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
import com.sky.sea.home.topic.PKDetailActivity;
import com.sky.sea.home.topic.TopicInfoActivity;
import com.sky.sea.home.topic.TopicUserOpinionChatActivity;
import com.sky.sea.net.CommentRedPotBean;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.lib.core.utils.SharedPrefs;
import app.widget.dialog.loading.LoadingDialog;
import app.core.net.account.UserAccount;
import modules.app.core.adapter.delegate.CommentItemDelegate;
import modules.app.core.adapter.delegate.CommentImageDelegate;
import common.app.core.util.view.PageStateView;
import app.core.module.util.ArticleNavigator;
import app.common.core.util.ClickFilter;
import common.app.core.util.StringUtils2;
import common.app.core.util.dialog.LoginDialog;
import modules.app.core.util.dialog.CommentMenuDialog;
import modules.app.core.util.dialog.ReplyDialog;
import modules.app.core.util.dialog.SubReplyDialog;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.TextLengthUtils;
import app.core.module.presenter.contract.CommentView;
import app.core.module.presenter.contract.CommentPresenter;
import app.core.module.presenter.CommentPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The same instance is handed to the item delegate and to the menu and reply dialogs as their
 * click handler, so every tap on a row or in a dialog comes back to one of the three click methods
 * below.
 */
public class MyCommentFragment extends BaseFragment implements OnRefreshListener, CommentView,
        ICommentItemOnClick, ICommentItemDialogOnClick {

    /**
     * These three views are filled by ViewUtils.inject in createRootView and are null until it has
     * run.
     */
    @ViewInject(R.id.srv_comment_list)
    public SwipeRecyclerView commentList;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.fl_comment_list)
    public FrameLayout emptyContainer;
    /**
     * Built in createRootView with this fragment as its view, so results come back to the
     * CommentView methods here.
     */
    public CommentPresenter commentPresenter;
    /**
     * Wraps the very `comments` list instance; each change to that list is followed by a notify
     * call on this adapter.
     */
    public BaseRecyclerAdapter commentAdapter;

    /**
     * Placed inside emptyContainer; it switches between loading, empty with a retry click, and
     * hidden.
     */
    public PageStateView emptyView;
    /**
     * Page size sent with every request; currentPage holds the last page the presenter reported as
     * loaded.
     */
    public int pageSize = 10;
    public int currentPage = 1;
    /**
     * Paging cursor from the last response; it stays unchanged when a response carries none, and
     * page-1 requests send an empty cursor instead.
     */
    public String lastCommentId = "";
    /**
     * Raw list, so every read checks instanceof ArticleCommentResponse before casting, and rows
     * are rendered by whichever adapter delegate matches.
     */
    public List comments = new ArrayList();

    public ReplyDialog replyDialog;//编辑的Dialog
    public CommentMenuDialog commentMoreMenu;//评论弹出的菜单

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_my_comment_layout, null);
        // Injection must run before any view field is touched, and initList must run before
        // reloadComments because the load callbacks use emptyView and the adapter.
        ViewUtils.inject(this, rootView);
        // The layout is shared with the reader's comment pages: this list's group covers theirs.
        ((View) refreshLayout.getParent()).setVisibility(View.VISIBLE);
        commentPresenter = new CommentPresenterImpl(this);
        initList();
        setupLoadMore();
        reloadComments();
        return rootView;
    }

    /**
     * Load-more sends the saved cursor and currentPage + 1, e.g. currentPage 2 asks for page 3;
     * any other call restarts at page 1 with no cursor. currentPage changes only in
     * onCommentsLoaded, so a failed request leaves it as it was.
     */
    public final void loadComments(boolean isLoadMore) {
        if (isLoadMore) {
            commentPresenter.requestCommentList(new GetArticleCommendListRequest(lastCommentId, pageSize, currentPage + 1));
        } else {
            commentPresenter.requestCommentList(new GetArticleCommendListRequest("", pageSize, 1));
        }
    }

    public final void initList() {
        // Tapping the state view, e.g. on the empty page, reloads from page 1.
        emptyView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadComments();
            }
        });
        // Stays in the loading state until the first onCommentsLoaded call picks a state.
        emptyView.showLoadingState();
        emptyContainer.addView(emptyView.getView());
        // The refresh layout's own load-more is switched off; paging comes from the
        // SwipeRecyclerView footer set up by useDefaultLoadMore and setupLoadMore, and the refresh
        // layout only does pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new BaseRecyclerAdapter(getContext(), comments);
        // The delegate reports row taps to this fragment through ICommentItemOnClick.
        commentAdapter.addDelegate(new CommentItemDelegate(getCurrentActivity(), this, true));
        commentAdapter.addDelegate(new CommentImageDelegate(getCurrentActivity()));
        commentList.setAdapter(commentAdapter);
        commentList.useDefaultLoadMore();
        // With change animations off, the notifyItemChanged calls after praise or red-dot updates
        // rebind the row without a cross-fade.
        commentList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) commentList.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        loadComments(false);
    }


    @Override
    public void onPraiseDone(UpdateCommendZanRequest updateCommendZanRequest, boolean isSubComment, int position, int subPosition) {

    }

    @Override
    public void onCommentsLoaded(GetNewArticleCommendListResponse data, int page) {
        if (data != null) {
            currentPage = page;
            if (currentPage == 1 && data.getIsShowRedHotCommcnd() != null && data.getIsShowRedHotReplyCommcnd() != null) {
                EventBusManager.getDefault().post(new CommentRedPotBean(data.getIsShowRedHotCommcnd(), data.getIsShowRedHotReplyCommcnd()));
            }
            if (data.getLastCommendId() != null) {
                lastCommentId = data.getLastCommendId();
            }
            // Page 1 replaces the items already shown, also when it comes back empty.
            if (currentPage == 1) {
                comments.clear();
                commentAdapter.notifyDataSetChanged();
            }
            // A non-empty page is appended and keeps the footer open for more; an empty page ends
            // paging when rows are already shown, e.g. page 4 returning 0 items under 30 shown
            // rows, but shows the empty state when nothing is shown.
            if (data.getList() != null && data.getList().size() > 0) {
                if (currentPage == 1) {
                    comments.clear();
                }
                comments.addAll(data.getList());
                SharedPrefs.log(comments.toString());
                commentAdapter.notifyDataSetChanged();
                if (comments.size() > 0) {
                    emptyView.hideState();
                } else {
                    emptyView.showEmptyState(StringUtils2.getString(getCurrentActivity(), R.string.comments_show_here),
                            StringUtils2.getString(getCurrentActivity(), R.string.previous_comments));
                }
                commentList.loadMoreFinish(false, true);
            } else {
                if (comments.size() > 0) {
                    emptyView.hideState();
                    commentList.loadMoreFinish(false, false);
                } else {
                    emptyView.showEmptyState(StringUtils2.getString(getCurrentActivity(), R.string.comments_show_here),
                            StringUtils2.getString(getCurrentActivity(), R.string.previous_comments));
                    commentList.loadMoreFinish(false, true);
                }
            }
        } else {
            // A null response is handled like an empty page.
            if (comments.size() > 0) {
                emptyView.hideState();
                commentList.loadMoreFinish(false, false);
            } else {
                emptyView.showEmptyState(StringUtils2.getString(getCurrentActivity(), R.string.comments_show_here),
                        StringUtils2.getString(getCurrentActivity(), R.string.previous_comments));
                commentList.loadMoreFinish(false, true);
            }
        }
    }

    @Override
    public void removeComment(ArticleCommentResponse updateComment, int position) {
        if (comments.size() > 0) {
            if (comments.get(position) instanceof ArticleCommentResponse) {
                comments.remove(position);//刪除一條數據
                commentAdapter.notifyDataSetChanged();
            }
            if (comments.size() <= 0) {
                emptyView.showEmptyState(StringUtils2.getString(getCurrentActivity(), R.string.comments_show_here),
                        StringUtils2.getString(getCurrentActivity(), R.string.previous_comments));
            }
        }
    }

    @Override
    public void onCommentUpdated(ArticleCommentResponse updateComment, ArticleCommentResponse oldComment, int positon) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onCommentClickListener(View view, int position, ArticleCommentResponse comment) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) {
            return;
        }
        if (UserAccount.getUserId().isEmpty()) {
            new LoginDialog().showLogin(getContext());
        } else {
            switch (view.getId()) {
                case R.id.iv_comment_report_or_delete:
                    // On the user's own comment the menu offers delete, which comes back through
                    // onCommentDialogClickListener; on anyone else's the sub-reply dialog opens.
                    if (comment.getCommendUserId() != null
                            && UserAccount.getUserId().equals(comment.getCommendUserId())) {
                        commentMoreMenu = new CommentMenuDialog(getCurrentActivity(), this, comment, position);
                        XPopup.Builder manager = new XPopup.Builder(getCurrentActivity());
                        manager.asCustom(commentMoreMenu);
                        commentMoreMenu.show();
                    } else {
                        XPopup.Builder manager = new XPopup.Builder(getCurrentActivity());
                        SubReplyDialog subReplyDialog = new SubReplyDialog(getCurrentActivity(), comment);
                        manager.asCustom(subReplyDialog);
                        subReplyDialog.show();
                    }
                    break;
                case R.id.iv_comment_praise:
                case R.id.tv_comment_praise_count:
                    // Un-praising within 3 s of the last tap is ignored, but the tap still resets
                    // lastClickTime, so repeated taps keep the window open: taps at 0 s, 2 s and 4
                    // s are all dropped. Praising is never held back this way.
                    if ("1".equals(comment.getIsPick())) {
                        if (System.currentTimeMillis() - comment.getLastClickTime() < 3000) {// 3s频率限制
                            if (comments.get(position) instanceof ArticleCommentResponse) {
                                ((ArticleCommentResponse) comments.get(position)).setLastClickTime(System.currentTimeMillis());
                                commentAdapter.notifyItemChanged(position);
                            }
                            break;
                        }
                    }
                    // Sends "2" to undo a praise and "1" to add one, then flips the flag and count
                    // on screen at once.
                    commentPresenter.praiseComment(new UpdateCommendZanRequest(comment.getCommendId(),
                            "1".equals(comment.getIsPick()) ? "2" : "1"), false, position, 0);
                    if (comments.get(position) instanceof ArticleCommentResponse) {
                        ((ArticleCommentResponse) comments.get(position)).setLastClickTime(System.currentTimeMillis());
                        if ("1".equals(comment.getIsPick())) {
                            ((ArticleCommentResponse) comments.get(position)).setIsPick("0");
                            try {
                                // The count is a string; "5" becomes "4" on undo, "0" stays "0"
                                // through the clamp, and a count that fails to parse is left
                                // unchanged.
                                int pickNum = Integer.valueOf(((ArticleCommentResponse) comments.get(position)).getPickNum());
                                pickNum = pickNum - 1;
                                if (pickNum < 0) {
                                    pickNum = 0;
                                }
                                ((ArticleCommentResponse) comments.get(position)).setPickNum("" + pickNum);
                            } catch (Exception e) {
                            }
                        } else {
                            ((ArticleCommentResponse) comments.get(position)).setIsPick("1");
                            try {
                                int pickNum = Integer.valueOf(((ArticleCommentResponse) comments.get(position)).getPickNum());
                                pickNum = pickNum + 1;
                                ((ArticleCommentResponse) comments.get(position)).setPickNum("" + pickNum);
                            } catch (Exception e) {
                            }
                        }
                        commentAdapter.notifyItemChanged(position);
                    }
                    break;
                case R.id.tv_comment_reply:
                    // The dialog is destroyed on dismiss and opens with the keyboard shown and
                    // itself moved above it; sending comes back through the four-argument
                    // onCommentDialogClickListener.
                    replyDialog = new ReplyDialog(getCurrentActivity(), this, comment, position);
                    XPopup.Builder manager = new XPopup.Builder(getCurrentActivity());
                    manager.isDestroyOnDismiss(true);
                    manager.autoOpenSoftInput(true);
                    manager.moveUpToKeyboard(true);
                    manager.asCustom(replyDialog);
                    replyDialog.show();
                    break;
                case R.id.tv_comment_content:
                    // Comment type "3" opens the PK detail screen with the ids from the list
                    // entry.
                    if ("3".equals(comment.getCommentType())) {
                        if (comments.get(position) instanceof ArticleCommentResponse) {
                            ArticleCommentResponse pkComment = (ArticleCommentResponse) comments.get(position);
                            Intent intent = new Intent(getActivity(), PKDetailActivity.class);
                            intent.putExtra("voteId", pkComment.getVoteId());
                            intent.putExtra("subjectId", pkComment.getSubjectId());
                            intent.putExtra("topicId", pkComment.getTopicId());
                            intent.putExtra("articleId", pkComment.getArticleId());
                            intent.putExtra("topictitle", pkComment.getArticleTitle());
                            startActivity(intent);
                        }
                    } else {
                        // Any other type clears the row's red dot first, then opens the topic chat
                        // when the topic id is set and not "0", or else the article reply thread.
                        if ("1".equals(comment.getIsRedBot())) {
                            if (comments.get(position) instanceof ArticleCommentResponse) {
                                ((ArticleCommentResponse) comments.get(position)).setIsRedBot("0");
                                commentAdapter.notifyItemChanged(position);
                            }
                        }
                        if (!TextUtils.isEmpty(comment.getTopicId()) && !"0".equals(comment.getTopicId())) {
                            startActivity(TopicUserOpinionChatActivity.newIntent(getCurrentActivity(),
                                    comment.getTopicId(), comment.getArticleId()));
                        } else {
                            // A reply id of "0" makes the comment itself the thread target;
                            // otherwise the comment it replies to is the target.
                            ArticleNavigator.openArticleReply(getCurrentActivity(),
                                    comment.getArticleId(), "0".equals(comment.getReplyCommendId()) ? comment.getCommendId() : comment.getReplyCommendId());
                        }
                    }
                    break;
                case R.id.ll_comment_title:
                    // The title clears the red dot like the content does, but opens the topic info
                    // screen or the article itself rather than a reply thread.
                    if ("1".equals(comment.getIsRedBot())) {
                        if (comments.get(position) instanceof ArticleCommentResponse) {
                            ((ArticleCommentResponse) comments.get(position)).setIsRedBot("0");
                            commentAdapter.notifyItemChanged(position);
                        }
                    }
                    if (!TextUtils.isEmpty(comment.getTopicId()) && !"0".equals(comment.getTopicId())) {
                        startActivity(TopicInfoActivity.createIntent(getCurrentActivity(), comment.getTopicId(), comment.getArticleId()));
                    } else {
                        ArticleNavigator.openArticle(getCurrentActivity(), comment.getArticleId());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Full reload from page 1, shared by first load and the retry click.
     */
    public final void reloadComments() {
        loadComments(false);
    }


    /**
     * @functiion 清除所有小紅點數據
     */
    public void clearRedBotMarks() {
        // Only rows whose flag was "1" are notified, so unchanged rows are not rebound.
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i) instanceof ArticleCommentResponse) {
                    if ("1".equals(((ArticleCommentResponse) comments.get(i)).getIsRedBot())) {
                        ((ArticleCommentResponse) comments.get(i)).setIsRedBot("0");
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @Override
    public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse comment) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) {
            return;
        }
        if (UserAccount.getUserId().isEmpty()) {
            new LoginDialog().showLogin(getContext());
        } else {
            if (view.getId() == R.id.tv_delete) {
                if (comment.getCommendUserId() != null
                        && UserAccount.getUserId().equals(comment.getCommendUserId())) {
                    commentPresenter.deleteComment(new DeleteMessageRequest(comment.getCommendId(),
                            comment.getArticleId()), comment, position);
                }
            }
        }
    }

    @Override
    public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse comment, String message) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) {
            return;
        }
        if (UserAccount.getUserId().isEmpty()) {
            new LoginDialog().showLogin(getContext());
        } else {
            if (view.getId() == R.id.tv_send_message_dia) {
                if (!TextUtils.isEmpty(message)) {
                    // 检验限制字数
                    if (TextLengthUtils.getLength(message.trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit", 0)) {
                        ToastUtils.showRes(getCurrentActivity(), R.string.Post_high_quality_content);
                    } else {
                        // The reply target follows the same rule as the article reply thread: the
                        // comment itself when its reply id is "0", or else the comment it replies
                        // to.
                        commentPresenter.sendComment(new SendChatMessageRequest(comment.getArticleId(), "1", message,
                                        "0".equals(comment.getReplyCommendId()) ? comment.getCommendId() : comment.getReplyCommendId()),
                                comment, position);
                    }
                }
            }
        }
    }

    @Override
    public void onCommentClickListener(View view, int position, ArticleCommentResponse comment, int subPositon) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) {
            return;
        }
        if (UserAccount.getUserId().isEmpty()) {
            new LoginDialog().showLogin(getContext());
        } else {
            switch (view.getId()) {
                case R.id.iv_sub_floor_praise:
                case R.id.tv_sub_floor_praise_count:
                    if (comments.size() > position) {
                        if (comments.get(position) instanceof ArticleCommentResponse && ((ArticleCommentResponse) comments.get(position)).getSonList() != null
                                && ((ArticleCommentResponse) comments.get(position)).getSonList().size() > subPositon) {
                            if ("1".equals(comment.getIsPick())) {
                                if (System.currentTimeMillis() - comment.getLastClickTime() < 3000) {// 3s频率限制
                                    if (comments.get(position) instanceof ArticleCommentResponse) {
                                        ((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).setLastClickTime(System.currentTimeMillis());
                                        commentAdapter.notifyItemChanged(position);
                                    }
                                    break;
                                }
                            }
                            // The true flag and subPositon tell the presenter this praise is for a
                            // sub-comment.
                            commentPresenter.praiseComment(new UpdateCommendZanRequest(comment.getCommendId(),
                                    "1".equals(comment.getIsPick()) ? "2" : "1"), true, position, subPositon);
                            ((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).setLastClickTime(System.currentTimeMillis());
                            if ("1".equals(comment.getIsPick())) {
                                ((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).setIsPick("0");
                                try {
                                    int pickNum = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).getPickNum());
                                    pickNum = pickNum - 1;
                                    if (pickNum < 0) {
                                        pickNum = 0;
                                    }
                                    ((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).setPickNum("" + pickNum);
                                } catch (Exception e) {
                                }
                            } else {
                                ((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).setIsPick("1");
                                try {
                                    int pickNum = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).getPickNum());
                                    pickNum = pickNum + 1;
                                    ((ArticleCommentResponse) ((ArticleCommentResponse) comments.get(position)).getSonList().get(subPositon)).setPickNum("" + pickNum);
                                } catch (Exception e) {
                                }
                            }
                            commentAdapter.notifyItemChanged(position);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupLoadMore() {
        // With no rows shown, no request is made and the footer is told the data is empty.
        commentList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (comments.size() > 0) {
                    loadComments(true);
                } else {
                    commentList.loadMoreFinish(true, true);
                }
            }
        });
    }
}
