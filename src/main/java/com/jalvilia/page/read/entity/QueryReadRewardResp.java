package com.jalvilia.page.read.entity;

import java.io.Serializable;

/** The minutes read today. */
public class QueryReadRewardResp implements Serializable {
    public int readMinute;
}
