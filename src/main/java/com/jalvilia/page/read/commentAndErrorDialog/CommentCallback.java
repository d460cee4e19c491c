/*
 * Hands a host comment text to save and signals a successful commit.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

public interface CommentCallback {

    void saveComment(String text);
    void commitSuccess();
}
