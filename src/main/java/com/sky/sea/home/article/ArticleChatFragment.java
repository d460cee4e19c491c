/*
 * Drives an article's comment screen: one RecyclerView whose shared commentItems list mixes a
 * title row, rows placed right after the title, a hot section, paged newest comments, native ad
 * rows and an empty-state footer, with a bottom input for posting. createRootView builds the views
 * and asks a ChatPresenter to load, and the presenter answers through the ChatView callbacks here.
 * onHotCommentsLoaded places rows and then requests the hot list 300 ms later.
 * onCommentsPageLoaded places the hot section and then requests the first newest page 300 ms
 * later. Sections are located by looking up the head and foot beans in commentItems. Event-bus
 * messages bring the article detail, which sets the ban state and the title row, and scroll
 * requests.
 */
package com.sky.sea.home.article;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.adapter.Delagate.ArticleLookItemFacebookDelagate;
import com.sky.sea.adapter.Delagate.ChatTitleItemRecyclerViewDelagate;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.callback.INativeAdCloseOnClick;
import com.sky.sea.callback.INativeBannerAdCloseOnClick;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.CommentFootBean;
import com.sky.sea.net.CommentHeadBean;
import com.sky.sea.net.FacebookNativeBannerAdBean;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleHotCommendRequest;
import com.sky.sea.net.request.GetMyArticleCommendListRequest;
import com.sky.sea.net.request.GetNewArticleCommendListRequest;
import com.sky.sea.net.request.RecordInfo;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.ArticlePageDetailResponse;
import com.sky.sea.net.response.GetChatRoomListResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.util.KeyboardUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import common.lib.core.utils.SharedPrefs;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import modules.app.core.adapter.delegate.CommentAdDelegate;
import modules.app.core.adapter.delegate.CommentFooterDelegate;
import modules.app.core.adapter.delegate.CommentHolderDelegate;
import modules.app.core.adapter.delegate.CommentImageDelegate;
import modules.app.core.adapter.delegate.CommentReplyDelegate;
import modules.app.core.adapter.delegate.CommentTextDelegate;
import modules.app.core.chat.ChatPresenterImpl;
import modules.app.core.chat.mvp.ChatPresenter;
import modules.app.core.chat.mvp.ChatView;
import lib.core.app.util.AdConfig;
import app.common.core.util.ClickFilter;
import com.belsavan.ad.NativeadsLoadUtil;
import common.app.core.util.RandomUtils;
import common.app.core.util.RemoteConfig;
import common.app.core.util.StringUtils2;
import modules.app.core.util.TextHelper;
import common.app.core.util.TextLengthUtils;
import com.jalvilia.util.ToastUtils;
import modules.app.core.util.dialog.CommentMenuDialog;
import com.app.main.util.dialog.ForbiddenNoticeDialog;
import common.app.core.util.dialog.LoginDialog;
import modules.app.core.util.dialog.ReplyDialog;
import modules.app.core.util.dialog.SubReplyDialog;
import common.app.core.util.view.PageStateView;
import modules.loading.lib.main.LoadingIndicator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Serves as the ChatView for its presenter and as the click and ad-close callback target handed to
 * row delegates and dialogs, which report back into the methods below with positions into
 * commentItems.
 */
public class ArticleChatFragment extends BaseFragment implements View.OnClickListener, ChatView, ICommentItemOnClick, ICommentItemDialogOnClick, INativeAdCloseOnClick, INativeBannerAdCloseOnClick {
    @ViewInject(R.id.tv_send_message)
    public TextView sendButton;

    @ViewInject(R.id.iv_input)
    public ImageView inputIcon;

    @ViewInject(R.id.et_message)
    public EditText messageInput;

