/*
 * Holds the method name and the open id from UserSessionUtils, both fixed when the object is
 * constructed.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for saveReadRewardReq. */
public class SaveReadRewardReq implements Serializable {
    private String Method = "saveReadRewardReq";
    private String userId = UserSessionUtils.getUserOpenId();
}
