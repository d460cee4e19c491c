/*
 * Method name with the open id that UserSessionUtils returns as the object is built.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryXianShiTaskWap. */
public class QueryXianShiTaskWapRequest implements Serializable {
    private String Method = "queryXianShiTaskWap";
    private String userId = UserSessionUtils.getUserOpenId();
}
