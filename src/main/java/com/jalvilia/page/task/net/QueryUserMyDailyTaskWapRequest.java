/*
 * Method name and open id; the id comes from UserSessionUtils when the object is created, not when
 * sent.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryUserMyDailyTaskWap. */
public class QueryUserMyDailyTaskWapRequest implements Serializable {
    private String Method = "queryUserMyDailyTaskWap";
    private String userId = UserSessionUtils.getUserOpenId();
}
