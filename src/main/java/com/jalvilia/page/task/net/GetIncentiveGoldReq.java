/*
 * Method name plus the open id from UserSessionUtils, both set as the object is constructed.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for getIncentiveGold. */
public class GetIncentiveGoldReq implements Serializable {
    private String Method = "getIncentiveGold";
    private String userId = UserSessionUtils.getUserOpenId();
}
