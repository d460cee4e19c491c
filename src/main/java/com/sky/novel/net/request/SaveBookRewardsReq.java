/*
 * Request for "saveBookRewards" at version "1.0". It holds the user, the novel and an integer
 * points amount in public fields.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 *赏书
 */
public class SaveBookRewardsReq extends BaseRequest {

    public String userId;//用户ID

    public String novelId;//小说ID

    public int integrals;// 积分

    public SaveBookRewardsReq(String userId,String novelId,int integrals){
        super("saveBookRewards","1.0");
        this.userId = userId;
        this.novelId = novelId;
        this.integrals = integrals;
    }
}
