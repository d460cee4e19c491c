package popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * XPopup's Builder under the names the screens call it by: each member hands on to the Builder's own.
 */
public class PopupBuilder extends XPopup.Builder {

    public PopupBuilder(Context context) {
        super(context);
    }

    public static class Builder extends PopupBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static void setShadowColor(int color) {
        XPopup.setShadowBgColor(color);
    }

    public static void setShadowBgColor(int color) {
        XPopup.setShadowBgColor(color);
    }

    public BasePopupView asPopup(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView setPopup(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView setDialog(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView setCustomView(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView withPopup(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView withDialog(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView setView(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView setContent(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView bind(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView bindPopup(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView attach(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView show(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView showPopup(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public BasePopupView addPopup(BasePopupView popupView) {
        return asCustom(popupView);
    }

    public PopupBuilder prepare(XPopupCallback callback) {
        setPopupCallback(callback);
        return this;
    }

    public PopupBuilder setCancelable(boolean cancelable) {
        dismissOnBackPressed(cancelable);
        return this;
    }

    public PopupBuilder setDismissOnBack(boolean dismiss) {
        dismissOnBackPressed(dismiss);
        return this;
    }

    public PopupBuilder setCanceledOnTouchOutside(boolean cancel) {
        dismissOnTouchOutside(cancel);
        return this;
    }

    public PopupBuilder setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside(dismiss);
        return this;
    }

    public PopupBuilder setDimBehind(boolean dim) {
        hasShadowBg(dim);
        return this;
    }

    public PopupBuilder setFlag(boolean flag) {
        hasShadowBg(flag);
        return this;
    }

    public PopupBuilder setStyle(int style) {
        maxHeight(style);
        return this;
    }

    public PopupBuilder setDestroyOnDismiss(boolean destroy) {
        isDestroyOnDismiss(destroy);
        return this;
    }

    public PopupBuilder setTouchable(boolean touchable) {
        autoOpenSoftInput(touchable);
        return this;
    }

    public PopupBuilder setAutoOpenSoftInput(boolean open) {
        autoOpenSoftInput(open);
        return this;
    }

    public PopupBuilder setFocusable(boolean focusable) {
        autoFocusEditText(focusable);
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean touchable) {
        moveUpToKeyboard(touchable);
        return this;
    }

    public PopupBuilder setMoveUpToKeyboard(boolean moveUp) {
        moveUpToKeyboard(moveUp);
        return this;
    }
}
