package com.jalvilia.page.search.entity;

/**
 * The default search word (queryDefaultNovel): its name is shown as the search boxes' hint.
 */
public class QueryNovelTagResponse {
    public String name;
}
