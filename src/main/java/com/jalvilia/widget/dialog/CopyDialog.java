/*
 * Shows a full-width centered notice from the dialog_share_copy layout, restyled for night
 * reading, with a checkbox whose state is saved to the app only when the user confirms. onCreate
 * wires the views once the layout is inflated. Closing the popup any other way leaves the stored
 * flag unchanged. show() refuses to display for a missing, finishing or destroyed activity and
 * returns null then, so callers must accept a null result.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.utils.AppUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalvilia.App;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.SpannableUtil;
import com.pointsculture.finovel.R;

public class CopyDialog extends CenterPopupView {

    /**
     * Kept so onCreate can load strings from it and show() can check whether it is still alive.
     */
    public Activity activity;

    public CopyDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_copy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_title=findViewById(R.id.tv_title);
        TextView tv_type=findViewById(R.id.tv_type);
        RelativeLayout rl_container=findViewById(R.id.rl_container);
        LinearLayout ll_checkbox=findViewById(R.id.ll_checkbox);
        TextView tv_checkbox=findViewById(R.id.tv_checkbox);
        TextView tv_ok=findViewById(R.id.tv_ok);
        CheckBox checkBox=findViewById(R.id.iv_checkbox);

        // Only night mode changes styling; in day mode the colors and backgrounds from the layout
        // stay as they are.
        if (!ReadSettingUtil.INSTANCE.isDay()){
            rl_container.setBackgroundResource(R.drawable.bg_dialog_share_new2);
            tv_title.setTextColor(Color.parseColor("#ACACAC"));
            tv_type.setTextColor(Color.parseColor("#999999"));
            tv_checkbox.setTextColor(Color.parseColor("#666666"));
            tv_ok.setTextColor(Color.parseColor("#9DA89F"));
            tv_ok.setBackgroundResource(R.drawable.bg_shape_copy_ok2);
            checkBox.setBackgroundResource(com.belsavan.easyad.R.drawable.checkbox_selector_h);
        }
        // The whole row toggles the checkbox, so a tap on its label text counts as well.
        ll_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the checked state before closing; the cancel-free design means this is
                // the only place the flag is written.
                App.Companion.setShowCopy(checkBox.isChecked());
                dismiss();
            }
        });
        String open_share_type= AppUtils.INSTANCE.getString(activity,R.string.open_share_type);
        String open_share_type2= AppUtils.INSTANCE.getString(activity,R.string.open_share_type2);
        // Both strings go to SpannableUtil.setThemeLinks with a click handler that does nothing.
        SpannableUtil.setThemeLinks(activity,tv_type,open_share_type, open_share_type2, view -> {
        });
    }

    @Override
    public BasePopupView show() {
        // Returns null instead of showing, so a popup is never attached to an absent or dying
        // screen.
        if(activity==null){
            return null;
        }
        if(activity instanceof Activity){
            Activity activity=(Activity)this.activity;
            if(activity!=null&&(activity.isDestroyed()||activity.isFinishing())){
                return null;
            }
        }
        return super.show();
    }
}
