package com.jalvilia.page.pay.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for checkInAppPurchaseFailure: the product of a purchase flow that failed, and the store's code. */
public class ReportAppPurchaseRequest implements Serializable {
    private String Method = "checkInAppPurchaseFailure";
    private String userId = UserSessionUtils.getUserOpenId();
    private String productId;
    private int code;

    public ReportAppPurchaseRequest(String productId, int code) {
        this.productId = productId;
        this.code = code;
    }
}
