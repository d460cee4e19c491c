/*
 * Centered popup that renders an HTML explanation string into tv_html and closes from an image
 * button. A null html leaves the text unset and dismisses the popup right after it is created.
 * show() does nothing and returns null once the owning Activity is finishing or destroyed.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

public class CollectCardExplainDialog extends CenterPopupView {
    public String html;
    public TextView explainText;
    public ImageView closeButton;
    public Activity activity;

    public CollectCardExplainDialog(@NonNull Activity context, String html) {
        super(context);
        this.activity = context;
        this.html = html;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_collect_card_explain;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The order matters: views must be found before setListeners and initData use them, or
        // both calls would hit null fields.
        bindViews(); // 初始化视图组件
        setListeners(); // 设置监听器
        initData(); // 初始化数据

        // A null html would leave an empty popup, so it closes immediately after creation.
        if(html == null){
            dismiss();
        }

    }

    public void bindViews() {
        explainText = findViewById(R.id.tv_html);
        closeButton = findViewById(R.id.iv_close_dialog);
    }

    public void setListeners() {

        closeButton.setOnClickListener(v -> onCloseClick(v));

    }

    public void initData() {
        if(html == null){
            return;
        }
        // Html.fromHtml converts the markup into styled text for the TextView.
        explainText.setText(Html.fromHtml(html));
    }


    @Override
    public void onDismiss() {

        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public BasePopupView show() {
        BasePopupView basePopupView = null;
        if(null != activity && !activity.isDestroyed() && !activity.isFinishing()){
            basePopupView = super.show();
        }
        return basePopupView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
