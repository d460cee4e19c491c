/*
 * Carries a message id and its article id for deleting a message. The field initializer takes the
 * user id from UserAccount.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class DeleteMessageRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String messageId;
    private String articleId;

    public DeleteMessageRequest(String messageId, String articleId) {
        super("deleteMessage","1.0");
        this.messageId = messageId;
        this.articleId = articleId;
    }
}
