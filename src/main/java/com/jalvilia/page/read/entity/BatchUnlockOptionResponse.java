package com.jalvilia.page.read.entity;

import java.io.Serializable;
import java.util.List;

/** The batch-unlock choices for the chapters after the current one. */
public class BatchUnlockOptionResponse implements Serializable {
    public List<Lock> lockList;

    public static class Lock implements Serializable {
        public String batchUnlockId;
        public int unlockChapterNum;
        public int diamonds;
        public String discount;
        public String diamondDiscount;
        public int checked;
    }
}
