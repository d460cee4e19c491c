package com.sky.sea.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

/**
 * 广告显示配置 返回实体类
 */
public class AdListPositionResponse implements Serializable {
	
	/**
	 * The same type nests inside itself, so each entry may carry its own item list.
	 */
	private List<AdListPositionResponse> item;	//	广告列表
    private String adresappid;	//	广告SDK 类型
    private String adresourceid;	//	广告sdk详细信息映射id
    private String adpositioncode;	//	广告位置
    /**
     * Counts are kept as strings; callers must parse them and handle null.
     */
    private String nummax;	//	广告在列表单个页中出现的最大数量
    private String nummin;	//	广告在列表单个页中出现的最小数量
    /**
     * Kept as a string; its accepted values are not checked here.
     */
    private String enableflag;	//	广告是否有效
    private String adrespositionid;	//	广告展示位ID
    /**
     * The only int field: Gson reads a missing key as 0, and a non-numeric value makes getclazz
     * return null for the whole response.
     */
    private int displayinterval;	//	广告在列表单个页中展示的间隔
    private String pinlv;	//	广告出现频率
    
	
	/**
	 * 转为对象实体类
	 * @param json
	 * @return
	 */
	public static AdListPositionResponse getclazz(String json) {
		if (json == null) {
			return null;
		}
		// Parse errors are printed and swallowed, so null covers null, empty and malformed input
		// alike.
		try {
			Gson g=new Gson();
			AdListPositionResponse bean=g.fromJson(json,
			AdListPositionResponse.class);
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
	public static List<AdListPositionResponse> getclazz2(String json) {
		if (json == null) {
			return null;
		}
		try {
			Gson g=new Gson();
			List<AdListPositionResponse> list=new ArrayList<AdListPositionResponse>();
			// Input must be a JSON array; the empty list above is replaced by Gson's result.
			list=g.fromJson(json,new TypeToken<List<AdListPositionResponse>>(){}.getType());
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**获取广告列表
	 * @return item
	 */
	public List<AdListPositionResponse> getItem() {
		return item;
	}

	/**获取广告SDK 类型
	 * @return adresappid
	 */
	public String getAdresappid() {
		return adresappid;
	}

	/**获取广告sdk详细信息映射id
	 * @return adresourceid
	 */
	public String getAdresourceid() {
		return adresourceid;
	}

	/**获取广告位置
	 * @return adpositioncode
	 */
	public String getAdpositioncode() {
		return adpositioncode;
	}

	/**获取广告在列表单个页中出现的最大数量
	 * @return nummax
	 */
	public String getNummax() {
		return nummax;
	}

	/**获取广告在列表单个页中出现的最小数量
	 * @return nummin
	 */
	public String getNummin() {
		return nummin;
	}

	/**获取广告是否有效
	 * @return enableflag
	 */
	public String getEnableflag() {
		return enableflag;
	}

	/**获取广告展示位ID
	 * @return adrespositionid
	 */
	public String getAdrespositionid() {
		return adrespositionid;
	}

	/**获取广告在列表单个页中展示的间隔
	 * @return displayinterval
	 */
	public int getDisplayinterval() {
		// No setter exists; this value only comes from JSON parsing or the default 0.
		return displayinterval;
	}

	/**获取广告出现频率
	 * @return pinlv
	 */
	public String getPinlv() {
		return pinlv;
	}

	/**设置广告列表
	 * @param item 广告列表
	 */
	public void setItem(List<AdListPositionResponse> item) {
		this.item = item;
	}

	/**设置广告SDK 类型
	 * @param adresappid 广告SDK 类型
	 */
	public void setAdresappid(String adresappid) {
		this.adresappid = adresappid;
	}

	/**设置广告sdk详细信息映射id
	 * @param adresourceid 广告sdk详细信息映射id
	 */
	public void setAdresourceid(String adresourceid) {
		this.adresourceid = adresourceid;
	}

	/**设置广告位置
	 * @param adpositioncode 广告位置
	 */
	public void setAdpositioncode(String adpositioncode) {
		this.adpositioncode = adpositioncode;
	}

	/**设置广告在列表单个页中出现的最大数量
	 * @param nummax 广告在列表单个页中出现的最大数量
	 */
	public void setNummax(String nummax) {
		this.nummax = nummax;
	}

	/**设置广告在列表单个页中出现的最小数量
	 * @param nummin 广告在列表单个页中出现的最小数量
	 */
	public void setNummin(String nummin) {
		this.nummin = nummin;
	}

	/**设置广告是否有效
	 * @param enableflag 广告是否有效
	 */
	public void setEnableflag(String enableflag) {
		this.enableflag = enableflag;
	}

	/**设置广告展示位ID
	 * @param adrespositionid 广告展示位ID
	 */
	public void setAdrespositionid(String adrespositionid) {
		this.adrespositionid = adrespositionid;
	}

	/**设置广告出现频率
	 * @param pinlv 广告出现频率
	 */
	public void setPinlv(String pinlv) {
		this.pinlv = pinlv;
	}

}
