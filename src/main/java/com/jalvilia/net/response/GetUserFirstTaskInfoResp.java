package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The first-week tasks and their total reward. */
public class GetUserFirstTaskInfoResp implements Serializable {
    public List<TaskInfo> taskInfo;
    public String rewardTotalGold;
    public String totalAmount;
    public String amountUnit;
}
