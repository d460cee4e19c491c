// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): a popup's lifecycle as seen from outside.
// Every method has an empty default, so a caller overrides only what it needs.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void onCreated(BasePopupView popupView) {
    }

    default void beforeShow(BasePopupView popupView) {
    }

    default void onShow(BasePopupView popupView) {
    }

    default void beforeDismiss(BasePopupView popupView) {
    }

    default void onDismiss(BasePopupView popupView) {
    }

    /** True when the callback has handled the back key, so the popup stays. */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    default void onClickOutside(BasePopupView popupView) {
    }
}
