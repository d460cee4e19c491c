/*
 * Popup dismiss callback that hands control back to the task center fragment, which then
 * smooth-scrolls its task list so the row at index 3 sits at the top.
 */
package com.jalvilia.page.task;

import com.lxj.xpopup.core.BasePopupView;

import callback.PopupCallback;

public class CardDialogDismissCallback extends PopupCallback {
    private final TaskCenterFragment taskCenterFragment;

    public CardDialogDismissCallback(TaskCenterFragment taskCenterFragment) {
        this.taskCenterFragment = taskCenterFragment;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        taskCenterFragment.scrollToDefaultPosition(taskCenterFragment.recyclerView);
    }
}
