/*
 * Sends the reward id passed to the constructor, together with the method name and the open id
 * read at construction.
 */
package com.jalvilia.page.task.net;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for saveReceiveReward. */
public class SaveReceiveRewardRequest implements Serializable {
    private String Method = "saveReceiveReward";
    private String userId = UserSessionUtils.getUserOpenId();
    private String rewardId;

    public SaveReceiveRewardRequest(String rewardId) {
        this.rewardId = rewardId;
    }
}
