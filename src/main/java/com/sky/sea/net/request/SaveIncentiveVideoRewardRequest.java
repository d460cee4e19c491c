/*
 * Request reporting a rewarded-video reward: user, amount, placement id and name, platform name
 * and ad position.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 保存激励视频激励信息
 * 
 */
public class SaveIncentiveVideoRewardRequest extends BaseRequest {

	private String userid;

	private String rewardAmount;

	private String placementId;

	private String placementName;

	private String platformName;

	private String adPosition;

	/**
	 * The amount is a string, stored without parsing or range checks.
	 */
	public SaveIncentiveVideoRewardRequest(String userid, String rewardAmount, String placementId, String placementName, String platformName, String adPosition) {
		super("saveIncentiveVideoReward", "1.0");
		this.userid = userid;
		this.rewardAmount = rewardAmount;
		this.placementId = placementId;
		this.placementName = placementName;
		this.platformName = platformName;
		this.adPosition = adPosition;
	}

	@Override
	public String toString() {
		// Prints only userid and the inherited systemtype; the reward and placement fields are
		// left out.
		return "SaveIncentiveVideoRewardRequest{" +
				"userid='" + userid + '\'' +
				", systemtype='" + systemtype + '\'' +
				'}';
	}
}
