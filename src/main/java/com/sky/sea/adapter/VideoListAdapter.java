/*
 * Types a multi-item-type RecyclerView adapter over ArticleNewPageListResponse items, constructed
 * only through a protected constructor.
 */
package com.sky.sea.adapter;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class VideoListAdapter extends MultiItemTypeAdapter<ArticleNewPageListResponse> {
    protected VideoListAdapter() {
        super(null, null);
    }
}
