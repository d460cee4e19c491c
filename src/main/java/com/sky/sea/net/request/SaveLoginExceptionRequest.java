/*
 * Request reporting a login exception message together with a device code looked up when the
 * request is built.
 */
package com.sky.sea.net.request;

import device.core.info.id.util.DeviceCodeUtil;

import com.sky.sea.MainApplication;

import app.core.net.base.BaseRequest;

public class SaveLoginExceptionRequest extends BaseRequest {

    private String deviceCode;

	/**
	 * 异常信息
	 */
	private String exceptionMsg;

	public SaveLoginExceptionRequest(String exceptionMsg) {
		super("saveLoginException","2.0");
		// Needs the MainApplication instance to exist when the request is created.
		this.deviceCode = DeviceCodeUtil.getDeviceCode(MainApplication.getInstance());
		this.exceptionMsg = exceptionMsg;
	}

}
