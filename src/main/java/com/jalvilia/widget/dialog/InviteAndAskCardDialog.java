/*
 * Shows a centred popup with two tabs, invite and ask, each filled from its own card-content
 * response. onCreate finds the views, builds the tab navigator, the card grid and the share list,
 * then requests both contents; only the invite one is requested when inviteOnly is set. Each reply
 * is stored in inviteResp or askResp and passed to refreshForType, which redraws only when that
 * type is the one shown. A tab tap changes showType and calls refreshForType again, so switching
 * tabs reuses the stored responses without a new request. The share list and the copy row both act
 * on the text in shareContentText and do nothing while it is empty.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalvilia.adapter.ShareWithoutNameAdapter;
import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.GetTaskCardContentReq;
import com.jalvilia.net.response.GetTaskCardContentResp;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.task.ui.TaskActivity;
import com.jalvilia.util.ShareUtils;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;
import com.belsavan.ad.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import indicator.TabNavigatorAdapter;
import com.lxj.xpopup.XPopup;
import span.GradientTextSpan;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class InviteAndAskCardDialog extends CenterPopupView {

    public enum SHOW_TYPE {
        Invite,
        Ask
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    /**
     * When non-empty, the ask tab shows this single word in place of the missing-card grid, and it
     * is sent with the ask request.
     */
    public String presetWord = "";
    public String invitationCode = "";
    /**
     * When true, only the invite tab title is added and the ask request is never sent.
     */
    public boolean inviteOnly;

    /**
     * The tab currently shown; refreshForType ignores calls for any other type.
     */
    public SHOW_TYPE showType;

public Activity activity;

public ImageView closeIcon;
public TextView titleText;
public TextView subtitleText;
public TextView shareContentText;
public TextView moreMethodText;
public TextView wordText;
public TextView getCardsText;
public HorizontalScrollView moreMethodScroll;
public RecyclerView shareTypeList;
public RecyclerView cardList;
public RelativeLayout oneWordLayout;
public LinearLayout askCardLayout;
public LinearLayout copyValueLayout;
public LinearLayout signInButton;
public LinearLayout luckyDrawButton;
public LinearLayout readNovelButton;
public View spacerThree;
public View spacerTwo;
public View spacerOne;
public MagicIndicator magicIndicator;
public ShareWithoutNameAdapter shareAdapter;
public CommonAdapter wordAdapter;
/**
 * Each response stays null until its request returns a non-null body.
 */
public GetTaskCardContentResp askResp;
public GetTaskCardContentResp inviteResp;
/**
 * Titles for TabNavigatorAdapter; index 0 is the invite tab and index 1, when present, is the ask
 * tab.
 */
public List<String> tabTitles = new ArrayList<>();
/**
 * wordAdapter is built on this list object, so refreshForType refills it in place instead of
 * replacing it.
 */
public List<String> lackCardNames = new ArrayList<>();
/**
 * shareAdapter is built on this list object, and onShareItemClick indexes it with the tapped
 * position, so it is only cleared and refilled in place.
 */
public List<GetTaskCardContentResp.Origin> shareOrigins = new ArrayList<>();

public TabNavigatorAdapter tabAdapter;

/**
 * Each constructor only stores its arguments; the views exist only after onCreate has run
 * findViews.
 */
public InviteAndAskCardDialog(@NonNull Activity activity,SHOW_TYPE showType,String invitationCode) {
super(activity);
this.activity=activity;
this.showType=showType;
this.invitationCode=invitationCode;

        }

public InviteAndAskCardDialog(@NonNull Activity activity,SHOW_TYPE showType,boolean inviteOnly,String invitationCode){
super(activity);
this.activity=activity;
this.showType=showType;
this.inviteOnly=inviteOnly;
this.invitationCode=invitationCode;
        }

public InviteAndAskCardDialog(@NonNull Activity activity, SHOW_TYPE showType, String presetWord, String invitationCode) {
        super(activity);
        this.activity = activity;
        this.showType = showType;
        this.presetWord = presetWord;
        this.invitationCode = invitationCode;
        }

private void onCloseClick(View view) {
        dismiss();
        }

/**
 * Opens the task screen and leaves the popup open.
 */
private void onSignInClick(View view) {
        TaskActivity.start(activity);
        }

/**
 * Closes both the popup and the host activity, then posts an empty payload on the
 * "Chang_Table_ReadNovel" channel.
 */
private void onReadNovelClick(View view) {
        dismiss();
        activity.finish();
        EventTracker.EventBus.get("Chang_Table_ReadNovel").post("");
        }

