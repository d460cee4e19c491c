package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The floating task icons of a page; isShowImg 1 shows the gold box instead. */
public class GetUserIsRewardWaitReceiveResp implements Serializable {
    public int isShowImg;
    public List<InteractiveTask> suspensionList;
}
