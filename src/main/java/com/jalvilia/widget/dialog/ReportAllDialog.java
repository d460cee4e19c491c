package com.jalvilia.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.ReportAllReq;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.welnera.databinding.DialogReportAllLayoutBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;

/**
 * Bottom sheet to report or block something another user made: a book (its publisher being the author) or a
 * comment (its publisher the one who wrote it). A report or block done on the server posts
 * "after_report_refresh_data", so the pages showing it load again.
 */
public class ReportAllDialog extends BottomPopupView {
    private final String type;
    private final String novelId;
    private final String contentId;
    private final String publisherId;
    private final boolean comment;

    public ReportAllDialog(@NonNull Context context, String type, String novelId, String contentId, String publisherId, boolean comment) {
        super(context);
        this.type = type;
        this.novelId = novelId;
        this.contentId = contentId;
        this.publisherId = publisherId;
        this.comment = comment;
    }

    /** A book (contentId, may be "" for the author alone) and its author (publisherId). */
    public static void open(Context context, String type, String contentId, String contentName, String publisherId, String publisherName) {
        show(context, new ReportAllDialog(context, type, contentId, contentId, publisherId, false));
    }

    /** A comment on book novelId and the user who wrote it. */
    public static void open(String type, Context context, String novelId, String commentId, String nickName, String userId) {
        show(context, new ReportAllDialog(context, type, novelId, commentId, userId, true));
    }

    private static void show(Context context, ReportAllDialog dialog) {
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_report_all_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DialogReportAllLayoutBinding binding = DialogReportAllLayoutBinding.bind(getPopupImplView());
        int content = TextUtils.isEmpty(contentId) ? View.GONE : View.VISIBLE;
        binding.llCommentReport.setVisibility(content);
        binding.llBlockContent.setVisibility(content);
        binding.llCommentReport.setOnClickListener(v -> report(1));
        binding.llReportThePublisher.setOnClickListener(v -> report(2));
        binding.llBlockContent.setOnClickListener(v -> report(3));
        binding.llBlockPublisher.setOnClickListener(v -> report(4));
        binding.tvCancelDialog.setOnClickListener(v -> dismiss());
    }

    private void report(int reportType) {
        Context context = getContext();
        JavaToKotlinNet.INSTANCE.reportAll(new ReportAllReq(type, reportType, novelId, contentId, publisherId), done -> {
            if (done == null) {
                return;
            }
            int tip = reportType <= 2 ? R.string.complain_success
                    : reportType == 4 || comment ? R.string.After_blocking_author : R.string.After_blocking_book;
            ToastUtils.showToast(context, tip);
            LiveEventBus.get("after_report_refresh_data", String.class).post(contentId);
            dismiss();
        });
    }
}
