package com.android.billingclient.api;

/**
 * Test-only switch for the Play Billing stand-in (stubs/com/android/billingclient/api): the store starts unpaid, and
 * only tests can make it sell products, after which every purchase flow completes.
 */
public final class BillingTesting {
    private BillingTesting() {
    }

    /** Opens the store: billing connects, and the products listed with {@link #sell} are found and bought. */
    public static void setPaid(boolean paid) {
        PlayStore.paid = paid;
    }

    /** Lists a product the store sells, at the given price (for example "US$0.99", 990000, "USD"). */
    public static void sell(String productId, String productType, String formattedPrice, long priceMicros,
            String currencyCode) {
        PlayStore.products.put(productId, new ProductDetails(productId, productType,
                new ProductDetails.PricingPhase(formattedPrice, priceMicros, currencyCode)));
    }

    /** While set, the user cancels every purchase flow the store opens. */
    public static void setCancels(boolean cancels) {
        PlayStore.cancels = cancels;
    }

    /** The store reports every purchase it completed once more, as Play does with one not yet consumed. */
    public static void reportPurchasesAgain(PurchasesUpdatedListener listener) {
        listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""),
                new java.util.ArrayList<>(PlayStore.purchases));
    }

    /** Back to the unpaid store, for the next test. */
    public static void reset() {
        PlayStore.reset();
    }
}
