// Stand-in for Play Billing: the store this host stands in for. It is unpaid: billing is unavailable, nothing is sold
// and nothing is owned. Only test code can open it (package-private; the test sources reach it through
// src/test/java/com/android/billingclient/api/BillingTesting.java), after which it sells the products the test listed
// and every purchase flow completes (or, when the test says so, is cancelled by the user).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayStore {
    static boolean paid;
    static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    static final List<Purchase> purchases = new ArrayList<>();
    static boolean cancels;

    private PlayStore() {
    }

    static void reset() {
        paid = false;
        products.clear();
        purchases.clear();
        cancels = false;
    }
}
