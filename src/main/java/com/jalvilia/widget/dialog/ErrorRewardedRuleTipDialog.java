/*
 * Shows a tip popup positioned by the library; when it closes, it opens the error-instructions web
 * page if the menu has an entry for it. After starting that page it records in
 * ReadActivity.openedErrorInstructions that the page was opened.
 */
package com.jalvilia.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.read.ReadActivity;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;

public class ErrorRewardedRuleTipDialog extends PositionPopupView {
    public ErrorRewardedRuleTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        return super.getPopupWidth();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_error_rewarded_rule_tip_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // With no menu item there is no link to open, so the popup simply closes and the flag
        // stays untouched.
        if (MyPageMenuUtil.findMenuItem("app_h5_error_Instructions_page") == null) {
            return;
        }

        // The same menu key is used for the lookup above and for the link, so the page opened
        // matches the entry checked.
        getContext().startActivity(H5Activity.Companion.getIntent(getContext(),MyPageMenuUtil.getMenuLink("app_h5_error_Instructions_page")));

        ReadActivity.openedErrorInstructions=true;


    }
}
