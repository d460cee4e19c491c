/*
 * Holds three string fields that are public and also reached through getter and setter pairs over
 * the same fields. discount, overTime and gold are all text, so any arithmetic on them needs
 * parsing first.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A coupon reward offer. */
public class CouponRewardsMessageResp implements Serializable {
    public String discount;
    public String overTime;
    public String gold;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
