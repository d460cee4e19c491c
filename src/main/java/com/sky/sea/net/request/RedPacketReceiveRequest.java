/*
 * Request to receive a red packet, identifying the user and the packet by caller-given ids.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 
 * 红包请求参数实体类
 * 
 */
public class RedPacketReceiveRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 红包ID
	 */
	private String redpacketid;

	/**
	 * Both ids are stored without checks.
	 */
	public RedPacketReceiveRequest(String userid, String redpacketid) {
		super("RedPacketReceive", "1.0");
		this.userid = userid;
		this.redpacketid = redpacketid;
	}

	@Override
	public String toString() {
		// Shows both ids with the inherited Method, Infversion, Key and UID.
		return "RedPacketReceiveRequest [userid=" + userid + ", redpacketid="
				+ redpacketid + ", Method=" + Method + ", Infversion="
				+ Infversion + ", Key=" + Key + ", UID=" + UID + "]";
	}

}
