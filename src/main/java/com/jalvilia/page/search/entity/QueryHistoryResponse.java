package com.jalvilia.page.search.entity;

import java.io.Serializable;
import java.util.List;

/** The reader's past searches, the last first. */
public class QueryHistoryResponse implements Serializable {
    public List<String> historyList;
}
