/*
 * Carries a user id and an image URL for setting that user's avatar.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 编辑用户头像
 */
public class EditUserPhotoOSSRequest extends BaseRequest {
    private String userid;
    private String imgurl;

    /**
     * Both values come from the caller and nothing is read from UserAccount, so the caller decides
     * which user's avatar changes.
     */
    public EditUserPhotoOSSRequest(String userid, String imgurl) {
        super("EditUserPhotoOSS", "1.0");
        this.userid = userid;
        this.imgurl = imgurl;
    }

    @Override
    public String toString() {
        return "EditUserPhotoOSSRequest [Method="
                + Method
                + ",Infversion="
                + Infversion
                + ", Key="
                + Key
                + ",userid="
                + userid
                + ",imgurl="
                + imgurl
                + "]";

    }
}
