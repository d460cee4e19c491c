// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings a Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean isMoveUpToKeyboard = true;
    public boolean isDestroyOnDismiss;
    /** Shown in the activity's own window (its decor view) rather than a dialog's, so fragments inside it attach. */
    public boolean isViewMode;
    public XPopupCallback xPopupCallback;
}
