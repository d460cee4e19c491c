/*
 * Carries the method name and the open id, which is read from UserSessionUtils once at
 * construction.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryUserMyNewTaskWap. */
public class QueryUserMyNewTaskWapRequest implements Serializable {
    private String Method = "queryUserMyNewTaskWap";
    private String userId = UserSessionUtils.getUserOpenId();
}
