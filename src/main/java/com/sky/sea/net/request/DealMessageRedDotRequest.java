package com.sky.sea.net.request;

import core.common.lib.request.BaseRequest;
import core.common.lib.account.UserAccount;

public class DealMessageRedDotRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();

    /**
     * Carries only the current account id, read when the object is built.
     */
    public DealMessageRedDotRequest() {
        super("dealMessageRedDot","3.0");
    }
}
