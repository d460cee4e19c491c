package com.jalvilia.net.response;

import java.io.Serializable;

/** The minutes read today. */
public class QueryReadRewardResp implements Serializable {
    public int readMinute;
}
