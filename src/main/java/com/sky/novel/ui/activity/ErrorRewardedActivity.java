/*
 * Shows one paragraph of a chapter so the reader can submit a corrected version, and displays
 * reward info for corrections. onCreate builds the title bar, finds the views (which also applies
 * the day or night theme), wires listeners, then reads the chapter and paragraph index from the
 * Intent and starts the CorrectionPresenter. The presenter calls back into this activity through
 * Subscribe: showCorrectionReward fills in the reward tip, and onCorrectionSuccess broadcasts the
 * change and closes the screen. Submitting needs the paragraph and chapter fields set by
 * loadParagraphFromIntent, so a missing or out-of-range index leaves the submit path doing
 * nothing.
 */
package com.sky.novel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.novel.net.response.GetUserCorrectionRewardConfigResp;
import com.sky.novel.pojo.AddParagraphCorrectionNumBean;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.Paragraph;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.home.TaskContreActivity;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import base.core.module.theme.ThemeManager;
import base.core.module.theme.util.LayoutUtils;
import base.core.module.theme.util.EditTextUtils;
import base.core.module.theme.util.ColorUtils;
import base.core.module.theme.util.ImageUtils;
import base.core.module.theme.util.BackgroundUtils;
import base.core.module.theme.util.ViewUtils;
import base.core.module.correction.Subscribe;
import base.core.module.correction.CorrectionPresenter;
import common.app.core.util.RemoteConfig;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import base.core.common.util.ParagraphUtils;
import base.bus.live.event.core.EventBusHelper;
import common.app.core.event.EventKeys;

import xyz.jaldedex.myreader.entity.Setting;

public class ErrorRewardedActivity extends BaseActivity implements View.OnClickListener, Subscribe {

    public TitleBar titleBar;
    public View bottomLine;
    public ChapterBean chapterBean;
    /**
     * Index into the chapter's paragraph list taken from the Intent; it is -1 when the extra is
     * absent.
     */
    public int selectIndex;
    public Paragraph paragraph;
    /**
     * The original paragraph text after trimming; copy and submit both compare against or reuse
     * this exact string.
     */
    public String contentText;
    public TextView originalContentTip;
    public TextView originalContent;
    public TextView copyOriginalButton;
    public EditText contentEdit;
    public TextView submitButton;
    public TextView improveQualityTip;
    public TextView improveQualityNextTip;
    public CorrectionPresenter presenter;
    public LinearLayout parentLayout;
    public TextView correctTip;

    public View originalSplit;

