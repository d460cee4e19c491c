/*
 * Holds a configuration class id for the "GetConfignformation" call at version "1.0", with the
 * user id read from UserAccount inside the constructor.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetConfignformationRequest extends BaseRequest {

    private String configclassid;
    private String userid;


    /**
     * 获取配置信息
     *
     * @param classid 1 首页文章分享推广语；2 赚圈提现说明；3充值金额列表；4 PC端自助推广；5购物版邮编余额；6购物版邮编使用说明
     */
    public GetConfignformationRequest(String classid) {
        super("GetConfignformation", "1.0");
        this.configclassid = classid;
        // Read in the constructor body, so the id is captured once, when the instance is built.
        this.userid = UserAccount.getUserId();
    }

    @Override
    public String toString() {
        // Prints configclassid and BaseRequest's own string, but not userid.
        return "GetConfignformationRequest{" +
                "configclassid='" + configclassid +
                "} " + super.toString();
    }
}
