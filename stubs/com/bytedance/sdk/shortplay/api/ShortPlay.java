// Stand-in for the ShortPlay SDK (com.bytedance.sdk.shortplay): one short drama of the feed.
package com.bytedance.sdk.shortplay.api;

import java.io.Serializable;

public class ShortPlay implements Serializable {
    public final long id;
    public final String title;
    public final String desc;
    public final String coverImage;
    /** Number of episodes. */
    public final int total;
    /** 1 when every episode is out, 0 while it is still running. */
    public final int progressState;

    public ShortPlay(long id, String title, String desc, String coverImage, int total, int progressState) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.coverImage = coverImage;
        this.total = total;
        this.progressState = progressState;
    }
}
