package com.jalvilia.page.pay.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for checkInAppPurchaseFailure. */
public class ReportAppPurchaseRequest implements Serializable {
    private String Method = "checkInAppPurchaseFailure";
    private String userId = UserSessionUtils.getUserOpenId();
}
