package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * Asks for the reader's invitation QR code.
 */
public class GetQRcodeRequest extends BaseRequest {
    private String userId;

    public GetQRcodeRequest(String userId) {
        super("GetQRcode", "1.0");
        this.userId = userId;
    }
}
