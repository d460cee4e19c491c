/*
 * Holds only the method name and the open id read from UserSessionUtils during construction.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryShiWanTopDetail. */
public class QueryShiWanTopDetailRequest implements Serializable {
    private String Method = "queryShiWanTopDetail";
    private String userId = UserSessionUtils.getUserOpenId();
}
