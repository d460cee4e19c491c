/*
 * Builds a full-width bottom sheet with two actions for one novel: a report entry that opens an H5
 * page built from baseUrl, novelId and novelChapter, and a share entry handed to
 * ShareDialogHelper. Both actions act only for a logged-in user and close the sheet after
 * launching; otherwise the sheet stays open. onCreate wires the clicks and switches to night
 * colors, and show() declines to display for a missing or dying Activity.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.LoginUtil;
import com.pointsculture.finovel.R;

/**
 * Bottom sheet with report and share actions for a novel. The constructor fills context; callers set
 * baseUrl, novelId, novelChapter and shareTitle before show(), because onCreate and the click
 * handlers read them.
 */
public class NovelDetailMoreOperationDialog extends BottomPopupView {


    public String novelId;
    public String baseUrl;
    public String novelChapter;
    public Context context;
    public String shareTitle;
    public NovelDetailMoreOperationDialog(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_more_operation;
    }

    @Override
    public int getMaxWidth() {
        // If popupInfo.maxWidth is 0, the width comes from XPopupUtils.getScreenWidth(getContext()). Any other
        // value is returned as it is.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 1f) :
                popupInfo.maxWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout layout_report = findViewById(R.id.ll_report);
        LinearLayout layout = findViewById(R.id.ll_container);
        LinearLayout layout_share = findViewById(R.id.ll_share);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_report = findViewById(R.id.tv_report);
        TextView tv_share = findViewById(R.id.tv_share);
        ImageView iv_report = findViewById(R.id.iv_report);
        ImageView iv_share = findViewById(R.id.iv_share);
        View view = findViewById(R.id.view);

        layout_report.setOnClickListener(v -> {
            openNovelH5();
        });

        layout_share.setOnClickListener(v -> {
            share();
        });

        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });

        // Night colors apply only when the reader is in night mode and shareTitle is non-empty;
        // with an empty shareTitle the layout keeps its day styling even at night.
        if (!ReadSettingUtil.INSTANCE.isDay() && !TextUtils.isEmpty(shareTitle)) {
            layout.setBackgroundColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_262626));
            view.setBackgroundColor(context.getResources().getColor(com.belsavan.easyad.R.color.black_3b3b3b));

            tv_report.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_8F8F8F));
            tv_share.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_8F8F8F));

            tv_cancel.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.gray_777777));
            iv_report.setImageResource(R.drawable.ic_report_new_night);
            iv_share.setImageResource(R.drawable.ic_share_new_night);

        }
    }

    public final void openNovelH5() {
        // Without baseUrl there is no page to open, so the click does nothing and the sheet stays
        // up.
        if (TextUtils.isEmpty(baseUrl)) return;
        if (LoginUtil.INSTANCE.isLogin(context)) {

            // baseUrl is used verbatim as the prefix, so it must already end in '?' or '&'; e.g. a
            // base ending in '?' with novelId 12 and novelChapter 3 yields
            // '...?novelId=12&novelChapter=3&', trailing '&' included.
            StringBuilder builder = new StringBuilder(baseUrl)
                    .append("novelId=").append(novelId).append("&")
                    .append("novelChapter=").append(novelChapter).append("&");

            context.startActivity(H5Activity.Companion.getIntent(context, builder.toString()));
            dismiss();
        }
    }

    public final void share() {
        // ShareDialogHelper needs an Activity, so a plain Context makes the click a no-op, just as
        // a logged-out user does.
        if (context instanceof Activity && LoginUtil.INSTANCE.isLogin(context)) {
            ShareDialogHelper.shareNovelForRead((Activity) context, novelId + "", false);
            dismiss();
        }
    }

    @Override
    public BasePopupView show() {
        // Returns null instead of the popup when there is no context or its Activity is destroyed
        // or finishing, so callers must not chain on the result; a non-Activity context skips the
        // lifecycle check.
        if (context == null) return null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return null;
        }
        return super.show();
    }
}
