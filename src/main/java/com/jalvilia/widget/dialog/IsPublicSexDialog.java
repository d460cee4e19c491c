/*
 * Shows a centred popup with a private choice and a public choice. Tapping either one dismisses
 * the popup and then passes the tapped view and the publicSexType given at construction to the
 * listener, if one is set. The popup refuses to show when its activity is gone.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pointsculture.finovel.R;

import callback.SexSelectListener;

public class IsPublicSexDialog extends CenterPopupView {
    public SexSelectListener listener;
    public int publicSexType;
    public Activity activity;

    public IsPublicSexDialog(@NonNull Activity activity,SexSelectListener listener,int publicSexType) {
        super(activity);
        this.activity=activity;
        this.listener=listener;
        this.publicSexType=publicSexType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_is_public_sex_layout;
    }

    /**
     * Uses popupInfo.maxWidth when it is non-zero; otherwise it uses 85% of XPopupUtils.getScreenWidth(context),
     * for example 1080 gives 918.
     */
    @Override
    public int getMaxWidth() {
        return popupInfo.maxWidth==0 ? (int)(XPopupUtils.getScreenWidth(getContext()) * .85f) : popupInfo.maxWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvPrivate =findViewById(R.id.tv_private);
        TextView tvPublic =findViewById(R.id.tv_public);
        // The listener is called after dismiss, and with a null listener the tap only closes the
        // popup.
        tvPrivate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onSelect(v,publicSexType);
                }
            }
        });
        tvPublic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onSelect(v,publicSexType);
                }
            }
        });
    }

    @Override
    public BasePopupView show() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }

}
