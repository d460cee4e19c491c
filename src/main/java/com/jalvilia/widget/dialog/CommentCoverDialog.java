/*
 * Centered confirmation popup with cancel and ok buttons that reports the choice to a
 * CommentDialogListener. onCreate finds both buttons and routes their clicks to onClick. onClick
 * closes the popup first, then calls nothing() for cancel or dismiss() for ok. CommentBookDialog
 * uses the ok path to save an updated review.
 */
package com.jalvilia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

import listener.CommentDialogListener;

public class CommentCoverDialog extends CenterPopupView implements View.OnClickListener{
    public TextView cancelView;
    public TextView okView;
    public CommentDialogListener callback;

    public CommentCoverDialog(@NonNull Context context, CommentDialogListener dialogListener) {
        super(context);

        callback = dialogListener;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.cancel_tv:
                dismiss();
                callback.nothing();
                break;

            case R.id.ok_tv:
                dismiss();
                callback.dismiss();
               break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The buttons come from dialog_update_comment_confirm, so clicks reach onClick only after
        // onCreate has attached this listener.
        cancelView = (TextView) findViewById(R.id.cancel_tv);
        okView = (TextView) findViewById(R.id.ok_tv);

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_update_comment_confirm;
    }
}
