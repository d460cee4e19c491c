/*
 * Dismiss callback for the sign-in reward popup; once the popup closes, the owning task center
 * fragment scrolls its task list to the row at index 3.
 */
package com.jalvilia.page.task;

import com.lxj.xpopup.core.BasePopupView;

import callback.PopupCallback;

public class SignInRewardDismissCallback extends PopupCallback {
    private final TaskCenterFragment taskCenterFragment;
    public SignInRewardDismissCallback(TaskCenterFragment centerFragment) {
        this.taskCenterFragment = centerFragment;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        taskCenterFragment.scrollToDefaultPosition(taskCenterFragment.recyclerView);
    }
}
