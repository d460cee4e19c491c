/*
 * Serializable reply of the recommend page; RecommendVM and BookTypeActivityVM read these lists,
 * and any of them may be null.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The recommend page: banners and its book sections. */
public class RecommendPageResp implements Serializable {
    public List<Banner> bannerImageList;
    public List<NovelBean> goodList;
    public List<NovelBean> recentlyList;
    /**
     * RecommendVM turns this section's book ids into vmNovelIds.
     */
    public List<NovelBean> correctionList;
    public List<NovelBean> topList;
    public List<NovelBean> limitFreeList;
    public List<NovelBean> guessLikeList;
}
