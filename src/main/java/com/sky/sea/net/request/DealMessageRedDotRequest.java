/*
 * Carries only the current user id, read from UserAccount at creation, for the dealMessageRedDot
 * call.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class DealMessageRedDotRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();

    public DealMessageRedDotRequest() {
        super("dealMessageRedDot","3.0");
    }
}
