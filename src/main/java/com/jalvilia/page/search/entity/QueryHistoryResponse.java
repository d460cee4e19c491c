package com.jalvilia.page.search.entity;

import java.io.Serializable;

public class QueryHistoryResponse implements Serializable {
}
