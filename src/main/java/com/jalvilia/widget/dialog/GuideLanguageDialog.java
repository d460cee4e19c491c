/*
 * Shows a full-screen guide pointing to language selection, sized to the app width. A flag named
 * Guide_Select_Language, read and written through SPUtils, defaults to true; onCreate closes the
 * popup when the flag is already false and then sets it to false, so a later creation finds it
 * false and closes itself. The language button opens ColumnWorkActivity, and "got it" just closes.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.page.bookCity.columnWork.ColumnWorkActivity;
import com.pointsculture.finovel.R;
import com.belsavan.ad.utils.SPUtils;

public class GuideLanguageDialog extends FullScreenPopupView implements View.OnClickListener {
    public Activity activity;
    public ImageView languageButton;
    public TextView gotItButton;

    public GuideLanguageDialog(@NonNull Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    public int getMaxWidth() {
        // Uses the app width instead of the library's default, so the guide covers the whole
        // screen width.
        return XPopupUtils.getAppWidth(getContext());
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_guide_language_select;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        languageButton = findViewById(R.id.iv_to_language);
        gotItButton = findViewById(R.id.tv_got_it);
        // The default of true means the first run keeps the guide open; once false, the popup is
        // dismissed right away.
        if (!SPUtils.getBoolean("Guide_Select_Language",true)){
            dismiss();
        }
        languageButton.setOnClickListener(this);
        gotItButton.setOnClickListener(this);
        // Written on every creation, so after the first one the flag stays false.
        SPUtils.putBoolean("Guide_Select_Language",false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Placing default first does not change matching; ids other than the two buttons land
            // here and do nothing.
            default:
                    break;
            case R.id.iv_to_language:
                // Opens ColumnWorkActivity with 0 as its argument, then closes the guide.
                activity.startActivity(ColumnWorkActivity.Companion.getIntent(activity,0));
                dismiss();
                break;
            case R.id.tv_got_it:
                dismiss();
                break;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

}
