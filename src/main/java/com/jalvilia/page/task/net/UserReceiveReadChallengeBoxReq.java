/*
 * Holds the method name and the open id, which UserSessionUtils supplies once, when this object is
 * constructed.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for userReceiveReadChallengeBoxReq. */
public class UserReceiveReadChallengeBoxReq implements Serializable {
    private String Method = "userReceiveReadChallengeBoxReq";
    private String userId = UserSessionUtils.getUserOpenId();
}
