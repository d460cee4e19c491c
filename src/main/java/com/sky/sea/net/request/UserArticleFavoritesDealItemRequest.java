/*
 * Builds a UserArticleFavoritesDealItem request, version 1.0, carrying one user id and a list of
 * article ids in a single request.
 */
package com.sky.sea.net.request;

import java.util.List;

import app.core.net.base.BaseRequest;

public class UserArticleFavoritesDealItemRequest extends BaseRequest {

    private String userid;
    private List<String> articleiditem;
    

    public UserArticleFavoritesDealItemRequest(String userid, List<String> articleiditem) {
        super("UserArticleFavoritesDealItem", "1.0");
        this.userid = userid;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up in this request.
        this.articleiditem = articleiditem;
    }


    /**
     * Prints the user id and inherited fields but not the article id list.
     */
    @Override
    public String toString() {
        return "GetMyInfoRequest [userid=" + userid + ", Method=" + Method
                + ", Infversion=" + Infversion + ", appv=" + appv
                + ", systemtype=" + systemtype + ", Key=" + Key + ", UID="
                + UID + "]";
    }

    
}
