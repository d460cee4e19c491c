/*
 * Builds the parameters for the "FacebookGoogleLogin" call at version "1.0". Eight fields are
 * copied from the constructor arguments as given. The other three, appchannel, devicecode and
 * eismulator, are computed inside the constructor from StringUtils2, DeviceIdUtils and the
 * application instance returned by MainApplication.getInstance2(). Those helper calls run on every
 * construction, so each new instance holds the channel, device code and emulator value current at
 * the moment it is created.
 */
package com.sky.sea.net.request;

import appcore.device.id.DeviceIdUtils;

import com.sky.sea.MainApplication;

import app.core.net.base.BaseRequest;
import common.app.core.util.StringUtils2;

/**
 * Facebook和Google登录请求参数
 */
public class FacebookGoogleLoginRequest extends BaseRequest {

    private String openid;
    private String photo;
    private String nickname;
    private String sex;
    private String appchannel;
    private String ggc;
    private String devicecode;
    private String googlepushtoken;
    private String authtype;
    private String email;
    /**
     * Unlike the other fields, this one is public, so code outside the class can read or overwrite
     * it after construction.
     */
    public String eismulator;

    /**
     *
     * @param openid    用户账号
     * @param photo     头像
     * @param nickname  昵称
     * @param sex       性别
     * @param googlepushtoken   谷歌推送id
     * @param authtype  facebook or google
     */
    public FacebookGoogleLoginRequest(String openid, String photo, String nickname,
                                      String sex, String ggc, String googlepushtoken, String authtype, String email) {
        super("FacebookGoogleLogin", "1.0");
        this.openid = openid;
        this.photo = photo;
        this.nickname = nickname;
        this.sex = sex;
        // The channel and the device code are looked up here rather than taken from the caller, so
        // every login request built this way uses the running application's values.
        this.appchannel = StringUtils2.getAppChannel(MainApplication.getInstance2());
        this.ggc = ggc;
        this.devicecode = DeviceIdUtils.getDeviceCode(MainApplication.getInstance2());
        this.googlepushtoken = googlepushtoken;
        this.authtype = authtype;
        this.email = email;
        this.eismulator = StringUtils2.getEmulator();
    }


    @Override
    public String toString() {
        // eismulator is the one field left out of this string.
        return "FacebookGoogleLoginRequest [OpenId=" + openid + ", photo=" + photo + ", nickname=" + nickname + ", sex=" + sex + ", appchannel=" + appchannel
                + ", ggc=" + ggc + ", devicecode=" + devicecode + ", googlepushtoken=" + googlepushtoken + ", authtype=" + authtype + ", email=" + email +  "]";
    }
}
