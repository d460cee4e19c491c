/*
 * Holds one short-video entry for the player and can be written with Java serialization. It keeps
 * a cover image, an id, a title and description, a total count, a progress state, the last read
 * index and an unlock index. Every field is public and also has a getter and setter.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/**
 *@Description: 短视频
 */
public class ShortVideoPlay implements Serializable {

    /**
     * Fixed at 1, so objects serialized earlier still read back as long as field changes stay
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    /** 封面 */
    public String coverImage;

    /** 内容id */
    public long id;

    /** 标题 */
    public String title;

    /** 描述 */
    public String desc;

    /** 该内容下存在的所有章节数 */
    public int total;

    public int progressState;

    /** 用户上一次阅读到的页码 */
    public int lastReadIndex;

    public int unlockIndex;

    /**
     * Argument order differs from field order. The adjacent Strings desc and coverImage can be
     * swapped without a compile error, as can total and progressState, or lastReadIndex and
     * unlockIndex.
     */
    public ShortVideoPlay(long id, String title, int total, int progressState,
                          String desc, String coverImage, int lastReadIndex,
                          int unlockIndex) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
        this.lastReadIndex = lastReadIndex;
        this.unlockIndex = unlockIndex;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public int getLastReadIndex() {
        return lastReadIndex;
    }

    public int getProgressState() {
        return progressState;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getUnlockIndex() {
        return unlockIndex;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastReadIndex(int lastReadIndex) {
        this.lastReadIndex = lastReadIndex;
    }

    public void setProgressState(int progressState) {
        this.progressState = progressState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnlockIndex(int unlockIndex) {
        this.unlockIndex = unlockIndex;
    }

    /**
     * Leaves numbers at 0 and strings null.
     */
    public ShortVideoPlay() {

    }
}
