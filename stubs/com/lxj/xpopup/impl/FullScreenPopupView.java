// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl): a popup whose content fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupWidth() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected int getPopupHeight() {
        return Integer.MAX_VALUE;
    }
}
