/*
 * Holds the method name and the open id UserSessionUtils returns when this object is built.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for getAppPopupList. */
public class GetAppPopupListRequest implements Serializable {
    private String Method = "getAppPopupList";
    private String userId = UserSessionUtils.getUserOpenId();
}
