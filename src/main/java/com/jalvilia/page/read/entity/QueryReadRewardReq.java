/*
 * Only the fixed method name and the user's open id, taken from the session at construction.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryReadRewardReq. */
public class QueryReadRewardReq implements Serializable {
    private String Method = "queryReadRewardReq";
    private String userId = UserSessionUtils.getUserOpenId();
}
