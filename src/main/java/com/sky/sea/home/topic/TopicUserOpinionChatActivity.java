/*
 * Shows one topic opinion post as a header above a paged list of its comments, with an input bar
 * for sending comments and replies. onCreate reads the article and topic ids from the intent and
 * finishes at once if either is empty. Otherwise it builds the views and asks the CommentPresenter
 * for the post detail and the first comment page. The presenter answers through the callback
 * methods (onTopicDetailLoaded, onCommentListLoaded, onCommentSent, onCommentDeleted,
 * onArticleDeleted), which edit the shared commentItems list and then notify commentAdapter. Like,
 * send, reply and delete actions first check login, a comment ban read from topicDetail, and a
 * fast-click filter; likes also update local state right away without waiting for the server.
 */
package com.sky.sea.home.topic;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.jalvilia.widget.CircleImageView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.adapter.Delagate.ChatTitleItemRecyclerViewDelagate;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.callback.INativeBannerAdCloseOnClick;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.CommentFootBean;
import com.sky.sea.net.FacebookNativeBannerAdBean;
import com.sky.sea.net.request.DeleteArticleListRequest;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetNewArticleCommendListRequest;
import com.sky.sea.net.request.GetTopicViewPointArticleDetailRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.net.response.GetTopicViewPointArticleDetailResponse;
import com.sky.sea.util.KeyboardUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.utils.display.metrics.ScreenUtils;
import common.app.core.util.DensityUtils;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.DialogUtils;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import appkit.feature.main.adapter.delegate.CommentReplyDelegate;
import appkit.feature.main.adapter.delegate.CommentHolderDelegate;
import appkit.feature.main.adapter.delegate.CommentImageDelegate;
import modules.app.core.adapter.delegate.CommentFooterDelegate;
import appkit.feature.main.adapter.delegate.CommentTextDelegate;
import common.app.core.adapter.delegate.CommentAdDelegate;
import common.app.core.util.RandomUtils;
import appkit.feature.main.util.TopicLinkUtils;
import common.app.core.util.view.PageStateView;
import common.app.core.util.RemoteConfig;
import common.app.core.util.dialog.LoginDialog;
import appkit.feature.main.util.dialog.ReportDialog;
import com.app.main.util.dialog.ForbiddenNoticeDialog;
import modules.app.core.util.dialog.CommentMenuDialog;
import modules.app.core.util.dialog.ReplyDialog;
import modules.app.core.util.dialog.SubReplyDialog;
import appkit.feature.main.util.CacheManager;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.TextLengthUtils;
import common.app.core.util.ImageLoader;
import app.common.core.util.ClickFilter;
import common.app.core.util.StringUtils2;
import appkit.feature.main.util.AdConfigManager;
import appkit.feature.main.presenter.contract.CommentListCallback;
import appkit.feature.main.presenter.contract.CommentPresenter;
import appkit.feature.main.presenter.CommentPresenterImpl;
import appkit.feature.main.event.EventKey;
import appkit.livebus.core.model.EventViewModelHolder;

