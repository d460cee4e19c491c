package com.jalvilia.net.response;

import java.io.Serializable;

/** The task offer floating on the home page. */
public class GetHomePageFloatInfoResp implements Serializable {
    public String taskTitle;
    public String rewardGold;
}
