/*
 * Sends nothing except a fixed method name and the current user's open id, which is read from the
 * session at construction.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryParagraphInformationRequest. */
public class QueryParagraphInformationRequest implements Serializable {
    private String Method = "queryParagraphInformationRequest";
    private String userId = UserSessionUtils.getUserOpenId();
}
