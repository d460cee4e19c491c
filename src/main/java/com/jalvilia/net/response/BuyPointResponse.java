/*
 * Wraps a list of BuyPoint entries, each with a package id, a price text, a product code and a day
 * count.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The point (reading card) packages on sale. */
public class BuyPointResponse implements Serializable {
    public List<BuyPoint> cardList;

    public static class BuyPoint implements Serializable {
        public String cardClassId;
        public String goldCustom;
        public String paymentPlatformProductCode;
        public int days;
    }
}
