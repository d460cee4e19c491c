/*
 * Reads display prices from a Play Billing ProductDetails: the formatted price text, the amount as
 * a Double in whole currency units, and the currency code. All three functions pick the price
 * source the same way. A product whose type is "inapp" uses its one-time offer, and any other type
 * uses the first pricing phase of the first subscription offer. Missing data yields "" or 0.0, and
 * the functions share no state, so they can be called in any order.
 */
package com.jalvilia.page.pay

import com.android.billingclient.api.ProductDetails

object PayUtil {
    /**
     * Returns "" for a null product, for an "inapp" product without a one-time offer, or when no
     * subscription offer or phase exists.
     */
    fun getFormattedPrice(
        productDetails: ProductDetails?
    ): String {
        productDetails?.let {
            // Any product type other than "inapp" falls through to the subscription branch.
            if (productDetails.productType == "inapp") {
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    return productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                }
            } else {
                // Only offer 0 and its phase 0 are read, so the result is whichever phase the
                // library lists first, even when other offers or phases follow.
                if (productDetails.subscriptionOfferDetails != null && productDetails.subscriptionOfferDetails!!.size > 0 && productDetails.subscriptionOfferDetails!!.get(
                        0
                    ) != null && productDetails.subscriptionOfferDetails!!.get(0).pricingPhases != null && productDetails.subscriptionOfferDetails!!
                        .get(
                            0
                        ).pricingPhases.pricingPhaseList.size > 0 && productDetails.subscriptionOfferDetails!!.get(0).pricingPhases
                        .pricingPhaseList.get(0).formattedPrice != null
                ) {
                    return productDetails.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0).formattedPrice
                }
            }

        }
        return ""
    }

    fun getPriceAmountMicros(
        productDetails: ProductDetails?
    ): Double {
        productDetails?.let {
            if (productDetails.productType == "inapp") {
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    // priceAmountMicros counts millionths of a unit, so 4990000 divided by
                    // 1000000.0 gives 4.99.
                    return productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.div(1000000.0)
                }
            } else {
                if (productDetails.subscriptionOfferDetails != null && productDetails.subscriptionOfferDetails!!.size > 0 && productDetails.subscriptionOfferDetails!!.get(
                        0
                    ) != null && productDetails.subscriptionOfferDetails!!.get(0).pricingPhases != null && productDetails.subscriptionOfferDetails!!
                        .get(
                            0
                        ).pricingPhases.pricingPhaseList.size > 0
                ) {

                    return productDetails.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList
                            .get(0).priceAmountMicros.div(1000000.0)
                }
            }
            // Reached when the non-null product has no usable one-time offer or subscription
            // phase.
            return 0.00
        }
        // Reached only when productDetails is null.
        return 0.00
    }

    /**
     * Uses the same choice of offer and phase as getFormattedPrice, so the code matches the price
     * that function shows.
     */
    fun getPriceCurrencyCode(
        productDetails: ProductDetails?
    ): String {
        productDetails?.let {
            if (productDetails.productType == "inapp") {
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    return productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                }
            } else {

                if (productDetails.subscriptionOfferDetails != null && productDetails.subscriptionOfferDetails!!.size > 0 && productDetails.subscriptionOfferDetails!!.get(
                        0
                    ) != null && productDetails.subscriptionOfferDetails!!.get(0).pricingPhases != null && productDetails.subscriptionOfferDetails!!
                        .get(
                            0
                        ).pricingPhases.pricingPhaseList.size > 0 && productDetails.subscriptionOfferDetails!!.get(0).pricingPhases
                        .pricingPhaseList.get(0).priceCurrencyCode != null
                ) {
                    return productDetails.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList
                        .get(0).priceCurrencyCode
                }
            }

        }
        return ""
    }
}
