/*
 * Sends the box id given to the constructor, with the method name and the open id taken from
 * UserSessionUtils when built.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for receiveShiWanMultipleBoxRequest. */
public class ReceiveShiWanMultipleBoxRequest implements Serializable {
    private String Method = "receiveShiWanMultipleBoxRequest";
    private String userId = UserSessionUtils.getUserOpenId();
    private String boxId;

    public ReceiveShiWanMultipleBoxRequest(String boxId) {
        this.boxId = boxId;
    }
}
