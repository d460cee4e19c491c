/*
 * Holds the share parameters for the "GetArticleShareUrl" call at version "1.0". Seven values come
 * from the constructor as given. devicecode is not a parameter and is set to "1" for every
 * instance. toString prints all eight fields, followed by BaseRequest's own string.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetArticleShareUrlRequest extends BaseRequest {

    private String userid;
    private String articleid;
    private String devicecode;
    private String source;
    private String appversion;
    private String state;
    private String sharecontenttype;
    private String shareorigin;

    /**
     * The parameters are plain strings with no validation. Each is stored unchanged in the field
     * of the same name.
     */
    public GetArticleShareUrlRequest(String userid, String articleid,
                                     String source,
                                     String appversion,
                                     String state,
                                     String sharecontenttype,
                                     String shareorigin) {
        super("GetArticleShareUrl", "1.0");
        this.userid = userid;
        this.articleid = articleid;
        // A caller cannot override this value, since there is no setter or constructor argument
        // for it.
        this.devicecode = "1";//设备号是1
        this.source = source;
        this.appversion = appversion;
        this.state = state;
        this.sharecontenttype = sharecontenttype;
        this.shareorigin = shareorigin;
    }

    @Override
    public String toString() {
        // devicecode appears here even though the caller does not supply it, so the log always
        // shows "1" for it.
        return "GetArticleShareUrlRequest{" +
                "userid='" + userid + '\'' +
                ", articleid='" + articleid + '\'' +
                ", devicecode='" + devicecode + '\'' +
                ", source='" + source + '\'' +
                ", appversion='" + appversion + '\'' +
                ", state='" + state + '\'' +
                ", sharecontenttype='" + sharecontenttype + '\'' +
                ", shareorigin='" + shareorigin + '\'' +
                "} " + super.toString();
    }
}
