/*
 * Asks the user to confirm deleting search history and reports the choice to a
 * CommentDialogListener: cancel calls its dismiss(), OK calls its nothing(). Button and title text
 * are set in code, replacing whatever the layout holds.
 */
package com.jalvilia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

import listener.CommentDialogListener;

public class DeleteHistoryDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Must be non-null, since both buttons call it right after closing the popup.
     */
    public CommentDialogListener listener;
    public TextView cancelButton;
    public TextView okButton;
    public TextView titleView;

    public DeleteHistoryDialog(@NonNull Context context, CommentDialogListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_his;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.cancel_tv);
        okButton = findViewById(R.id.ok_tv);
        titleView = findViewById(R.id.dialog_title_tv);
        cancelButton.setText(this.getResources().getString(com.belsavan.easyad.R.string.cancel));
        okButton.setText(com.belsavan.easyad.R.string.delete);
        titleView.setText(R.string.delete_search_confirm);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch closes the popup first, then notifies the listener; clicks from any other
        // view match no case and do nothing.
        switch (v.getId()){
            case R.id.cancel_tv:
                dismiss();
                listener.dismiss();
                break;
            case R.id.ok_tv:
                dismiss();
                listener.nothing();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
