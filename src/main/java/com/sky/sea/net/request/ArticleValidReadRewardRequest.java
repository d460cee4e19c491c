/*
 * Reports a user's valid reading of an article with a list of RecordInfo entries and the
 * showAllOpenNum count.
 */
package com.sky.sea.net.request;

import java.util.List;

import app.core.net.base.BaseRequest;

public class ArticleValidReadRewardRequest extends BaseRequest {
    private String userid;// 用户ID
    private String articleid;// 文章ID
    private List<RecordInfo> recordInfos;
    private int showAllOpenNum; //展示所有陌套内容的次数
    /**
     * recordInfos is kept by reference, so entries the caller adds later are visible through this
     * object.
     */
    public ArticleValidReadRewardRequest(String userid, String articleid, List<RecordInfo> recordInfos, int showAllOpenNum) {
        super("ArticleValidReadReward", "1.0");
        this.articleid = articleid;
        this.userid = userid;
        this.recordInfos = recordInfos;
        this.showAllOpenNum = showAllOpenNum;
    }

    /**
     * Only the ids and inherited fields are printed; the record list and the count are left out.
     */
    @Override
    public String toString() {
        return "FavoritesListRequest [userid=" + userid + ", articleid="
                + articleid + ", Method=" + Method
                + ", Infversion=" + Infversion + ", Key=" + Key
                + ", UID=" + UID + "]";
    }
}
