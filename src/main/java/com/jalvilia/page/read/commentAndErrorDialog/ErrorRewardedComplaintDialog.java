/*
 * Bottom sheet that offers a complaint about a chapter, optionally tied to one paragraph, or lets
 * the user cancel. Tapping the complaint row builds a query string from the chapter, the paragraph
 * index and the correction id. This happens only when a chapter is present and the login check
 * passes. The URL is then opened in H5Activity and the sheet is dismissed, while cancel only
 * dismisses. show returns null instead of displaying when the host activity is gone.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;

public class ErrorRewardedComplaintDialog extends BottomPopupView implements View.OnClickListener {

    public Activity activity;
    /**
     * Position in chapterBean's paragraph list; -1 means no paragraph, so no paragraphId is sent.
     */
    public int paragraphIndex;
    public ChapterBean chapterBean;
    /**
     * Zero selects type=1 in the report URL and any other value selects type=2; the value is also
     * sent as correctionId.
     */
    public int correctionId;

    public ErrorRewardedComplaintDialog(@NonNull Activity context, int paragraphIndex, ChapterBean chapterBean, int correctionId) {
        super(context);
        this.activity = context;
        this.paragraphIndex = paragraphIndex;
        this.chapterBean = chapterBean;
        this.correctionId = correctionId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_error_rewarded_complaint_layout;
    }

    @Override
    public int getMaxWidth() {
        // A popupInfo.maxWidth of 0 means unset, so the sheet spans the full app width; the 1f
        // factor leaves that width unchanged.
        return popupInfo.maxWidth == 0 ? (int) (com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext()) * 1f) : popupInfo.maxWidth;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvCancelDialog = findViewById(R.id.tv_cancle_dialog);
        LinearLayout llComplaint = findViewById(R.id.ll_complaint);
        tvCancelDialog.setOnClickListener(this);
        llComplaint.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_complaint:
                // Both guards return without dismissing, so the sheet stays open when there is no
                // chapter or the login check fails.
                if (chapterBean == null) return;
                if (!LoginUtil.INSTANCE.isLogin(activity)) {
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                // The query parameters are appended straight after the menu link with no separator
                // of their own, so whatever comes before them is part of the link value.
                stringBuffer.append(MyPageMenuUtil.getMenuLink("app_h5_article_report_page"));
                stringBuffer.append("type=" + (correctionId == 0 ? "1" : "2"));
                stringBuffer.append("&novelId=" + chapterBean.getNovelId());
                stringBuffer.append("&novelChapterId=" + chapterBean.getNovelChapterId());
                // The paragraph id is added only when an index was given and the list holds it.
                // For example, index 2 with 5 paragraphs adds the third paragraph's id, while
                // index 7 with 5 paragraphs adds nothing.
                if (paragraphIndex != -1) {
                    if (chapterBean.getParagraphList() != null && chapterBean.getParagraphList().size() > paragraphIndex) {
                        stringBuffer.append("&paragraphId=" + chapterBean.getParagraphList().get(paragraphIndex).getParagraphId());
                    }
                }

                // correctionId closes the query with a trailing '&'; with correctionId 0 the URL
                // reads ...type=1&novelId=...&correctionId=0&.
                stringBuffer.append("&correctionId=" + correctionId + "&");
                activity.startActivity(H5Activity.Companion.getIntent(activity, stringBuffer.toString()));
                dismiss();
                break;
            case R.id.tv_cancle_dialog:
                dismiss();
                break;
        }
    }

    @Override
    public BasePopupView show() {
        // Returns null rather than showing when the activity is missing, destroyed or finishing,
        // so callers must allow for a null result.
        return activity == null || activity.isDestroyed() || activity.isFinishing() ? null : super.show();
    }
}
