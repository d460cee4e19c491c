/*
 * Holds the share text, two string lists and a list of its own Origin type; only shareContent has
 * accessors.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** What the invite/ask-for-a-card dialog shows and shares. */
public class GetTaskCardContentResp implements Serializable {
    public String shareContent;
    public List<String> methodCollection;
    public List<String> lackCardNameList;
    public List<Origin> originList;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * This Origin is separate from GetNovelShareUrlResp.Origin and has no constructor that takes
     * arguments.
     */
    public static class Origin implements Serializable {
        public String originId;
        public String originCode;
        public String originName;
    }
}
