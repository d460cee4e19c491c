/*
 * Requests the catalog list. The current user id is captured when the object is made, and
 * isexamine is fixed at "2".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class ArticleTypeListRequest extends BaseRequest {
    private String userid;
    private String isexamine = "2";

    public ArticleTypeListRequest() {
        super("getCatalogList", "1.0");
        userid = UserAccount.getUserId();
    }

    @Override
    public String toString() {
        return "ArticleTypeListRequest{" +
                ", userid='" + userid + '\'' +
                ", isexamine='" + isexamine + '\'' +
                '}';
    }
}
