/*
 * Centered confirm popup whose title is the edit_quit_warning string, with a finish button and a
 * continue-editing button. The overridden dismiss() reports to CommentDialogListener. It calls
 * nothing() on every dismissal except the one caused by the finish button, which sets cancelled
 * first and then calls listener.dismiss().
 */
package com.jalvilia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

import listener.CommentDialogListener;

public class CommentBackDialog extends CenterPopupView  implements View.OnClickListener {

    public TextView cancelView;
    public TextView titleView;
    public TextView okView;
    /**
     * Set only by the cancel_tv button and never reset, so after that every later dismiss() skips
     * listener.nothing().
     */
    public boolean cancelled = false;
    public CommentDialogListener listener;

    public CommentBackDialog(@NonNull Context context, CommentDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_comment_common;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelView = findViewById(R.id.cancel_tv);
        okView = findViewById(R.id.ok_tv);
        titleView = findViewById(R.id.dialog_title_tv);

        cancelView.setText(getResources().getString(com.belsavan.easyad.R.string.finish));
        okView.setText(getResources().getString(com.belsavan.easyad.R.string.continue_editing));
        titleView.setText(getResources().getString(com.belsavan.easyad.R.string.edit_quit_warning));
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss() runs first; listener must be non-null because it is called without a
        // check.
        if(!cancelled)listener.nothing();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_tv:
                // Set before dismiss() so the override skips nothing(); listener.dismiss() is then
                // called after the close.
                cancelled = true;
                dismiss();
                listener.dismiss();
                break;
            case R.id.ok_tv:
                dismiss();
                break;
        }


    }
}
