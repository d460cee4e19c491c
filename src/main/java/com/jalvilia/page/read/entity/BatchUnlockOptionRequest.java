/*
 * Serializable request for the batchUnlockOption method, naming a novel and chapter; the user's
 * open id is read from the session when the object is built.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

public class BatchUnlockOptionRequest implements Serializable {

    private String Method = "batchUnlockOption";
    private String userId = UserSessionUtils.getUserOpenId();
    private String novelId;
    private String chapterId;

    public BatchUnlockOptionRequest(String novelId, String chapterId) {
        this.novelId = novelId;
        this.chapterId = chapterId;
    }
}
