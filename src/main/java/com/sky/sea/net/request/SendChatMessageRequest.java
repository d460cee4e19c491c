/*
 * Builds a sendChatMessage request, version 3.0, for a message on an item of a given type, with a
 * reply comment id passed along as given.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class SendChatMessageRequest extends BaseRequest {

	private String userid;
    private String itemId;
    private String itemType;
    private String message;
    private String replyCommendId;
    
    
    public SendChatMessageRequest(String itemId, String itemType, String message, String replyCommendId) {
        super("sendChatMessage", "3.0");
        // The sender id is read from UserAccount once, here, so a later account change does not
        // alter a request already built.
        this.userid = UserAccount.getUserId();
        this.itemId = itemId;
        this.itemType = itemType;
        this.message = message;
        this.replyCommendId = replyCommendId;
    }
    
    
}
