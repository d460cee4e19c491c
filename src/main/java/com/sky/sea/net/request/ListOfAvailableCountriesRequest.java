/*
 * Request for the list of available countries; it adds no fields of its own, so only the
 * base-class values describe it.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class ListOfAvailableCountriesRequest extends BaseRequest {

	public ListOfAvailableCountriesRequest() {
		super("ListOfAvailableCountries", "1.0");
	}

	@Override
	public String toString() {
		// Reports only the inherited Method, Infversion, Key and UID values.
		return "ListOfAvailableCountriesRequest{" +
				", Method='" + Method + '\'' +
				", Infversion='" + Infversion + '\'' +
				", Key='" + Key + '\'' +
				", UID='" + UID + '\'' +
				'}';
	}
}
