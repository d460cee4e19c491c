package com.jalvilia.page.search.entity;

import java.io.Serializable;

/** The search box's default book. */
public class QueryNovelTagResponse implements Serializable {
    public String name;
}
