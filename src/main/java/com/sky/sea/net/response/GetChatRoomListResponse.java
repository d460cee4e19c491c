/*
 * Built by the app through setters rather than parsed from JSON, since the class has no fromJson
 * factory.
 */
package com.sky.sea.net.response;

import java.io.Serializable;

/**
 * The title row of an article's comment list.
 */
public class GetChatRoomListResponse implements Serializable {
    /**
     * Written by setmType but never read back within this class.
     */
    private String mType;
    private String messageContent;

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
