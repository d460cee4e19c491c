/*
 * Maps AdColony settings JSON to objects with Gson: the top-level object holds an android entry
 * carrying an app id and a list of zone ids. Two static parsers handle a single object and a JSON
 * array of them.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

/**
 * 广告服务 AdColony 返回实体类
 */
public class AdColonyResponse implements Serializable {

	/**
	 * Filled by Gson from the JSON key android, since Gson maps field names to keys by default.
	 */
	private androidAdColony android;
	
	
	/**
	 * 转为对象实体类
	 * @param json
	 * @return
	 */
	public static AdColonyResponse getclazz(String json) {
		// Null input returns null without calling Gson.
		if (json == null) {
			return null;
		}
		try {
			Gson g=new Gson();
			AdColonyResponse bean=g.fromJson(json,
			AdColonyResponse.class);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 转为对象队列实体类
	 * @param json
	 * @return
	 */
	public static List<AdColonyResponse> getclazz2(String json) {
		if (json == null) {
			return null;
		}
		try {
			Gson g=new Gson();
			List<AdColonyResponse> list=new ArrayList<AdColonyResponse>();
			// The anonymous TypeToken subclass keeps the generic List type, so Gson builds each
			// element as AdColonyResponse.
			list=g.fromJson(json,new TypeToken<List<AdColonyResponse>>(){}.getType());
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public AdColonyResponse.androidAdColony getAndroid() {
		return android;
	}

	public void setAndroid(AdColonyResponse.androidAdColony android) {
		this.android = android;
	}

	public class androidAdColony implements Serializable{

		private String appId;
		private List<String> zones;
		
		/**
		 * AdColony 应用ID 
		 * @return appId
		 */
		public String getAppId() {
			return appId;
		}
		/**
		 * AdColony 广告位ID 
		 * @return zones
		 */
		public List<String> getZones() {
			return zones;
		}
		/**
		 * 设置 AdColony 应用ID 
		 * @param appId
		 */
		public void setAppId(String appId) {
			this.appId = appId;
		}
		/**
		 * 设置 AdColony 广告位ID 
		 * @param zones
		 */
		public void setZones(List<String> zones) {
			this.zones = zones;
		}
		
	}
	
	
	
}