private void onLuckyWheelClick(View view) {
        activity.startActivity(H5Activity.Companion.getIntent(activity, MyPageMenuUtil.getMenuLink("app_h5_lucky_wheel")));
        }

private void onCopyClick(View view) {
        copy();
        }

/**
 * Ignores the tap when there is no share text yet, when ClickThrottleUtils reports a fast repeat
 * for this view id, or when no share origins are loaded. A "Copy" origin first copies the text to
 * the clipboard, which also dismisses the popup, and is then still passed to ShareUtils.share.
 * Exceptions are printed and swallowed.
 */
private void onShareItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(shareContentText.getText().toString().isEmpty()){return;}
        if (ClickThrottleUtils.isFastClick(view.getId())) {
        return;
        }
        if (shareOrigins.isEmpty()) {
        return;
        }
        try {
        if ("Copy".equals(shareOrigins.get(position).originCode)) {
        copy();
        }
        ShareUtils.share(activity,shareOrigins.get(position).originCode, shareContentText.getText().toString());
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

/**
 * Redraws the popup for one type, but only when it equals showType. A late reply for the other tab
 * therefore only stores its response, and its data appears once that tab is selected. Invite reads
 * from inviteResp and Ask reads from askResp; when that response is still missing, the share text
 * and share list are emptied.
 */
public final void refreshForType(SHOW_TYPE type) {
        if (type != showType) {
        return;
        }
        switch (type) {
        case Invite:
        askCardLayout.setVisibility(View.GONE);
        // Selecting page 0 here keeps the indicator in step with showType when this runs from
        // initViews or a network reply rather than a tab tap.
        magicIndicator.onPageSelected(0);
        tabAdapter.notifyDataSetChanged();

        titleText.setText(getResources().getString(R.string.invite_friends_conpound_cards));
        subtitleText.setText(getResources().getString(R.string.friends_bind_invitation_code));
        if (inviteResp != null) {
        shareOrigins.clear();
        shareOrigins.addAll(inviteResp.originList);
                shareContentText.setText(inviteResp.getShareContent());
                // The codes signIn, lottery and readNovel each reveal their own button and attach
                // its click handler.
                if (inviteResp.methodCollection != null&&inviteResp.methodCollection.size()>0) {
                moreMethodText.setVisibility(View.VISIBLE);
                moreMethodScroll.setVisibility(View.VISIBLE);
                if (inviteResp.methodCollection.contains("signIn")) {
                signInButton.setVisibility(View.VISIBLE);
                signInButton.setOnClickListener(this::onSignInClick);
                }
                if (inviteResp.methodCollection.contains("lottery")) {
                luckyDrawButton.setVisibility(View.VISIBLE);
                luckyDrawButton.setOnClickListener(this::onLuckyWheelClick);
                }
                if (inviteResp.methodCollection.contains("readNovel")) {
                readNovelButton.setVisibility(View.VISIBLE);
                readNovelButton.setOnClickListener(this::onReadNovelClick);
                }
                // Up to three methods get wide spacers, more get narrow ones
                int count = inviteResp.methodCollection.size();
                switch (count) {
                case 1:
                case 2:
                case 3:
                // The spacers receive the same LayoutParams object, so they always share one
                // width. For example, 3 methods give 35dp each and 4 give 17dp each.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spacerOne.getLayoutParams();
                layoutParams.width = ScreenUtils.dip2px(activity,35);
                spacerOne.setLayoutParams(layoutParams);
                spacerTwo.setLayoutParams(layoutParams);
                break;
                default:
                layoutParams = (LinearLayout.LayoutParams) spacerOne.getLayoutParams();
                layoutParams.width = ScreenUtils.dip2px(activity,17);
                spacerOne.setLayoutParams(layoutParams);
                spacerTwo.setLayoutParams(layoutParams);
                spacerThree.setLayoutParams(layoutParams);
                break;
                }

                }else{
                moreMethodText.setVisibility(View.GONE);
                moreMethodScroll.setVisibility(View.GONE);
                signInButton.setVisibility(View.GONE);
                luckyDrawButton.setVisibility(View.GONE);
                readNovelButton.setVisibility(View.GONE);
                }

                } else {
                // With no invite response yet, the text and the share list are emptied, so share
                // taps and copy return early.
                shareOrigins.clear();
                shareContentText.setText("");
                moreMethodText.setVisibility(View.GONE);
                moreMethodScroll.setVisibility(View.GONE);
                signInButton.setVisibility(View.GONE);
                luckyDrawButton.setVisibility(View.GONE);
                readNovelButton.setVisibility(View.GONE);
                }

                shareAdapter.notifyDataSetChanged();
                break;
        case Ask:
        askCardLayout.setVisibility(View.VISIBLE);
        moreMethodText.setVisibility(View.GONE);
        moreMethodScroll.setVisibility(View.GONE);
        signInButton.setVisibility(View.GONE);
        luckyDrawButton.setVisibility(View.GONE);
        readNovelButton.setVisibility(View.GONE);
        // Page 1 is selected for the same reason page 0 is selected in the invite case.
        magicIndicator.onPageSelected(1);
        tabAdapter.notifyDataSetChanged();

        titleText.setText(getResources().getString(R.string.ask_friends_missing_cards));
        subtitleText.setText(getResources().getString(R.string.friends_present_cards_by_invitation_code));
        // The word and grid choice is made here so the layout is right before askResp arrives, and
        // it is made again once askResp is set.
        if (TextUtils.isEmpty(presetWord)) {
        oneWordLayout.setVisibility(View.GONE);
        cardList.setVisibility(View.VISIBLE);
        }else {
        oneWordLayout.setVisibility(View.VISIBLE);
        cardList.setVisibility(View.GONE);
        wordText.setText(presetWord);
        }

        if (askResp != null) {
        shareOrigins.clear();
        shareOrigins.addAll(askResp.originList);
        // Without a preset word, the missing-card names from the reply are loaded into the grid.
        if (TextUtils.isEmpty(presetWord)) {
        cardList.setVisibility(View.VISIBLE);
        oneWordLayout.setVisibility(View.GONE);
        lackCardNames.clear();
        lackCardNames.addAll(askResp.lackCardNameList);
        wordAdapter.notifyDataSetChanged();

        }
        else {
        cardList.setVisibility(View.GONE);
        oneWordLayout.setVisibility(View.VISIBLE);
        wordText.setText(presetWord);
        }
        shareContentText.setText(askResp.getShareContent());
        } else {
        shareOrigins.clear();
        shareContentText.setText("");
        }
        shareAdapter.notifyDataSetChanged();
        break;
        }
        }

/**
 * Returns without dismissing when there is no text. Otherwise it dismisses the popup, puts the
 * text on the clipboard as plain text with no label, and shows a CopyDialog on the activity.
 */
public final void copy() {
        if(shareContentText.getText().toString().isEmpty()){return;}
        dismiss();
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(null, shareContentText.getText().toString());
        manager.setPrimaryClip(data);
        new XPopup.Builder(activity)
        .asCustom(new CopyDialog(activity))
        .show();
        }

        /**
         * Sends the invite request (type 1 with the code) and, unless inviteOnly is set, the ask
         * request (type 2 with presetWord and the code). The two run independently and may return
         * in either order. A null reply dismisses the popup only when its type is the one shown;
         * for example, an ask failure while the invite tab is shown leaves the popup open with an
         * empty ask tab.
         */
        public void initData(){
                GetTaskCardContentReq inviteReq = new GetTaskCardContentReq(1, invitationCode);
                GetTaskCardContentReq askReq = new GetTaskCardContentReq(2, presetWord, invitationCode);
                JavaToKotlinNet.INSTANCE.getTaskCardContent(inviteReq, new J2KCallBackWithT<GetTaskCardContentResp>() {
                @Override
                public void backT(@Nullable GetTaskCardContentResp getTaskCardContentResp) {
                if (getTaskCardContentResp != null) {
                inviteResp = getTaskCardContentResp;
                        refreshForType(SHOW_TYPE.Invite);
                }else {
                switch (showType){
                case Invite:
                dismiss();
                break;
                }
                }
                }
                });
                if(!inviteOnly) {
                        JavaToKotlinNet.INSTANCE.getTaskCardContent(askReq, new J2KCallBackWithT<GetTaskCardContentResp>() {
                        @Override
                        public void backT(@Nullable GetTaskCardContentResp getTaskCardContentResp) {
                        if (getTaskCardContentResp != null) {
                        askResp = getTaskCardContentResp;
                                refreshForType(SHOW_TYPE.Ask);
                        }else {
                        switch (showType){
                        case Ask:
                        dismiss();
                        break;
                        }
                        }
                        }
                });
                }
                }
                /**
                 * Uses the fields set by findViews, so it must run after findViews and before any
                 * reply reaches refreshForType, which needs tabAdapter, wordAdapter and
                 * shareAdapter.
                 */
                public void initViews(){
        tabTitles.add(getResources().getString(com.belsavan.easyad.R.string.invita_tab));
        if(!inviteOnly) {
        tabTitles.add(getResources().getString(R.string.ask_for));
        }
        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdjustMode(true);
        // tabAdapter is assigned inside the setAdapter call, so refreshForType can call
        // notifyDataSetChanged on it.
        commonNavigator1.setAdapter(tabAdapter = new TabNavigatorAdapter(getContext(), tabTitles, new OnTabSelectListener() {
@Override
public void onTabSelected(int position) {
        // Position 0 means Invite and any other position means Ask; with inviteOnly set, only
        // position 0 exists.
        showType = position == 0 ? SHOW_TYPE.Invite : SHOW_TYPE.Ask;
        refreshForType(showType);
        }
        }));
        magicIndicator.setNavigator(commonNavigator1);
        closeIcon.setOnClickListener(this::onCloseClick);

        // The gradient span covers the whole get_cards string, from index 0 to its length.
        GradientTextSpan gColor = new GradientTextSpan(0xFFFFC07A,0xFFFFEBBB);
        SpannableStringBuilder ssb = new SpannableStringBuilder(activity.getString(R.string.get_cards));
        ssb.setSpan(gColor, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        getCardsText.setText(ssb);

        wordAdapter = new CommonAdapter<String>(getContext(), R.layout.item_ask_card_word, lackCardNames) {
@Override
public void convert(ViewHolder holder, String o, int position) {
        holder.setText(R.id.tv_word, o);
        }
        };
        // The missing-card names are laid out five per row.
        cardList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        cardList.setAdapter(wordAdapter);
        cardList.addItemDecoration(new RecyclerView.ItemDecoration() {
@Override
public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets are pixels on the left, right and bottom of every cell, with none on top.
        int p = 10;
        outRect.left = p;
        outRect.right = p;
        outRect.bottom = p;
        }
        });

        shareAdapter = new ShareWithoutNameAdapter(shareOrigins,activity,false);

        shareTypeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shareTypeList.setAdapter(shareAdapter);

        shareAdapter.setOnItemClickListener(this::onShareItemClick);

        // The first draw happens before any response exists, so the share text is empty until a
        // reply arrives.
        refreshForType(showType);

        copyValueLayout.setOnClickListener(this::onCopyClick);

        }

@Override
public void onCreate(){
        // The shadow colour is set on XPopup globally, so it is changed here before super.onCreate
        // and set back in onDismiss.
        XPopup.setShadowBgColor(Color.parseColor("#E6000000"));
        super.onCreate();
        // The order matters: views first, then adapters and listeners, then the requests whose
        // replies use them.
        findViews();
        initViews();
        initData();
        if(presetWord==null){
        dismiss();
        }
        }

@Override
public void onDismiss(){
        XPopup.setShadowBgColor(Color.parseColor("#9F000000"));
        super.onDismiss();
        }
@Override
public void onShow(){
        super.onShow();
        }
@Override
public BasePopupView show(){
        if(activity!=null&&!activity.isDestroyed()&&!activity.isFinishing()){
        return super.show();
        }else{
        return null;
        }
        }

@Override
public int getImplLayoutId() {
        return R.layout.dialog_invite_ask_card;
        }

/**
 * Every id is looked up in the layout from getImplLayoutId; this must run before initViews reads
 * these fields.
 */
public void findViews(){
        closeIcon=(ImageView)findViewById(R.id.iv_close_dialog);
        askCardLayout=(LinearLayout)findViewById(R.id.ll_ask_card);
        magicIndicator=(MagicIndicator)findViewById(R.id.magic_indicator);
        titleText=(TextView)findViewById(R.id.tv_title);
        subtitleText=(TextView)findViewById(R.id.tv_tips);
        shareTypeList=(RecyclerView)findViewById(R.id.rv_share_type);
        oneWordLayout=(RelativeLayout)findViewById(R.id.layout_one_word);
        cardList=(RecyclerView)findViewById(R.id.rv_card);
        wordText=(TextView)findViewById(R.id.tv_word);
        shareContentText=(TextView)findViewById(R.id.tv_share_content);
        copyValueLayout=(LinearLayout)findViewById(R.id.ll_copy_value);
        getCardsText=(TextView)findViewById(R.id.tv_get_cards);
        moreMethodText=(TextView)findViewById(R.id.tv_more_method);
        signInButton=(LinearLayout)findViewById(R.id.ll_sign);
        luckyDrawButton=(LinearLayout)findViewById(R.id.ll_lucky_draw);
                readNovelButton=(LinearLayout)findViewById(com.belsavan.easyad.R.id.ll_read);
                moreMethodScroll=(HorizontalScrollView) findViewById(R.id.hs_more_get);
                spacerThree=(View) findViewById(R.id.v_temp_3);
                spacerTwo=(View) findViewById(R.id.v_temp_2);
                spacerOne=(View) findViewById(R.id.v_temp_1);
                }
                }
