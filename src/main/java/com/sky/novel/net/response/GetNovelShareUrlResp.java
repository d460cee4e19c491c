/*
 * Carries one string, shareContent, in a BaseBean response; it stays null until setShareContent is
 * called.
 */
package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;

public class GetNovelShareUrlResp  extends BaseBean {

    private String shareContent ;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

}
