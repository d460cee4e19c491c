/*
 * Request body naming the consumeCoupon method and the user open id, with no other fields.
 */
package com.jalvilia.page.pay.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for consumeCoupon. */
public class ConsumeCouponRequest implements Serializable {
    private String Method = "consumeCoupon";
    private String userId = UserSessionUtils.getUserOpenId();
}
