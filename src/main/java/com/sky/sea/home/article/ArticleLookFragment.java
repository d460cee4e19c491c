/*
 * Shows one article's detail screen: a RecyclerView whose header holds a WebView that renders the
 * article page, followed by a topic banner, a hot-comment block, recommended articles and native
 * ad placeholders. Creation reads the fragment arguments, may start a reading timer, builds the
 * list and WebView, then requests the article detail. A successful detail load sets the page URL,
 * share info, topic or comment requests, the recommended list and the bottom bar. A main-thread
 * Handler runs UI work, keyed by message codes, that is requested from the JavaScript bridge, the
 * Timer thread and network callbacks. Reading progress is posted over EventBus using static state
 * kept on ArticleInfoActivity.
 */
package com.sky.sea.home.article;

import common.base.tools.utils.ErrorReporter;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;
import common.lib.core.utils.device.PackageUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.adapter.Delagate.ArticleLookItemFacebookDelagate;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.callback.INativeAdCloseOnClick;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.CommentFootBean;
import com.sky.sea.net.CommentHeadBean;
import com.sky.sea.net.MyWebViewDownLoadListener;
import com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass;
import com.sky.sea.net.TextSize;
import com.sky.sea.net.request.ArticleDetailRecommendListRequest;
import com.sky.sea.net.request.ArticlePageDetailRequest;
import com.sky.sea.net.request.CancelMyRecommendArticleRequest;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleHotCommendFromDetailRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.GetTopicArticleRecommendRequest;
import com.sky.sea.net.request.RecordInfo;
import com.sky.sea.net.request.SaveArticleBrowsingRequest;
import com.sky.sea.net.request.SaveRecommendArticleRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.request.UserArticleFavoritesDealRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.ArticlePageDetailResponse;
import com.sky.sea.net.response.CancelMyRecommendArticleResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.sky.sea.net.response.GetTopicArticleRecommendResponse;
import com.sky.sea.net.response.SaveRecommendArticleResponse;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import modules.app.core.adapter.delegate.CommentClickDelegate;
import modules.app.core.adapter.delegate.CommentImageDelegate;
import modules.app.core.adapter.delegate.CommentReplyDelegate;
import app.main.core.adapter.delegate.RandomUtilsCardDelegate;
import app.main.core.adapter.delegate.ShareInfoDelegate;
import app.main.core.adapter.delegate.ShareInfoListDelegate;
import app.main.core.adapter.delegate.TopicDelegate;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.main.core.mvp.ArticlePresenterImpl;
import app.main.core.mvp.article.ArticleLookView;
import app.main.core.mvp.article.ArticlePresenter;
import common.app.core.util.ActionRouter;
import com.belsavan.ad.NativeadsLoadUtil;
import app.main.core.util.AdManager;
import common.app.core.util.ArticleRouter;
import app.common.core.util.ClickFilter;
import common.app.core.util.DensityUtils;
import support.common.base.util.DisplayUtils;
import com.jalvilia.page.h5.FileChooserWebChromeClient;
import common.app.core.util.RandomUtils;
import app.utils.display.metrics.ScreenUtils;
import common.app.core.util.StringUtils2;
import lib.core.app.util.AdPositionHelper;
import com.jalvilia.util.ToastUtils;
import app.main.core.util.dialog.ArticleLimitDialog;
import modules.app.core.util.dialog.CommentMenuDialog;
import com.app.main.util.dialog.ForbiddenNoticeDialog;
import common.app.core.util.dialog.LoginDialog;
import app.main.core.util.dialog.ShareDialog;
import modules.app.core.util.dialog.SubReplyDialog;
import appcore.shared.core.utils.locale.LanguageUtils;
import app.main.core.util.widget.ArticleWebView;
import com.lxj.xpopup.XPopup;
import app.widget.dialog.loading.LoadingDialog;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The presenter and the item delegates call back into this fragment through the implemented
 * interfaces. The overridden methods below are those callbacks, and several of them change
 * feedItems directly.
 */
