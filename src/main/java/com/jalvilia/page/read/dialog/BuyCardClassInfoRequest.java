/*
 * Request body for buying the card class named by cardClassId. The user's open id is read from the
 * session once, when the object is built.
 */
package com.jalvilia.page.read.dialog;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for byCardClassInfoRequest. */
public class BuyCardClassInfoRequest implements Serializable {
    private String Method = "byCardClassInfoRequest";
    private String userId = UserSessionUtils.getUserOpenId();
    private String cardClassId;

    public BuyCardClassInfoRequest(String cardClassId) {
        this.cardClassId = cardClassId;
    }
}
