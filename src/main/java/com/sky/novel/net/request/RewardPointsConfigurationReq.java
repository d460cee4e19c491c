/*
 * Request for "rewardPointsConfiguration" at version "1.0", holding a caller-supplied user ID in a
 * public field.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * 获取奖励积分配置
 */
public class RewardPointsConfigurationReq extends BaseRequest {

    public String userId;

    public RewardPointsConfigurationReq(String userId){
        super("rewardPointsConfiguration","1.0");
        this.userId=userId;
    }
}
