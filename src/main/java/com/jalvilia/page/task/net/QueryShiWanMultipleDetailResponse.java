package com.jalvilia.page.task.net;

import java.io.Serializable;

/** The multi-game trial task: its time window and rules. */
public class QueryShiWanMultipleDetailResponse implements Serializable {
    public String beginTimeLocal;
    public String endTimeLocal;
    public String taskRule;
}
