package com.sky.sea.net.response;

import java.io.Serializable;

/**
 * A topic the reader took part in, with its unread count.
 */
public class GetMyChatRoomListItem implements Serializable {
    private String itemId;
    private String recommendFlag;
    private int unreadNum;
    /** Shown by the my-topics row. */
    private String title;

    public String getItemId() {
        return itemId;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getTitle() {
        return title;
    }
}
