package com.jalvilia.page.pay.entity;

import com.android.billingclient.api.Purchase;
import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for checkInAppPurchase: a purchase the store completed, for the server to check and credit. */
public class CheckInAppPurchaseRequest implements Serializable {
    private String Method = "checkInAppPurchase";
    private String userId = UserSessionUtils.getUserOpenId();
    private String productId;
    private String orderId;
    private String purchaseToken;

    public CheckInAppPurchaseRequest(Purchase purchase) {
        productId = purchase.getProducts().get(0);
        orderId = purchase.getOrderId();
        purchaseToken = purchase.getPurchaseToken();
    }
}
