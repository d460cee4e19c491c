/*
 * Request at version "2.0" reporting an ad-flow result: a code, an ad count, a return flag and
 * message, and optionally the ad source. The user id comes from UserAccount.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class SaveDaBfFlowNumRequest extends BaseRequest {

	/**
	 * 用户id
	 */
	private String userid = UserAccount.getUserId();

	private String code;

	private String adsNum;

	/**
	 * 返回的结果
	 */
	private String returnFlag;
	/**
	 * 返回的结果信息
	 */
	private String returnMsg;

	private String adSource;

	/**
	 * This overload leaves adSource null.
	 */
	public SaveDaBfFlowNumRequest(String code, String adsNum, String returnFlag, String returnMsg) {
		super("saveDaBfFlowNum", "2.0");
		this.code = code;
		this.adsNum = adsNum;
		this.returnFlag = returnFlag;
		this.returnMsg = returnMsg;
	}

	/**
	 * Same as the four-argument form, plus adSource.
	 */
	public SaveDaBfFlowNumRequest(String code, String adsNum, String returnFlag, String returnMsg, String adSource) {
		super("saveDaBfFlowNum", "2.0");
		this.code = code;
		this.adsNum = adsNum;
		this.returnFlag = returnFlag;
		this.returnMsg = returnMsg;
		this.adSource = adSource;
	}
}
