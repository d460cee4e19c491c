package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Callbacks of the app's Play Billing helper (purchase.HandlerBinder).
 */
public class BillingManager {

    /** The answer to a product details query: the products found, or the store's response code. */
    public interface SkuDetailsCallback {
        void onSkuDetailsResponse(List<ProductDetails> skuDetailsList);

        void onSkuDetailsError(String responseCode);
    }
}
