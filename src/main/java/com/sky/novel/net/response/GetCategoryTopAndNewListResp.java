package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;
import com.sky.novel.pojo.NovelBean;

import java.util.List;

/**
 * A category page: its top books and the recently updated ones.
 */
public class GetCategoryTopAndNewListResp extends BaseBean {
    private List<NovelBean> topList;
    private List<NovelBean> recentlyList;

    public List<NovelBean> getTopList() {
        return topList;
    }

    public List<NovelBean> getRecentlyList() {
        return recentlyList;
    }
}