    @ViewInject(R.id.srv_article_list)
    public SwipeRecyclerView commentList;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.fl_video_list)
    public FrameLayout videoListContainer;

    @ViewInject(R.id.tv_comment_notice)
    public TextView commentNoticeView;
    /**
     * Loading and entry state placed in videoListContainer by initViews; it stays visible until a
     * newest-comments result or a load failure hides it, and a tap on it restarts loading through
     * reloadComments.
     */
    public PageStateView commentEntryView;

    /**
     * Built in initViews over commentItems itself, so every change to that list must be followed
     * by a notify call on this adapter for the rows to match.
     */
    public BaseRecyclerAdapter adapter;

    public ChatPresenter presenter;

    /**
     * Title row built from the article detail; when present it is kept at index 0, which is why
     * rows are inserted at index 1 in onHotCommentsLoaded and why a size of 1 means only the title
     * is left.
     */
    public GetChatRoomListResponse chatRoomTitleItem;

    public String articleId;

    /**
     * Section headers for the newest (type 2) and hot (type 1) lists, recreated by every
     * reloadComments; inserts, deletes and scrolls find sections through contains and indexOf on
     * these exact instances.
     */
    public CommentHeadBean newHeadBean;
    public CommentHeadBean hotHeadBean;

    /**
     * Empty-state row, appended when the first newest page is empty or a delete leaves only the
     * title, and removed again before real comments are added.
     */
    public CommentFootBean footBean;

    /**
     * Cleared when a top-level message is sent and set again by onCommentSent or resetSendState,
     * so a second tap while a send is pending does nothing.
     */
    public boolean canSend = true;
    /**
     * Paging for the newest list: pageIndex is the last page reported loaded and lastCommendTime
     * the cursor that came with it; a load-more asks for pageIndex + 1, so after page 1 the next
     * request is page 2 of 10 items.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    public String lastCommendTime = "";

    /**
     * Backing list shared with the adapter, holding every row kind as plain Objects, so reads
     * check instanceof before casting to a comment.
     */
    public List commentItems = Collections.synchronizedList(new ArrayList());

    /**
     * replyDialog is kept so onCommentSent can dismiss it once a send completes.
     */
    public CommentMenuDialog ownCommentMenu;
    public ReplyDialog replyDialog;

    /**
     * Changed only through setCanSendReply; when false, sends from the reply dialog are skipped.
     */
    public boolean canSendReply = true;
    /**
     * Ad state for the newest list: reviewList holds the ad data fetched per insert, and
     * enableFlag and adInterval come from loadAdConfig, with adInterval the number of comments
     * between two ad rows.
     */
    public List reviewList = new ArrayList();
    public String enableFlag;
    public int adInterval;
    /**
     * Comment id from the fragment arguments; when non-empty, reloadComments starts with
     * loadMyComments for it instead of the hot-list request.
     */
    public String commendId;
    /**
     * Delegate for the ad rows of the newest list; insertAdItems hands it the ad data before
     * placing marker rows.
     */
    public ArticleLookItemFacebookDelagate lookItemDelegate;

    /**
     * Set by the sticky article-detail event and null until then; while null, the ban checks are
     * skipped and no scroll records are sent.
     */
    public ArticlePageDetailResponse articleDetail;
    /**
     * Delegate for the banner ad in the hot list; insertHotAd gives it the ad data.
     */
    public CommentFooterDelegate adTitleDelegate;

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Inflated with a null parent, so no container layout params are applied to the root view.
        rootView = inflater.inflate(R.layout.frg_layout_article_chat, null);
        ViewUtils.inject(this, rootView);
        // Comes after injection because a sticky detail can be delivered during registration and
        // its handler writes to the input views; paired with the unregister in onDestroy.
        EventBusManager.getInstance().register(this);
        // getArguments() must be non-null; article_id feeds every request, and commendId chooses
        // the first load in reloadComments.
        articleId = getArguments().getString("article_id");
        commendId = getArguments().getString("commendId");

        // The presenter must exist before reloadComments, which sends the first request at the end
        // of this method.
        presenter = new ChatPresenterImpl(this);
        initViews();
        initListeners();

        reloadComments();

        return rootView;
    }

    /**
     * 评论入口点击
     */
    private void onEntryClick(View view) {
        reloadComments();
    }

    public final void reloadComments() {
        // Ad settings are re-read first so insertAdItems uses a freshly drawn interval for this
        // round of loading.
        loadAdConfig();
        // Fresh head and foot beans on every reload; earlier instances go away with the cleared
        // list, and later lookups use only these.
        newHeadBean = new CommentHeadBean(2);
        hotHeadBean = new CommentHeadBean(1);
        footBean = new CommentFootBean();
        commentItems.clear();
        if (chatRoomTitleItem != null) commentItems.add(chatRoomTitleItem);
        adapter.notifyDataSetChanged();

        // With a comment id the first request is loadMyComments; without one the load starts at
        // the hot list.
        if (!TextUtils.isEmpty(commendId)){
            presenter.loadMyComments(new GetMyArticleCommendListRequest(commendId));
        }else {
            loadHotComments();
        }
    }

    public final void initViews() {
        // The state view doubles as a retry entry: its click goes to onEntryClick, which reloads
        // everything.
        commentEntryView = new PageStateView(getCurrentActivity(), view -> onEntryClick(view));
        commentEntryView.show();
        videoListContainer.addView(commentEntryView.getView());

        // The notice text is set once here; its visibility follows the keyboard listener in
        // initListeners, and a tap opens the policy page from onClick.
        TextHelper.setText(getCurrentActivity(), commentNoticeView, StringUtils2.getString(getCurrentActivity(), R.string.banned_post_comments_violation_of_policy), StringUtils2.getString(getCurrentActivity(), R.string.violation_of_policy));

        // Pull-to-refresh and its load-more are turned off; paging instead uses the
        // SwipeRecyclerView load-more set up below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));

        // One delegate per kind of row in commentItems; the reply delegate and both ad delegates
        // get this fragment as their callback.
        adapter = new BaseRecyclerAdapter(getContext(), commentItems);
        adapter.addDelegate(new ChatTitleItemRecyclerViewDelagate(getCurrentActivity(), getLifecycle()));
        adapter.addDelegate(new CommentTextDelegate(getContext()));
        adapter.addDelegate(new CommentHolderDelegate(getContext()));
        adapter.addDelegate(new CommentReplyDelegate(getCurrentActivity(), this));
        adapter.addDelegate(new CommentImageDelegate(getCurrentActivity()));

        adapter.addDelegate(new CommentAdDelegate(getCurrentActivity()));

        lookItemDelegate = new ArticleLookItemFacebookDelagate(getCurrentActivity(), getLifecycle(), this);
        adapter.addDelegate(lookItemDelegate);

        adTitleDelegate = new CommentFooterDelegate(getCurrentActivity(), getLifecycle(), this);
        adapter.addDelegate(adTitleDelegate);

        commentList.setAdapter(adapter);

        // Uses the library's built-in load-more footer; the listener set in initListeners fires
        // when it is reached.
        commentList.useDefaultLoadMore();
        // Change animations are turned off so notifyItemChanged after a praise tap redraws the row
        // in place without a cross-fade.
        commentList.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) commentList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public final void initListeners() {
        // Asks for the next newest page only when the list already has rows; with none it reports
        // the end at once.
        commentList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (commentItems.size() > 0) {
                    requestComments(true);
                } else {
                    commentList.loadMoreFinish(true, true);
                }

            }
        });
        // Each scroll delta is forwarded while the article's comment circle state is "1";
        // recordScroll applies its own rate limit.
        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (articleDetail != null && !TextUtils.isEmpty(articleDetail.getCommentCircleState()) && "1".equals(articleDetail.getCommentCircleState()))
                    recordScroll(dy + "");
            }
        });
        // Runs the posting gate each time the input gains focus: a ban drops focus and shows the
        // notice dialog; otherwise an empty login token opens the login dialog and drops focus.
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    analytics.logEvent("article_content_topic", MainApplication.createActionBundle("article_content_topic_bottom_input"));

                    if (articleDetail != null && articleDetail.getCommentForbidden() != null) {
                        switch (articleDetail.getCommentForbidden()) {
                            case "1":
                                // State "1" is a timed ban that holds while the time since
                                // getNoWTime is under getCommentForbiddenTime seconds. Example: a
                                // 600 s ban set 120 s ago gives 120000 < 600000, so input is
                                // blocked and the dialog gets 480000 ms left.
                                if ((System.currentTimeMillis() - articleDetail.getNoWTime()) < articleDetail.getCommentForbiddenTime() * 1000L) {
                                    messageInput.clearFocus();
                                    messageInput.setHint(R.string.being_banned);
                                    inputIcon.setVisibility(View.GONE);
                                    messageInput.setGravity(Gravity.CENTER);
                                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                    BasePopupView noticeDialog = new ForbiddenNoticeDialog(getCurrentActivity(), articleDetail.getCommentForbidden(), articleDetail.getCommentForbiddenTime() * 1000L - (System.currentTimeMillis() - articleDetail.getNoWTime()));
                                    popupManager.asCustom(noticeDialog);
                                    noticeDialog.show();
                                    return;
                                } else {
                                    // An expired timed ban restores the normal hint, icon and left
                                    // alignment, then falls through to the login check below.
                                    messageInput.setHint(R.string.article_chat_message);
                                    inputIcon.setVisibility(View.VISIBLE);
                                    messageInput.setGravity(Gravity.LEFT);
                                }
                                break;
                            // State "2" has no timer here: it always blocks, and the dialog
                            // receives getCommentForbiddenTime as it is.
                            case "2":
                                messageInput.clearFocus();
                                messageInput.setHint(R.string.being_banned);
                                inputIcon.setVisibility(View.GONE);
                                messageInput.setGravity(Gravity.CENTER);
                                XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                BasePopupView noticeDialog = new ForbiddenNoticeDialog(getCurrentActivity(), articleDetail.getCommentForbidden(), articleDetail.getCommentForbiddenTime());
                                popupManager.asCustom(noticeDialog);
                                noticeDialog.show();
                                return;
                            default:
                                messageInput.setHint(R.string.article_chat_message);
                        }
                    } else {
                        messageInput.setHint(R.string.article_chat_message);
                    }
                    // Reached only when no ban returned early; an empty token means no login, so
                    // focus is dropped after showing the login dialog.
                    if (UserAccount.getToken().isEmpty()) {
                        new LoginDialog().show(getContext());
                        messageInput.clearFocus();
                    }
                }
            }

        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send button and input icon follow whether any text is present; the red
                // background marks the sendable look that onCommentSent and resetSendState also
                // restore.
                if (editable.length() > 0) {
                    inputIcon.setVisibility(View.GONE);
                    sendButton.setBackgroundResource(R.drawable.shape_red_send);
                } else {
                    inputIcon.setVisibility(View.VISIBLE);
                    sendButton.setBackgroundResource(R.drawable.shape_gray_send);
                }
            }
        });
        // The ban notice is visible only while the keyboard reports a height above 0; the listener
        // is removed in onDestroy.
        KeyboardUtils.registerKeyboardListener(getActivity(), new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeight(int height) {
                if (height > 0) {
                    commentNoticeView.setVisibility(View.VISIBLE);
                } else {
                    commentNoticeView.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_send_message, R.id.tv_comment_notice, R.id.ll_write_message})
    @Override
    public void onClick(View view) {
        // Repeated taps on the same view id within the filter's window are dropped before any
        // branch runs.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_message:
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(getContext());
                } else {
                    if (messageInput.getText() != null && !TextUtils.isEmpty(messageInput.getText().toString())) {
                        if (canSend) {
                            // The trimmed length must exceed the stored minimum: with
                            // commend_send_chat_min_word_limit at 5, a length of 5 is refused with
                            // a toast and 6 is sent.
                            if (TextLengthUtils.getLength(messageInput.getText().toString().trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit", 0)) {
                                ToastUtils.show(getCurrentActivity(), R.string.Post_high_quality_content);
                                return;
                            }
                            // canSend stays false and the button gray until onCommentSent or
                            // resetSendState. The last request argument "0" is the value that
                            // marks a top-level comment elsewhere in this class.
                            canSend = false;
                            sendButton.setBackgroundResource(R.drawable.shape_gray_send);
                            presenter.sendMessage(new SendChatMessageRequest(articleId, "1", messageInput.getText().toString(), "0"), null, 0);
                        }
                    }
                }
                break;
            case R.id.tv_comment_notice:
                KeyboardUtils.hideKeyboard(getCurrentActivity());
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), RemoteConfig.getConfig("app_h5_article_comment_forbidden").getLinkurl()));
                break;
            // This row only gates login; typing itself goes through the input's focus listener.
            case R.id.ll_write_message:
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(getContext());
                }
                break;
        }
    }

    public final void loadHotComments() {
        presenter.loadHotComments(new GetArticleHotCommendRequest(articleId));
    }

    /**
     * byLoadMore continues from the stored page and cursor, so pageIndex 3 asks for page 4 after
     * lastCommendTime; otherwise loading restarts at page 1 with an empty cursor.
     */
    public final void requestComments(boolean byLoadMore) {
        if (byLoadMore) presenter.loadNewComments(new GetNewArticleCommendListRequest(articleId, lastCommendTime, pageSize, pageIndex + 1));
        else presenter.loadNewComments(new GetNewArticleCommendListRequest(articleId, "", pageSize, 1));
    }

    @Override
    public void onCommentClickListener(View view, int groupPosition, ArticleCommentResponse comment) {
        if (ClickFilter.isFastClick(view.getId(), 500)) return;

        if (UserAccount.getToken().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {

            switch (view.getId()) {
                case R.id.iv_comment_praise:
                case R.id.tv_comment_praise_count:
                    // An already-picked comment tapped again within 3000 ms of its last tap is
                    // ignored, but the tap time is refreshed, so the window restarts. Example:
                    // after a pick at 0 s, taps at 2 s and 4 s are both ignored.
                    if ("1".equals(comment.getIsPick()) && (System.currentTimeMillis() - comment.getLastClickTime() < 3000)) {
                        if (commentItems.get(groupPosition) instanceof ArticleCommentResponse) {
                            ((ArticleCommentResponse) commentItems.get(groupPosition)).setLastClickTime(System.currentTimeMillis());
                            adapter.notifyItemChanged(groupPosition);
                        }
                        return;
                    }

                    // The request carries "2" to undo a pick and "1" to add one, read from the
                    // state before the local flip below, which is why it is sent first.
                    presenter.updateZan(new UpdateCommendZanRequest(comment.getCommendId(), "1".equals(comment.getIsPick()) ? "2" : "1"), false, groupPosition, 0);

                    // The row changes without waiting for the reply: the pick flag flips and
                    // pickNum moves by one, never below 0, and a pickNum that is not a number
                    // leaves the count unchanged.
                    if (commentItems.get(groupPosition) instanceof ArticleCommentResponse) {
                        ((ArticleCommentResponse) commentItems.get(groupPosition)).setLastClickTime(System.currentTimeMillis());
                        if ("1".equals(comment.getIsPick())) {
                            ((ArticleCommentResponse) commentItems.get(groupPosition)).setIsPick("0");
                            try {
                                int pickNum = Integer.valueOf(((ArticleCommentResponse) commentItems.get(groupPosition)).getPickNum()) - 1;
                                if (pickNum < 0) {
                                    pickNum = 0;
                                }
                                ((ArticleCommentResponse) commentItems.get(groupPosition)).setPickNum(pickNum + "");
                            } catch (Exception e) {
                            }
                        } else {
                            ((ArticleCommentResponse) commentItems.get(groupPosition)).setIsPick("1");
                            try {
                                int pickNum = Integer.valueOf(((ArticleCommentResponse) commentItems.get(groupPosition)).getPickNum()) + 1;
                                ((ArticleCommentResponse) commentItems.get(groupPosition)).setPickNum(pickNum + "");
                            } catch (Exception e) {
                            }
                        }
                        adapter.notifyItemChanged(groupPosition);
                    }
                    break;
                case R.id.tv_comment_reply:
                    analytics.logEvent("article_content_topic", MainApplication.createActionBundle("article_content_topic_reply"));
                    // Same ban checks as the input focus listener, without clearing focus; a ban
                    // returns before the reply dialog is built.
                    if (articleDetail != null && articleDetail.getCommentForbidden() != null) {
                        switch (articleDetail.getCommentForbidden()) {
                            case "1":
                                if ((System.currentTimeMillis() - articleDetail.getNoWTime()) < articleDetail.getCommentForbiddenTime() * 1000L) {
                                    messageInput.setHint(R.string.being_banned);
                                    inputIcon.setVisibility(View.GONE);
                                    messageInput.setGravity(Gravity.CENTER);
                                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                    BasePopupView noticeDialog = new ForbiddenNoticeDialog(getCurrentActivity(), articleDetail.getCommentForbidden(), articleDetail.getCommentForbiddenTime() * 1000L - (System.currentTimeMillis() - articleDetail.getNoWTime()));
                                    popupManager.asCustom(noticeDialog);
                                    noticeDialog.show();
                                    return;
                                } else {
                                    messageInput.setHint(R.string.article_chat_message);
                                    inputIcon.setVisibility(View.VISIBLE);
                                    messageInput.setGravity(Gravity.LEFT);
                                }
                                break;
                            case "2":
                                messageInput.setHint(R.string.being_banned);
                                inputIcon.setVisibility(View.GONE);
                                messageInput.setGravity(Gravity.CENTER);
                                XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                BasePopupView noticeDialog = new ForbiddenNoticeDialog(getCurrentActivity(), articleDetail.getCommentForbidden(), articleDetail.getCommentForbiddenTime());
                                popupManager.asCustom(noticeDialog);
                                noticeDialog.show();
                                return;
                            default:
                                messageInput.setHint(R.string.article_chat_message);
                        }
                    } else {
                        messageInput.setHint(R.string.article_chat_message);
                    }
                    // The dialog is kept in replyDialog so a completed send can dismiss it; it
                    // opens with the soft keyboard and focus on its edit text, and closes on back.
                    replyDialog = new ReplyDialog(getCurrentActivity(), this, comment, groupPosition);
                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                    popupManager.dismissOnBackPressed(true);
                    popupManager.autoOpenSoftInput(true);
                    popupManager.autoFocusEditText(true);
                    BasePopupView commentPopup = replyDialog;
                    popupManager.asCustom(commentPopup);
                    commentPopup.show();
                    break;

                case R.id.iv_comment_report_or_delete:
                    analytics.logEvent("article_content_topic", MainApplication.createActionBundle("article_content_topic_more"));
                    // The own-comment menu opens only when the comment's user id equals the stored
                    // user id; any other comment opens SubReplyDialog.
                    if (comment.getCommendUserId() != null && UserAccount.getUserId().equals(comment.getCommendUserId())) {
                        ownCommentMenu = new CommentMenuDialog(getCurrentActivity(), this, comment, groupPosition);
                        XPopup.Builder popupMenuManager = new XPopup.Builder(getCurrentActivity());
                        BasePopupView popupMenu = ownCommentMenu;
                        popupMenuManager.asCustom(popupMenu);
                        popupMenu.show();
                    } else {
                        XPopup.Builder Manager = new XPopup.Builder(getCurrentActivity());
                        BasePopupView reportDialog = new SubReplyDialog(getCurrentActivity(), comment);
                        Manager.asCustom(reportDialog);
                        reportDialog.show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCommentClickListener(View view, int index, ArticleCommentResponse comment, int itemPosition) {
        if (ClickFilter.isFastClick(view.getId(), 500)) return;

        if (UserAccount.getToken().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {
            switch (view.getId()) {
                case R.id.iv_sub_floor_praise:
                case R.id.tv_sub_floor_praise_count:
                    // Both positions are checked against the current list first; a tap that
                    // matches no existing nested reply does nothing.
                    if (commentItems.size() > index && commentItems.get(index) instanceof ArticleCommentResponse && ((ArticleCommentResponse) commentItems.get(index)).getSonList() != null && ((ArticleCommentResponse) commentItems.get(index)).getSonList().size() > itemPosition) {
                        // Same 3000 ms rule and local flip as the top-level praise, applied to the
                        // nested reply; the parent row is redrawn because the reply is drawn
                        // inside it.
                        if ("1".equals(comment.getIsPick()) && (System.currentTimeMillis() - comment.getLastClickTime() < 3000)) {
                            if (commentItems.get(index) instanceof ArticleCommentResponse) {
                                ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).setLastClickTime(System.currentTimeMillis());
                                adapter.notifyItemChanged(index);
                            }
                            return;
                        }
                        // isSubFloor true and both positions go to the presenter so its result can
                        // be tied back to the nested reply.
                        presenter.updateZan(new UpdateCommendZanRequest(comment.getCommendId(), "1".equals(comment.getIsPick()) ? "2" : "1"), true, index, itemPosition);
                        ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).setLastClickTime(System.currentTimeMillis());
                        if ("1".equals(comment.getIsPick())) {
                            ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).setIsPick("0");
                            try {
                                int pickNum = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).getPickNum()) - 1;
                                if (pickNum < 0) pickNum = 0;
                                ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).setPickNum(pickNum + "");
                            } catch (Exception e) {
                            }
                        } else {
                            ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).setIsPick("1");
                            try {
                                int pickNum = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).getPickNum()) + 1;
                                ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(index)).getSonList().get(itemPosition)).setPickNum(pickNum + "");
                            } catch (Exception e) {
                            }
                        }
                        adapter.notifyItemChanged(index);
                    }
                    break;

            }
        }
    }

    /**
     * 初始化新评论
     */
    @Override
    public void onNewCommentsLoaded(GetNewArticleCommendListResponse response, int pageIndex) {
        // Hides the entry view whatever the outcome, including a null response.
        if (commentEntryView != null) commentEntryView.hide();

        if (response != null) {
            // Only a non-null response moves the page and cursor on; after a null one, the next
            // load-more repeats the same request.
            this.pageIndex = pageIndex;

            if (response.getLastCommendTime() != null) {
                lastCommendTime = response.getLastCommendTime();
            }

            if (response.getList() != null && response.getList().size() > 0) {
                // The footer is removed before real rows go in, and the newest head is added only
                // with page 1, so later pages append right after earlier ones.
                if (footBean != null && commentItems.contains(footBean)) {
                    commentItems.remove(footBean);
                }

                if (pageIndex == 1 && !commentItems.contains(newHeadBean)) commentItems.add(newHeadBean);
                List dataItems = insertAdItems(response.getList());
                commentItems.addAll(dataItems);
                adapter.notifyDataSetChanged();
                // loadMoreFinish(false, true) keeps load-more armed for the next page.
                commentList.loadMoreFinish(false, true);
            } else {
                // An empty page ends paging when rows other than the title exist (size above 1);
                // with only the title it is reported as having more.
                if (commentItems.size() > 1)
                    commentList.loadMoreFinish(false, false);
                else
                    commentList.loadMoreFinish(false, true);
                // An empty first page turns load-more off completely and shows the footer; with no
                // hot rows either, the list becomes title then footer.
                if (pageIndex == 1) {
                    commentList.loadMoreFinish(false, true);
                    commentList.setAutoLoadMore(false);
                    commentList.setLoadMoreView(null);
                    commentList.setLoadMoreListener(null);
                    if (footBean != null && !commentItems.contains(footBean)) {
                        commentItems.add(footBean);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Same handling as an empty page, except auto load-more is not switched off here.
            if (commentItems.size() > 1)
                commentList.loadMoreFinish(false, false);
            else
                commentList.loadMoreFinish(false, true);
            if (pageIndex == 1) {
                commentList.loadMoreFinish(false, true);
                commentList.setLoadMoreView(null);
                commentList.setLoadMoreListener(null);
                if (footBean != null && !commentItems.contains(footBean)) {
                    commentItems.add(footBean);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Tried after every newest-page result; showGuideTip itself decides whether the guide
        // appears.
        showGuideTip();
    }

    /**
     * 我的评论加载完成后，再请求热门评论
     */
    @Override
    public void onHotCommentsLoaded(GetNewArticleCommendListResponse response) {
        // Rows from this load are marked to hide the delete action, then placed right after the
        // title row, or appended when there is no title.
        if (response != null) {
            if (chatRoomTitleItem != null && commentItems.contains(chatRoomTitleItem)) {
                if (response.getList() != null && response.getList().size() > 0) {
                    for (int j = 0; j < response.getList().size(); j++) {
                        ((ArticleCommentResponse) response.getList().get(j)).setNotShowDelete(true);
                    }
                    commentItems.addAll(1, response.getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (response.getList() != null && response.getList().size() > 0) {
                    for (int j = 0; j < response.getList().size(); j++) {
                        ((ArticleCommentResponse) response.getList().get(j)).setNotShowDelete(true);
                    }
                    commentItems.addAll(response.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The hot list is requested 300 ms later even for a null response; the Handler uses the
        // calling thread's looper, so this callback must arrive on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadHotComments();
            }
        }, 300);
    }

    @Override
    public void onCommentsLoadFailed(int pageIndex) {
        // Only the entry view changes; rows, paging state and the chain are left as they were, and
        // no further section is requested from here.
        if (commentEntryView != null) commentEntryView.hide();
    }

    /**
     * 热门评论加载完成后，再请求最新评论
     */
    @Override
    public void onCommentsPageLoaded(GetNewArticleCommendListResponse response) {
        // Hot rows are added once per reload: if the hot head is already listed the new rows are
        // dropped, though the adapter is still notified.
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                if (!commentItems.contains(hotHeadBean)) {
                    for (int j = 0; j < response.getList().size(); j++) {
                        ((ArticleCommentResponse) response.getList().get(j)).setNotShowDelete(true);
                    }
                    commentItems.add(hotHeadBean);
                    List dataItems = response.getList();
                    dataItems = insertHotAd(dataItems);
                    commentItems.addAll(dataItems);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // The first newest page is requested 300 ms later regardless of the outcome.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestComments(false);
            }
        }, 300);
    }

    @Override
    public void onCommentSent(ArticleCommentResponse response, ArticleCommentResponse subComment, int groupPosition) {
        // Any completed send re-enables posting, clears the input and closes an open reply dialog,
        // even when response is null.
        canSend = true;
        sendButton.setBackgroundResource(R.drawable.shape_red_send);
        messageInput.setText("");
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
        if (response != null) {
            // A reply is attached to its parent row through addLastComment; the parent is found by
            // groupPosition and must still be a comment there.
            if (subComment != null) {
                if (commentItems.size() > groupPosition && commentItems.get(groupPosition) instanceof ArticleCommentResponse) {
                    ((ArticleCommentResponse) commentItems.get(groupPosition)).addLastComment(response);
                    adapter.notifyItemChanged(groupPosition);
                }
            } else {
                // A new top-level comment goes first in the newest section. Example: [title, hot
                // head, h1, new head, n1] gets it at index 4, before n1, and scrolls to the head
                // at 3; without a newest head both are appended.
                if (footBean != null && commentItems.contains(footBean)) {
                    commentItems.remove(footBean);
                }
                if (commentItems.contains(newHeadBean)) {
                    int position = commentItems.indexOf(newHeadBean);
                    commentItems.add(position + 1, response);
                    adapter.notifyDataSetChanged();
                    commentList.scrollToPosition(position);
                } else {
                    commentItems.add(newHeadBean);
                    commentItems.add(response);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onCommentDeleted(ArticleCommentResponse subComment, int groupPosition) {
        if (commentItems.size() > 0 && commentItems.get(groupPosition) instanceof ArticleCommentResponse) {
            // When the deleted comment has nested replies, the parent row's deleteLastComment is
            // called and the row stays; otherwise the row itself is removed.
            if (subComment.getSonList() != null && subComment.getSonList().size() > 0) {
                ((ArticleCommentResponse) commentItems.get(groupPosition)).deleteLastComment();
                adapter.notifyDataSetChanged();
            } else {
                // Removing the last row of a section also removes its head; in the newest section
                // the head sits right before the row and the row is last overall.
                if (commentItems.contains(newHeadBean)) {
                    int newHeadIndex = commentItems.indexOf(newHeadBean);
                    if (newHeadIndex == groupPosition - 1 && groupPosition == commentItems.size() - 1) {
                        commentItems.remove(groupPosition);
                        commentItems.remove(newHeadBean);
                    } else {
                        if (commentItems.contains(hotHeadBean)) {
                            // In the hot section the row must be the only hot row, right after the
                            // hot head and right before the newest head. Example: deleting index 2
                            // of [title, hot head, h1, new head, n1] leaves [title, new head, n1].
                            if (groupPosition == newHeadIndex - 1 && groupPosition - 1 == commentItems.indexOf(hotHeadBean)) {
                                commentItems.remove(groupPosition);
                                commentItems.remove(hotHeadBean);
                            } else {
                                commentItems.remove(groupPosition);
                            }
                        } else {
                            commentItems.remove(groupPosition);
                        }
                    }
                } else if (commentItems.contains(hotHeadBean)) {
                    int hotHeadIndex = commentItems.indexOf(hotHeadBean);
                    if (groupPosition == commentItems.size() - 1 && groupPosition - 1 == hotHeadIndex) {
                        commentItems.remove(groupPosition);
                        commentItems.remove(hotHeadBean);
                    } else {
                        commentItems.remove(groupPosition);
                    }
                } else {
                    commentItems.remove(groupPosition);
                }

                // If only the title row remains, paging is shut off and the footer shown, as for
                // an empty first page.
                if (chatRoomTitleItem != null && commentItems.contains(chatRoomTitleItem) && commentItems.size() == 1) {
                    commentList.loadMoreFinish(false, true);
                    commentList.setAutoLoadMore(false);
                    commentList.setLoadMoreView(null);
                    commentList.setLoadMoreListener(null);
                    commentItems.add(footBean);
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setCanSendReply(boolean canSendReply) {
        this.canSendReply = canSendReply;
    }

    @Override
    public void resetSendState() {
        // Re-enables the send button without touching the input text, unlike onCommentSent.
        canSend = true;
        sendButton.setBackgroundResource(R.drawable.shape_red_send);
    }

    @Override
    public void onRetry() {
        loadHotComments();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onRetryComments() {
        requestComments(false);
    }

    @Override
    public void onFinishRefresh() {
        LoadingIndicator.dismiss();
        refreshLayout.finishRefresh();
    }


    @Override
    public void onZanResult(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition) {

    }

    @Override
    public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse comment, String content) {
        // Send from the reply dialog, with the same minimum-length check as the main input but
        // gated by canSendReply instead of canSend.
        if (ClickFilter.isFastClick(view.getId(), 500)) return;
        if (UserAccount.getToken().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {
            switch (view.getId()) {
                case R.id.tv_send_message_dia:
                    if (!TextUtils.isEmpty(content)) {
                        if (TextLengthUtils.getLength(content.trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit", 0)) {
                            ToastUtils.show(getCurrentActivity(), R.string.Post_high_quality_content);
                            return;
                        }
                        if (canSendReply) {
                            // Replies go to the thread's top comment: a comment whose
                            // getReplyCommendId is "0" is top-level, so its own id is used, else
                            // its reply id. Example: answering a nested reply with reply id A
                            // sends A.
                            presenter.sendMessage(new SendChatMessageRequest(articleId, "1", content, "0".equals(comment.getReplyCommendId()) ? comment.getCommendId() : comment.getReplyCommendId()), comment, position);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse comment) {
        // Delete is sent only for the logged-in user's own comment, the same test that chose the
        // own-comment menu; comment and position come back in onCommentDeleted.
        if (ClickFilter.isFastClick(view.getId(), 500)) return;
        if (UserAccount.getToken().isEmpty()) {
            new LoginDialog().show(getContext());
        } else {

            switch (view.getId()) {
                case R.id.tv_delete:
                    if (comment.getCommendUserId() != null && UserAccount.getUserId().equals(comment.getCommendUserId())) {
                        presenter.deleteMessage(new DeleteMessageRequest(comment.getCommendId(), articleId), comment, position);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears rows and removes the bus subscription and keyboard listener added in
        // createRootView and initListeners; getActivity() must still return the activity here.
        super.onDestroy();
        commentItems.clear();
        EventBusManager.getInstance().unregister(this);
        KeyboardUtils.unregisterKeyboardListener(getActivity().getWindow());
    }

    //滚动到热门
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoToArticleChat(CommentFootBean commentFootBean) {
        // Any footer event scrolls to the hot head; nothing happens when the hot section is
        // absent.
        if (commentFootBean != null) {
            if (commentItems.size() > 0) {
                if (hotHeadBean != null && commentItems.contains(hotHeadBean)) {
                    commentList.scrollToPosition(commentItems.indexOf(hotHeadBean));
                }
            }
        }
    }

    //滚动到对应评论，需要时弹出回复框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoToArticleChat(ArticleCommentResponse articleCommentResponse) {
        // Searches only when a hot section exists, scanning from the top and stopping at the
        // newest head, so just the rows before the newest section are searched.
        if (articleCommentResponse != null) {
            if (commentItems.size() > 0) {
                if (hotHeadBean != null && commentItems.contains(hotHeadBean)) {
                    for (int i = 0; i < commentItems.size(); i++) {
                        if (commentItems.get(i) instanceof ArticleCommentResponse) {
                            // A row matches when its thread id equals the event's getCommendId:
                            // its own id if top-level (reply id "0"), else its reply id.
                            if (("0".equals(((ArticleCommentResponse) commentItems.get(i)).getReplyCommendId()) ? ((ArticleCommentResponse) commentItems.get(i)).getCommendId() : ((ArticleCommentResponse) commentItems.get(i)).getReplyCommendId()).equals(articleCommentResponse.getCommendId())) {
                                // isShowKeyboard chooses between only scrolling and scrolling plus
                                // opening the reply dialog for that row.
                                if (articleCommentResponse.isShowKeyboard()) {
                                    commentList.scrollToPosition(i);
                                    replyDialog = new ReplyDialog(getCurrentActivity(), this, (ArticleCommentResponse) commentItems.get(i), i);
                                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                    popupManager.dismissOnBackPressed(true);
                                    popupManager.autoOpenSoftInput(true);
                                    popupManager.autoFocusEditText(true);
                                    BasePopupView commentPopup = replyDialog;
                                    popupManager.asCustom(commentPopup);
                                    commentPopup.show();
                                } else {
                                    commentList.scrollToPosition(i);
                                }
                                break;
                            }
                        } else if (commentItems.get(i) instanceof CommentHeadBean && newHeadBean != null && commentItems.get(i).equals(newHeadBean)) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles two bus messages: a request to open the keyboard on the input, which first requires
     * login, and a login change, which redraws every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoToArticleChat(MessageType MESSAGE) {
        if (MessageType.MESSAGEGoToArticleChatAndShowSoftKey == MESSAGE) {
            if (UserAccount.getToken().isEmpty()) {
                new LoginDialog().show(getContext());
            } else {
                KeyboardUtils.showKeyboard(messageInput);
            }
        } else if (MessageType.MESSAGELOGINUPDATE == MESSAGE) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the page with an ad marker after every adInterval comments, or unchanged when
     * enableFlag is not "1", the placement is off, no ad data exists or adInterval is 0 or less.
     * Example: interval 3 and 7 comments give c1 c2 c3 ad c4 c5 c6 ad c7.
     */
    public final List insertAdItems(List commentList) {
        if (!TextUtils.isEmpty(enableFlag) && enableFlag.equals("1")) {  //是否开启review_new_list
            if (!AdConfig.isEnabled("review_new_list")) return commentList;
            reviewList.clear();
            // reviewList is refilled on each call and handed to the ad delegate; each marker
            // carries the type string that onItemNativeAdCloseListener checks.
            reviewList.addAll(NativeadsLoadUtil.getInstance().getNativeAdData(getCurrentActivity().getApplicationContext(), "review_new_list"));
            if (reviewList != null && reviewList.size() > 0) {
                if (adInterval <= 0) return commentList;
                if (lookItemDelegate != null) {
                    lookItemDelegate.setData(reviewList);
                }
                //插入广告数据
                int pos = 0;
                List newItems = new ArrayList();
                // pos counts comments since the last ad and resets to 0 after each insert, so an
                // ad follows the final comment only when it lands exactly on the interval.
                for (int i = 0; i < commentList.size(); i++) {
                    pos = pos + 1;
                    newItems.add(commentList.get(i));
                    if (pos == adInterval) {
                        pos = 0;
                        newItems.add(new ArticleNewPageListResponse("wenzhang"));
                    }
                }
                return newItems;
            }
        }

        return commentList;
    }

    /**
     * Adds one banner marker at index 2 of a hot list with at least 3 rows, changing the given
     * list in place. Example: [h1, h2, h3] becomes [h1, h2, ad, h3]; shorter lists, or no ad data,
     * come back unchanged.
     */
    public final List insertHotAd(List commentList) {
        if (commentList == null) return commentList;
        if (commentList != null && commentList.size() < 3) return commentList;
        if (!AdConfig.isEnabled("review_hot_list")) return commentList;

        List facebookZhanwei = NativeadsLoadUtil.getInstance().getNativeAdData(getCurrentActivity().getApplicationContext(), "review_hot_list");
        if (facebookZhanwei != null && facebookZhanwei.size() > 0) {
            adTitleDelegate.setData(facebookZhanwei);
            commentList.add(2, new FacebookNativeBannerAdBean());
        }
        return commentList;
    }

    @Override
    public void onItemNativeAdCloseListener(View view, int position, Object extra) {
        if (extra != null) {
            if (commentItems.contains(extra)) {
                int index = commentItems.indexOf(extra);
                if (adapter != null) {
                    commentItems.remove(index);
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, commentItems.size());
                }
            }
        } else {
            int realPosition = position - commentList.getHeaderCount();
            if (realPosition < commentItems.size() && commentItems.get(realPosition) instanceof ArticleNewPageListResponse && !TextUtils.isEmpty(((ArticleNewPageListResponse) commentItems.get(realPosition)).getTypeBanner()) && ((ArticleNewPageListResponse) commentItems.get(realPosition)).getTypeBanner().equals("wenzhang")) {
                commentItems.remove(realPosition);
                adapter.notifyItemRemoved(realPosition);
                adapter.notifyItemRangeChanged(realPosition, commentItems.size());
            }
        }
    }

    @Override
    public void onItemNativeBannerAdCloseListener(View view, int position, Object extra) {
        if (extra != null) {
            if (commentItems.contains(extra)) {
                int index = commentItems.indexOf(extra);
                if (adapter != null) {
                    commentItems.remove(index);
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, commentItems.size());
                }
            }
        } else {
            int realPosition = position - commentList.getHeaderCount();
            if (realPosition < commentItems.size() && commentItems.get(realPosition) instanceof FacebookNativeBannerAdBean) {
                commentItems.remove(realPosition);
                adapter.notifyItemRemoved(realPosition);
                adapter.notifyItemRangeChanged(realPosition, commentItems.size());
            }
        }
    }

    public final void loadAdConfig() {
        // enableFlag is stored before any parsing, and adInterval is drawn between nummin and
        // nummax; missing or empty bounds keep the previous adInterval, and non-numeric bounds
        // throw, are ignored and keep it too.
        AdListPositionResponse response = AdConfig.getAdPosition("review_new_list");
        if (response != null) {
            try {
                String min = response.getNummin();
                String max = response.getNummax();
                enableFlag = response.getEnableflag();
                if (max != null && min != null && !TextUtils.equals("", max) && !TextUtils.equals("", min)) {
                    adInterval = RandomUtils.randomBetween(Integer.valueOf(min), Integer.valueOf(max));
                }
            } catch (Exception e) {
            }
        }
    }

    public final void recordScroll(String record) {
        // Scroll records share static state with ArticleInfoActivity. Nothing is posted once
        // secondThreshold have passed since createdAt, and turnProgress 0 turns recording off. A
        // timed record goes out at most once per turnProgress seconds while dataLoaded is set.
        // Example: turnProgress 5 allows one timed record per 5000 ms. In between, one extra
        // record is allowed while hasUserAction is set, provided the scroll delta is not "0".
        if (ArticleInfoActivity.turnProgress != 0 && articleDetail != null && !UserAccount.getToken().isEmpty() && UserAccount.getToken() != null) {
            if (System.currentTimeMillis() - ArticleInfoActivity.createdAt > ArticleInfoActivity.secondThreshold * 1000) {
                return;
            }
            if (System.currentTimeMillis() - ArticleInfoActivity.lastResumeTime > ArticleInfoActivity.turnProgress * 1000 && ArticleInfoActivity.dataLoaded) {
                // Both branches post the same RecordInfo and reset lastResumeTime and
                // hasUserAction, so either one restarts the timed window and uses up the pending
                // user action.
                RecordInfo recordInfo = new RecordInfo();
                recordInfo.setScroll(record);
                ArticleInfoActivity.lastResumeTime = System.currentTimeMillis();
                ArticleInfoActivity.hasUserAction = false;
                recordInfo.setIsopen(ArticleInfoActivity.isShowAll);
                EventBusManager.getInstance().post(recordInfo);
            } else if (ArticleInfoActivity.hasUserAction && !"0".equals(record)) {
                RecordInfo recordInfo = new RecordInfo();
                recordInfo.setScroll(record);
                ArticleInfoActivity.lastResumeTime = System.currentTimeMillis();
                ArticleInfoActivity.hasUserAction = false;
                recordInfo.setIsopen(ArticleInfoActivity.isShowAll);
                EventBusManager.getInstance().post(recordInfo);
            }
        }
    }

    /**
     * Sticky subscription, so an article detail posted earlier can arrive as soon as
     * createRootView registers the fragment, which happens before initViews creates the adapter.
     * It sets the input hint for the ban state, stores articleDetail for the focus and reply
     * checks, and builds the title row once. The row goes in at index 0 here only if the adapter
     * already exists; otherwise reloadComments puts it in.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventPraiseCount(ArticlePageDetailResponse articlePageDetailResponse) {
        if (articlePageDetailResponse != null) {
            if (articlePageDetailResponse.getCommentForbidden() != null) {
                switch (articlePageDetailResponse.getCommentForbidden()) {
                    // State "0" leaves the current hint untouched; only the default branch and the
                    // null case reset it.
                    case "0":
                        break;
                    case "1":
                        // Remaining time is the ban length in milliseconds minus the time since
                        // getNoWTime; a 300 s ban set 100 s ago leaves 200000 ms, so the banned
                        // hint is shown.
                        long timeTamp = articlePageDetailResponse.getCommentForbiddenTime() * 1000L - (System.currentTimeMillis() - articlePageDetailResponse.getNoWTime());
                        if (timeTamp > 0) {
                            messageInput.setHint(R.string.being_banned);
                            messageInput.setGravity(Gravity.CENTER);
                            inputIcon.setVisibility(View.GONE);

                        } else {
                            messageInput.setHint(R.string.article_chat_message);
                            messageInput.setGravity(Gravity.LEFT);
                            inputIcon.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        messageInput.setHint(R.string.being_banned);
                        messageInput.setGravity(Gravity.CENTER);
                        inputIcon.setVisibility(View.GONE);
                        break;
                    default:
                        messageInput.setHint(R.string.article_chat_message);
                }
            } else {
                messageInput.setHint(R.string.article_chat_message);
            }

            articleDetail = articlePageDetailResponse;

            // Built once per fragment, so later detail events update articleDetail and the hint
            // but not the title text.
            if (chatRoomTitleItem == null) {
                chatRoomTitleItem = new GetChatRoomListResponse();
                chatRoomTitleItem.setmType("1");
                chatRoomTitleItem.setMessageContent(articleDetail.getTitle());
                if (commentItems != null && adapter != null) {
                    commentItems.add(0, chatRoomTitleItem);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //显示指引新手任务
    public void showGuideTip() {
        try {
            // Label guidecomment with alwaysShow(false) lets the guide library's record for that
            // label decide whether the guide was already shown.
            final Builder guide = NewbieGuide.with(this);
            guide.setLabel("guidecomment");
            guide.alwaysShow(false);

            GuidePage component = GuidePage.newInstance();
            component.setEverywhereCancelable(true);
            component.setLayoutRes(R.layout.guide_comment_layout);

            guide.addGuidePage(component);

            // Shown only with more than two rows, after 1000 ms, and only while
            // ArticleInfoActivity is alive and on page 1; any exception drops the guide silently.
            if (commentItems.size() > 2)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (ArticleInfoActivity.getInstance() != null && !ArticleInfoActivity.getInstance().isDestroyed()) {
                                if (ArticleInfoActivity.getInstance().getCurrentPage() == 1) {
                                    if (guide != null) {
                                        guide.show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
        } catch (Exception e) {

        }
    }
}
