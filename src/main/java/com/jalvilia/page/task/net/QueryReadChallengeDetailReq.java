/*
 * Sends the method name with the open id that UserSessionUtils gives at the moment of
 * construction.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryReadChallengeDetailReq. */
public class QueryReadChallengeDetailReq implements Serializable {
    private String Method = "queryReadChallengeDetailReq";
    private String userId = UserSessionUtils.getUserOpenId();
}
