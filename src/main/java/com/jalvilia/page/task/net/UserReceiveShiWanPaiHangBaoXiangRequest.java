/*
 * Sends the taskIssueId given to the constructor, with the method name and the open id that
 * UserSessionUtils returns at the time the object is built.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for userReceiveShiWanPaiHangBaoXiang. */
public class UserReceiveShiWanPaiHangBaoXiangRequest implements Serializable {
    private String Method = "userReceiveShiWanPaiHangBaoXiang";
    private String userId = UserSessionUtils.getUserOpenId();
    private String taskIssueId;

    public UserReceiveShiWanPaiHangBaoXiangRequest(String taskIssueId) {
        this.taskIssueId = taskIssueId;
    }
}
