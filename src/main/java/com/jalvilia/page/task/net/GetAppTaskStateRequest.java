/*
 * The open id is captured at construction, so a later change of user needs a new object.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for getAppTaskState. */
public class GetAppTaskStateRequest implements Serializable {
    private String Method = "getAppTaskState";
    private String userId = UserSessionUtils.getUserOpenId();
}
