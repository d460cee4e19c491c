package com.sky.sea.net;

import com.sky.sea.net.response.ArticleNewPageListResponse;

/**
 * Posted when the reader takes an article off a catalog's list: not interested, complained about, or its link copied.
 */
public class ArticleRemoveBean {
    public enum Type {
        NOT_INTERESTED,
        COMPLAINT,
        COPY_LINK
    }

    private final Type type;
    private final String mCatalogid;
    private final ArticleNewPageListResponse item;

    public ArticleRemoveBean(Type type, String mCatalogid, ArticleNewPageListResponse item) {
        this.type = type;
        this.mCatalogid = mCatalogid;
        this.item = item;
    }

    public Type getType() {
        return type;
    }

    public String getmCatalogid() {
        return mCatalogid;
    }

    public ArticleNewPageListResponse getItem() {
        return item;
    }
}
