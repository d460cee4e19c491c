/*
 * Request to join a topic, holding an item id and item type passed in by the caller.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class JoinTopicRequest extends BaseRequest {

	private String itemId;
	private String itemType;

	public JoinTopicRequest(String itemId,String itemType) {
		super("joinTopic", "1.0");
		this.itemId = itemId;
		this.itemType = itemType;
	}

}
