package com.sky.sea.callback;

import android.view.View;

import com.sky.sea.net.response.ArticleCommentResponse;

/** A tap on a comment row (or on one of its replies, at itemPosition). */
public interface ICommentItemOnClick {
    void onCommentClickListener(View view, int position, ArticleCommentResponse comment);

    void onCommentClickListener(View view, int position, ArticleCommentResponse comment, int itemPosition);
}
