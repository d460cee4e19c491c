/*
 * Carries just the method name and the open id, read from UserSessionUtils when the object is
 * constructed.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for saveReadChallengeTaskTime. */
public class SaveReadChallengeTaskTimeReq implements Serializable {
    private String Method = "saveReadChallengeTaskTime";
    private String userId = UserSessionUtils.getUserOpenId();
}
