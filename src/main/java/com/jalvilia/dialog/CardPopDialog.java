/*
 * Shows a centre popup that congratulates the user on a card count taken from the query response.
 * onCreate finds the views, binds the clicks and then fills in the text. The close icon only
 * dismisses, while the send text and the cover both open WordCollectTaskActivity from the stored
 * host activity before dismissing. onDismiss reports to the optional DismissListener, and show
 * refuses to display once the host activity is finishing or destroyed.
 */
package com.jalvilia.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.net.response.QueryTaskCardNumResponse;
import com.jalvilia.page.wordCollectTask.WordCollectTaskActivity;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class CardPopDialog extends CenterPopupView {

    public Activity hostActivity;

    public QueryTaskCardNumResponse taskCardResponse;

    public DismissListener dismissListener;

    public RelativeLayout coverLayout;

    public TextView titleView;

    public TextView originalInfo;

    public TextView sendText;

    public ImageView ivClose;

    /**
     * Keeps the activity, response and listener for later use; the response and listener may be
     * null, which onCreate and onDismiss check before using them.
     */
    public CardPopDialog(@NonNull Activity context, QueryTaskCardNumResponse response, DismissListener listener) {
        super(context);

        hostActivity = context;
        taskCardResponse = response;
        dismissListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Views must be looked up before bindListeners runs, since it calls setOnClickListener on
        // these fields and would throw if they were still null.
        initViews();

        bindListeners();

        initData();

        // A null response closes the popup before any text is set.
        if(taskCardResponse == null) {
            dismiss();
            return;
        }

        // Appending an empty string turns cardCount into a String for the format argument, so a
        // count of 3 is passed as "3" to congrats_on_getting.
        originalInfo.setText(hostActivity.getString(R.string.congrats_on_getting, taskCardResponse.cardCount + ""));
    }

    public void initViews() {
        titleView = (TextView)findViewById(R.id.tv_title);
        originalInfo = (TextView)findViewById(R.id.tv_original_info);

        sendText = (TextView)findViewById(R.id.tv_send);
        ivClose = (ImageView)findViewById(R.id.iv_close);
        coverLayout = (RelativeLayout)findViewById(R.id.rl_cover);
    }

    public void initData() {

    }

    public void bindListeners() {
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CardPopDialog.this is needed inside the anonymous listener to reach the dialog;
                // the activity is opened before the popup is dismissed.
                WordCollectTaskActivity.Companion.open(getHostActivity(CardPopDialog.this));

                dismiss();
            }
        });

        // Tapping the cover does the same as tapping the send text.
        coverLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WordCollectTaskActivity.Companion.open(getHostActivity(CardPopDialog.this));

                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_card_pop;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        if(dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public BasePopupView show() {
        // Shows only while the host activity is alive; otherwise it returns null instead of the
        // popup, so callers that use the result must check it.
        if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
            return super.show();
        }

        return null;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // Scales and fades the content from the centre, passing 100 as the animator's duration.
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    public static Activity getHostActivity(CardPopDialog dialog) {
        return dialog.hostActivity;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
