package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** Books recommended at the end of a book. */
public class RecommendedListBottomResp implements Serializable {
    public List<NovelBean> novelList;
}