    public Setting setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_rewarded_layout);
        presenter = new CorrectionPresenter(this);
        initTitleBar();
        initViews();
        initListeners();
        loadParagraphFromIntent();
    }

    /**
     * Stores the theme object in setting and passes the inverse of isDayStyle to applyTheme, so a
     * night style gives true. It runs from initViews, after initTitleBar, because applyTheme
     * styles title bar children that would otherwise still be null.
     */
    public final void initTheme() {
        boolean isNightMode = !(
                setting = ThemeManager.getInstance()).isDayStyle();
        applyTheme(isNightMode);
    }

    public final void initTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.background.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.error_rewarded);
        titleBar.rightIcon.setImageResource(R.drawable.icon_error_rewarded_tip);
        titleBar.rightIcon.setVisibility(View.VISIBLE);
        // The right icon opens an instructions page whose link comes from the remote config key
        // app_h5_error_Instructions_page.
        titleBar.rightIcon.setOnClickListener(this::openInstructions);
    }

    private void openInstructions(View view) {
        startActivity(TaskContreActivity.buildIntent(this, RemoteConfig.getConfig("app_h5_error_Instructions_page").getLinkurl()));
    }

    public final void initViews() {
        bottomLine = findViewById(R.id.bottom_line);
        RelativeLayout articleList =
                findViewById(R.id.fl_article_list);
        originalContentTip = findViewById(R.id.tv_original_content_tip);
        parentLayout = findViewById(R.id.ll_parent_activity_error_rewarded_layout);
        originalContent = findViewById(R.id.tv_original_content);
        originalSplit = findViewById(R.id.v_original_split);
        LinearLayout copyOriginalLayout = findViewById(R.id.ll_copy_original);
        correctTip = findViewById(R.id.tv_correct_tip);
        copyOriginalButton = findViewById(R.id.tv_copy_original);
        contentEdit = findViewById(R.id.et_you_content);
        submitButton = findViewById(R.id.tv_submit_content);
        improveQualityTip = findViewById(R.id.tv_tip_improve_quality_content);
        improveQualityNextTip = findViewById(R.id.tv_tip_improve_quality_content_next);
        initTheme();
    }

    public final void initListeners() {
        copyOriginalButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Lets the multi-line edit box scroll its own text inside the scrolling page.
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only when the text can move up or down does the parent get blocked, so a short
                // entry still lets the page scroll.
                if (ErrorRewardedActivity.getContentEdit(ErrorRewardedActivity.this).canScrollVertically(1)
                        || ErrorRewardedActivity.getContentEdit(ErrorRewardedActivity.this).canScrollVertically(-1)) {
                    // Keep the parent from intercepting while the edit text can scroll
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    // On finger release, the parent may intercept again, so the next gesture
                    // outside the box scrolls the page.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText's own handling, such as cursor
                // placement and scrolling.
                return false;
            }
        });
    }

    /**
     * Static accessor the anonymous touch listener uses to reach contentEdit.
     */
    public static EditText getContentEdit(ErrorRewardedActivity errorRewardedActivity) {
        return errorRewardedActivity.contentEdit;
    }

    public final void loadParagraphFromIntent() {
        // Both extras are required; if either is missing, the screen closes before the presenter
        // is started.
        if (!getIntent().hasExtra("chapterBean") || !getIntent().hasExtra("selectIndex")) {
            finish();
            return;
        }
        chapterBean = (ChapterBean) getIntent().getSerializableExtra("chapterBean");
        selectIndex = getIntent().getIntExtra("selectIndex", -1);
        // The paragraph is loaded only when the index is inside the list. For example, with 3
        // paragraphs an index of 3 leaves paragraph and contentText null, so the original text
        // stays blank and requestCorrection later returns without sending.
        if (selectIndex != -1) {
            if (chapterBean != null &&
                    chapterBean.getParagraphList() != null
                    && chapterBean.getParagraphList().size() > 0
                    && selectIndex < chapterBean.getParagraphList().size()) {
                paragraph = chapterBean.getParagraphList().get(selectIndex);
                contentText = paragraph.getParagraphContent();
                contentText = contentText.trim();
                ParagraphUtils.showContent(this, contentText);
                ViewUtils.setText(originalContent, contentText);
            }
        }
        // The presenter starts whenever both extras exist, even if no paragraph was loaded, so the
        // reward tip can still be filled.
        presenter.start();
    }

    /**
     * Builds the Intent with the two extras loadParagraphFromIntent requires, starts the activity
     * itself, and returns the same Intent.
     */
    public static Intent launch(Context context, int selectIndex, ChapterBean chapterBean) {
        Intent intent = new Intent(context, ErrorRewardedActivity.class);
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("chapterBean", chapterBean);
        context.startActivity(intent);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that ClickFilter reports as too fast are dropped, which keeps a double tap
        // from sending two submissions.
        if (ClickFilter.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_copy_original:
                copyOriginalText();
                break;
            case R.id.tv_submit_content:
                submitCorrection();
                break;
        }
    }

    public final void copyOriginalText() {
        // Copying replaces whatever the user typed with the trimmed original; nothing happens if
        // no paragraph was loaded.
        if (contentText != null) {
            EditTextUtils.clear(contentEdit);
            EditTextUtils.setText(contentEdit, contentText);
        }
    }

    public final void submitCorrection() {
        String editText = EditTextUtils.getText(contentEdit);
        if (TextUtils.isEmpty(editText)) {
            ToastUtils.show(this, R.string.modify_content_not_null);
            return;
        }
        // The match is exact against the trimmed original, so copying the original and submitting
        // it unchanged shows please_correct_content instead of sending.
        if (editText.equals(contentText)) {
            ToastUtils.show(this, R.string.please_correct_content);
            return;
        }
        requestCorrection(editText);
    }

    public final void requestCorrection(String editText) {
        // Without a loaded paragraph and chapter there are no ids to send, so the request is
        // skipped and no loading dialog appears.
        if (paragraph == null || chapterBean == null) {
            return;
        }
        LoadingDialog.show(this, com.tapjoy.android.R.string.loading);
        // All ids are turned into strings by concatenating them with an empty string before being
        // handed to the presenter.
        presenter.submit("" + chapterBean.getNovelId(), "" + chapterBean.getNovelChapterId(),
                "" + paragraph.getParagraphId(), "" + paragraph.getParagraphNo(), editText);
    }

    @Override
    public void onCorrectionSuccess() {
        // Posts the index, paragraph and chapter on the AddParagraphCorrectionNum live-data
        // channel so observers can update that paragraph's correction count, then thanks the user
        // and closes.
        EventBusHelper.getInstance().getLiveData(EventKeys.AddParagraphCorrectionNum).postValue(new AddParagraphCorrectionNumBean(selectIndex, paragraph, chapterBean));
        ToastUtils.show(this, R.string.thanks_your_feedback);
        finish();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void showCorrectionReward(GetUserCorrectionRewardConfigResp mResultObj) {
        if (mResultObj != null) {
            // The tip is shown if either reward flag equals 1. For example, flags 0 and 1 still
            // show it, filled with the reward value and the right-reward range. A null response
            // leaves the tip's visibility unchanged.
            if (mResultObj.getIsCorrectionReward() == 1 || mResultObj.getIsCorrectionRightReward() == 1) {
                improveQualityNextTip.setText(getString(R.string.tip_improve_quality_content_next, "" + mResultObj.getCorrectionRewardValue(), mResultObj.getCorrectionRightRewardRange()));
                improveQualityNextTip.setVisibility(View.VISIBLE);
            } else {
                improveQualityNextTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both branches style the same set of views, so switching mode overwrites every colour,
     * background and icon set by the other branch.
     */
    public void applyTheme(boolean isNightMode) {
        if (isNightMode) {
            BackgroundUtils.setBackgroundColor(titleBar.background, R.color.color_282828);
            BackgroundUtils.setBackgroundColor(originalSplit, R.color.black_0F0F0F);
            ColorUtils.setColor(titleBar.container, R.color.color_161616);
            ImageUtils.setImageResource(titleBar.backButton, R.drawable.back);
            ViewUtils.setTextColor(titleBar.titleText, R.color.colorD4D4D4);
            ViewUtils.setTextColor(correctTip, R.color.color_gray_c8c8c8);
            ImageUtils.setImageResource(titleBar.rightIcon, R.drawable.icon_error_rewarded_tip_night);
            ViewUtils.setBackgroundResource(copyOriginalButton, R.drawable.button_green_line_round_night);
            ViewUtils.setTextColor(originalContentTip, R.color.color_gray_c8c8c8);
            EditTextUtils.setBackgroundResource(contentEdit, R.drawable.bg_round_black);
            EditTextUtils.setTextColor(contentEdit, R.color.color666666);
            ViewUtils.setBackgroundResource(submitButton, R.drawable.bg_green_round_send_email_night);
            ViewUtils.setTextColor(submitButton, R.color.colorCDCDCD);
            ViewUtils.setTextColor(improveQualityTip, R.color.gray_777777);

            ViewUtils.setTextColor(improveQualityNextTip, R.color.color_c3312f);
            LayoutUtils.setBackgroundColor(parentLayout, R.color.color_161616);
        } else {
            BackgroundUtils.setBackgroundColor(titleBar.background, R.color.gray_ee);
            BackgroundUtils.setBackgroundColor(originalSplit, R.color.gray_f7);
            ColorUtils.setColor(titleBar.container, R.color.color_white);
            ImageUtils.setImageResource(titleBar.backButton, R.drawable.back);
            ImageUtils.setImageResource(titleBar.rightIcon, R.drawable.icon_error_rewarded_tip);
            ViewUtils.setTextColor(originalContentTip, R.color.textColor);
            ViewUtils.setTextColor(titleBar.titleText, R.color.black_222222);
            ViewUtils.setTextColor(correctTip, R.color.textColor);
            ViewUtils.setBackgroundResource(copyOriginalButton, R.drawable.button_green_line_round);
            EditTextUtils.setBackgroundResource(contentEdit, R.drawable.bg_grey_round);
            EditTextUtils.setTextColor(contentEdit, R.color.color999999);
            ViewUtils.setBackgroundResource(submitButton, R.drawable.bg_green_round_send_email);
            ViewUtils.setTextColor(submitButton, R.color.color_white_ffffff);
            ViewUtils.setTextColor(improveQualityTip, R.color.textColor);

            ViewUtils.setTextColor(improveQualityNextTip, R.color.color_ea4b48);
            LayoutUtils.setBackgroundColor(parentLayout, R.color.white);
        }
    }
}
