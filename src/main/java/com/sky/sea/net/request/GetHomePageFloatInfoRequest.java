/*
 * Holds only a user id for the "getHomePageFloatInfo" call at version "2.0". TextUtils.isEmpty
 * treats both null and "" as empty, so an absent id gives "0". Otherwise UserAccount.getUserId()
 * is called a second time, and that value is stored.
 */
package com.sky.sea.net.request;

import android.text.TextUtils;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetHomePageFloatInfoRequest extends BaseRequest {

    /*
    userid:用户id
     */
    private String userid = TextUtils.isEmpty(UserAccount.getUserId()) ? "0" : UserAccount.getUserId();
    public GetHomePageFloatInfoRequest() {
        super("getHomePageFloatInfo", "2.0");
    }

    @Override
    public String toString() {
        // Only userid is printed; inherited fields are left out.
        return "ArticleTypeListRequest{" +
                ", userid='" + userid + '\'' +
                '}';
    }
}
