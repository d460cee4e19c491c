/*
 * Records how a user read one article: time spent, scroll count, gyroscope reading, an opened flag
 * and the article id. setDate copies another record into this one, turning null strings into "".
 * cleanDate resets the record for reuse. A static parser builds a list of records from JSON,
 * returning null on null input or on any parse exception.
 */
package com.sky.sea.net.request;

import java.util.ArrayList;
import java.util.List;

import common.json.parser.GsonHelper;
import com.google.gson.reflect.TypeToken;

public class RecordInfo {

	/**
	 * 停留是时长
	 */
	private String scrollTime;

	/**
	 * 有效的的滚动次数
	 */
	private String scroll;

	/**
	 * 陀螺仪的传感器数值
	 */
	private String gyroSensor ;

	/**
	 * 文章的打开状态，标记文章是否已经被打开
	 */
	private boolean isopen;

	/**
	 * 文章的id
	 */
	private String articleid;

	/**
	 * Clears every value except a gyroscope value equal to the literal in the check below, which
	 * survives resets.
	 */
	public void cleanDate() {
		scrollTime = "";
		scroll = "";
		// Example: if gyroSensor holds that literal it is kept; if it holds "0.12,0.4" it becomes
		// "".
		if (!"无陀螺仪".equals(gyroSensor)) {
			gyroSensor = "";
		}
		isopen = false;
		articleid = "";
	}

	public String getArticleid() {
		return articleid;
	}

	public String getGyroSensor() {
		return gyroSensor;
	}

	public String getScroll() {
		return scroll;
	}

	public String getScrollTime() {
		return scrollTime;
	}

	public boolean isIsopen() {
		return isopen;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}

	/**
	 * The argument must not be null, because its getters are called directly. Null scrollTime,
	 * scroll or articleid become "".
	 */
	public void setDate(RecordInfo recordInfo) {
		scrollTime = recordInfo.getScrollTime() == null ? "" : recordInfo.getScrollTime();
		scroll = recordInfo.getScroll() == null ? "" : recordInfo.getScroll();
		// A null gyroscope value in the source keeps this record's current value rather than
		// clearing it, matching how cleanDate preserves that field.
		gyroSensor = recordInfo.getGyroSensor() == null ? gyroSensor : recordInfo.getGyroSensor();
		isopen = recordInfo.isIsopen();
		articleid = recordInfo.getArticleid() == null ? "" : recordInfo.getArticleid();
	}

	public void setGyroSensor(String gyroSensor) {
		this.gyroSensor = gyroSensor;
	}

	public void setIsopen(boolean isopen) {
		this.isopen = isopen;
	}

	public void setScroll(String scroll) {
		this.scroll = scroll;
	}

	public void setScrollTime(String scrollTime) {
		this.scrollTime = scrollTime;
	}

	/**
	 * Same pattern as RecordCaptchaInfo: null input gives null, and a parse exception is printed
	 * and then gives null.
	 */
	public static List<RecordInfo> getclazz2(String categories) {
		List<RecordInfo> categoryForClass = null;
		if (categories == null) {
			return null;
		}
		GsonHelper gsonHelper = null;
		try {
			gsonHelper = new GsonHelper();
			categoryForClass = new ArrayList<>();
			categoryForClass = gsonHelper.fromJson(categories, new TypeToken<List<RecordInfo>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			categoryForClass = null;
		}

		return categoryForClass;
	}
}
