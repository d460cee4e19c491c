package com.jalvilia.page.task.net;

import java.io.Serializable;

/** The reading challenge: its rewards and when it resets. */
public class QueryReadChallengeDetailResp implements Serializable {
    public String resetTime;
    public String richangReadTotalReward;
    public String challengeReadTotalReward;
}
