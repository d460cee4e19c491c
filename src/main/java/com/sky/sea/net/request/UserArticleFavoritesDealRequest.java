/*
 * Builds a UserArticleFavoritesDeal request, version 1.0, for a single user and article, with a
 * flag string the caller supplies.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class UserArticleFavoritesDealRequest extends BaseRequest {

    private String userid;
    private String articleid;
    private String flag;

    public UserArticleFavoritesDealRequest(String userid, String articleid,String flag) {
        super("UserArticleFavoritesDeal", "1.0");
        this.userid = userid;
        this.articleid = articleid;
        this.flag = flag;
    }

	/**
	 * Returns the flag as passed in, so code holding the request can read back which flag it sent.
	 */
	public String getFlag() {
		return flag;
	}


    /**
     * Prints all three own fields together with the inherited Method, Infversion, Key and UID.
     */
    @Override
    public String toString() {
        return "UserArticleFavoritesDealRequest [userid=" + userid
                + ", articleid=" + articleid + ", flag=" + flag + ",Method=" + Method
                + ", Infversion=" + Infversion + ", Key=" + Key + ", UID="
                + UID + "]";
    }

    
}
