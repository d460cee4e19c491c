// Stand-in for Play Billing: a completed purchase (only a test that switched the store to paid ever gets one).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    private final String orderId;
    private final String purchaseToken;

    Purchase(String productId, String orderId, String purchaseToken) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
