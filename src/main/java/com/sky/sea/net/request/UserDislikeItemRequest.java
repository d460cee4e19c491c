/*
 * Builds a userDislikeItem request, version 2.0, naming an item by type and id for a user id given
 * by the caller.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class UserDislikeItemRequest extends BaseRequest {

	private String userid;
    private String itemType;
    private String itemId;
    
   

	public UserDislikeItemRequest(String userid, String itemType,
			String itemId) {
		super("userDislikeItem", "2.0");
		this.userid = userid;
		this.itemType = itemType;
		this.itemId = itemId;
	}

}
