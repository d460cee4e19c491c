/*
 * Has no parameters beyond the fixed method name and the user's open id, read at construction.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryCardClassInfo. */
public class QueryCardClassInfoReq implements Serializable {
    private String Method = "queryCardClassInfo";
    private String userId = UserSessionUtils.getUserOpenId();
}
