package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for updateCommendZan. */
public class UpdateCommendZanRequest implements Serializable {
    private String Method = "updateCommendZan";
    private String userId = UserSessionUtils.getUserOpenId();
}
