/*
 * Asks the server about the app version. It sends the version code, the account user id and device
 * details read from android.os.Build.
 */
package com.sky.sea.net.request;

import android.os.Build;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class CheckVersionRequest extends BaseRequest {
    private String versioncode;
    private String SystemType;
    private String cpu; // 型号
    private String userid;
    private String mobileBrand; // 品牌 xiaomi
    private String mobileModel; // 手机型号 MI 2A
    private String issueReward;

    public CheckVersionRequest(String versionCode, String systemType, String channel) {
        super("CheckVersion", "1.0");
        this.versioncode = versionCode;
        // Appending "" turns a null id into the text "null".
        userid = UserAccount.getUserId() + "";
        // The systemType argument is stored in issueReward, and the channel goes to the inherited
        // sourceOrigin; the SystemType field is not assigned here.
        issueReward = systemType;
        sourceOrigin = channel;
        // Joins hardware and board with a colon; HARDWARE "qcom" and BOARD "msm8998" give
        // "qcom:msm8998".
        cpu = Build.HARDWARE + ":" + Build.BOARD;
        mobileBrand = Build.BRAND;
        mobileModel = Build.MODEL;
    }

    @Override
    public String toString() {
        return "CheckVersionRequest [VersionCode=" + versioncode
                + ", SystemType=" + SystemType + ", userid=" + userid + ", Method=" + Method
                + ", Infversion=" + Infversion + ", Key=" + Key + ", UID="
                + UID + "]";
    }

}
