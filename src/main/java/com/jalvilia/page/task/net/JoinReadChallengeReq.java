/*
 * Method name and the session's open id, the open id taken once when the object is created.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for joinReadChallenge. */
public class JoinReadChallengeReq implements Serializable {
    private String Method = "joinReadChallenge";
    private String userId = UserSessionUtils.getUserOpenId();
}
