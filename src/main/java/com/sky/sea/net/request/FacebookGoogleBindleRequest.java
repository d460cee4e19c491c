/*
 * Holds userid, openid, photo, nickname and authtype for the "FacebookGoogleBindle" call at
 * interface version "1.0", both of which are passed up to BaseRequest. The constructor stores each
 * argument as given, with no checks or defaults, so null or empty values reach the fields
 * unchanged.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * Facebook和Google绑定请求参数
 */
public class FacebookGoogleBindleRequest extends BaseRequest {

    private String userid;
    private String openid;
    private String photo;
    private String nickname;
    private String authtype;

    /**
     * @param userid    用户userid
     * @param openid    用户账号
     * @param photo     头像
     * @param nickname  昵称
     * @param authtype  facebook or google
     */
    public FacebookGoogleBindleRequest(String userid,  String openid, String photo,
                                       String nickname, String authtype) {
        super("FacebookGoogleBindle", "1.0");
        this.userid = userid;
        this.openid = openid;
        this.photo = photo;
        this.nickname = nickname;
        this.authtype = authtype;
    }


    @Override
    public String toString() {
        // userid is printed last although it is the first constructor argument, and the inherited
        // BaseRequest fields are not included.
        return "FacebookGoogleLoginRequest [OpenId=" + openid + ", photo=" + photo + ", nickname=" + nickname + ", authtype="
                + authtype + ", userid=" + userid +  "]";
    }
}
