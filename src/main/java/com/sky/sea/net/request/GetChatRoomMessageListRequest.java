/*
 * Holds the parameters for the "getChatRoomMessageList" call at version "2.0": which item's
 * messages to fetch, a page size, a pull direction and a message id. The user id is read from
 * UserAccount at construction. Two constructors set the same five values; the second also sets
 * isMoveBottom, which stays false when the first is used. pullState and isMoveBottom have getters,
 * so code holding the request can read them back.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 聊天室消息列表
 */
public class GetChatRoomMessageListRequest extends BaseRequest {

	/**
	 * @param userid login user`s id
	 */
	private String userid = UserAccount.getUserId();

	private String itemId;// 文章ID或者话题ID
	private String itemType;//1 文章 2话题 3 直播

	private String pageSize;//分页参数
	private String pullState;//pullState 0：拉取最新数据 ，1：拉取老数据
	private String messageId;

	/**
	 * A local flag that is not derived from pullState or the other values. It is false unless the
	 * six-argument constructor is used.
	 */
	private boolean isMoveBottom;

	/**
	 * @param itemId 话题id item类型为2时有效
	 * @param itemType 参数区分获取头条话题还是群聊中的消息列表
	 */
	public GetChatRoomMessageListRequest(String itemId, String itemType, String pageSize, String pullState, String messageId){
		super("getChatRoomMessageList","2.0");
		this.itemId = itemId;
		this.itemType = itemType;
		this.pageSize = pageSize;
		this.pullState = pullState;
		this.messageId = messageId;
	}

	public String getPullState(){
		return pullState;
	}

	public boolean isMoveBottom() {
		return isMoveBottom;
	}

	/**
	 * Assigns the same fields as the five-argument constructor, plus isMoveBottom. A change to one
	 * constructor's assignments has to be repeated in the other.
	 */
	public GetChatRoomMessageListRequest(String itemId, String itemType, String pageSize, String pullState, String messageId,boolean isMoveBottom){
		super("getChatRoomMessageList","2.0");
		this.itemId = itemId;
		this.itemType = itemType;
		this.pageSize = pageSize;
		this.pullState = pullState;
		this.messageId = messageId;
		this.isMoveBottom = isMoveBottom;
	}
}