public class TopicUserOpinionChatActivity extends BaseActivity implements View.OnClickListener,
        CommentListCallback, ICommentItemOnClick, ICommentItemDialogOnClick, INativeBannerAdCloseOnClick {
  /**
   * Hosts the header view plus every entry of commentItems; its load-more callback, set in
   * initListeners, drives paging.
   */
  @ViewInject(R.id.srv_article_list)
  public SwipeRecyclerView commentList;
  @ViewInject(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  /**
   * Built in initCommentViews over commentItems; each added delegate renders one kind of list
   * item, such as comment, reply, image, ad or footer.
   */
  public BaseRecyclerAdapter commentAdapter;
  @ViewInject(R.id.fl_video_list)
  public FrameLayout videoContainer;

  @ViewInject(R.id.et_message)
  public EditText messageInput;
  @ViewInject(R.id.tv_send_message)
  public TextView sendButton;
  @ViewInject(R.id.iv_input)
  public ImageView inputIcon;

  @ViewInject(R.id.tv_comment_notice)
  public TextView commentNotice;

  public CommentPresenter commentPresenter;

  public View headerView;
  public CircleImageView avatarImage;
  public TextView nicknameText;
  public ImageView praiseIcon;
  public TextView praiseCountText;
  public TextView contentText;
  public TextView timeText;

  public NineGridView imageGrid;//九宫格
  public ImageView readIcon;
  public TextView readCountText;
  public RelativeLayout topicDeleteLayout;
  /**
   * -1 means not measured yet; the keyboard listener stores the first nonzero height once, and
   * isTouchOutsideInput uses it as the bottom band to ignore.
   */
  public int keyboardHeight = -1;


  /**
   * Sent as a string in every comment request.
   */
  public int pageSize = 10;
  /**
   * The page number last reported by onCommentListLoaded; fetchComments asks for pageIndex + 1 on
   * load-more.
   */
  public int pageIndex = 1;
  /**
   * Cursor taken from the last response that carried one; it is sent only on load-more, and
   * first-page requests always send an empty cursor.
   */
  public String lastCommendTime = "";

  public String topicId;//话题id
  public String articleId;//文章id


  /**
   * Holds mixed item types: ArticleCommentResponse rows, FacebookNativeBannerAdBean ad slots and
   * the endFootBean placeholder, so every read casts only after an instanceof check.
   */
  public List commentItems = Collections.synchronizedList(new ArrayList());
  public PageStateView stateView;
  public TitleBar titleBar;
  /**
   * Placeholder row added when the first page is empty or the last comment is deleted; it is
   * removed again before real comments are added, and loadTopicData replaces it on each load.
   */
  public CommentFootBean endFootBean;

  /**
   * Cleared when a top-level comment is sent and set back in onCommentSent or onSendReady, so a
   * second tap cannot send while a send is pending.
   */
  public boolean canSend = true;

  /**
   * Number of comments between inserted ad slots; it stays 0 when the ad config is absent or
   * unparsable, and insertAdItems then adds no slots.
   */
  public int adInterval;//广告的插入间隔

  /**
   * Time of the last post-like tap, used by toggleTopicZan for its 3-second double-tap guard.
   */
  public long lastZanClickTime;

  /**
   * Set by the presenter through setCanComment; only reply sending from the reply dialog checks
   * it.
   */
  public boolean canComment = true;
  public CommentFooterDelegate chatDelegate;

  /**
   * When true, tapping the topic tag in the header closes this screen instead of opening
   * TopicInfoActivity.
   */
  public boolean fromTopicInfo;//是否从话题中过来的

  /**
   * Kept so onCommentSent can dismiss the reply popup once the reply is accepted.
   */
  public ReplyDialog replyPopup;
  public CommentMenuDialog deleteDialog;
  /**
   * Null until onTopicDetailLoaded; like, share, delete and the ban checks do nothing or fall back
   * to the normal hint while it is null.
   */
  public GetTopicViewPointArticleDetailResponse topicDetail;

  /**
   * Static accessors below let the anonymous listener classes read and write the activity's fields
   * through an explicit instance.
   */
  public static List getCommentItems(TopicUserOpinionChatActivity activity) {
    return activity.commentItems;
  }

  public static String getArticleId(TopicUserOpinionChatActivity activity) {
    return activity.articleId;
  }

  public static void requestComments(TopicUserOpinionChatActivity activity, boolean isLoadMore) {
    activity.fetchComments(isLoadMore);
  }

  public static String getTopicId(TopicUserOpinionChatActivity activity) {
    return activity.topicId;
  }

  public static boolean isFromTopicInfo(TopicUserOpinionChatActivity activity) {
    return activity.fromTopicInfo;
  }

  /**
   * Returns the height it stores, so a caller can use the assignment as a value.
   */
  public static int setKeyboardHeight(TopicUserOpinionChatActivity activity, int height) {
    activity.keyboardHeight = height;
    return height;
  }

  public static GetTopicViewPointArticleDetailResponse getTopicDetail(TopicUserOpinionChatActivity activity) {
    return activity.topicDetail;
  }

  public static int getKeyboardHeight(TopicUserOpinionChatActivity activity) {
    return activity.keyboardHeight;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_topic_user_opinion_chat_layout);
    // Must run before any @ViewInject field is touched; every later init step reads those views.
    ViewUtils.inject(this);
    // Registers for MessageType events handled in onEventGoToArticleChat; onDestroy unregisters.
    EventBusManager.getInstance().register(this);
    articleId = getIntent().getStringExtra("article_id");
    topicId = getIntent().getStringExtra("topicId");
    fromTopicInfo = getIntent().getBooleanExtra("isFromTopicInfo", false);
    // Both ids are needed for the detail request, so without either one the screen closes before
    // any view or presenter is set up.
    if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(topicId)) {
      finish();
      return;
    }
    // The presenter must exist before loadTopicData issues requests, and the views must exist
    // before its callbacks write to them, hence this order.
    commentPresenter = new CommentPresenterImpl(this);
    initImageLoader();
    initTitleBar();
    initCommentViews();
    initListeners();
    // Sets adInterval before the first request is issued, so insertAdItems has the interval when
    // comment pages arrive.
    loadAdConfig();
    loadTopicData();
    observeActions();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops all list items so the adapter no longer holds comments after the screen is gone.
    commentItems.clear();
    EventBusManager.getInstance().unregister(this);
    // Pairs with KeyboardUtils.setKeyboardListener in initListeners.
    KeyboardUtils.unbindKeyboard(getWindow());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventGoToArticleChat(MessageType accuracyMessageType) {
    // After a login change, every row is rebound so parts drawn for the logged-out state are
    // redrawn.
    if (MessageType.MESSAGELOGINUPDATE == accuracyMessageType && commentAdapter != null) {
      commentAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 初始化标题栏
   */
  public final void initTitleBar() {
    // The left button closes the screen; the right icon opens the report dialog through
    // onShareClick, which does nothing until topicDetail is loaded.
    titleBar = new TitleBar(this);
    titleBar.leftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBar.leftButton.setImageResource(R.drawable.back);
    titleBar.leftButton.setVisibility(View.VISIBLE);
    titleBar.placeholderView.setVisibility(View.INVISIBLE);
    titleBar.rightIcon.setImageResource(R.drawable.share_more);
    titleBar.rightIcon.setVisibility(View.VISIBLE);
    titleBar.rightIcon.setOnClickListener(this::onShareClick);
  }

  /**
   * 初始化 ninegrid 图片加载帮助类
   */
  public final void initImageLoader() {
    // Sets the loader shared by every NineGridView, including the header image grid.
    NineGridView.setImageLoader(createImageLoader());
  }

  /**
   * Each call first shows the empty icon, so a recycled ImageView never keeps an older picture,
   * then lets Glide load the url with the same icon as placeholder and error image. Glide caches
   * with DiskCacheStrategy.ALL; getCacheImage returns null, so no cached bitmap is offered from
   * here.
   */
  private static NineGridView.ImageLoader createImageLoader() {
    return new NineGridView.ImageLoader() {
      @Override
      public void onDisplayImage(Context context, ImageView imageView, String url) {
        if (imageView != null) {
          imageView.setImageResource(R.drawable.empty_icon);
          if (context != null && url != null) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);
            builder.placeholder(R.drawable.empty_icon);
            builder.error(R.drawable.empty_icon);
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.into(imageView);
          }
        }
      }

      @Override
      public Bitmap getCacheImage(String url) {
        return null;
      }
    };
  }



  /**
   * 广告配置
   */
  public final void loadAdConfig() {
    // Reads the min and max spacing for this ad placement and draws adInterval between them
    // through RandomUtils; for example "3" and "6" give some value in that range. Null or empty
    // bounds leave adInterval at 0, and a non-numeric bound makes Integer.valueOf throw, which the
    // catch absorbs with adInterval unchanged.
    AdListPositionResponse postion = AdConfigManager.getPosition("topic_discuss_detail_list");
    if (postion != null) {
      try {
        String min = postion.getNummin();
        String max = postion.getNummax();
        if (max != null && min != null && !TextUtils.equals("", max) && !TextUtils.equals("", min)) {
          int minNum = Integer.valueOf(min);
          int maxNum = Integer.valueOf(max);
          adInterval = RandomUtils.randomInt(minNum, maxNum);
        }
      } catch (Exception e) {
      }
    }
  }


  /**
   * 初始化评论视图
   */
  public final void initCommentViews() {
    // The state view covers the list while loading; its retry button reloads detail and comments,
    // and onCommentListLoaded or onStateChanged hides it.
    stateView = new PageStateView(this, v -> onRetryClick(v));
    stateView.show();
    videoContainer.addView(stateView.getView());
    TopicLinkUtils.setNoticeText(this, commentNotice, StringUtils2.getString(this, R.string.banned_post_comments_violation_of_policy), StringUtils2.getString(this, R.string.violation_of_policy));

    // SmartRefreshLayout's own refresh and load-more are off; paging comes only from
    // SwipeRecyclerView's load-more set up below.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableAutoLoadMore(false);

    commentList.setLayoutManager(new LinearLayoutManager(this));
    commentAdapter = new BaseRecyclerAdapter(this, commentItems);
    commentAdapter.addDelegate(new ChatTitleItemRecyclerViewDelagate(this, getLifecycle()));
    commentAdapter.addDelegate(new CommentTextDelegate(this));
    commentAdapter.addDelegate(new CommentHolderDelegate(this));
    commentAdapter.addDelegate(new CommentReplyDelegate(this, this));
    commentAdapter.addDelegate(new CommentImageDelegate(this));
    commentAdapter.addDelegate(new CommentAdDelegate(this));
    chatDelegate = new CommentFooterDelegate(this, getLifecycle(), this);
    commentAdapter.addDelegate(chatDelegate);
    commentList.setAdapter(commentAdapter);
    commentList.useDefaultLoadMore();
    commentList.setItemAnimator(new DefaultItemAnimator());
    ((SimpleItemAnimator) commentList.getItemAnimator()).setSupportsChangeAnimations(false);


    //添加头部
    headerView = View.inflate(this, R.layout.item_topic_user_opinion_head_layout, null);
    avatarImage = headerView.findViewById(R.id.civ_comment_pic);
    nicknameText = headerView.findViewById(R.id.tv_user_nikename);
    timeText = headerView.findViewById(R.id.tv_time);
    praiseIcon = headerView.findViewById(R.id.iv_topic_praise);
    // Icon, count and the surrounding layout all route to onClick, which treats each of them as a
    // double-click-guarded like toggle.
    praiseIcon.setOnClickListener(this);
    praiseCountText = headerView.findViewById(R.id.tv_topic_praise_count);
    praiseCountText.setOnClickListener(this);
    contentText = headerView.findViewById(R.id.tv_topic_content);
    imageGrid = headerView.findViewById(R.id.ninegrid);

    readIcon = headerView.findViewById(R.id.iv_topic_read_count);
    readCountText = headerView.findViewById(R.id.tv_topic_read_count);

    topicDeleteLayout = headerView.findViewById(R.id.rl_topic_delete_show);

    LinearLayout zanLayout = headerView.findViewById(R.id.ll_topic_praise);
    zanLayout.setOnClickListener(this);
    commentList.addHeaderView(headerView);
  }


  private void onRetryClick(View view) {
    loadTopicData();
  }

  /**
   * 加载话题数据
   */
  public final void loadTopicData() {
    // A fresh footer bean is made on every load, whether first load or retry, and the first
    // comment page and the post detail are requested together.
    endFootBean = new CommentFootBean();
    fetchComments(false);
    commentPresenter.loadTopicDetail(new GetTopicViewPointArticleDetailRequest(articleId, topicId));
  }

  /**
   * Asks the presenter to delete this post, wrapped in a one-item list; success comes back through
   * onArticleDeleted.
   */
  private void onDeleteEvent(Object e) {
    if (topicDetail != null) {
      List<String> articleList = new ArrayList<>();
      articleList.add(topicDetail.getArticleId());
      DeleteArticleListRequest request = new DeleteArticleListRequest(articleList);
      commentPresenter.deleteArticle(request);
    }
  }

  /**
   * A logged-out user gets the login dialog and the input loses focus; otherwise the input is
   * focused and the keyboard opened.
   */
  private void onCommentEvent(Object e) {
    if (TextUtils.isEmpty(UserAccount.getUserId())) {
      LoginDialog dialog = new LoginDialog();
      dialog.show(this);
      messageInput.clearFocus();
    } else {
      messageInput.requestFocus();
      KeyboardUtils.showKeyboard(messageInput);
    }
  }

  /**
   * Opens the report dialog for the loaded post; taps before the detail arrives are ignored.
   */
  private void onShareClick(View view) {
    if (topicDetail != null) {
      XPopup.Builder manager = new XPopup.Builder(TopicUserOpinionChatActivity.this);
      BasePopupView dialog = new ReportDialog(TopicUserOpinionChatActivity.this, topicDetail);
      manager.asCustom(dialog);
      dialog.show();
    }
  }

  private void onPraiseEvent(Object e) {
    // Passes false, so a like from the event bus skips the 3-second double-tap guard that header
    // taps use.
    toggleTopicZan(false);
  }

  /**
   * Observes three keys on the shared event holder tied to this activity's lifecycle, so the
   * observers stop when the activity is destroyed.
   */
  public final void observeActions() {
    EventViewModelHolder.EventViewModel eventViewModel = EventViewModelHolder.INSTANCE;
    eventViewModel.getEvents().getEvent(EventKey.TopicComment).observe(this, (e) -> {
      onCommentEvent(e);
    });
    eventViewModel.getEvents().getEvent(EventKey.TopicPraise).observe(this, (e) -> {
      onPraiseEvent(e);
    });
    eventViewModel.getEvents().getEvent(EventKey.TopicDelete).observe(this, (e) -> {
      onDeleteEvent(e);
    });
  }

  public final void initListeners() {
    commentList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Loads the next page only when the list already has items; with an empty list it ends the
        // load-more at once, passing the library's dataEmpty and hasMore flags.
        if (getCommentItems(TopicUserOpinionChatActivity.this).size() > 0) {
          fetchComments(true);
        } else {
          commentList.loadMoreFinish(true, true);
        }
      }
    });
    messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean focus) {
        // Runs each time the input gains focus: a banned user gets the banned hint, a centered
        // input and a notice dialog, and focus is dropped; otherwise the normal hint is set and
        // login is checked.
        if (focus) {
          if (getTopicDetail(TopicUserOpinionChatActivity.this) != null && getTopicDetail(TopicUserOpinionChatActivity.this).getCommentForbidden() != null) {
            switch (getTopicDetail(TopicUserOpinionChatActivity.this).getCommentForbidden()) {
              // Timed ban: the forbidden time is in seconds, counted from noWTime, the local time
              // the detail arrived. For example, with a time of 600 and the detail loaded 120 s
              // ago, 120000 < 600000 keeps the ban, and the dialog is given the remaining 480000
              // ms.
              case "1":
                long commentForbiddenTime = getTopicDetail(TopicUserOpinionChatActivity.this).getCommentForbiddenTime();
                if (System.currentTimeMillis() - getTopicDetail(TopicUserOpinionChatActivity.this).getNoWTime() < commentForbiddenTime * 1000) {
                  messageInput.clearFocus();
                  messageInput.setHint(R.string.being_banned);
                  inputIcon.setVisibility(View.GONE);
                  messageInput.setGravity(Gravity.CENTER);
                  XPopup.Builder manager = new XPopup.Builder(TopicUserOpinionChatActivity.this);
                  BasePopupView dialog = new ForbiddenNoticeDialog(TopicUserOpinionChatActivity.this, getTopicDetail(TopicUserOpinionChatActivity.this).getCommentForbidden(), commentForbiddenTime * 1000 - (System.currentTimeMillis() - getTopicDetail(TopicUserOpinionChatActivity.this).getNoWTime()));
                  manager.asCustom(dialog);
                  dialog.show();
                  return;
                } else {
                  messageInput.setHint(R.string.article_chat_message);
                  inputIcon.setVisibility(View.VISIBLE);
                  messageInput.setGravity(Gravity.LEFT);
                }
                break;
              // Ban without a countdown: the dialog gets the raw forbidden time as sent by the
              // server.
              case "2":
                messageInput.clearFocus();
                messageInput.setHint(R.string.being_banned);
                inputIcon.setVisibility(View.GONE);
                messageInput.setGravity(Gravity.CENTER);
                XPopup.Builder manager = new XPopup.Builder(TopicUserOpinionChatActivity.this);
                BasePopupView dialog = new ForbiddenNoticeDialog(TopicUserOpinionChatActivity.this, getTopicDetail(TopicUserOpinionChatActivity.this).getCommentForbidden(), getTopicDetail(TopicUserOpinionChatActivity.this).getCommentForbiddenTime());
                manager.asCustom(dialog);
                dialog.show();
                return;
              case "0":
              default:
                messageInput.setHint(R.string.article_chat_message);
                break;
            }
          } else {
            messageInput.setHint(R.string.article_chat_message);
          }
          // Reached only when no ban applies; a logged-out user is sent to login and the input
          // gives up focus.
          if (UserAccount.getUserId().isEmpty()) {
            LoginDialog dialog1 = new LoginDialog();
            dialog1.show(TopicUserOpinionChatActivity.this);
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
        // Any typed text hides the input icon and shows the red send button; an empty field
        // restores the icon and the gray button.
        if (editable.length() > 0) {
          inputIcon.setVisibility(View.GONE);
          sendButton.setBackgroundResource(R.drawable.shape_red_send);
        } else {
          inputIcon.setVisibility(View.VISIBLE);
          sendButton.setBackgroundResource(R.drawable.shape_gray_send);
        }
      }
    });

    KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardHeightListener() {
      @Override
      public void onKeyboardHeight(int keyboardHeightVal) {
        // Only the first nonzero height is kept, so later reports, such as a close reporting 0, do
        // not overwrite it.
        if (getKeyboardHeight(TopicUserOpinionChatActivity.this) == -1 && keyboardHeightVal != 0) {
          setKeyboardHeight(TopicUserOpinionChatActivity.this, keyboardHeightVal);
        }
        // The policy notice is shown only while the keyboard reports a positive height.
        if (keyboardHeightVal > 0) {
          commentNotice.setVisibility(View.VISIBLE);
        } else {
          commentNotice.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Measures the distance from the touch to the screen bottom and returns true when it exceeds the
   * keyboard height plus 60 dp, that is, above the keyboard and input bar. For example, with a
   * 2000 px screen, an 800 px keyboard and 60 dp at 180 px, the limit is 980; a touch at rawY 900
   * gives 1100, so true. While keyboardHeight is still -1, the limit is 60 dp minus one pixel.
   */
  public final boolean isTouchOutsideInput(View view, MotionEvent ev) {
    float heightDiff = ScreenUtils.getScreenHeight() - ev.getRawY();
    int minTop = keyboardHeight + DensityUtils.dp2px(60.0F);
    if (heightDiff > minTop) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Checked only on ACTION_DOWN, and the event is always passed on to super, so taps still reach
    // their views after the keyboard hides.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View view = getCurrentFocus();
      if (isTouchOutsideInput(view, ev)) {
        KeyboardUtils.hideKeyboard(this);
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  public final void toggleTopicZan(boolean isDoubleClick) {
    // Order of guards: login, network, then loaded detail with a known like state; any failure
    // returns before a request is sent.
    if (UserAccount.getUserId().isEmpty()) {
      LoginDialog dialog = new LoginDialog();
      dialog.show(this);
      return;
    }

    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastUtils.show(this, R.string.net_no_networks_found);
      return;
    }

    if (commentPresenter == null || topicDetail == null || topicDetail.getIsZan() == null) {
      return;
    }

    // Header taps on an already liked post within 3 s of the last tap only move the timestamp. For
    // example, taps at t and t+1 s keep the like, and a chain of taps each under 3 s apart never
    // unlikes.
    if (isDoubleClick && topicDetail.getIsZan().equals("1") && System.currentTimeMillis() - lastZanClickTime < 3000) {
      lastZanClickTime = System.currentTimeMillis();
      return;
    }

    lastZanClickTime = System.currentTimeMillis();

    // Sends "2" to unlike when the post is liked ("1") and "1" otherwise, then applies the same
    // value locally at once without waiting for the server.
    UpdateArticleZanRequest request = new UpdateArticleZanRequest(topicDetail.getArticleId(), topicDetail.getIsZan().equals("1") ? "2" : "1");
    commentPresenter.updateArticleZan(request);

    updateZanState(topicDetail.getIsZan().equals("1") ? "2" : "1");
  }

  /**
   * "1" marks the post liked and adds one to the count; any other status, including the "2" sent
   * for an unlike, marks it "0" and subtracts one. A result of 0 or less is stored as "0" and
   * shown blank; for example an unlike on "1" gives 0 and an empty label. A non-numeric count is
   * left as is and shown unless it is "0".
   */
  public final void updateZanState(String status) {
    if (status != null && topicDetail != null) {
      if (status.equals("1")) {
        topicDetail.setIsZan("1");
        praiseIcon.setSelected(true);
        praiseCountText.setTextColor(ContextCompat.getColor(this, R.color.red_e70034));
        if (topicDetail.getZanNum() != null) {
          try {
            Integer num = Integer.valueOf(topicDetail.getZanNum());
            num = num + 1;
            if (num > 0) {
              topicDetail.setZanNum("" + num);
              praiseCountText.setText(topicDetail.getZanNum());
            } else {
              topicDetail.setZanNum("0");
              praiseCountText.setText("");
            }
          } catch (Exception e) {
            if (!"0".equals(topicDetail.getZanNum())) {
              praiseCountText.setText(topicDetail.getZanNum());
            }
          }
        }
      } else {
        topicDetail.setIsZan("0");
        praiseIcon.setSelected(false);
        praiseCountText.setTextColor(ContextCompat.getColor(this, R.color.gray_777777));
        if (topicDetail.getZanNum() != null) {
          try {
            Integer num = Integer.valueOf(topicDetail.getZanNum());
            num = num - 1;
            if (num > 0) {
              topicDetail.setZanNum("" + num);
              praiseCountText.setText(topicDetail.getZanNum());
            } else {
              topicDetail.setZanNum("0");
              praiseCountText.setText("");
            }
          } catch (Exception e) {
            if (!"0".equals(topicDetail.getZanNum())) {
              praiseCountText.setText(topicDetail.getZanNum());
            }
          }
        }
      }
    }
  }

  /**
   * Returns the page unchanged when it is null, has no more than adInterval items, or ads are
   * disabled for this placement. Otherwise it hands the cached ad list to the footer delegate and
   * puts an ad bean after every adInterval comments. For example, with adInterval 3, seven
   * comments become c1 c2 c3 AD c4 c5 c6 AD c7. The counter starts fresh for each page, so spacing
   * restarts on every page.
   */
  public final List insertAdItems(List data) {
    if (data == null) {
      return data;
    } else if (data != null && data.size() <= adInterval) {
      return data;
    } else if (!AdConfigManager.isEnabled("topic_discuss_detail_list")) {
      return data;
    }

    List items = CacheManager.getInstance().getList(getApplicationContext(), "topic_discuss_detail_list");

    if (items != null && items.size() > 0) {
      chatDelegate.addItems(items);

      // The cached ads are already handed to the delegate by this point even when no slots are
      // inserted.
      if (adInterval <= 0) {
        return data;
      }

      ArrayList newDatas = new ArrayList<>();

      int count = 0;

      for (int i = 0; i < data.size(); ++i) {
        count++;
        newDatas.add(data.get(i));
        if (count == adInterval) {
          FacebookNativeBannerAdBean banner = new FacebookNativeBannerAdBean();
          newDatas.add(banner);
          count = 0;
        }
      }

      return newDatas;
    } else {
      return data;
    }
  }

  /**
   * pageIndex is the page the presenter reports and becomes the base for the next load-more. A
   * non-empty page removes the footer, appends the page with ad slots and keeps load-more open. An
   * empty or null first page closes load-more and shows the footer instead.
   */
  @Override
  public void onCommentListLoaded(GetNewArticleCommendListResponse response, int pageIndex) {
    if (stateView != null) {
      stateView.hide();
    }
    if (response != null) {
      this.pageIndex = pageIndex;
      // The cursor is kept from the previous page when this response carries none.
      if (response.getLastCommendTime() != null) {
        lastCommendTime = response.getLastCommendTime();
      }
      if (response.getList() != null && response.getList().size() > 0) {
        if (endFootBean != null && commentItems.contains(endFootBean)) {
          commentItems.remove(endFootBean);
        }
        if (this.pageIndex == 1) {
          commentItems.addAll(insertAdItems(response.getList()));
        } else {
          commentItems.addAll(insertAdItems(response.getList()));
        }
        commentAdapter.notifyDataSetChanged();
        commentList.loadMoreFinish(false, true);
      } else {
        // An empty page on a list that already has more than one item reports no more pages to the
        // load-more view.
        if (commentItems.size() > 1) {
          commentList.loadMoreFinish(false, false);
        } else {
          commentList.loadMoreFinish(false, true);
        }

        if (pageIndex == 1) {
          commentList.loadMoreFinish(false, true);
          commentList.setAutoLoadMore(false);
          commentList.setLoadMoreView(null);
          commentList.setLoadMoreListener(null);
          // contains prevents a second footer when an empty first page comes back again, for
          // example after a retry.
          if (endFootBean != null && !commentItems.contains(endFootBean)) {
            commentItems.add(endFootBean);
            commentAdapter.notifyDataSetChanged();
          }
        }
      }
    } else {
      if (commentItems.size() > 1) {
        commentList.loadMoreFinish(false, false);
      } else {
        commentList.loadMoreFinish(false, true);
      }

      if (pageIndex == 1) {
        commentList.loadMoreFinish(false, true);
        commentList.setLoadMoreView(null);
        commentList.setLoadMoreListener(null);
        if (endFootBean != null && !commentItems.contains(endFootBean)) {
          commentItems.add(endFootBean);
          commentAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  public void onCommentSent(ArticleCommentResponse response, ArticleCommentResponse commentMain, int position) {
    // Runs whether or not the send succeeded: the send button is enabled again, the input is
    // cleared and any reply popup is closed.
    canSend = true;
    sendButton.setBackgroundResource(R.drawable.shape_red_send);
    messageInput.setText("");
    if (replyPopup != null) {
      replyPopup.dismiss();
    }

    if (response != null) {
      // A null commentMain marks a top-level comment, which goes to the top of the list, replacing
      // the empty footer, with a scroll to show it. A reply is appended to its parent row at
      // position, which the click handler has already adjusted for the header.
      if (commentMain == null) {
        if (endFootBean != null && commentItems.contains(endFootBean)) {
          commentItems.remove(endFootBean);
        }
        commentItems.add(0, response);
        commentAdapter.notifyDataSetChanged();
        commentList.scrollToPosition(0);
      } else {

        if (commentItems.get(position) instanceof ArticleCommentResponse) {
          ((ArticleCommentResponse) commentItems.get(position)).addLastComment(response);
          commentAdapter.notifyItemChanged(position);
        }

      }
    }
  }

  @Override
  public void onTopicDetailLoaded(GetTopicViewPointArticleDetailResponse response) {
    if (response != null) {
      topicDetail = response;
      // Stamps the local receive time; every ban check measures elapsed time from this value.
      topicDetail.setNoWTime(System.currentTimeMillis());
      titleBar.titleView.setText(TextUtils.isEmpty(topicDetail.getTopicTitle()) ? "" : topicDetail.getTopicTitle());
      if (!TextUtils.isEmpty(topicDetail.getUserPhoto())) {
        ImageLoader.setDefaultImage(R.drawable.default_photo, R.drawable.default_photo, R.drawable.default_photo);
        ImageLoader.display(this, topicDetail.getUserPhoto(), avatarImage);
      } else {
        avatarImage.setImageResource(R.drawable.default_photo);
      }
      nicknameText.setText(TextUtils.isEmpty(topicDetail.getNickName()) ? "" : topicDetail.getNickName());
      if (!TextUtils.isEmpty(response.getSex())) {
        // Sex "1" and "2" put their icons at the right end of the nickname; any other value or an
        // empty one clears the icons.
        if ("1".equals(response.getSex())) {
          Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_man_small);
          nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if ("2".equals(response.getSex())) {
          Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_woman_small);
          nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
          nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
      } else {
        nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }
      timeText.setText(TextUtils.isEmpty(response.getCreateTime()) ? "" : topicDetail.getCreateTime());
      // Builds "#title# summary" with the "#title# " part clickable; for example title "Cats" and
      // summary "hi" give "#Cats# hi".
      String titleText = "#" + (TextUtils.isEmpty(response.getTopicTitle()) ? "" : topicDetail.getTopicTitle()) + "# ";
      String contentString = titleText + (TextUtils.isEmpty(response.getSummary()) ? "" : topicDetail.getSummary());
      TopicLinkUtils.setTopicTextWithListener(this, contentText, contentString, titleText, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (isFromTopicInfo(TopicUserOpinionChatActivity.this)) {
            finish();
          } else {
            startActivity(TopicInfoActivity.createIntent(TopicUserOpinionChatActivity.this, getTopicId(TopicUserOpinionChatActivity.this), getArticleId(TopicUserOpinionChatActivity.this)));
          }
        }
      });

      if (!TextUtils.isEmpty(response.getReadNum())) {
        if ("0".equals(response.getReadNum())) {
          readIcon.setVisibility(View.GONE);
          readCountText.setVisibility(View.GONE);
        } else {
          readIcon.setVisibility(View.VISIBLE);
          readCountText.setVisibility(View.VISIBLE);
          readCountText.setText(response.getReadNum());
        }
      } else {
        readIcon.setVisibility(View.GONE);
        readCountText.setVisibility(View.GONE);
      }
      // The count label is blank when the count is empty or "0"; the icon and color follow isZan,
      // and anything other than "1" counts as not liked.
      praiseCountText.setText(TextUtils.isEmpty(response.getZanNum()) || "0".equals(response.getZanNum()) ? "" : topicDetail.getZanNum());
      if (!TextUtils.isEmpty(response.getIsZan())) {
        if ("1".equals(response.getIsZan())) {
          praiseIcon.setSelected(true);
          praiseCountText.setTextColor(ContextCompat.getColor(this, R.color.red_e70034));
        } else {
          praiseIcon.setSelected(false);
          praiseCountText.setTextColor(ContextCompat.getColor(this, R.color.gray_777777));
        }
      } else {
        praiseIcon.setSelected(false);
        praiseCountText.setTextColor(ContextCompat.getColor(this, R.color.gray_777777));
      }

      //显示图片
      ArrayList<ImageInfo> imageInfo = new ArrayList<>();
      List<String> imageDatas = response.getImageItem();
      if (imageDatas != null) {
        for (String url : imageDatas) {
          ImageInfo info = new ImageInfo();
          info.setThumbnailUrl(url);
          info.setBigImageUrl(url);
          imageInfo.add(info);
        }
      }
      imageGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
      if (imageDatas != null && imageDatas.size() == 1) {
        imageGrid.setSingleImageRatio(0.66574585f);
      }

      // A deleted post shows only its "#title#" tag and the deleted notice, with no images.
      if (response.getIsDelete() == 1) {
        //#标签#
        String deleteText = "#" + ((!TextUtils.isEmpty(response.getTopicTitle()) ? topicDetail.getTopicTitle() : "")) + "#";
        TopicLinkUtils.setTopicText(this, contentText, deleteText, deleteText);
        imageGrid.setVisibility(View.GONE);
        topicDeleteLayout.setVisibility(View.VISIBLE);
      }

      // Sets the input hint using the same ban rules as the focus listener, without a dialog; the
      // early returns only skip the rest of the switch.
      if (topicDetail != null && topicDetail.getCommentForbidden() != null) {
        switch (topicDetail.getCommentForbidden()) {
          case "1":
            long commentForbiddenTime = topicDetail.getCommentForbiddenTime();

            if (System.currentTimeMillis() - topicDetail.getNoWTime() < commentForbiddenTime * 1000) {
              messageInput.setHint(R.string.being_banned);
              inputIcon.setVisibility(View.GONE);
              messageInput.setGravity(Gravity.CENTER);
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
            return;
          case "0":
          default:
            messageInput.setHint(R.string.article_chat_message);
            break;
        }
      } else {
        messageInput.setHint(R.string.article_chat_message);
      }
    }
  }

  @Override
  public void onReloadRequested() {
    // Closes any open progress dialog, then ends the refresh.
    DialogUtils.dismiss();
    refreshLayout.finishRefresh();
  }

  @Override
  public void onStateChanged(int status) {
    // Hides the loading view whatever the status value is.
    if (stateView != null) {
      stateView.hide();
    }
  }

  @Override
  public void onArticleDeleted() {
    // Marks the post deleted in the header, notifies observers of AppUserUploadArticleSuccess with
    // a null value, then closes the screen.
    if (topicDetail != null) {
      topicDetail.setIsDelete(1);
      String deleteText = "#" + ((TextUtils.isEmpty(topicDetail.getTopicTitle()) ? "" : topicDetail.getTopicTitle())) + "#";
      TopicLinkUtils.setTopicText(this, contentText, deleteText, deleteText);
      imageGrid.setVisibility(View.GONE);
      topicDeleteLayout.setVisibility(View.VISIBLE);
    }
    EventViewModelHolder.INSTANCE.getEvents().getEvent(EventKey.AppUserUploadArticleSuccess).postValue(null);
    finish();
  }

  @Override
  public void onCommentDeleted(ArticleCommentResponse sonList, int position) {
    // When the given comment has sub-comments, only its last reply is removed from the row at
    // position. Otherwise the whole row is removed, and an emptied list gets the footer and loses
    // load-more.
    if (commentItems.size() > 0 && commentItems.get(position) instanceof ArticleCommentResponse) {
      if (sonList.getSonList() != null && sonList.getSonList().size() > 0) {
        ((ArticleCommentResponse) commentItems.get(position)).deleteLastComment();
        commentAdapter.notifyDataSetChanged();
      } else {
        commentItems.remove(position);
        if (commentItems.size() <= 0) {
          commentList.loadMoreFinish(false, true);
          commentList.setAutoLoadMore(false);
          commentList.setLoadMoreView(null);
          commentList.setLoadMoreListener(null);
          commentItems.add(endFootBean);
        }
        commentAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void setCanComment(boolean isCanComment) {
    // Read only by the reply-dialog send path.
    canComment = isCanComment;
  }

  @Override
  public void onZanRequested(UpdateCommendZanRequest request, boolean isChildCommend, int position, int segmentPosition) {

  }

  @Override
  public void showToast(String toast) {
    ToastUtils.show(this, toast);
  }

  @Override
  @OnClick({R.id.tv_send_message, R.id.ll_write_message, R.id.tv_comment_notice})
  public void onClick(View view) {
    // The fast-click filter is keyed by view id, so quick taps on different controls are not
    // blocked by each other.
    if (ClickFilter.isFastClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_send_message:
        if (UserAccount.getUserId().isEmpty()) {
          LoginDialog dialog = new LoginDialog();
          dialog.show(this);
          return;
        }

        if (messageInput.getText() == null || TextUtils.isEmpty(messageInput.getText().toString()) || !canSend) {
          return;
        }

        // The trimmed length must exceed the stored minimum, 0 if unset; for example, with a limit
        // of 5, a five-character message is rejected. With the default 0, whitespace-only text is
        // rejected.
        if (TextLengthUtils.getTextLength(messageInput.getText().toString().trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit", 0)) {
          ToastUtils.show(this, R.string.Post_high_quality_content);
          return;
        }

        // Locks sending until onCommentSent or onSendReady; the "0" parent id and null commentMain
        // make onCommentSent insert the result at the top.
        canSend = false;
        sendButton.setBackgroundResource(R.drawable.shape_gray_send);
        commentPresenter.sendMessage(
                new SendChatMessageRequest(articleId, "1", messageInput.getText().toString(), "0"), null, 0);
        break;
      case R.id.ll_write_message:
        if (UserAccount.getUserId().isEmpty()) {
          LoginDialog dialog = new LoginDialog();
          dialog.show(this);
        }
        break;
      // These ids come from the header listeners set in initCommentViews, not from @OnClick, and
      // they toggle with the double-tap guard.
      case R.id.ll_topic_praise:
      case R.id.iv_topic_praise:
      case R.id.tv_topic_praise_count:
        toggleTopicZan(true);
        break;
      case R.id.tv_comment_notice:
        KeyboardUtils.hideKeyboard(this);
        // Hides the keyboard, then opens the link stored under the remote config key for the
        // comment policy page.
        startActivity(TaskContreActivity.buildIntent(this, RemoteConfig.getConfig("app_h5_article_comment_forbidden").getLinkurl()));
        break;
    }
  }

  /**
   * Load-more asks for the page after pageIndex with the saved cursor; for example pageIndex 2
   * requests "3". A fresh load always asks for page "1" with an empty cursor.
   */
  public final void fetchComments(boolean isLoadMore) {
    if (isLoadMore) {
      commentPresenter.loadComments(new GetNewArticleCommendListRequest(articleId, lastCommendTime, "" + pageSize, "" + (pageIndex + 1)));
    } else {
      commentPresenter.loadComments(new GetNewArticleCommendListRequest(articleId, "", "" + pageSize, "1"));
    }
  }

  @Override
  public void onSendReady() {
    // Lets the presenter enable sending again without a sent comment, for example after a failed
    // request.
    canSend = true;
    sendButton.setBackgroundResource(R.drawable.shape_red_send);
  }

  @Override
  public void onReset() {

  }

  /**
   * Opened this way, fromTopicInfo stays false, so the topic tag opens TopicInfoActivity.
   */
  public static Intent newIntent(Context context, String topicId, String articleId) {
    Intent intent = new Intent(context, TopicUserOpinionChatActivity.class);
    intent.putExtra("topicId", topicId);
    intent.putExtra("article_id", articleId);
    return intent;
  }

  public static Intent newIntentFromInfo(Context context, String topicId, String articleId, boolean isFromTopicActivity) {
    Intent intent = new Intent(context, TopicUserOpinionChatActivity.class);
    intent.putExtra("topicId", topicId);
    intent.putExtra("article_id", articleId);
    intent.putExtra("isFromTopicInfo", isFromTopicActivity);
    return intent;
  }

  @Override
  public void onItemNativeBannerAdCloseListener(View view, int position, Object item) {
    // With an item, the ad is found and removed by list lookup. Without one, the adapter position
    // minus the header count is used, and only an ad bean at that index is removed.
    // notifyItemRangeChanged rebinds the rows that shifted up.
    if (item != null) {
      if (commentItems.contains(item)) {
        int i = commentItems.indexOf(item);
        if (commentAdapter != null) {
          commentItems.remove(i);
          commentAdapter.notifyItemRemoved(i);
          commentAdapter.notifyItemRangeChanged(i, commentItems.size());
        }
      }

    } else {
      int newPosition = position - commentList.getHeaderCount();
      if (newPosition < commentItems.size()) {
        Object obj = commentItems.get(newPosition);
        if (obj instanceof FacebookNativeBannerAdBean) {
          commentItems.remove(newPosition);
          commentAdapter.notifyItemRemoved(newPosition);
          commentAdapter.notifyItemRangeChanged(newPosition, commentItems.size());
        }
      }
    }
  }

  @Override
  public void onCommentClickListener(View view, int position, ArticleCommentResponse response) {
    // Turns the adapter position into a commentItems index before any lookup.
    position = position - commentList.getHeaderCount();
    if (ClickFilter.isFastClick(view.getId(), 500L)) {
      return;
    }
    if (UserAccount.getUserId().isEmpty()) {
      LoginDialog dialog = new LoginDialog();
      dialog.show(this);
      return;
    }

    switch (view.getId()) {
      case R.id.iv_comment_praise:
      case R.id.tv_comment_praise_count:
        // A liked comment tapped again within 3 s only refreshes its click time, so rapid taps do
        // not unlike it.
        if ("1".equals(response.getIsPick()) && System.currentTimeMillis() - response.getLastClickTime() < 3000) {
          if (commentItems.get(position) instanceof ArticleCommentResponse) {
            ((ArticleCommentResponse) commentItems.get(position)).setLastClickTime(System.currentTimeMillis());
            commentAdapter.notifyItemChanged(position);
          }
          break;
        }
        // The decision uses the clicked response, while the local flip and count change are
        // written to the row at position. An unlike floors the count at 0, and a count that will
        // not parse is left unchanged.
        UpdateCommendZanRequest request = new UpdateCommendZanRequest(response.getCommendId(), !"1".equals(response.getIsPick()) ? "1" : "2");
        commentPresenter.updateCommendZan(request, false, position, 0);
        if (commentItems.get(position) instanceof ArticleCommentResponse) {
          ((ArticleCommentResponse) commentItems.get(position)).setLastClickTime(System.currentTimeMillis());
          if ("1".equals(response.getIsPick())) {
            ((ArticleCommentResponse) commentItems.get(position)).setIsPick("0");
            try {
              Integer i = Integer.valueOf(((ArticleCommentResponse) commentItems.get(position)).getPickNum());
              i = i - 1;
              if (i < 0) {
                i = 0;
              }
              ((ArticleCommentResponse) commentItems.get(position)).setPickNum("" + i);
            } catch (Exception e) {
            }
          } else {
            ((ArticleCommentResponse) commentItems.get(position)).setIsPick("1");
            try {
              Integer i = Integer.valueOf(((ArticleCommentResponse) commentItems.get(position)).getPickNum());
              i = i + 1;
              ((ArticleCommentResponse) commentItems.get(position)).setPickNum("" + i);
            } catch (Exception e) {
            }
          }
          commentAdapter.notifyItemChanged(position);
        }
        break;
      case R.id.iv_comment_report_or_delete:
        //举报和删除
        if (response.getCommendUserId() != null && UserAccount.getUserId().equals(response.getCommendUserId())) {
          deleteDialog = new CommentMenuDialog(this, this, response, position);
          XPopup.Builder manager = new XPopup.Builder(this);
          manager.asCustom(deleteDialog);
          deleteDialog.show();
        } else {
          //举报
          XPopup.Builder manager = new XPopup.Builder(this);
          BasePopupView dialog = new SubReplyDialog(this, response);
          manager.asCustom(dialog);
          dialog.show();
        }
        break;
      case R.id.tv_comment_reply:
        // The same ban rules as the input focus listener apply; a banned user sees the notice
        // dialog and no reply popup opens.
        if (topicDetail != null && topicDetail.getCommentForbidden() != null) {
          switch (topicDetail.getCommentForbidden()) {
            case "1":
              long commentForbiddenTime = topicDetail.getCommentForbiddenTime();
              if (System.currentTimeMillis() - topicDetail.getNoWTime() < commentForbiddenTime * 1000) {
                messageInput.setHint(R.string.being_banned);
                inputIcon.setVisibility(View.GONE);
                messageInput.setGravity(Gravity.CENTER);
                XPopup.Builder forbiddenManager = new XPopup.Builder(this);
                BasePopupView forbiddenDialog = new ForbiddenNoticeDialog(this, topicDetail.getCommentForbidden(), commentForbiddenTime * 1000 - (System.currentTimeMillis() - topicDetail.getNoWTime()));
                forbiddenManager.asCustom(forbiddenDialog);
                forbiddenDialog.show();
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
              XPopup.Builder forbiddenManager = new XPopup.Builder(this);
              BasePopupView forbiddenDialog = new ForbiddenNoticeDialog(this, topicDetail.getCommentForbidden(), topicDetail.getCommentForbiddenTime());
              forbiddenManager.asCustom(forbiddenDialog);
              forbiddenDialog.show();
              return;
            case "0":
            default:
              messageInput.setHint(R.string.article_chat_message);
              break;
          }
        } else {
          messageInput.setHint(R.string.article_chat_message);
        }
        // The reply popup opens the keyboard, focuses its own field and moves up with the
        // keyboard; its send button returns through the four-argument
        // onCommentDialogClickListener.
        replyPopup = new ReplyDialog(this, this, response, position);
        XPopup.Builder manager = new XPopup.Builder(this);
        manager.autoOpenSoftInput(true);
        manager.autoFocusEditText(true);
        manager.moveUpToKeyboard(true);
        manager.asCustom(replyPopup);
        replyPopup.show();
        break;
    }
  }

  @Override
  public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse response) {
    if (ClickFilter.isFastClick(view.getId(), 500L)) {
      return;
    }
    if (UserAccount.getUserId().isEmpty()) {
      LoginDialog dialog = new LoginDialog();
      dialog.show(this);
      return;
    }
    if (view.getId() == R.id.tv_delete) {
      // The delete request is sent only when the logged-in user wrote the comment;
      // onCommentDeleted reports the result.
      if (response.getCommendUserId() != null && UserAccount.getUserId().equals(response.getCommendUserId())) {
        commentPresenter.deleteMessage(new DeleteMessageRequest(response.getCommendId(), articleId), response, position);
      }
    }
  }

  @Override
  public void onCommentDialogClickListener(View view, int position, ArticleCommentResponse response, String message) {
    if (ClickFilter.isFastClick(view.getId(), 500L)) {
      return;
    }
    if (UserAccount.getUserId().isEmpty()) {
      LoginDialog dialog = new LoginDialog();
      dialog.show(this);
      return;
    }

    // Uses the same minimum-length rule as the main send button.
    if (view.getId() == R.id.tv_send_message_dia && !TextUtils.isEmpty(message)) {
      if (TextLengthUtils.getTextLength(message.trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit", 0)) {
        ToastUtils.show(this, R.string.Post_high_quality_content);
        return;
      }
      if (canComment) {
        // The reply targets the comment's own id when its replyCommendId is "0", and otherwise the
        // id it already replies to; for example, replyCommendId "0" and commendId "42" send "42".
        // commentMain and position let onCommentSent attach the result to the right row.
        commentPresenter.sendMessage(
                new SendChatMessageRequest(articleId, "1", message, "0".equals(response.getReplyCommendId()) ? response.getCommendId() : response.getReplyCommendId()), response, position);
      }


    }
  }

  @Override
  public void onCommentClickListener(View view, int position, ArticleCommentResponse subResponse, int segmentPosition) {
    // Turns the adapter position into a commentItems index; segmentPosition indexes the
    // sub-comment list of that row.
    position = position - commentList.getHeaderCount();
    if (ClickFilter.isFastClick(view.getId(), 500L)) {
      return;
    }
    if (UserAccount.getUserId().isEmpty()) {
      LoginDialog dialog = new LoginDialog();
      dialog.show(this);
      return;
    }

    switch (view.getId()) {
      case R.id.iv_sub_floor_praise:
      case R.id.tv_sub_floor_praise_count:

        // Leaves when the row is missing, is not a comment, or has no sub-comment at
        // segmentPosition, so the casts and get calls below stay in range.
        if (commentItems.size() <= position
                || !(commentItems.get(position) instanceof ArticleCommentResponse)
                || ((ArticleCommentResponse) commentItems.get(position)).getSonList() == null
                || ((ArticleCommentResponse) commentItems.get(position)).getSonList().size() <= segmentPosition
        ) {
          return;
        }

        // Same 3-second rule as top-level likes: a liked sub-comment tapped again soon only
        // refreshes its click time. Otherwise the request is sent and the sub-comment's like state
        // and count flip locally, with the count floored at 0.
        if ("1".equals(subResponse.getIsPick()) && System.currentTimeMillis() - subResponse.getLastClickTime() < 3000) {
          if (commentItems.get(position) instanceof ArticleCommentResponse) {
            ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).setLastClickTime(System.currentTimeMillis());
            commentAdapter.notifyItemChanged(position);
          }
        } else {
          UpdateCommendZanRequest request = new UpdateCommendZanRequest(subResponse.getCommendId(), "1".equals(subResponse.getIsPick()) ? "2" : "1");
          commentPresenter.updateCommendZan(request, true, position, segmentPosition);
          ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).setLastClickTime(System.currentTimeMillis());
          if ("1".equals(subResponse.getIsPick())) {
            ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).setIsPick("0");
            try {
              Integer i = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).getPickNum());
              i = i - 1;
              if (i < 0) {
                i = 0;
              }
              ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).setPickNum("" + i);
            } catch (Exception e) {
            }
          } else {
            ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).setIsPick("1");
            try {
              Integer i = Integer.valueOf(((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).getPickNum());
              i = i + 1;
              ((ArticleCommentResponse) ((ArticleCommentResponse) commentItems.get(position)).getSonList().get(segmentPosition)).setPickNum("" + i);
            } catch (Exception e) {
            }
          }
          commentAdapter.notifyItemChanged(position);
        }
        break;
    }
  }
}
