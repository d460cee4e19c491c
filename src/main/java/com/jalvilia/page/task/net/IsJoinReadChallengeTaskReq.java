/*
 * Holds just the method name and the open id, which is read from UserSessionUtils at construction
 * time.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for isJoinReadChallengeTask. */
public class IsJoinReadChallengeTaskReq implements Serializable {
    private String Method = "isJoinReadChallengeTask";
    private String userId = UserSessionUtils.getUserOpenId();
}
