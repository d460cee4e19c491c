/*
 * A centered sign-in-success popup that shows the awarded card's name and date from the sign-in
 * response, and opens the word-collect task screen from either the send button or the cover image.
 * onCreate runs initViews, bindListeners and initData in that order, because the listeners are
 * attached to the view fields that initViews fills. If the response or its card map is null, the
 * popup dismisses itself right after creation. show() does nothing and returns null once the
 * owning activity is destroyed or finishing.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.net.response.SignInSuccessfullyResponse;
import com.jalvilia.page.wordCollectTask.WordCollectTaskActivity;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class CardPopSignInSuccessDialog extends CenterPopupView {
    public ImageView closeButton;
    public TextView originalInfoText;
    public RelativeLayout coverLayout;
    public TextView sendButton;
    public Activity activity;
    public SignInSuccessfullyResponse response;

    public CardPopSignInSuccessDialog(@NonNull Activity activity, SignInSuccessfullyResponse response) {
        super(activity);
        this.activity = activity;
        this.response = response;
    }

    /**
     * Must run before bindListeners, which dereferences every field set here.
     */
    public void initViews() {

        originalInfoText = findViewById(R.id.tv_original_info);
        sendButton = findViewById(R.id.tv_send);
        closeButton = findViewById(R.id.iv_close);

        coverLayout = findViewById(R.id.rl_cover);
    }


    @Override
    public PopupAnimator getPopupAnimator() {
        // Scale-and-fade from the center over 100 ms.
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    public void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity passed to the constructor as the launch context, then closes
                // the popup.
                WordCollectTaskActivity.Companion.open(getDialogActivity(CardPopSignInSuccessDialog.this));

                dismiss();
            }
        });


        // Tapping the cover behaves exactly like the send button.
        coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordCollectTaskActivity.Companion.open(getDialogActivity(CardPopSignInSuccessDialog.this));

                dismiss();
            }
        });
    }

    public void initData() {


    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_card_pop_sign_success;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
        initData();
        // Empty or null name and date each become "", so the text is always two lines joined by a
        // newline; for example a name "Spring" with no date shows "Spring" followed by an empty
        // second line.
        if (null != response && null != response.getCardMap()) {
            originalInfoText.setText((TextUtils.isEmpty(response.getCardMap().cardName) ? "" : response.getCardMap().cardName) + "\n" + (TextUtils.isEmpty(response.getCardMap().cardDate) ? "" : response.getCardMap().cardDate));
        } else {
            // Without card data there is nothing to show, so the popup closes as soon as it is
            // created.
            dismiss();
        }


    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public BasePopupView show() {
        // Showing a popup on a destroyed or finishing activity is skipped; callers must handle the
        // null return.
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        } else {
            return null;
        }

    }

    /**
     * Lets the anonymous listeners reach the outer instance's activity field; it returns the
     * activity given to the constructor.
     */
    public static Activity getDialogActivity(CardPopSignInSuccessDialog dialog) {
        return dialog.activity;
    }
}
