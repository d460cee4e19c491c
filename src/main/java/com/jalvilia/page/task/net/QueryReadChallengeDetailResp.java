package com.jalvilia.page.task.net;

import java.io.Serializable;

public class QueryReadChallengeDetailResp implements Serializable {
}
