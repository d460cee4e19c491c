/*
 * Method name and open id only, the id read from UserSessionUtils as the object is built.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for getTaskCenterBoxList. */
public class TaskCenterBoxListRequest implements Serializable {
    private String Method = "getTaskCenterBoxList";
    private String userId = UserSessionUtils.getUserOpenId();
}
