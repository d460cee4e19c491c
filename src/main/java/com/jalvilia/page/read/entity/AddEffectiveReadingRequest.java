/*
 * Carries just a fixed method name and the user's open id, which is read when the object is built.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for addEffectiveReadingRequest. */
public class AddEffectiveReadingRequest implements Serializable {
    private String Method = "addEffectiveReadingRequest";
    private String userId = UserSessionUtils.getUserOpenId();
}
