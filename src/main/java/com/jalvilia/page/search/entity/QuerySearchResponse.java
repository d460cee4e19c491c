package com.jalvilia.page.search.entity;

import com.jalvilia.net.response.NovelBean;

import java.io.Serializable;
import java.util.List;

/** One page of the books a search finds. */
public class QuerySearchResponse implements Serializable {
    public List<NovelBean> novelList;
}
