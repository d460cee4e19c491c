/*
 * Requests one page of articles in a catalog. Paging, platform, hash, recommended flag and
 * timestamp come from the caller. The user id comes from UserAccount, and the constructor always
 * sets the topic-list marker to "1".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class ArticleListRequest extends BaseRequest {
    public String catalogid;
    public String pagesize;
    public String pageindex;
    public String platform;
    public String userid;
    public String isexamine = "2";
    public String hash = "";
    public int recommended;
    public long timestamp;
    private String isTopicList;// 是不是话题列表

    public ArticleListRequest(String catalogid, String pagesize, String pageindex, String platform,String hash, int recommended, long timestamp) {
        super("ArticleList", "2.0");
        this.catalogid = catalogid;
        this.pagesize = pagesize;
        this.pageindex = pageindex;
        this.platform = platform;
        // An empty account id is sent as "0", so "" becomes "0" while "123" stays "123". getUserId
        // is called twice and must not return null, since isEmpty is called on its result.
        this.userid = UserAccount.getUserId().isEmpty()?"0":UserAccount.getUserId();
        this.isexamine = "2";
        this.hash = hash;
        this.recommended = recommended;
        this.timestamp = timestamp;
        isTopicList = "1";
    }

    /**
     * The text leaves out isexamine and isTopicList but adds hash, recommended and timestamp.
     */
    @Override
    public String toString() {
        return "ArticleListRequest [catalogid=" + catalogid + ", pagesize="
                + pagesize + ", pageindex=" + pageindex + ", platform="
                + platform + ", userid=" + userid + ", Method=" + Method
                + ", Infversion=" + Infversion + ", Key=" + Key
                + ", hash=" + hash
                + ", recommended=" + recommended
                + ", timestamp=" + timestamp
                + ", UID=" + UID + "]";
    }

}
