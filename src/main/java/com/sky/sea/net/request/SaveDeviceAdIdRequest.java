/*
 * Request saving the device's advertising id for the signed-in user, at version "2.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class SaveDeviceAdIdRequest extends BaseRequest {

	/**
	 * 用户id
	 */
	private String userid = UserAccount.getUserId();

	/**
	 * 设备广告id
	 */
	private String deviceAdId;

	public SaveDeviceAdIdRequest(String deviceAdId) {
		super("saveDeviceAdId", "2.0");
		this.deviceAdId = deviceAdId;
	}
}
