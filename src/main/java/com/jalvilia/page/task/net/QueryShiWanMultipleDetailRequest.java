/*
 * The body is just the method name and the open id, both fixed when this object is constructed.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryShiWanMultipleDetailRequest. */
public class QueryShiWanMultipleDetailRequest implements Serializable {
    private String Method = "queryShiWanMultipleDetailRequest";
    private String userId = UserSessionUtils.getUserOpenId();
}
