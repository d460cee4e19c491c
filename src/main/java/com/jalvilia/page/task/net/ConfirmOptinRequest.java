/*
 * Only the method name and the session's open id, read once at construction.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for confirmOptin. */
public class ConfirmOptinRequest implements Serializable {
    private String Method = "confirmOptin";
    private String userId = UserSessionUtils.getUserOpenId();
}
