package com.sky.sea.net.request;

import common.json.parser.RequestGson;
import common.app.data.request.MethodRequest;

/**
 * Extends MethodRequest, not BaseRequest like the other requests here.
 */
public class SavePicRequest extends MethodRequest {

	//用户TOKEN
	private String token;
	//用户个人中心用户头像
	private String userimageredio ;

	public SavePicRequest(String token, String userimageredio) {
		super("SavePic", "1.0");
		this.token = token;
		this.userimageredio = userimageredio;
	}

	/**
	 * Serialises the given request, not this one, using the gson of a fresh RequestGson
	 * after init().
	 */
	public String toJsonString(SavePicRequest takeComRequest) {
		RequestGson requestGson = new RequestGson();
		requestGson.init();
		String json = requestGson.getGson().toJson(takeComRequest);
		return json;

	}

	@Override
	public String toString() {
		return "SavePicRequest [method="
				+ method
				+ ",Infversion="
				+ Infversion
				+ ", Key="
				+ Key
				+ ",token="
				+ token
				+ ",userimageredio="
				+ userimageredio + "]";
	}

}
