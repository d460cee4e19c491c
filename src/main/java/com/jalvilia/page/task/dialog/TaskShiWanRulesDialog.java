/*
 * Shows a centered popup that renders an HTML rules string in a WebView with a close icon.
 * onCreate binds the views, wires the icon, loads the string, then dismisses when it was null. The
 * overridden show returns null instead of displaying over a finishing or destroyed activity.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class TaskShiWanRulesDialog extends CenterPopupView {

    public Activity activity;
    public ImageView closeButton;
    public WebView webView;
    public String rulesHtml;

    public TaskShiWanRulesDialog(@NonNull Activity activity, String rulesHtml) {
        super(activity);
        this.activity = activity;
        this.rulesHtml = rulesHtml;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_shiwan_rules_layou;
    }

    public void initData() {
        // A null base URL and no history URL are passed, with the content type given as text/html
        // in utf-8.
        webView.loadDataWithBaseURL(null, rulesHtml, "text/html", "utf-8", null);
    }

    public void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        bindListeners();
        // Loading happens before the null check, so a null rules string still reaches the WebView
        // before the popup is dismissed.
        initData();
        if (rulesHtml == null) {
            dismiss();
        }
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    public void bindViews() {
        webView = (WebView) findViewById(R.id.v_webview);
        closeButton = (ImageView) findViewById(R.id.iv_close_dialog);
    }

    @Override
    public BasePopupView show() {
        // Only a live activity that is not finishing gets the popup; otherwise the result is null.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }
}
