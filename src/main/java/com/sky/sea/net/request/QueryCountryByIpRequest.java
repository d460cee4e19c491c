/*
 * Request asking the server to resolve the country from the caller's IP. It has no fields of its
 * own.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class QueryCountryByIpRequest extends BaseRequest {

	public QueryCountryByIpRequest() {
		super("queryCountryByIp", "1.0");
	}

	@Override
	public String toString() {
		// Prints only the inherited Method, Infversion, Key and UID values.
		return "ListOfAvailableCountriesRequest{"
				+ ", Method='" + Method + '\''
				+ ", Infversion='" + Infversion + '\''
				+ ", Key='" + Key + '\''
				+ ", UID='" + UID + '\'' + '}';
	}
}
