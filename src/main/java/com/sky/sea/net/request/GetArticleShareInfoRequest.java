/*
 * Holds a userid and an article id for the "GetAticleShareInfo" call at version "1.0", with system
 * fixed to "2".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetArticleShareInfoRequest extends BaseRequest {

    private String userid;
    private String articleid;
    private String system; //传值是2；

    public GetArticleShareInfoRequest(String userid, String articleid) {
        super("GetAticleShareInfo", "1.0");
        this.userid = userid;
        this.articleid = articleid;
        // Set here rather than taken from the caller, so every instance holds "2".
        this.system = "2";
    }

    @Override
    public String toString() {
        // Appends BaseRequest's own toString after the three local fields.
        return "GetArticleShareInfoRequest{" +
                "userid='" + userid + '\'' +
                ", articleid='" + articleid + '\'' +
                ", system='" + system + '\'' +
                "} " + super.toString();
    }
}
