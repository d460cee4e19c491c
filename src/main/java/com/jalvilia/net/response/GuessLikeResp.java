package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** Books like the one shown. */
public class GuessLikeResp implements Serializable {
    public List<NovelBean> guessLikeList;
}
