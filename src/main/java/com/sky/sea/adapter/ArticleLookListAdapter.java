package com.sky.sea.adapter;

import android.content.Context;

import com.sky.sea.net.response.ArticleNewPageListResponse;

import java.util.List;

/**
 * The article lists' adapter: an article row keeps its id as its stable id, a block row its position.
 */
public class ArticleLookListAdapter extends BaseRecyclerAdapter<ArticleNewPageListResponse> {

    public ArticleLookListAdapter(Context context, List<ArticleNewPageListResponse> articles) {
        super(context, articles);
    }

    @Override
    public long getItemId(int position) {
        String articleId = getDatas().get(position).getArticleid();
        return articleId == null ? position : ((long) articleId.hashCode() << 16) + position;
    }
}
