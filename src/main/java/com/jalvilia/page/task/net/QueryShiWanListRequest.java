/*
 * Method name plus the open id, read from UserSessionUtils once when the object is built.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryShiWanList. */
public class QueryShiWanListRequest implements Serializable {
    private String Method = "queryShiWanList";
    private String userId = UserSessionUtils.getUserOpenId();
}