public class ArticleLookFragment extends BaseFragment
        implements View.OnClickListener,
        ArticleLookView,
        ICommentItemOnClick,
        ICommentItemDialogOnClick,
        INativeAdCloseOnClick {

    @ViewInject(R.id.recycler_view)
    public SwipeRecyclerView recyclerView;
    @ViewInject(R.id.rl_tip_comment)
    public RelativeLayout rlTipComment;
    @ViewInject(R.id.iv_coment_write)
    public ImageView ivCommentWr;
    @ViewInject(R.id.tv_words)
    public TextView tv_words;//文章阅读时长提示语
    /**
     * These header views are not injected. initRecyclerView looks them up in topView, so they are
     * null until it has run; refreshHeaderInfo checks for null before using them.
     */
    public TextView tv_articletitle;//文章tiltle
    public TextView tv_articleAuthname;//文章作者名称
    /**
     * Starts as "", is replaced by the "article_id" argument, and is changed again when the page
     * calls openNewUrl. Every detail, comment, favorite and share request reads the current value.
     */
    public String articleId = "";//文章ID
    /**
     * Filled from the detail only when the server value is non-empty, so an earlier value survives
     * an empty one. rewardValue goes into the page URL as Reward, and clickGoldStr is passed to
     * ShareDialog.
     */
    public String rewardValue = "";
    public String clickGoldStr = "";
    public String articelTitle;//文章标题
    public String articelAuthName;//文章作者名称
    public String recommendFlag;//文章推荐标记
    public String topicId;//专题ID
    public TextView tv_articletime;//文章发布时间
    /**
     * Each AdPositionHelper that addAdCard creates is kept here so that onDestroy can release it.
     */
    public List<AdPositionHelper> cardList = new ArrayList<>();
    public RelativeLayout rl_attile_top_info;

    @ViewInject(R.id.tv_info_recommend)
    public TextView tv_info_recommend;
    @ViewInject(R.id.tv_info_coment_count)
    public TextView tv_info_coment_count;
    @ViewInject(R.id.tv_sharetext)
    public TextView tv_sharetext;
    @ViewInject(R.id.iv_info_praise)
    public ImageView iv_info_praise;//点击 赞
    @ViewInject(R.id.tv_info_praise_count)
    public TextView tv_info_praise_count;
    /**
     * Backing data of listAdapter. It holds only the items below the header, so an adapter
     * position must be reduced by recyclerView.getHeaderCount() before it is used as an index
     * here. The list is synchronized because it can be reached from more than one thread.
     */
    public List feedItems = Collections.synchronizedList(new ArrayList());//支持多线程的数据类型


    public BaseRecyclerAdapter listAdapter;//Adapter
    public ArticleNewPageListResponse expandBanner;
    public ArticlePresenter presenter;
    public View topView;//webview上方内容
    public FrameLayout fl;//包含webview
    public ArticleWebView articleWebView;
    public ProgressBar progressBar;//进行条

    public LinearLayout ll_ad_view_center;

    /**
     * Passed to loadArticleList by handler message 16.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    public List<GetShareInfoResponse> shareInfos = new ArrayList<>();
    public TaskCentreJsInterface jsInterface;
    public String complainUrl = "";

    /**
     * Serves as both the delay and the period of the idle timer, and as the idle limit inside
     * IdleTimerTask. The value 9 gives a check every 9000 ms that fires once 9000 ms have passed
     * without a record being sent.
     */
    public int refreshIntervalSec = 9;
    public TimerTask idleTask;
    public ArticlePageDetailResponse pageDetail;
    /**
     * One Timer thread runs IdleTimerTask. onDestroy cancels it.
     */
    public Timer timer = new Timer();
    /**
     * Font size sent to the page as fontType. bindDetail rereads it from the
     * "ARTICLEBROWSERTEXTSIZE" preference, and "2" is used when the preference is unset.
     */
    public String fontSize = "2";
    public ArticleNewPageListResponse topicBanner;
    public FileChooserWebChromeClient chromeClient;
    public String enableFlag;

    /**
     * Native ad data for the "articledetail_recommend" position. It is shared with itemDelegate
     * through setData. It must be non-empty before insertRecommendCards adds placeholders or
     * expandBanner is put at the top of the list.
     */
    public List recommendList = new ArrayList<>();
    /**
     * Number of articles between two recommend placeholders, chosen in loadRecommendList. While it
     * is 0 no placeholders are inserted.
     */
    public int recommendInterval = 0;
    /**
     * Time of the last article like tap. onClick ignores an unlike tap that comes within 3000 ms
     * of it.
     */
    public long lastZanClickTime;
    public TranslateAnimation animation;
    public TranslateAnimation animation_1;
    /**
     * Markers that bracket the hot-comment block in feedItems. onCommentListLoaded creates new
     * ones on every load, and removeComment and onTopicRecommendLoaded use them to find the block.
     */
    public CommentHeadBean headBean;
    public CommentFootBean footBean;
    public CommentMenuDialog commentOperation;
    public ArticleLookItemFacebookDelagate itemDelegate;
    public String browseParam;
    public RecordInfo recordInfo = new RecordInfo();
    public String showAllParam;
    /**
     * Sent with the detail request and cleared after the first successful response, so later
     * reloads go out with false.
     */
    public boolean outsideWakeup;//用户从外部APP唤醒
    public TopicDelegate topicDelegate;
    /**
     * Cleared on every click in onClick. When onStop finds it still true, it dismisses the loading
     * dialog and clears it.
     */
    public boolean pendingRelease;

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * Reads the "articledetail_recommend" ad position and, when both bounds are present and
     * non-empty, picks recommendInterval between nummin and nummax. It then reloads recommendList
     * from NativeadsLoadUtil and hands it to itemDelegate if the list has been built. A bound that
     * is not a number throws inside the try, and the empty catch leaves recommendInterval and
     * recommendList as they were.
     */
    public final void loadRecommendList() {
        AdListPositionResponse mAdb = AdManager.getAdPosition("articledetail_recommend");
        if (mAdb != null) {
            try {
                String nummin = mAdb.getNummin();
                String nummax = mAdb.getNummax();
                enableFlag = mAdb.getEnableflag();
                if (nummax != null & nummin != null)
                    if (!TextUtils.equals("", nummax) && !TextUtils.equals("", nummin)) {
                        // With nummin "3" and nummax "6", RandomUtils.randomInt(3, 6) picks the
                        // interval from that range, which insertRecommendCards then uses.
                        recommendInterval = RandomUtils.randomInt(Integer.valueOf(nummin), Integer.valueOf(nummax));
                        recommendList.clear();
                        recommendList.addAll(NativeadsLoadUtil.getInstance().getNativeAdData(getCurrentActivity().getApplicationContext(), "articledetail_recommend"));
                        if (itemDelegate!= null){
                            itemDelegate.setData(recommendList);
                        }
                    }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void removeComment(ArticleCommentResponse topic, int pos) {
        if (feedItems.size() > 0) {
            // Converts the adapter position to a feedItems index by subtracting the header views
            // added in initRecyclerView.
            pos -= recyclerView.getHeaderCount();
            if (feedItems.get(pos) instanceof ArticleCommentResponse) {
                if (topic.getSonList() != null && topic.getSonList().size() > 0) {
                    ((ArticleCommentResponse) feedItems.get(pos)).deleteLastComment();
                    listAdapter.notifyDataSetChanged();
                } else {
                    if (headBean == null) {
                        feedItems.remove(pos);
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (headBean != null && feedItems.contains(headBean) && feedItems.contains(footBean)) {
                        // For example, with feedItems [topic, head, c1, foot] and c1 at index 2,
                        // foot is at 3 and head at 1, so both tests hold and c1, head and foot are
                        // all removed. With a second comment present, only c1 is removed.
                        if (pos == feedItems.indexOf(footBean) - 1 && pos - 1 == feedItems.indexOf(headBean)) {
                            feedItems.remove(pos);
                            feedItems.remove(headBean);
                            feedItems.remove(footBean);
                        } else {
                            feedItems.remove(pos);
                        }
                    } else
                        feedItems.remove(pos);

                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 赞和取消赞
    public final void updateZanState(String zanStateKey) {
        if (zanStateKey == null || pageDetail == null) {
            return;
        }

        if (zanStateKey.equals("1")) {
            pageDetail.setIsZan("1");
            iv_info_praise.setSelected(true);
            tv_info_praise_count.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.red_e70034));
            if (pageDetail.getZanNum() != null) {
                try {

                    int addResult = Integer.valueOf(pageDetail.getZanNum()) + 1;

                    if (addResult > 0) {
                        pageDetail.setZanNum("" + addResult);
                        tv_info_praise_count.setText(pageDetail.getZanNum());
                    } else {
                        pageDetail.setZanNum("" + addResult);
                        tv_info_praise_count.setText("");
                    }

                } catch (Exception e) {
                    if (!"0".equals(pageDetail.getZanNum())) {
                        tv_info_praise_count.setText(pageDetail.getZanNum());
                    }
                }
            }
        } else {
            pageDetail.setIsZan("0");
            iv_info_praise.setSelected(false);
            tv_info_praise_count.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.invitation_code));
            if (pageDetail.getZanNum() != null) {
                try {
                    int addResult = Integer.valueOf(pageDetail.getZanNum()) - 1;
                    if (addResult > 0) {
                        pageDetail.setZanNum("" + addResult);
                        tv_info_praise_count.setText(pageDetail.getZanNum());
                    } else {
                        pageDetail.setZanNum("" + addResult);
                        tv_info_praise_count.setText("");
                    }
                } catch (Exception e) {
                    if (!"0".equals(pageDetail.getZanNum())) {
                        tv_info_praise_count.setText(pageDetail.getZanNum());
                    }
                }
            }
        }
    }

    /**
     * Shows the title and author passed in the arguments so the header is not blank while the
     * detail request is in flight. It then starts that request, loads the recommend ad data and
     * fills the expand ad slot. It needs initRecyclerView to have run first, because it uses
     * ll_ad_view_center and the header text views.
     */
    public final void refreshHeaderInfo() {

        if (!TextUtils.isEmpty(articelTitle)) {
            if (tv_articletitle != null) {
                tv_articletitle.setText(articelTitle);
            }
        }

        if (!TextUtils.isEmpty(articelAuthName)) {
            if (tv_articleAuthname != null) {
                tv_articleAuthname.setText(articelAuthName);
            }
        }


        loadArticleDetail();//获得文章数据

        //获取文章广告列表

        loadRecommendList();

        addAdCard("articledetail_expand", ll_ad_view_center);

        // Placeholder row with banner type "wenzhang". It is put at the top of the list only under
        // the conditions in onTopicRecommendLoaded and onCommentListLoaded, and
        // onItemNativeAdCloseListener removes rows of this type when the ad is closed.
        expandBanner = new ArticleNewPageListResponse("wenzhang");

    }

    /**
     * 发送阅读时间记录
     *
     * @param scrollValue
     */
    public final void sendBrowseRecord(String scrollValue) {

        //先判断是否开启详细记录
        if (ArticleInfoActivity.turnProgress == 0) {
            return;
        }

        if (pageDetail == null) {
            return;
        }

        //判断是否登陆
        if (UserAccount.getUserId().isEmpty() || UserAccount.getUserId() == null) {
            return;
        }


        if ((System.currentTimeMillis() - ArticleInfoActivity.createdAt) > ArticleInfoActivity.secondThreshold * 1000) {
            return;
        }

        //间隔时间到达 或者 用户操作后发送浏览记录
        if (System.currentTimeMillis() - ArticleInfoActivity.lastResumeTime > ArticleInfoActivity.turnProgress * 1000 && ArticleInfoActivity.dataLoaded) {
            recordInfo.setScroll(scrollValue);
            ArticleInfoActivity.lastResumeTime = System.currentTimeMillis();//保存本次发送记录时间
            ArticleInfoActivity.hasUserAction = false;//用户是否有其他操作
            recordInfo.setIsopen(ArticleInfoActivity.isShowAll);//用户是否点击了查看完整全文
            EventBus.getDefault().post(recordInfo);
        } else if (ArticleInfoActivity.hasUserAction && !"0".equals(scrollValue)) {
            recordInfo.setScroll(scrollValue);
            ArticleInfoActivity.lastResumeTime = System.currentTimeMillis();//保存本次发送记录时间

            ArticleInfoActivity.hasUserAction = false;//用户是否有其他操作
            recordInfo.setIsopen(ArticleInfoActivity.isShowAll);//用户是否点击了查看完整全文
            EventBus.getDefault().post(recordInfo);
        }
    }

    /**
     * Uses the share list cached under "GetArticleShareInfo" when the cache holds a non-empty
     * list. When the cache is missing, empty or does not parse to any entries, it fetches from the
     * server instead.
     */
    public final void loadShareInfo() {
        String jsonSaveValue = SharedPrefs.getString("GetArticleShareInfo", "");
        if (!jsonSaveValue.isEmpty()) {
            List<GetShareInfoResponse> list = GetShareInfoResponse.getclazz2(jsonSaveValue);
            if (list != null && list.size() > 0) {
                shareInfos.clear();
                shareInfos.addAll(list);
            } else {
                requestShareInfo();
            }
        } else {
            requestShareInfo();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String s) {
        if (TextUtils.equals(s, "userinfo")) {
            loadShareInfo();
        }
    }

    //文章字体大小改变
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTextSize(final TextSize message) {
        if (message == null)
            return;

        // The size is placed in the script without quotes, so "3" runs resetFontSize(3) as a
        // number.
        ArticleLookFragment.this.articleWebView.loadUrl("javascript:resetFontSize(" + message.getTextSize() + ")");

        //保存用户的阅读字体设置
        SharedPrefs.putString("ARTICLEBROWSERTEXTSIZE", message.getTextSize());

        switch (message.getTextSize()) {
            case "1":
                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_more_font_small"));
                break;
            case "2":
                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_more_font_medium"));
                break;
            case "3":
                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_more_font_large"));

                break;
            case "4":
                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_more_font_xlarge"));

                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentClickListener(View view, int pos, ArticleCommentResponse commentBody, int comment_type) {

    }

    @Override
    public void onCommentClickListener(View view, int pos, ArticleCommentResponse commentBody) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) {//防抖动时间是否符合
            return;
        }

        switch (view.getId()) {
            case R.id.iv_comment_praise:
            case R.id.tv_comment_praise_count:
                if (UserAccount.getUserId().isEmpty()) {
                    new LoginDialog().showLogin(getContext());
                    return;
                }

                pos = pos - recyclerView.getHeaderCount();

                // Unliking a comment is throttled. A tap within 3000 ms of the last one only
                // refreshes the stored time, so repeated taps keep extending the window and send
                // no request.
                if ("1".equals(commentBody.getIsPick()) && System.currentTimeMillis() - commentBody.getLastClickTime() < 3000) {
                    if (feedItems.get(pos) instanceof ArticleCommentResponse) {
                        ((ArticleCommentResponse) feedItems.get(pos)).setLastClickTime(System.currentTimeMillis());
                        listAdapter.notifyItemChanged(pos);
                    }
                    return;
                }

                // Sends "2" to unlike when the comment is already picked and "1" to like it. The
                // row is then changed at once, before the presenter answers.
                presenter.updateCommendZan(new UpdateCommendZanRequest(commentBody.getCommendId(), "1".equals(commentBody.getIsPick()) ? "2" : "1"), false, pos, 0);

                if (feedItems.get(pos) instanceof ArticleCommentResponse) {
                    ((ArticleCommentResponse) feedItems.get(pos)).setLastClickTime(System.currentTimeMillis());
                    if ("1".equals(commentBody.getIsPick())) {
                        ((ArticleCommentResponse) feedItems.get(pos)).setIsPick("0");
                        try {
                            int addResult = Integer.valueOf(((ArticleCommentResponse) feedItems.get(pos)).getPickNum()) - 1;
                            // The count is never shown below zero, so unliking with pickNum "0"
                            // stores "0" and not "-1". A count that is not a number is left as it
                            // was.
                            addResult = addResult >= 0 ? addResult : 0;
                            ((ArticleCommentResponse) feedItems.get(pos)).setPickNum("" + addResult);
                        } catch (Exception e) {
                        }
                    } else {
                        ((ArticleCommentResponse) feedItems.get(pos)).setIsPick("1");
                        try {
                            int addResult = Integer.valueOf(((ArticleCommentResponse) feedItems.get(pos)).getPickNum()) + 1;
                            ((ArticleCommentResponse) feedItems.get(pos)).setPickNum("" + addResult);
                        } catch (Exception e) {
                        }
                    }
                    listAdapter.notifyItemChanged(pos);
                }
                break;
            case R.id.iv_comment_report_or_delete: {

                if (UserAccount.getUserId().isEmpty()) {
                    new LoginDialog().showLogin(getContext());

                    return;
                }

                // Only the comment's own author gets CommentMenuDialog, whose delete action comes
                // back through onCommentDialogClickListener. Everyone else gets SubReplyDialog.
                if (commentBody.getCommendUserId() != null && UserAccount.getUserId().equals(commentBody.getCommendUserId())) {
                    commentOperation = new CommentMenuDialog(getCurrentActivity(), this, commentBody, pos);
                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                    BasePopupView popupView = commentOperation;
                    popupManager.asCustom(popupView);
                    popupView.show();
                    break;
                }
                XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                BasePopupView popupView = new SubReplyDialog(getCurrentActivity(), commentBody);
                popupManager.asCustom(popupView);
                popupView.show();

                break;
            }

            case R.id.tv_comment_content:
                // The navigation message is posted before the comment itself, so the listener
                // switches to the chat view before it receives the comment to open, here with the
                // keyboard hidden.
                commentBody.setShowKeyboard(false);//弹出的软键盘

                EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChat);
                EventBus.getDefault().post(commentBody);
                break;

            case R.id.tv_comment_bottom_title:
                pos = pos - recyclerView.getHeaderCount();
                // The bound check keeps a stale position from reading past the end of the list.
                // The footer item itself is posted so the listener can open the full comment list.
                if (feedItems.size() > pos&&feedItems.get(pos)instanceof CommentFootBean){
                    EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChat);
                    EventBus.getDefault().post(feedItems.get(pos));
                }
                break;

            case R.id.tv_comment_reply:
                if (UserAccount.getUserId().isEmpty()) {
                    new LoginDialog().showLogin(getContext());
                    return;
                }
                if (pageDetail != null && pageDetail.getCommentForbidden() != null) {
                    switch (pageDetail.getCommentForbidden()) {
                        // A timed ban is measured from pageDetail.getNoWTime, which
                        // loadArticleDetail sets when the detail arrives. With
                        // getCommentForbiddenTime 60 and 20000 ms elapsed, 20000 < 60000 so the
                        // user is still banned, and the dialog is given the 40000 ms that remain.
                        // Once the time has run out the input prompt is restored and the reply
                        // goes ahead.
                        case "1": {
                            //距结束多长时间
                            long second = pageDetail.getCommentForbiddenTime();
                            //当前时间-零时禁言
                            long nowFrobiddenTime = System.currentTimeMillis() - pageDetail.getNoWTime();

                            if (nowFrobiddenTime < second * 1000) {
                                tv_info_recommend.setText(R.string.being_banned);
                                tv_info_recommend.setGravity(Gravity.CENTER);
                                ivCommentWr.setVisibility(View.GONE);
                                XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                BasePopupView popupView = new ForbiddenNoticeDialog(getCurrentActivity(), pageDetail.getCommentForbidden(), second * 1000 - (System.currentTimeMillis() - pageDetail.getNoWTime()));
                                popupManager.asCustom(popupView);
                                popupView.show();
                                return;
                            } else {
                                tv_info_recommend.setText(R.string.article_chat_thoughts);
                                ivCommentWr.setVisibility(View.VISIBLE);
                                tv_info_recommend.setGravity(Gravity.LEFT);
                            }
                            break;
                        }
                        // Ban type "2" has no elapsed-time check. It always blocks, and the raw
                        // forbidden time goes to the dialog without being converted.
                        case "2": {
                            tv_info_recommend.setText(R.string.being_banned);
                            ivCommentWr.setVisibility(View.GONE);
                            tv_info_recommend.setGravity(Gravity.CENTER);
                            XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                            BasePopupView popupView = new ForbiddenNoticeDialog(getCurrentActivity(), pageDetail.getCommentForbidden(), pageDetail.getCommentForbiddenTime());
                            popupManager.asCustom(popupView);
                            popupView.show();

                            return;
                        }
                        default:
                            tv_info_recommend.setText(R.string.article_chat_thoughts);
                            ivCommentWr.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    tv_info_recommend.setText(R.string.article_chat_thoughts);
                    ivCommentWr.setVisibility(View.VISIBLE);
                }
                // Reaching this point means the user may reply, so the comment is posted with the
                // keyboard flag set.
                commentBody.setShowKeyboard(true);//弹出的软键盘

                EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChat);
                EventBus.getDefault().post(commentBody);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentDialogClickListener(View view
            , int pos, ArticleCommentResponse commentBody, String comment_type) {

    }

    @Override
    public void onCommentDialogClickListener(View view, int pos, ArticleCommentResponse response) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) {//防抖动时间是否符合
            return;
        }


        if (view.getId() == R.id.tv_delete) {
            if (UserAccount.getUserId().isEmpty()) {
                new LoginDialog().showLogin(getContext());
                return;
            }
            if (response.getCommendUserId() != null) {
                if (UserAccount.getUserId().equals(response.getCommendUserId())) {
                    presenter.deleteComment(new DeleteMessageRequest(response.getCommendId(), articleId), response, pos);
                }
            }

        }
    }

    // 查询文章的分享信息
    public void requestShareInfo() {
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        HttpHelper.send(new GetArticleShareInfoRequest(UserAccount.getUserId(), articleId), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                ErrorReporter.report(error.getMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {
                    return;
                }

                //判断是否包含服务器返回的提示
                String[] msgStrings = apiResponse.getMessage().split("\\|");

                //判断是否返回了来自数据库的message,是则显示给用户
                if (msgStrings.length > 1) {
                    if ("1".equals(msgStrings[0])) {
                        ToastUtils.show(getCurrentActivity(), "" + msgStrings[1]);
                    }
                }

                // Only code 1000 replaces shareInfos. The raw data string is cached under the key
                // that loadShareInfo reads, so the next screen can skip this request.
                if (apiResponse.getCode() == 1000) {

                    List<GetShareInfoResponse> list = GetShareInfoResponse.getclazz2(apiResponse.getData());
                    if (list != null && list.size() > 0) {
                        shareInfos.clear();
                        shareInfos.addAll(list);
                        SharedPrefs.putString("GetArticleShareInfo", apiResponse.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onItemNativeAdCloseListener(View view, int pos, Object mTempObj) {
        if (mTempObj == null) {
            return;
        }

        if (feedItems.contains(mTempObj)) {
            int position = feedItems.indexOf(mTempObj);
            if (listAdapter != null) {
                feedItems.remove(position);
                listAdapter.notifyItemRemoved(position);
                // After the removal, the rows below it are rebound so their positions match the
                // list again.
                listAdapter.notifyItemRangeChanged(position, feedItems.size());
            }
        } else {
            pos = pos - recyclerView.getHeaderCount();

            if (pos < feedItems.size() && feedItems.get(pos) instanceof ArticleNewPageListResponse && !TextUtils.isEmpty(((ArticleNewPageListResponse) feedItems.get(pos)).getTypeBanner())) {
                String type = ((ArticleNewPageListResponse) feedItems.get(pos)).getTypeBanner();
                if (type.equals("wenzhang")) {
                    feedItems.remove(pos);
                    listAdapter.notifyItemRemoved(pos);
                    listAdapter.notifyItemRangeChanged(pos, feedItems.size()); //刷新被删除数据，以及其后面的数据
                }
            }

        }

    }

    public class TaskCentreJsInterface extends TaskContreJavascriptInterfaceSuperclass {

        public TaskCentreJsInterface(FragmentActivity context, WebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void clickShowAll() {
            ArticleInfoActivity.isShowAll = true;
            //点击了显示查看全文
            ArticleLookFragment.setBrowseParam(ArticleLookFragment.this, DensityUtils.getCurrentTime());
            if (!UserAccount.getUserId().isEmpty() && UserAccount.getUserId() != null) {
                SharedPrefs.putInt("articlebrowserrecordshowallcount",
                        SharedPrefs.getInt("articlebrowserrecordshowallcount", 0) + 1);
                ArticleLookFragment.sendScrollRecord(ArticleLookFragment.this, "clickShowAll");
            }
        }

        @Override
        @JavascriptInterface
        public void goldVoice() {
            // Message 5 plays the gold sound on the main thread.
            ArticleLookFragment.getHandler(ArticleLookFragment.this).sendEmptyMessage(5);
        }

        @Override
        @JavascriptInterface
        public void jumpView(String s) {
            super.jumpView(s);
        }

        @Override
        @JavascriptInterface
        public void jumpWay(String s, String s1) {
            super.jumpWay(s, s1);
        }

        @Override
        @JavascriptInterface
        public void loginApp() {
            super.loginApp();
        }

        @JavascriptInterface
        public void openComplaint() {
            // Message 3 opens the complaint page on the main thread.
            ArticleLookFragment.getHandler(ArticleLookFragment.this).sendEmptyMessage(3);
        }

        @JavascriptInterface
        public void openNewUrl(String arid) {
            ArticleLookFragment.setArticleId(ArticleLookFragment.this, arid);
            ArticleLookFragment.getHandler(ArticleLookFragment.this).sendEmptyMessage(2);
        }

        @JavascriptInterface
        public void resize(final float height) {
            ArticleLookFragment.this.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewGroup.LayoutParams params = ArticleLookFragment.getArticleWebView(ArticleLookFragment.this).getLayoutParams();
                        params.height = (int) (height * ArticleLookFragment.this.getResources().getDisplayMetrics().density);
                        ArticleLookFragment.getArticleWebView(ArticleLookFragment.this).setLayoutParams(params);
                    } catch (Exception e) {

                    }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void shareChannel(String s, String s1, String s2, String s3) {
            super.shareChannel(s, s1, s2, s3);
        }

        @JavascriptInterface
        public void showShareView() {
            ArticleLookFragment.getHandler(ArticleLookFragment.this).sendEmptyMessage(4);
        }

        @Override
        @JavascriptInterface
        public void changeTitle(String s) {
        }

        @Override
        @JavascriptInterface
        public void jumpRightBtn(String s, String s1, String s2) {
        }

        @Override
        @JavascriptInterface
        public void showCloseBtn(String s) {
        }

        @Override
        @JavascriptInterface
        public void showLeftBtn(String s) {
        }
    }

    @OnClick({R.id.ll_to_chat, R.id.iv_info_comment, R.id.iv_info_praise, R.id.iv_share_more, R.id.tv_tip_comment})
    @Override
    public void onClick(View v) {
        pendingRelease = false;
        if (ClickFilter.isFastClick(v.getId(), 500L)) {//防抖动时间是否符合
            return;
        }
        switch (v.getId()) {
            case R.id.iv_info_comment:
                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_bottom_topic_button"));
                rlTipComment.setVisibility(View.GONE);
                EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChat);
                break;
            case R.id.tv_tip_comment:
                rlTipComment.setVisibility(View.GONE);
                break;
            case R.id.ll_to_chat://点击进入聊文页面

                rlTipComment.setVisibility(View.GONE);

                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_bottom_input"));

                // 判断是否被禁言
                if (pageDetail != null && pageDetail.getCommentForbidden() != null) {
                    switch (pageDetail.getCommentForbidden()) {
                        case "1": {
                            //距结束多长时间
                            long second = pageDetail.getCommentForbiddenTime();
                            //当前时间-零时禁言
                            long nowFrobiddenTime = System.currentTimeMillis() - pageDetail.getNoWTime();

                            if (nowFrobiddenTime < second * 1000) {
                                tv_info_recommend.setText(R.string.being_banned);
                                ivCommentWr.setVisibility(View.GONE);
                                tv_info_recommend.setGravity(Gravity.CENTER);
                                XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                                BasePopupView popupView = new ForbiddenNoticeDialog(getCurrentActivity(), pageDetail.getCommentForbidden(), second * 1000 - (System.currentTimeMillis() - pageDetail.getNoWTime()));
                                popupManager.asCustom(popupView);
                                popupView.show();

                                return;
                            } else {
                                tv_info_recommend.setText(R.string.article_chat_thoughts);
                                ivCommentWr.setVisibility(View.VISIBLE);
                                tv_info_recommend.setGravity(Gravity.LEFT);
                                EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChatAndShowSoftKey);
                            }
                            break;
                        }
                        case "2": {
                            tv_info_recommend.setText(R.string.being_banned);
                            ivCommentWr.setVisibility(View.GONE);
                            tv_info_recommend.setGravity(Gravity.CENTER);

                            XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                            BasePopupView popupView = new ForbiddenNoticeDialog(getCurrentActivity(), pageDetail.getCommentForbidden(), pageDetail.getCommentForbiddenTime());
                            popupManager.asCustom(popupView);
                            popupView.show();
                            return;
                        }
                        default:
                            tv_info_recommend.setText(R.string.article_chat_thoughts);
                            ivCommentWr.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChatAndShowSoftKey);
                            break;
                    }
                } else {
                    tv_info_recommend.setText(R.string.article_chat_thoughts);
                    ivCommentWr.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(MessageType.MESSAGEGoToArticleChatAndShowSoftKey);
                }
                break;
            case R.id.iv_info_praise:

                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_bottom_great_button"));


                // Liking needs a logged-in user, a network connection, a presenter and a detail
                // that already carries its like state.
                if (UserAccount.getUserId().isEmpty()) {
                    //弹出对话框登录/注册
                    new LoginDialog().openLogin(getCurrentActivity());
                    return;
                }

                if (!NetworkUtils.isConnected(getCurrentActivity())) {
                    ToastUtils.showRes(getCurrentActivity(),
                            R.string.net_no_networks_found);
                    return;
                }
                if (null == presenter || null == pageDetail || pageDetail.getIsZan() == null)
                    return;

                // Unliking is throttled in the same way as comment likes. A tap within 3000 ms of
                // the last one only refreshes lastZanClickTime.
                if (pageDetail.getIsZan().equals("1") && System.currentTimeMillis() - lastZanClickTime < 3 * 1000) {
                    lastZanClickTime = System.currentTimeMillis();
                    return;
                }

                lastZanClickTime = System.currentTimeMillis();
                presenter.updateArticleZan(
                        new UpdateArticleZanRequest(
                                articleId,
                                (pageDetail.getIsZan().equals("1")) ? "2" : "1"));

                // The flag is worked out again from the state before the change, so the request
                // and the local update always agree. For example, a liked article sends "2" and
                // unlikes locally.
                updateZanState(pageDetail.getIsZan().equals("1") ? "2" : "1");
                break;
            case R.id.iv_share_more:
                analytics.logEvent("article_content_view", MainApplication.buildEventParams("article_content_bottom_more_button"));

                // Without favorite state the share sheet cannot be built. The detail is reloaded
                // instead, and the user has to tap again.
                if (pageDetail == null || pageDetail.getIsfavorites() == null) {
                    loadArticleDetail();
                    return;
                }

                // ShareDialog is given the favorite and recommend states and the saved font size,
                // falling back to "2", so its toggles start in the right state.
                new ShareDialog(true, "1".equals(pageDetail.getIsfavorites()), pageDetail.getIsrecommend() == 1 ? true : false, SharedPrefs.getString("ARTICLEBROWSERTEXTSIZE", "2")).show(getCurrentActivity(), shareInfos, articleId, clickGoldStr);
                break;
            default:
                break;
        }
    }

    /**
     * Registers one delegate for each row type on the adapter over feedItems, then adds topView as
     * a header that holds the article WebView. It must run before setupListeners and
     * refreshHeaderInfo, which use listAdapter, the header views and articleWebView.
     */
    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        listAdapter = new BaseRecyclerAdapter(getCurrentActivity(), feedItems);
        listAdapter.addItemViewDelegate(new ShareInfoDelegate(getCurrentActivity(), shareInfos, false));
        listAdapter.addItemViewDelegate(new ShareInfoListDelegate(getCurrentActivity(), shareInfos, false));
        listAdapter.addItemViewDelegate(new RandomUtilsCardDelegate(getCurrentActivity(), shareInfos, false));
        listAdapter.addItemViewDelegate(new CommentReplyDelegate(getCurrentActivity(), this));
        listAdapter.addItemViewDelegate(new CommentImageDelegate(getCurrentActivity()));
        listAdapter.addItemViewDelegate(new CommentClickDelegate(getCurrentActivity(), this));
        topicDelegate = new TopicDelegate(getCurrentActivity());
        listAdapter.addItemViewDelegate(topicDelegate);
        itemDelegate = new ArticleLookItemFacebookDelagate(getCurrentActivity(), getLifecycle(), this);
        listAdapter.addItemViewDelegate(itemDelegate);
        recyclerView.setAdapter(listAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        // Inflated without a parent so that the RecyclerView can take it as a header view.
        topView = View.inflate(getCurrentActivity(), R.layout.item_article_look_top_view, null);

        fl = (FrameLayout) topView.findViewById(R.id.fl_web_content);//包含webview
        rl_attile_top_info = (RelativeLayout) topView.findViewById(R.id.rl_attile_top_info);

        tv_articletitle = (TextView) topView.findViewById(R.id.tv_article_title);
        tv_articleAuthname = (TextView) topView.findViewById(R.id.tv_article_authname);
        tv_articletime = (TextView) topView.findViewById(R.id.tv_article_time);


        LinearLayout ll_ad_view = (LinearLayout) topView.findViewById(R.id.ll_ad_view);
        ll_ad_view_center = (LinearLayout) topView.findViewById(R.id.ll_ad_view_center);


        progressBar = (ProgressBar) topView.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.INVISIBLE);

        recyclerView.addHeaderView(topView);

        articleWebView = new ArticleWebView(getCurrentActivity());
        configureWebView(articleWebView);
        // The WebView starts at half the screen height until the page reports its real height
        // through resize.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getCurrentActivity()) / 2);
        articleWebView.setLayoutParams(params);
        fl.addView(articleWebView);
        // The touch listener below uses this tag to recognize the header.
        topView.setTag("topwebview");

        // When a touch lands on the header, its parents, this RecyclerView included, are asked not
        // to intercept the gesture, so the WebView gets the touch. Returning false leaves the
        // event unconsumed, so normal handling carries on.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null) {
                    View targetItemView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (targetItemView != null && targetItemView.getTag() != null && targetItemView.getTag().equals("topwebview"))
                        ((ViewGroup) targetItemView).requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }


    /**
     * 配置WebView
     */
    public final void configureWebView(ArticleWebView mWebView) {
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode only exists from Lollipop on, so older versions skip it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        //缓存
        webSettings.setAppCacheMaxSize(8 * 1024 *
                1024);
        String appCachePath = getCurrentActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);

        webSettings.setAppCacheEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        webSettings.setLoadsImagesAutomatically(true);//自动加载图片

        // The bridge is registered under the name "taskCentre", which the height scripts below
        // call.
        jsInterface = new TaskCentreJsInterface(((FragmentActivity) getCurrentActivity()), mWebView);
        mWebView.addJavascriptInterface(jsInterface, "taskCentre");

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
                // After every load the page is asked to report its body height, so the WebView
                // grows to fit the content.
                mWebView.loadUrl("javascript:taskCentre.resize(document.body.offsetHeight)");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // After the WebViewClient's default handling, the loading dialog is closed so it
                // does not stay on screen.
                super.onReceivedSslError(view, handler, error);
                LoadingDialog.dismiss();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                String pageUrl = pageDetail == null ? null : pageDetail.getShowurl();
                // When no detail has loaded yet, the host is compared with null, so every URL that
                // has a host is sent out to another app.
                if (!TextUtils.equals(Uri.parse(url).getHost(), pageUrl == null ? null : Uri.parse(pageUrl).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Handles file pickers opened by the page. onActivityResult passes the picker's result
        // back to it.
        chromeClient = new FileChooserWebChromeClient(getCurrentActivity(), new FileChooserWebChromeClient.ChromeCallback() {
            @Override
            public void onOpenFileChooser() {

            }

            @Override
            public void onReceivedTitle(WebView webView, String message) {

            }
        }) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar is hidden once progress passes 90, without waiting for onPageFinished.
                if (newProgress > 90) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };

        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener(getCurrentActivity()));
        // When the content changes, the page is asked for its height again so the WebView keeps
        // fitting it.
        mWebView.setOnContentChangeListener(() -> mWebView.loadUrl("javascript:taskCentre.resize(document.body.offsetHeight)"));
    }

    @Override
    public void onTopicRecommendLoaded(GetTopicArticleRecommendResponse response) {
        if (response != null) {

            if (topicDelegate != null) {
                topicDelegate.bindTopic(response);
            }

            List<ArticleNewPageListResponse> list = new ArrayList<>();
            topicBanner = new ArticleNewPageListResponse("Topic");
            list.add(topicBanner);


            if (headBean != null && feedItems.contains(headBean)) {
                int position = feedItems.indexOf(headBean);
                feedItems.addAll(position, list);
                listAdapter.notifyItemRangeInserted(position, list.size());
            } else {
                if (expandBanner != null && !feedItems.contains(expandBanner) && !AdManager.isEnabled("articledetail_expand") && AdManager.isEnabled("articledetail_comment_top_native")) {
                    if (recommendList != null && recommendList.size() > 0) {
                        list.add(0, expandBanner);
                    }
                }
                feedItems.addAll(0, list);
                listAdapter.notifyItemRangeInserted(0, list.size());
            }

            listAdapter.notifyItemRangeChanged(0, feedItems.size());
        }

        // Hot comments are requested 300 ms later, even when the response was null. The topic
        // banner is therefore in the list first, and onCommentListLoaded places the comments after
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestHotComments();
            }
        }, 300);

    }


    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment. Callers on other threads send message codes here to get work onto
     * that thread. onDestroy removes any pending messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2://响应文章webview中打开新文章
                    loadArticleDetail();
                    break;
                case 3:
                    // For example, a complainUrl of P and an id of 42 open P?content_id=42& in
                    // TaskContreActivity.
                    startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), complainUrl + "?content_id=" + articleId + "&"));
                    break;
                case 4:
                    new ShareDialog().show(getCurrentActivity(), shareInfos, articleId, clickGoldStr);
                    break;
                case 5:
                    ScreenUtils.playSound(getCurrentActivity(), R.raw.transferdropgold);
                    break;
                // Refreshes the bottom bar and the header from pageDetail. A ban of type "1" or
                // "2" also hides the first-use bubble and sets the "first_open_article_comment"
                // flag.
                case 6:

                    if (pageDetail != null) {
                        if (pageDetail.getCommentForbidden() != null) {
                            switch (pageDetail.getCommentForbidden()) {
                                case "1": {
                                    if (ArticleLookFragment.this.rlTipComment.isShown()){
                                        ArticleLookFragment.this.rlTipComment.setVisibility(View.GONE);
                                        SharedPrefs.putBoolean("first_open_article_comment", true);
                                    }
                                    //距结束多长时间
                                    long second = pageDetail.getCommentForbiddenTime();
                                    //当前时间-零时禁言
                                    long nowFrobiddenTime = System.currentTimeMillis() - pageDetail.getNoWTime();

                                    // The same timed-ban arithmetic as the reply path, but this
                                    // branch only changes the prompt and shows no dialog.
                                    if (nowFrobiddenTime < second * 1000) {
                                        tv_info_recommend.setText(R.string.being_banned);
                                        ivCommentWr.setVisibility(View.GONE);
                                        tv_info_recommend.setGravity(Gravity.CENTER);
                                    } else {
                                        tv_info_recommend.setText(R.string.article_chat_thoughts);
                                        ivCommentWr.setVisibility(View.VISIBLE);
                                        tv_info_recommend.setGravity(Gravity.LEFT);
                                    }
                                    break;
                                }
                                case "2":
                                    if (ArticleLookFragment.this.rlTipComment.isShown()){
                                        ArticleLookFragment.this.rlTipComment.setVisibility(View.GONE);
                                        SharedPrefs.putBoolean("first_open_article_comment", true);
                                    }

                                    tv_info_recommend.setText(R.string.being_banned);
                                    ivCommentWr.setVisibility(View.GONE);
                                    tv_info_recommend.setGravity(Gravity.CENTER);
                                    break;
                                default:
                                    tv_info_recommend.setText(R.string.article_chat_thoughts);
                                    ivCommentWr.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            tv_info_recommend.setText(R.string.article_chat_thoughts);
                            ivCommentWr.setVisibility(View.VISIBLE);
                        }

                        //文章标题设置
                        if (!TextUtils.isEmpty((pageDetail.getTitle()))) {
                            tv_articletitle.setText(pageDetail.getTitle());
                        }

                        //文章作者
                        if (!TextUtils.isEmpty((pageDetail.getAuthor()))) {
                            tv_articleAuthname.setText(pageDetail.getAuthor());
                        }

                        //发布时间
                        if (!TextUtils.isEmpty((pageDetail.getPublishtime()))) {
                            tv_articletime.setText(pageDetail.getPublishtime());
                        }

                        // A comment count of "0" hides the count label.
                        if (pageDetail.getCommendNum() != null) {
                            if (!"0".equals(pageDetail.getCommendNum())) {
                                tv_info_coment_count.setVisibility(View.VISIBLE);
                                tv_info_coment_count.setText(pageDetail.getCommendNum());
                            } else
                                tv_info_coment_count.setVisibility(View.GONE);
                        }

                        // A like count of "0" leaves the label with whatever it already shows.
                        if (pageDetail.getZanNum() != null) {
                            if (!"0".equals(pageDetail.getZanNum()))
                                tv_info_praise_count.setText(pageDetail.getZanNum());
                        }

                        if (pageDetail.getIsZan() != null) {
                            if ("1".equals(pageDetail.getIsZan())) {

                                iv_info_praise.setSelected(true);
                                tv_info_praise_count.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.red_e70034));
                            } else {
                                iv_info_praise.setSelected(false);
                                tv_info_praise_count.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.invitation_code));
                            }

                        }
                    }

                    break;
                // Idle tip. showTip schedules message 9, which hides it 3000 ms later.
                case 8:
                    showTip(getCurrentActivity().getString(R.string.try_scroll), tv_words, 9);
                    break;
                case 9:
                    hideView(tv_words);
                    break;
                // Sent secondThreshold seconds after the detail loads. It stops the idle checks
                // and shows the "try another read" tip.
                case 10:
                    if (idleTask != null) {//停止浏览记录
                        idleTask.cancel();
                        tv_words.setVisibility(View.GONE);//隐藏提示语
                    }
                    showTip(getCurrentActivity().getString(R.string.try_another_read), tv_words, 9);
                    break;
                case 14:
                    hideView(tv_sharetext);
                    break;
                // Sent from createRootView when no user is logged in.
                case 15:
                    showTip(getCurrentActivity().getString(R.string.read_only), tv_words, 9);
                    break;

                // Loads the recommended-article list after bindDetail finds the appArticleEnable
                // flag set.
                case 16:
                    loadArticleList(pageSize, pageIndex);
                    break;


                default:
                    break;
            }
        }
    };

    /**
     * Static accessors that take the fragment as an argument. The JavaScript bridge, the timer
     * task and the list listeners reach the fragment's state through several of them. The setters
     * return the value they store.
     */
    public static void sendScrollRecord(ArticleLookFragment articleLookFragment, String scrollValue) {
        articleLookFragment.sendBrowseRecord(scrollValue);
    }

    public static void applyDetail(ArticleLookFragment articleLookFragment, ArticlePageDetailResponse pageDetail) {
        articleLookFragment.bindDetail(pageDetail);
    }

    public static String setComplainUrl(ArticleLookFragment articleLookFragment, String complainUrl) {
        articleLookFragment.complainUrl = complainUrl;
        return complainUrl;
    }

    public static TextView getAuthorText(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.tv_articleAuthname;
    }

    public static String getArticleId(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.articleId;
    }

    public static TextView getTitleText(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.tv_articletitle;
    }

    public static List getShareInfos(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.shareInfos;
    }

    public static int getRefreshInterval(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.refreshIntervalSec;
    }

    public static SwipeRecyclerView getRecyclerView(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.recyclerView;
    }

    public static ArticlePageDetailResponse setPageDetail(ArticleLookFragment articleLookFragment, ArticlePageDetailResponse pageDetail) {
        articleLookFragment.pageDetail = pageDetail;
        return pageDetail;
    }

    public static TextView getShareText(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.tv_sharetext;
    }

    public static String getComplainUrl(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.complainUrl;
    }

    public static Handler getHandler(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.handler;
    }

    public static String setClickGoldStr(ArticleLookFragment articleLookFragment, String clickGoldStr) {
        articleLookFragment.clickGoldStr = clickGoldStr;
        return clickGoldStr;
    }

    public static String setRewardValue(ArticleLookFragment articleLookFragment, String rewardValue) {
        articleLookFragment.rewardValue = rewardValue;
        return rewardValue;
    }

    public static TextView getTipText(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.tv_words;
    }

    public static void loadRecommendations(ArticleLookFragment articleLookFragment) {
        articleLookFragment.requestHotComments();
    }

    public static ArticlePresenter getPresenter(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.presenter;
    }

    public static ProgressBar getProgressBar(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.progressBar;
    }

    public static boolean setOutsideWakeup(ArticleLookFragment articleLookFragment, boolean outsideWakeup) {
        articleLookFragment.outsideWakeup = outsideWakeup;
        return outsideWakeup;
    }

    public static ArticlePageDetailResponse getPageDetail(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.pageDetail;
    }

    public static String getClickGoldStr(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.clickGoldStr;
    }

    public static TextView getTimeText(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.tv_articletime;
    }

    public static String setBrowseParam(ArticleLookFragment articleLookFragment, String browseParam) {
        articleLookFragment.browseParam = browseParam;
        return browseParam;
    }

    public static String getTopicId(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.topicId;
    }

    public static String setArticleId(ArticleLookFragment articleLookFragment, String articleId) {
        articleLookFragment.articleId = articleId;
        return articleId;
    }

    public static TimerTask getIdleTask(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.idleTask;
    }

    public static ArticleWebView getArticleWebView(ArticleLookFragment articleLookFragment) {
        return articleLookFragment.articleWebView;
    }

    /**
     * Shows the ad for a position in the given container when AdManager enables it, and keeps the
     * helper so that onDestroy releases it. Any failure is ignored, and the slot stays empty.
     */
    public final void addAdCard(String page, LinearLayout linearLayout) {
        try {
            if (!AdManager.isEnabled(page)) {
                return;
            }
            AdListPositionResponse dataBean = AdManager.getAdPosition(page);
            AdPositionHelper adCard = new AdPositionHelper(getCurrentActivity(), linearLayout);

            adCard.showAd(page, dataBean);
            cardList.add(adCard);
        } catch (Exception e) {
        }

    }

    /**
     * Requests the article detail for the current articleId, outsideWakeup flag and recommendFlag,
     * with "" used when recommendFlag is null. Most of the screen depends on a successful
     * response.
     */
    public void loadArticleDetail() {
        HttpHelper.send(new ArticlePageDetailRequest(articleId, outsideWakeup, null == recommendFlag ? "" : recommendFlag), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.showRes(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Cleared on any success, so only the first request of the screen carries the
                // outside-wakeup flag.
                outsideWakeup = false;

                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {
                    return;
                }

                //判断是否包含服务器返回的提示
                String[] msgStrings = apiResponse.getMessage().split("\\|");

                //判断是否返回了来自数据库的message,是则显示给用户
                if (msgStrings.length > 1) {
                    if ("1".equals(msgStrings[0])) {
                        ToastUtils.show(getCurrentActivity(), "" + msgStrings[1]);
                    }
                }

                if (apiResponse.getCode() == 1000) {
                    pageDetail = ArticlePageDetailResponse.getclazz(apiResponse.getData());

                    if (pageDetail != null) {

                        //保存零时禁言
                        pageDetail.setNoWTime(System.currentTimeMillis());
                        // Posts the detail to other EventBus subscribers, such as the hosting
                        // screen.
                        EventBus.getDefault().post(pageDetail);

                        complainUrl = pageDetail.getComplainurl();

                        // A theme article loads its topic recommendation first, using "0" when no
                        // topicId was given, and onTopicRecommendLoaded then requests hot
                        // comments. Other articles request hot comments directly.
                        if (!TextUtils.isEmpty(pageDetail.getIsThemeArticle()) && "1".equals(pageDetail.getIsThemeArticle())) {
                            presenter.getTopicRecommend(new GetTopicArticleRecommendRequest(TextUtils.isEmpty(topicId) ? "0" : topicId, articleId));
                        } else {
                            requestHotComments();
                        }

                        if (pageDetail.getClickgold() != null && !pageDetail.getClickgold().isEmpty())
                            rewardValue = pageDetail.getClickgold();

                        if (pageDetail.getClickgoldStr() != null && !pageDetail.getClickgoldStr().isEmpty())
                            clickGoldStr = pageDetail.getClickgoldStr();

                        // Called after rewardValue is set, because the page URL built in
                        // bindDetail carries the Reward parameter.
                        bindDetail(pageDetail);


                        handler.sendEmptyMessage(6);

                        // A pending message 10 is replaced, so loading a new article through
                        // openNewUrl restarts the secondThreshold window instead of keeping the
                        // old one.
                        if (ArticleInfoActivity.secondThreshold > 0) {
                            if (handler.hasMessages(10))
                                handler.removeMessages(10);

                            handler.sendEmptyMessageDelayed(10, ArticleInfoActivity.secondThreshold * 1000);

                        }


                    }
                }
            }
        });
    }

    /**
     * Requests the recommended-article list for the current article. The arguments are only passed
     * on to appendArticles. It returns early if the fragment is detached, and shows a toast when
     * there is no network.
     */
    public void loadArticleList(int length, int index) {

        if (getActivity() == null)
            return;

        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            LoadingDialog.dismiss();
            ToastUtils.showRes(getCurrentActivity(),
                    R.string.net_no_networks_found);
            return;
        }
        HttpHelper.send(new ArticleDetailRecommendListRequest("" + UserAccount.getUserId(), articleId), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.showRes(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {
                    return;
                }

                //判断是否包含服务器返回的提示
                String[] msgStrings = apiResponse.getMessage().split("\\|");

                //判断是否返回了来自数据库的message,是则显示给用户
                if (msgStrings.length > 1) {
                    if ("1".equals(msgStrings[0])) {
                        ToastUtils.show(getCurrentActivity(), "" + msgStrings[1]);
                    }
                }

                if (apiResponse.getCode() == 1000) {
                    ArticleListResponse response = ArticleListResponse.getclazz(apiResponse.getData());
                    if (response == null)
                        return;

                    List<ArticleNewPageListResponse> responseResult = response.getArticleList();
                    // The returned articles are appended at the end of feedItems, after any topic
                    // and comment rows.
                    appendArticles(responseResult, length, index);
                }

            }
        });
    }

    public void loadWebUrl(String url) {
        this.articleWebView.loadUrl(url);
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_layout_article_look_layout, null);
        ViewUtils.inject(this, rootView);
        EventBus.getDefault().register(this);

        presenter = new ArticlePresenterImpl(this);

        //获取从上一个页面传进来的文章ID
        articleId = getArguments().getString("article_id");
        recommendFlag = getArguments().getString("recommendFlag");
        articelTitle = getArguments().getString("title");
        articelAuthName = getArguments().getString("author");
        getArguments().getString("publishtime");
        outsideWakeup = getArguments().getBoolean("isoutsidewakeup", false);
        topicId = getArguments().getString("topicId");

        //首次打开详情页面弹出的气泡效果
        if (!getArguments().getBoolean("isShowChat")) {
            if (!SharedPrefs.getBoolean("first_open_article_info", true)){
                if (SharedPrefs.getBoolean("first_open_article_comment", true)) {
                    rlTipComment.setVisibility(View.VISIBLE);
                    showAnim(rlTipComment, 100);
                    SharedPrefs.putBoolean("first_open_article_comment", false);
                }
            }
        }

        //文章阅读记录
        if (UserAccount.getUserId() != null && !UserAccount.getUserId().isEmpty()) {
            idleTask = new IdleTimerTask();
            timer.schedule(idleTask, refreshIntervalSec * 1000, refreshIntervalSec * 1000);
        } else {
            handler.sendEmptyMessage(15);
        }

        initRecyclerView();
        setupListeners();
        refreshHeaderInfo();

        return rootView;
    }

    /**
     * Every scroll event sends its dy as the scroll value, and sendBrowseRecord decides whether to
     * post a record. Tapping a plain article row opens that article.
     */
    public final void setupListeners() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//列表滑动监听
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ArticleLookFragment.sendScrollRecord(ArticleLookFragment.this, dy + "");
            }
        });
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Rows whose banner type is set are placeholders, not articles, so a tap on them
                // opens nothing.
                if (position - getRecyclerView(ArticleLookFragment.this).getHeaderCount() < feedItems.size()) {
                    analytics.logEvent("Action", MainApplication.buildEventParams("article_recommend"));

                    if (feedItems.get(position - getRecyclerView(ArticleLookFragment.this).getHeaderCount()) instanceof ArticleNewPageListResponse) {
                        ArticleNewPageListResponse data = (ArticleNewPageListResponse) feedItems.get(position - getRecyclerView(ArticleLookFragment.this).getHeaderCount());

                        if (data.getTypeBanner() == null) {
                            ArticleRouter.openArticle(getCurrentActivity(), data);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onCommentListLoaded(GetNewArticleCommendListResponse response) {
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            List list = new ArrayList<>();

            headBean = new CommentHeadBean(1);
            footBean = new CommentFootBean(1);

            list.add(headBean);
            for (int position = 0; position < response.getList().size(); position++) {
                ((ArticleCommentResponse) response.getList().get(position)).setNotShowDelete(true);
                if (position == response.getList().size() - 1)
                    ((ArticleCommentResponse) response.getList().get(position)).setNotShowBottomLine(true);
            }
            list.addAll(response.getList());
            list.add(footBean);

            // The block goes just below the topic banner when that banner is in the list.
            // Otherwise it goes at the top, with expandBanner above it under the same conditions
            // as in onTopicRecommendLoaded.
            if (topicBanner != null && feedItems.contains(topicBanner)) {

                int position = feedItems.indexOf(topicBanner);

                feedItems.addAll(position + 1, list);

                listAdapter.notifyItemRangeInserted(position + 1, list.size());

            } else {
                if (expandBanner != null && !feedItems.contains(expandBanner) && !AdManager.isEnabled("articledetail_expand") && AdManager.isEnabled("articledetail_comment_top_native")) {
                    if (recommendList != null && recommendList.size() > 0) {
                        list.add(0, expandBanner);
                    }
                }
                feedItems.addAll(0, list);
                listAdapter.notifyItemRangeInserted(0, list.size());
            }
            listAdapter.notifyItemRangeChanged(0, feedItems.size());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void refreshHotComments() {
        requestHotComments();
    }

    @Override
    public void onCommentInput(String content) {

    }

    @Override
    public void onCommentZanRequest(UpdateCommendZanRequest request, boolean isVideoComment, int pos, int type) {

    }

    // 请求文章热门评论的数据
    public final void requestHotComments() {
        presenter.getHotComments(new GetArticleHotCommendFromDetailRequest(articleId));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final MessageType message) {

        switch (message) {

            case MESSAGERECOMMENDTNO:
            case MESSAGERECOMMENDYES:
                //获取文章荐文或者取消荐文

                if (UserAccount.getUserId().isEmpty()) {
                    //弹出对话框登录/注册
                    new LoginDialog().openLogin(getCurrentActivity());
                    return;
                }
                if (pageDetail != null && pageDetail.getIsrecommend() == 1) {
                    cancelRecommend();
                } else {
                    saveRecommend();
                }
                break;
            case MESSAGECOLLECTNO:
            case MESSAGECOLLECTYES:
                //获取文章收藏或者取消收藏

                if (UserAccount.getUserId().isEmpty()) {
                    //弹出对话框登录/注册
                    new LoginDialog().openLogin(getCurrentActivity());
                    return;
                }
                // Without favorite state the detail is reloaded first. The action is not queued,
                // so the user has to repeat it.
                if (pageDetail == null || pageDetail.getIsfavorites() == null) {
                    loadArticleDetail();
                    return;
                }
                if (pageDetail.getIsfavorites().equals("1")) {
                    toggleFavorite(true);
                } else {
                    toggleFavorite(false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends the opposite of the current state. A collected article sends "0", and one that is not
     * collected sends "1".
     */
    public final void toggleFavorite(boolean isCollected) {
        if (isCollected)
            requestFavorite("0");
        else
            requestFavorite("1");

    }

    /**
     * Sends the favorite change. With code 1000, pageDetail is updated to match the flag that was
     * sent.
     */
    public void requestFavorite(String flag) {
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        HttpHelper.send(new UserArticleFavoritesDealRequest("" + UserAccount.getUserId(), articleId, flag), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                ErrorReporter.report(error.getMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {
                    return;
                }
                //判断是否包含服务器返回的提示
                String[] msgStrings = apiResponse.getMessage().split("\\|");

                //判断是否返回了来自数据库的message,是则显示给用户
                if (msgStrings.length > 1) {
                    if ("1".equals(msgStrings[0])) {
                        ToastUtils.show(getCurrentActivity(), "" + msgStrings[1]);
                    }
                }

                if (apiResponse.getCode() == 1000) {
                    String messageType = msgStrings.length > 1 ? msgStrings[1] : "";

                    // A local success toast is shown only when the server sent a "flag|text"
                    // message whose flag is not "1". A message flagged "1" has already been shown
                    // as a toast above, and a message with no '|' shows nothing.
                    if (flag.equals("1")) {
                        if (msgStrings.length > 1) {
                            if (!"1".equals(msgStrings[0])) {
                                ToastUtils.showRes(getCurrentActivity(), R.string.successful_saved);// 保存成功
                            }
                        }
                        if (pageDetail != null) {
                            pageDetail.setIsfavorites("1");//是否收藏
                        }
                    } else if (flag.equals("0")) {
                        if (msgStrings.length > 1) {
                            if (!"1".equals(msgStrings[0])) {
                                ToastUtils.showRes(getCurrentActivity(), R.string.saved_cancelled);// 保存取消
                            }
                        }
                        if (pageDetail != null) {
                            pageDetail.setIsfavorites("0");//是否收藏
                        }
                    }
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public final void showAnim(View view, int delay) {
        ObjectAnimator animator;
        List<Animator> animatorList = new ArrayList<>();
        //加个动画
        animator = ObjectAnimator.ofFloat(view, "translationY", -15f, 15f, -15f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.INFINITE);
        animator.start();
        animatorList.add(animator);
        AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(animatorList);
        set1.setStartDelay(delay);
        set1.start();
    }

    /**
     * Shows a tip that slides down from one view-height above its place over 500 ms, then sends
     * `what` after 3000 ms so that handler case can hide it. It is skipped while the comment
     * bubble is visible, so the two never show together.
     */
    public void showTip(String msg, TextView localTextView, int what) {
        if (rlTipComment.isShown()){
            return;
        }
        localTextView.setText(msg);
        localTextView.setVisibility(View.VISIBLE);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, -0.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        localTextView.startAnimation(animation);

        handler.sendEmptyMessageDelayed(what, 3000);
    }

    /**
     * Hides the view at once, then runs a 500 ms animation moving it up by its own height.
     */
    public void hideView(View view) {
        view.setVisibility(View.GONE);

        animation_1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0F);
        animation_1.setDuration(500);
        view.startAnimation(animation_1);
    }

    /**
     * Loads the article page for the current pageDetail. An article marked jumpToOriginLink 1
     * loads showurl as it is and hides the header info. Any other value appends the page
     * parameters: display type, app version, font size, language, reward, article id, country, app
     * name and package. It then loads share info, and asks for the recommended list through
     * message 16 when appArticleEnable is "1".
     */
    public final void bindDetail(ArticlePageDetailResponse body) {
        fontSize = SharedPrefs.getString("ARTICLEBROWSERTEXTSIZE", "2");
        if (pageDetail.getJumpToOriginLink() == 1) {
            // 文章跳过内容页直接跳转到原文连接阅读
            rl_attile_top_info.setVisibility(View.GONE);
            loadWebUrl(pageDetail.getShowurl());

        } else {
            // Each parameter starts with '&' and is added straight after showurl. For example,
            // with fontSize "3" the URL contains &fontType=3.
            loadWebUrl(pageDetail.getShowurl() + "&showtype=2.0&v=" + StringUtils2.getVersionName(getCurrentActivity()) + "&s=2" + "&fontType=" + fontSize + "&lang=" + LanguageUtils.getLanguage() +
                    "&Reward=" + rewardValue + "&articleid=" + articleId + "&country=" + SharedPrefs.getString("country", "") + "&appName=" + StringUtils2.getString(getCurrentActivity(), com.jph.takephoto.R.string.app_name) + "&packageName=" + PackageUtils.getPackageName(getCurrentActivity()));
        }


        loadShareInfo();
        if (body != null && !TextUtils.isEmpty(body.getAppArticleEnable()) && body.getAppArticleEnable().equals("1")) {
            handler.sendEmptyMessage(16);
        }
    }

    //保存文章荐文
    public final void saveRecommend() {
        HttpHelper.send(new SaveRecommendArticleRequest(UserAccount.getUserId(), articleId), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                ErrorReporter.report(error.getMessage());
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {

                    return;
                }
                if (apiResponse.getMessage() != null) {
                    //判断是否包含服务器返回的提示
                    String[] msgStrings = apiResponse.getMessage().split("\\|");

                    //判断是否返回了来自数据库的message,是则显示给用户
                    if (msgStrings.length > 1) {
                        if ("1".equals(msgStrings[0])) {
                            ToastUtils.show(getCurrentActivity(), "" + msgStrings[1]);
                        }
                    }
                }

                if (apiResponse.getCode() == 1000) {
                    SaveRecommendArticleResponse body = SaveRecommendArticleResponse.getclazz(apiResponse.getData());

                    if (body == null)
                        return;
                    if (pageDetail != null) {
                        pageDetail.setIsrecommend(1);
                        pageDetail.setRecommendid(body.getrecommendId());
                    }
                } else if (apiResponse.getCode() == 2003) {
                    XPopup.Builder popupManager = new XPopup.Builder(getCurrentActivity());
                    BasePopupView popupView = new ArticleLimitDialog(getCurrentActivity());
                    popupManager.asCustom(popupView);
                    popupView.show();
                }

            }
        });
    }

    /**
     * Cancels the recommendation using the stored recommend id, so pageDetail must not be null.
     * onMoonEvent only calls this when pageDetail is set and isrecommend is 1.
     */
    public final void cancelRecommend() {
        HttpHelper.send(new CancelMyRecommendArticleRequest(UserAccount.getUserId(), pageDetail.getRecommendid()), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                ErrorReporter.report(error.getMessage());
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {

                    return;
                }
                if (apiResponse.getMessage() != null) {
                    //判断是否包含服务器返回的提示
                    String[] msgStrings = apiResponse.getMessage().split("\\|");

                    //判断是否返回了来自数据库的message,是则显示给用户
                    if (msgStrings.length > 1) {
                        if ("1".equals(msgStrings[0])) {
                            ToastUtils.show(getCurrentActivity(), "" + msgStrings[1]);
                        }
                    }
                }


                if (apiResponse.getCode() == 1000) {
                    CancelMyRecommendArticleResponse response = CancelMyRecommendArticleResponse.getclazz(apiResponse.getData());
                    if (response == null)
                        return;

                    // Clears the recommend state, copies the server's time fields, and refreshes
                    // the bottom bar through message 6.
                    pageDetail.setIsrecommend(0);
                    pageDetail.setRecommendid("0");
                    pageDetail.setSystemtime(response.getSystemtime());
                    pageDetail.setLastrecommendtime(response.getLastrecommendtime());
                    pageDetail.setRecommendlimittime(response.getRecommendlimittime());

                    handler.sendEmptyMessage(6);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        if (cardList != null && cardList.size() > 0) {
            for (AdPositionHelper card : cardList) {
                if (card != null)
                    card.release();
            }
        }

        if (jsInterface != null)
            jsInterface.destroy();

        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);

        if (articleWebView != null) {
            if (fl != null)
                fl.removeView(articleWebView);
            articleWebView.destroy();
        }

        if (idleTask != null)
            idleTask.cancel();

        if (timer != null)
            timer.cancel();

        recommendList.clear();
        cardList.clear();
        feedItems.clear();
        shareInfos.clear();


        super.onDestroy();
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
    public void onStop() {
        super.onStop();
        if (pendingRelease) {
            LoadingDialog.dismiss();
            pendingRelease = false;
        }
    }

    /**
     * Runs on the Timer thread and does no UI work there. Once data has loaded and no record has
     * been sent for refreshIntervalSec seconds, it sends message 8 to show the idle tip. With the
     * value 9, a record sent 10000 ms ago gives 10000 > 9000, so the tip is shown.
     */
    public class IdleTimerTask extends TimerTask {
        @Override
        public void run() {

            if (ArticleInfoActivity.dataLoaded) {
                if (System.currentTimeMillis() - ArticleInfoActivity.lastResumeTime > ArticleLookFragment.getRefreshInterval(ArticleLookFragment.this) * 1000) {
                    ArticleLookFragment.getHandler(ArticleLookFragment.this).sendEmptyMessage(8);
                }
            }
        }
    }

    /**
     * Adds the articles, with recommend placeholders mixed in, at the end of feedItems and tells
     * the adapter about the new range. A null or empty list changes nothing.
     */
    public void appendArticles(List<ArticleNewPageListResponse> list, int pageSize, int pageIndex) {
        if (list == null || list.size() <= 0)
            return;
        if (list.isEmpty()) {
            return;
        }
        int lastFeedsPos = feedItems.size();
        feedItems.addAll(insertRecommendCards(list));//加载数据
        // The inserted count is the growth of the list, so the placeholders are included.
        listAdapter.notifyItemRangeInserted(lastFeedsPos, feedItems.size() - lastFeedsPos);
        listAdapter.notifyItemRangeChanged(0, feedItems.size());
    }

    /**
     * Puts a "wenzhang" placeholder before the articles and after every recommendInterval
     * articles. The list is returned unchanged when the flag is not "1", the position is disabled,
     * no ad data is loaded or the interval is 0 or less. For example, an interval of 3 and seven
     * articles give P a1 a2 a3 P a4 a5 a6 P a7, ten rows in all.
     */
    public final List<ArticleNewPageListResponse> insertRecommendCards(List<ArticleNewPageListResponse> list) {

        if (TextUtils.isEmpty(enableFlag) || !enableFlag.equals("1")) {
            return list;
        }
        if (!AdManager.isEnabled("articledetail_recommend"))
            return list;
        if (recommendList == null || recommendList.size() <= 0) {
            return list;
        }

        if (recommendInterval <= 0) {
            return list;
        }

        List<ArticleNewPageListResponse> resultList = new ArrayList<>();
        int currentArticleNum = 0;
        resultList.add(new ArticleNewPageListResponse("wenzhang"));
        for (int i = 0; i < list.size(); i++) {
            //每次添加一条新闻，计数加1
            currentArticleNum += 1;
            resultList.add(list.get(i));

            //当前的计数和初始化产生的文章个数相等，则插入一条广告，并将计数重置为0，以便继续构建后续的广告位。
            if (currentArticleNum == recommendInterval) {
                resultList.add(new ArticleNewPageListResponse("wenzhang"));
                currentArticleNum = 0;
            }
        }

        return resultList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ActionRouter.REQUEST_ARTICLE_INFO) {

            sendBrowseRecord("ShowAllBack");

            //展开全文后记录此次时间
            showAllParam = DensityUtils.getCurrentTime();
            //保存展开全文后的阅读时间,用户登陆后再保存
            if (!UserAccount.getUserId().isEmpty()) {
                saveBrowsingRecord();
            }
        }
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the browse and show-all timestamps with recommendFlag, then clears both. The request
     * has already been built with the old values, so the next save only carries timestamps set
     * after this one. Failures are ignored.
     */
    public final void saveBrowsingRecord() {
        HttpHelper.send(new SaveArticleBrowsingRequest(UserAccount.getUserId(), articleId, browseParam, showAllParam, recommendFlag), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
            }
        });
        //初始化保存数据
        browseParam = "";
        showAllParam = "";
    }
}
