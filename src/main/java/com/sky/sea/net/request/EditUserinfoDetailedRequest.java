/*
 * Carries a nickname, sex and birthday for editing the current user's profile; the user id comes
 * from UserAccount.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 编辑用户资料
 */

public class EditUserinfoDetailedRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String nickname;
    private String sex;
    private String birthday;

    public EditUserinfoDetailedRequest(String nicknameValue, String sexValue, String birthdayValue) {
        super("EditUserinfoDetailed", "1.0");
        // Each null argument becomes an empty string, so the fields are never null after
        // construction. For example, (null, "1", null) gives nickname "", sex "1" and birthday "".
        nickname = (null == nicknameValue) ? "" : nicknameValue;
        sex = (null == sexValue) ? "" : sexValue;
        birthday = (null == birthdayValue) ? "" : birthdayValue;
    }

    @Override
    public String toString() {
        return "EditUserinfoDetailedRequest{" +
                "userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
