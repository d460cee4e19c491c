/*
 * A process-wide singleton that owns one BillingClient, a cache of fetched in-app product details
 * and the id of the last launched product. Callers bind first to build and connect the client,
 * then query details to fill the cache, then launch purchases. A launch works only for products
 * already in the cache. Store results come back through onPurchasesUpdated and, like local
 * failures, reach the bound Handler through send.
 */
package purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import billing.BillingManager;

/**
 * The app's Play Billing helper: one connection to the store, the product details fetched so far, and the purchase
 * flow. bind connects and names the Handler that hears how each purchase flow ended: a MSG_PURCHASED message per
 * purchase (obj: the Purchase), or MSG_PURCHASE_FAILED (arg1: the store's response code, obj: the product id).
 */
public class HandlerBinder implements PurchasesUpdatedListener {
    public static final int MSG_PURCHASED = 0x5001;
    public static final int MSG_PURCHASE_FAILED = 0x5002;

    private static HandlerBinder instance;

    private BillingClient billingClient;
    private Handler handler;
    private final List<ProductDetails> skuDetailsList = new ArrayList<>();
    private String target;

    /**
     * Lazy creation is synchronized, so concurrent first calls get the same instance.
     */
    public static synchronized HandlerBinder getInstance() {
        if (instance == null) {
            instance = new HandlerBinder();
        }
        return instance;
    }

    /**
     * Each call replaces the handler, so only the last bound Handler gets messages. The client is
     * built once on the application context. Connecting starts only when the client is not ready,
     * and both setup callbacks are empty, so a failed or dropped connection shows up only as
     * isReady returning false later.
     */
    public void bind(Context context, Handler handler) {
        this.handler = handler;
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context.getApplicationContext())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    /** The product details fetched so far, one per product. */
    public List<ProductDetails> getSkuDetailsList() {
        return skuDetailsList;
    }

    /** The product of the last purchase flow started. */
    public String getTarget() {
        return target;
    }

    public void querySkuDetails(String productId, BillingManager.SkuDetailsCallback callback) {
        querySkuDetailsList(Collections.singletonList(productId), callback);
    }

    /**
     * Fails at once with BILLING_UNAVAILABLE, as a string, when not connected, and every id is
     * queried as INAPP. A non-OK code or an empty match is reported as an error carrying the code.
     * On success each found entry replaces any cached entry with the same id, so the cache keeps
     * one per product. The callback gets only the newly found list.
     */
    public void querySkuDetailsList(List<String> productIds, BillingManager.SkuDetailsCallback callback) {
        if (!isReady()) {
            callback.onSkuDetailsError(String.valueOf(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE));
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, found) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || found.isEmpty()) {
                        callback.onSkuDetailsError(String.valueOf(billingResult.getResponseCode()));
                        return;
                    }
                    for (ProductDetails details : found) {
                        ProductDetails known = find(details.getProductId());
                        if (known != null) {
                            skuDetailsList.remove(known);
                        }
                        skuDetailsList.add(details);
                    }
                    callback.onSkuDetailsResponse(found);
                });
    }

    /** Starts the purchase flow of a product whose details were fetched; its outcome goes to the bound Handler. */
    public void launchPurchase(Activity activity, String productId) {
        // target is set before the checks, so even a failed launch changes getTarget, and later
        // update failures are tagged with this id.
        target = productId;
        ProductDetails details = find(productId);
        // Not connected and not yet queried both report BILLING_UNAVAILABLE. For example,
        // launching an id before querySkuDetails has fetched it fails here.
        if (!isReady() || details == null) {
            send(MSG_PURCHASE_FAILED, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, productId);
            return;
        }
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .build());
        // OK only means the store sheet opened; the purchase outcome arrives later in
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            send(MSG_PURCHASE_FAILED, result.getResponseCode(), productId);
        }
    }

    /** Takes up an unfinished order again. */
    public void open(Activity activity, String productId) {
        launchPurchase(activity, productId);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, a user cancel included, becomes one failure message tagged with target,
        // the last launched product.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            send(MSG_PURCHASE_FAILED, billingResult.getResponseCode(), target);
            return;
        }
        // One MSG_PURCHASED per purchase, with arg1 0.
        for (Purchase purchase : purchases) {
            send(MSG_PURCHASED, 0, purchase);
        }
    }

    private ProductDetails find(String productId) {
        for (ProductDetails details : skuDetailsList) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    /**
     * Messages are dropped when no Handler has been bound.
     */
    private void send(int what, int arg1, Object obj) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, 0, obj));
        }
    }
}
