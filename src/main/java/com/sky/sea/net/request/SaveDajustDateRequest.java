/*
 * Request at version "2.0" saving attribution data: advertising id, tracker token and name,
 * network, campaign, ad group, creative, click label and adid. The user id comes from UserAccount.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class SaveDajustDateRequest extends BaseRequest {

	/**
	 * 用户id
	 */
	private String userid = UserAccount.getUserId();

	/**
	 * googleID
	 */
	private String gaid;

	/**
	 * 唯一标识
	 */
	private String trackerToken;

	private String trackerName;

	/**
	 * 联盟名称
	 */
	private String network;

	/**
	 * 广告系列
	 */
	private String campaign;

	/***
	 * 广告组
	 */
	private String adgroup;

	/**
	 * 广告创意
	 */
	private String creative;

	/**
	 * 点击标签
	 */
	private String clickLabel;

	private String adid;

	/**
	 * Nine string parameters in field order; any of them may be null, and none is checked.
	 */
	public SaveDajustDateRequest(String gaid, String trackerToken, String trackerName, String network, String campaign,
								 String adgroup, String creative, String clickLabel, String adid) {
		super("saveDajustDate", "2.0");
		this.gaid = gaid;
		this.trackerToken = trackerToken;
		this.trackerName = trackerName;
		this.network = network;
		this.campaign = campaign;
		this.adgroup = adgroup;
		this.creative = creative;
		this.clickLabel = clickLabel;
		this.adid = adid;
	}
}
