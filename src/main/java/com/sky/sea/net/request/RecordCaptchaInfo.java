/*
 * Holds the start and end y positions recorded for a captcha, stored as strings. The static parser
 * turns a JSON array into a list of these records. cleanDate resets a record so it can be reused.
 */
package com.sky.sea.net.request;

import java.util.ArrayList;
import java.util.List;

import common.json.parser.GsonHelper;
import com.google.gson.reflect.TypeToken;

public class RecordCaptchaInfo {

	/**
	 *  记录验证码的开始出现的y轴
	 */
	private String startY;

	/**
	 * 记录验证码结束时的y轴
	 */
	private String endY;

	/**
	 * Returns null for null input or for any exception thrown while parsing; otherwise returns
	 * whatever GsonHelper.fromJson gives back.
	 */
	public static List<RecordCaptchaInfo> getclazz2(String categories) {
		List<RecordCaptchaInfo> categoryForClass = null;
		if (categories == null) {
			return null;
		}
		GsonHelper gsonHelper = null;
		try {
			gsonHelper = new GsonHelper();
			// This empty list is replaced at once by the parse result, so it never reaches the
			// caller.
			categoryForClass = new ArrayList<>();
			categoryForClass = gsonHelper.fromJson(categories, new TypeToken<List<RecordCaptchaInfo>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			categoryForClass = null;
		}
		return categoryForClass;
	}

	/**
	 * Resets both values to empty strings, not null, so the getters return "" after a reset.
	 */
	public void cleanDate() {
		startY = "";
		endY = "";
	}

	public String getEndY() {
		return endY;
	}

	public String getStartY() {
		return startY;
	}

	public void setEndY(String endY) {
		this.endY = endY;
	}

	public void setStartY(String startY) {
		this.startY = startY;
	}
}
