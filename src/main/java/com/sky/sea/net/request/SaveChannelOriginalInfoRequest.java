/*
 * Request recording where an install came from: a device code, the channel text and a channel
 * type.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class SaveChannelOriginalInfoRequest extends BaseRequest {

	/**
	 * 设备标识
	 */
	private String deviceCode;

	/**
	 * 渠道信息
	 */
	private String channelOriginalString;

	/**
	 * 渠道类型
	 */
	private String channelType;

	/**
	 * Stores all three strings as given, without checks.
	 */
	public SaveChannelOriginalInfoRequest(String deviceCode, String channelOriginalString, String channelType) {
		super("saveChannelOriginalInfo", "1.0");
		this.deviceCode = deviceCode;
		this.channelOriginalString = channelOriginalString;
		this.channelType = channelType;

	}

	@Override
	public String toString() {
		// Includes deviceCode and inherited base values, but leaves out channelOriginalString and
		// channelType.
		return "saveChannelOriginalInfo [deviceCode=" + deviceCode + ", Method=" + Method + ", Infversion=" + Infversion + ", appv=" + appv + ", systemtype=" + systemtype + ", Key=" + Key + ", UID=" + UID + "]";
	}
}
