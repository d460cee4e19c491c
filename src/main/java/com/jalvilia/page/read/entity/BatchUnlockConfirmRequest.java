/*
 * Serializable request for the batchUnlockConfirm method: it carries the method name, the user's
 * open id read from the session when built, and the batch unlock, novel and chapter ids.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

public class BatchUnlockConfirmRequest implements Serializable {

    private String Method = "batchUnlockConfirm";
    private String userId = UserSessionUtils.getUserOpenId();
    private String batchUnlockId;
    private String novelId;
    private String chapterId;

    public BatchUnlockConfirmRequest( String batchUnlockId, String novelId, String chapterId) {
        this.batchUnlockId = batchUnlockId;
        this.novelId = novelId;
        this.chapterId = chapterId;
    }
}
