/*
 * Bottom sheet with one action on a paragraph comment: delete it when the comment's user id
 * matches the signed-in user's open id, otherwise report it. onCreate uses lightMode to choose day
 * or night colours, backgrounds and icons. It then labels and wires the action row by the same
 * ownership test. Delete goes through the caller's Callback and report opens an H5 report page;
 * both then dismiss, as does cancel. show returns null instead of displaying when the host
 * activity is gone.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.utils.UserSessionUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalvilia.net.response.GetNovelParagraphCommentListResp;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;

public class ParagraphCommentReportDialog extends BottomPopupView {

    public GetNovelParagraphCommentListResp.ListInfo commentInfo;
    public Activity activity;
    /**
     * Defaults to true, but the only constructor always overwrites it; false selects the night
     * palette.
     */
    public boolean lightMode = true;
    public Callback callback;

    public ParagraphCommentReportDialog(@NonNull Activity context, GetNovelParagraphCommentListResp.ListInfo commentInfo, boolean lightMode, Callback callback) {
        super(context);
        this.activity = context;
        this.commentInfo = commentInfo;
        this.lightMode = lightMode;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_report_comment_layout;
    }

    @Override
    public int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext()) * 1f) : popupInfo.maxWidth;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout llRoot = findViewById(R.id.ll_root);
        LinearLayout llCommentReport = findViewById(R.id.ll_comment_report);
        ImageView ivReport = findViewById(R.id.iv_report);
        TextView tvReport = findViewById(R.id.tv_report);
        TextView tvCancelDialog = findViewById(R.id.tv_cancel_dialog);
        View vLine = findViewById(R.id.v_line);
        // Night styling; each branch also picks its icon by the ownership test, so the icon and
        // the label set further down stay in step.
        if (!lightMode) {
            tvReport.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color_ACACAC));
            llRoot.setBackgroundResource(com.belsavan.easyad.R.drawable.shape_top_round_dialog_bg_night);
            tvCancelDialog.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color5));
            vLine.setBackgroundColor(activity.getResources().getColor(R.color.color333333));
            // A null commentUserId never counts as the user's own, so such comments get the report
            // icon and the report action.
            if (commentInfo.getCommentUserId() != null &&  UserSessionUtils.getUserOpenId().equals(commentInfo.getCommentUserId())) {
                ivReport.setImageResource(R.drawable.icon_comment_p_delete_night);
            } else {
                ivReport.setImageResource(R.drawable.icon_comment_report_dialog_night);
            }
        } else {
            tvReport.setTextColor(getContext().getResources().getColor(R.color.color333333));
            llRoot.setBackgroundResource(com.belsavan.easyad.R.drawable.shape_bg_white_tl_tr);
            tvCancelDialog.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color7));
            vLine.setBackgroundColor(activity.getResources().getColor(com.belsavan.easyad.R.color.color_gray_ebebeb));
            if (commentInfo.getCommentUserId() != null &&  UserSessionUtils.getUserOpenId().equals(commentInfo.getCommentUserId())) {
                ivReport.setImageResource(R.drawable.icon_comment_p_delete);
            } else {
                ivReport.setImageResource(R.drawable.icon_comment_report_dialog);
            }
        }
        tvCancelDialog.setOnClickListener((v)->{cancel(v);});

        // The user's own comment can be deleted, anyone else's can be reported
        if (commentInfo.getCommentUserId() != null &&  UserSessionUtils.getUserOpenId().equals(commentInfo.getCommentUserId())) {
            tvReport.setText(activity.getResources().getString(com.belsavan.easyad.R.string.delete));
            llCommentReport.setOnClickListener((v)->{onDeleteClick(v);});
        } else {
            tvReport.setText(activity.getResources().getString(com.belsavan.easyad.R.string.article_complain));
            llCommentReport.setOnClickListener((v)->onReportClick(v));
        }
    }

    private void onReportClick(View v) {
        if (commentInfo != null) {
            if (getContext() == null) return;
            // When the login check fails the sheet stays open and nothing is launched.
            if (!LoginUtil.INSTANCE.isLogin(getContext())) {
                return;
            }
            // messageId carries the comment id, itemId is sent as the literal text null, itemType
            // is 3, and the URL ends with '&'. For example, comment id 42 gives
            // ...messageId=42&itemId=null&itemType=3&.
            String url = MyPageMenuUtil.getMenuLink("app_h5_comment_report_page") + "messageId=" + commentInfo.getCommentId() + "&itemId=null&itemType=3&";
            getContext().startActivity(H5Activity.Companion.getIntent(getContext(), url));
            dismiss();
        }
    }

    private void onDeleteClick(View v) {
        // callback is called directly, so a caller must supply one whenever the comment can be the
        // user's own; the deletion itself is left to the caller.
        callback.toDelete();
        dismiss();
    }

    private void cancel(View v) {
        dismiss();
    }




    @Override
    public BasePopupView show() {
        // Null instead of showing when the activity is missing, destroyed or finishing.
        return activity == null || activity.isDestroyed() || activity.isFinishing() ? null : super.show();
    }

    /** What the delete action hands on: the caller deletes the comment. */
    public interface Callback {
        void toDelete();
    }
}
