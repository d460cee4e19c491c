/*
 * Pairs the popup id given to the constructor with the method name and the open id read from
 * UserSessionUtils at construction.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for closePopupOperate. */
public class ClosePopupOperateRequest implements Serializable {
    private String Method = "closePopupOperate";
    private String userId = UserSessionUtils.getUserOpenId();
    private String popupId;

    public ClosePopupOperateRequest(String popupId) {
        this.popupId = popupId;
    }
}
