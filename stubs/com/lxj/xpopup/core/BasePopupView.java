// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup that inflates getImplLayoutId() into itself and
// really shows in a full-window Dialog, with the shadow, back key, outside touch, size limits and callbacks its
// PopupInfo sets (or, in view mode, over the activity's views). It is a LifecycleOwner: started while shown, stopped when dismissed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> onOutsideClick());
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** True when the popup handles the back key itself. */
    protected boolean onBackPressed() {
        return false;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Where the content sits in the window; each kind of popup places it its own way. */
    void placeContent(FrameLayout.LayoutParams params, View content) {
        params.gravity = Gravity.CENTER;
    }

    /** The inflated getImplLayoutId(), inflated on first use. */
    public View getPopupContentView() {
        if (getChildCount() == 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            addView(content);
        }
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return dialog != null && (popupInfo.isViewMode ? getParent() != null : dialog.isShowing());
    }

    public boolean isDismiss() {
        return !isShow();
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        View content = getPopupContentView();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            if (getContext() instanceof LifecycleOwner) {
                // as XPopup: a popup goes with the activity that shows it
                ((LifecycleOwner) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                    }
                });
            }
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        beforeShow();
        placeContent((FrameLayout.LayoutParams) content.getLayoutParams(), content);
        // The shadow is set at once here, whereas the real popup fades it in.
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> onKey(keyCode, event));
        if (popupInfo.isViewMode && getContext() instanceof Activity) {
            // over the activity's own views, in its window: the dialog is never shown
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((v, keyCode, event) -> onKey(keyCode, event));
        } else {
            dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (Boolean.TRUE.equals(popupInfo.isMoveUpToKeyboard)) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            dialog.show();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // A null animator here means the content just appears, whereas the real BasePopupView then
        // picks a default animation for the popup's kind.
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        post(this::afterShow);
        return this;
    }

    private void afterShow() {
        if (!isShow()) {
            return;
        }
        EditText edit = popupInfo.autoFocusEditText ? firstEditText(this) : null;
        if (edit != null) {
            edit.requestFocus();
            if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
                KeyboardUtils.showSoftInput(edit);
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText edit = firstEditText(group.getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    private boolean onKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            onBackKey();
        }
        return true;
    }

    private void onBackKey() {
        if (onBackPressed()) {
            return;
        }
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
    }

    private void onOutsideClick() {
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onClickOutside(this);
        }
        if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        // Closes at once with no dismiss animation, unlike the real XPopup, which animates the
        // content out and runs doAfterDismiss only when that ends.
        doAfterDismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Closes the window, then tells the popup and its callback. */
    protected void doAfterDismiss() {
        if (dialog == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        Dialog shown = dialog;
        dialog = null;
        shown.dismiss();
        if (popupInfo.isViewMode && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        content.measure(childSpec(params.width, getPopupWidth(), getMaxWidth(), width),
                childSpec(params.height, getPopupHeight(), getMaxHeight(), height));
    }

    /** The content's size: its set size, else its layout size, never past the maximum or the window. */
    private static int childSpec(int param, int size, int max, int available) {
        int limit = max > 0 ? Math.min(max, available) : available;
        if (size > 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(size, limit), MeasureSpec.EXACTLY);
        }
        if (param >= 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(param, limit), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(limit, param == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }
}
