/*
 * Holds the share text in two forms and a list of Origin entries; shareContent also has a getter
 * and setter over the same field.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** Where a book can be shared, and the text to share. */
public class GetNovelShareUrlResp implements Serializable {
    public String shareContent;
    public String shareContentSelf;
    public List<Origin> originList;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Origin has an empty constructor and one that takes the id, code and name in that order.
     */
    public static class Origin implements Serializable {
        public String originId;
        public String originCode;
        public String originName;

        public Origin() {
        }

        public Origin(String originId, String originCode, String originName) {
            this.originId = originId;
            this.originCode = originCode;
            this.originName = originName;
        }
    }
}
