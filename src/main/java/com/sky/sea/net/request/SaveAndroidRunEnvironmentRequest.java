/*
 * Carries a device-environment report for one user at version "1.0": several emulator indicators,
 * VPN and Wi-Fi proxy indicators, and guard-service state and tag. Every value is a caller-given
 * string, and the request only stores them.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class SaveAndroidRunEnvironmentRequest extends BaseRequest {

	/**
	 * 用户id
	 */
	private String userid;

	/**
	 * 模拟器判定 是否为模拟器
	 */
	private String isEmulator;

	/**
	 * 模拟器判定 是否没有光线传感器
	 */
	private String notHasLightSensorManager;

	/**
	 * 模拟器判定 硬件特征
	 */
	private String isFeatures;

	/**
	 * 模拟器判定 是否不是真实手机
	 */
	private String checkIsNotRealPhone;

	/**
	 * 模拟器判定 是否存在管道
	 */
	private String checkPipes;

	/**
	 * 代理判定 是否使用VPN
	 */
	private String isVpnUsed;

	/**
	 * 代理判定 是否使用WiFi代理
	 */
	private String isWifiProxy;

	/**
	 * 是否开启守护服务
	 */
	private String protectorState;

	/**
	 * Has no doc comment; it is set only through the constructor.
	 */
	private String protectorTag;

	/**
	 * Ten string parameters, ending with protectorState then protectorTag; their order must match
	 * the field meanings, since the compiler cannot catch a swap.
	 */
	public SaveAndroidRunEnvironmentRequest(String userid, String isEmulator,
											String notHasLightSensorManager, String isFeatures, String checkIsNotRealPhone,
											String checkPipes, String isVpnUsed, String isWifiProxy, String protectorState, String protectorTag) {
		super("saveAndroidRunEnvironment", "1.0");
		this.userid = userid;
		this.isEmulator = isEmulator;
		this.notHasLightSensorManager = notHasLightSensorManager;
		this.isFeatures = isFeatures;
		this.checkIsNotRealPhone = checkIsNotRealPhone;
		this.checkPipes = checkPipes;
		this.isVpnUsed = isVpnUsed;
		this.isWifiProxy = isWifiProxy;
		this.protectorState = protectorState;
		this.protectorTag = protectorTag;
	}

}
