/*
 * Shows a bottom sheet announcing changed privacy terms, with an optional title and an HTML body
 * rendered in a WebView. Like the first-run dialog, it cannot be dragged, backed out of or closed
 * by an outside tap. Agree sends an AgreePrivacyUpdateReq through HomeRepository while the
 * Activity is alive and then dismisses; reject sets agreed, dismisses and finishes the Activity.
 * Unlike showPrivacyDialog, showPrivacyUpdate has no stored flag gating it.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.net.request.AgreePrivacyUpdateReq;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.home.HomeRepository;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.XPopup;

public class PrivacyUpdateDialog extends BottomPopupView {

    public String title;

    public String contentHtml;

    public Activity activity;

    public HomeRepository repository = new HomeRepository();
    public boolean agreed;

    public PrivacyUpdateDialog(@NonNull Activity activity,String title,String contentHtml) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.contentHtml = contentHtml;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_privacy_update;
    }

    

    @Override
    public void onCreate() {
        super.onCreate();

        TextView rejectTv = findViewById(R.id.tv_reject);
        TextView agreeTv = findViewById(R.id.tv_agree);
        TextView titleTv = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.v_webview);

        // An empty title or content leaves the layout's own title text and an empty WebView.
        if (!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(contentHtml)){
            // With no base URL, relative links in contentHtml do not resolve to a site.
            webView.loadDataWithBaseURL(null,contentHtml,"text/html","utf-8", null);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the body opens in H5Activity when the Activity is alive;
                // returning true keeps the WebView from navigating itself, so the terms stay
                // shown.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()){
                    activity.startActivity(H5Activity.Companion.getIntent(activity, url));
                }
                return true;
            }
        });

        rejectTv.setOnClickListener(this::onRejectClick);
        agreeTv.setOnClickListener(this::onAgreeClick);
    }



    private void onAgreeClick(View v){
        // The request goes out only for a live Activity, but the sheet is dismissed either way.
        if (activity!=null&&!activity.isDestroyed() && !activity.isFinishing()) {
            repository.agreePrivacyUpdate(new AgreePrivacyUpdateReq());
        }
        dismiss();
    }

    private void onRejectClick(View v){
        agreed = true;
        dismiss();
        if (activity!=null&&!activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void showPrivacyUpdate(Activity activity,String title,String content) {
        new XPopup.Builder(activity)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new PrivacyUpdateDialog(activity,title,content))
                .show();
    }

    @Override
    public int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 1f) :
                popupInfo.maxWidth;
    }

    @Override
    public BasePopupView show() {
        // Returns null instead of showing when the Activity is missing, destroyed or finishing.
        if (activity==null) return null;
        if (activity instanceof Activity) {
            Activity a = (Activity) activity;
            if (a.isDestroyed() || a.isFinishing()) return null;
        }

        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
