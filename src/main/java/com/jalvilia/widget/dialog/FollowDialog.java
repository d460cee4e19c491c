/*
 * Asks the user to confirm unfollowing an author. Only the OK button reports back, through
 * OnUnfollowListener, after the popup has been told to close; cancel closes without any callback.
 */
package com.jalvilia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

public class FollowDialog extends CenterPopupView implements View.OnClickListener {
    public TextView cancelButton;
    public TextView okButton;
    public TextView titleView;
    /**
     * Must be non-null before OK is tapped, since the OK branch calls it without a check.
     */
    public OnUnfollowListener listener;

    public FollowDialog(@NonNull Context context, OnUnfollowListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_follow;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.cancel_tv);
        okButton = findViewById(R.id.ok_tv);
        titleView = findViewById(R.id.dialog_title_tv);
        cancelButton.setText(this.getResources().getString(com.belsavan.easyad.R.string.cancel));
        okButton.setText(R.string.unfollow);
        titleView.setText(R.string.no_longer_care_about_this_author);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the two buttons match no case and are ignored.
        switch (v.getId()){
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                dismiss();
                listener.onUnfollow();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    /**
     * Fired once per OK tap, after dismiss() has been requested.
     */
    public interface OnUnfollowListener{
        void onUnfollow();
    }
}
