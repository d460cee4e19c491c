package com.sky.sea.callback;

import android.view.View;

import com.sky.sea.net.response.ArticleCommentResponse;

/** An action picked in a comment's dialog (delete, report; a reply carries its text). */
public interface ICommentItemDialogOnClick {
    void onCommentDialogClickListener(View view, int position, ArticleCommentResponse comment);

    void onCommentDialogClickListener(View view, int position, ArticleCommentResponse comment, String text);
}
