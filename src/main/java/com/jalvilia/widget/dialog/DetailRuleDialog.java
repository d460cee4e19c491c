/*
 * Shows a full-width centered popup from the dialog_detail_rule layout, with a close view wired to
 * dismiss it. show() refuses while the activity is missing, finishing or destroyed and returns
 * null in those cases.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

public class DetailRuleDialog extends CenterPopupView {

    public Activity activity;

    /**
     * The activity is the popup's context and is kept in the public activity field; show() returns
     * null while that field is null.
     */
    public DetailRuleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_detail_rule;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Looked up as a plain View, so any view type carrying the iv_close id works here.
        View iv_close=findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public BasePopupView show() {
        if(activity==null){
            return null;
        }
        if(activity instanceof Activity){
            Activity activity=(Activity)this.activity;
            // isDestroyed covers a screen already torn down and isFinishing one on its way out;
            // either way the popup is not shown and null is returned.
            if(activity!=null&&(activity.isDestroyed()||activity.isFinishing())){
                return null;
            }
        }
        return super.show();
    }
}
