// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup.core): a popup whose content sits at the Builder's offsetX
// and offsetY from the window's top left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void placeContent(FrameLayout.LayoutParams params, View content) {
        params.gravity = Gravity.TOP | Gravity.START;
        content.setTranslationX(popupInfo.offsetX);
        content.setTranslationY(popupInfo.offsetY);
    }
}
