/*
 * Request asking whether a mobile number is already registered, carrying just that number.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 
 * 验证手机号是否注册过请求参数实体类
 * 
 */
public class MobileIsItRegisteredRequest extends BaseRequest {

	/**
	 * 手机
	 */
	private String mobile;

	public MobileIsItRegisteredRequest(String mobile) {
		super("MobileIsItRegistered", "1.0");
		this.mobile = mobile;
	}

	@Override
	public String toString() {
		// Shows only the mobile value and leaves out the base-class fields.
		return "MobileIsItRegisteredRequest{" + "mobile='" + mobile + '\'' + '}';
	}
}
