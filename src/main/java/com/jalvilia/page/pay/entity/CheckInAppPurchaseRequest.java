package com.jalvilia.page.pay.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for checkInAppPurchase. */
public class CheckInAppPurchaseRequest implements Serializable {
    private String Method = "checkInAppPurchase";
    private String userId = UserSessionUtils.getUserOpenId();
}
