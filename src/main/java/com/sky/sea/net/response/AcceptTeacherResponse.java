package com.sky.sea.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

/**
 * 服务返回实体类
 */
public class AcceptTeacherResponse implements Serializable {

	/**
	 * Fixed at 1; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String userid; 	//	用户id
    private String photo;	//	用户头像
    private String nickname;	//	用户昵称
    private String occupation;	//	用户职业
    private String intro;	//	用户简介
    private String grade;	//	用户等级
    private String qq;	//	用户qq
    private String wechat;	//	用户微信
    private String createtime;	//	用户报名时间
	
	
    /**
     * 转为对象
     * @param json
     * @return
     */
	public static AcceptTeacherResponse getclazz(String json) {
		// Null input returns null without calling Gson; an empty string also yields null from
		// Gson.
		if (json == null) {
			return null;
		}
		// Any parse failure is printed and swallowed, so null means either no input or bad JSON.
		try {
			// Gson maps JSON keys to field names as written, so renaming a field stops that key
			// from being read.
			Gson g=new Gson();
			AcceptTeacherResponse bean=g.fromJson(json,
			AcceptTeacherResponse.class);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
     * 转为队列对象
     * @param json
     * @return
     */
	public static List<AcceptTeacherResponse> getclazz2(String json) {
			// Expects a JSON array; an object fails, is printed, and null is returned.
			if (json == null) {
				return null;
			}
			try {
				Gson g=new Gson();
				List<AcceptTeacherResponse> list=new ArrayList<AcceptTeacherResponse>();
				// The empty list built above is replaced by Gson's result, which is null for empty
				// input.
				list=g.fromJson(json,new TypeToken<List<AcceptTeacherResponse>>(){}.getType());
				return list;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	}
	

	/**获取用户id
	 * @return userid
	 */
	public String getUserid() {
		return userid;
	}
	/**获取用户头像
	 * @return photo
	 */
	public String getPhoto() {
		return photo;
	}
	/**获取用户昵称
	 * @return nickname
	 */
	public String getNickname() {
		return nickname;
	}
	/**获取用户职业
	 * @return occupation
	 */
	public String getOccupation() {
		return occupation;
	}
	/**获取用户简介
	 * @return intro
	 */
	public String getIntro() {
		return intro;
	}
	/**获取用户等级
	 * @return grade
	 */
	public String getGrade() {
		return grade;
	}
	/**获取用户qq
	 * @return qq
	 */
	public String getQq() {
		return qq;
	}
	/**获取用户微信
	 * @return wechat
	 */
	public String getWechat() {
		return wechat;
	}
	/**获取用户报名时间
	 * @return createtime
	 */
	public String getCreatetime() {
		return createtime;
	}
	/**设置用户id
	 * @param userid 用户id
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**设置用户头像
	 * @param photo 用户头像
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	/**设置用户昵称
	 * @param nickname 用户昵称
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**设置用户职业
	 * @param occupation 用户职业
	 */
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	/**设置用户简介
	 * @param intro 用户简介
	 */
	public void setIntro(String intro) {
		this.intro = intro;
	}
	/**设置用户等级
	 * @param grade 用户等级
	 */
	public void setGrade(String grade) {
		this.grade = grade;
	}
	/**设置用户qq
	 * @param qq 用户qq
	 */
	public void setQq(String qq) {
		this.qq = qq;
	}
	/**设置用户微信
	 * @param wechat 用户微信
	 */
	public void setWechat(String wechat) {
		this.wechat = wechat;
	}
	/**设置用户报名时间
	 * @param createtime 用户报名时间
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	@Override
	public String toString() {
		return "AcceptTeacherResponse [userid=" + userid + ", photo=" + photo + ", nickname=" + nickname + ", occupation=" + occupation + ", intro=" + intro + ", grade=" + grade + ", qq=" + qq + ", wechat=" + wechat + ", createtime=" + createtime + "]";
	}

	/**
	 * Returns the constant 1 set above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
}
