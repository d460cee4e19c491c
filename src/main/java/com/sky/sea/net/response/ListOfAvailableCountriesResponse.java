/*
 * Parses countries either one at a time or as a whole array. Besides the server fields, each
 * carries a local selection flag. toString returns the name, so anything that renders or matches
 * objects by toString works with the country name.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * A country the app serves: its code, name, phone prefix and whether phones may register there.
 */
public class ListOfAvailableCountriesResponse implements Serializable {
    private String countryCode;
    private String countryName;
    private String mobileRegionCode;
    private String enableMobileRegister;
    private String registerMsg;
    /**
     * Gson fills it only from a key named isselect. It defaults to false when that key is absent.
     */
    private boolean isselect;

    /**
     * Single-object form. Returns null on any parse error.
     */
    public static ListOfAvailableCountriesResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, ListOfAvailableCountriesResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Array form using a TypeToken. Bad input gives null, never an empty list.
     */
    public static List<ListOfAvailableCountriesResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<ListOfAvailableCountriesResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getMobileRegionCode() {
        return mobileRegionCode;
    }

    public String getEnableMobileRegister() {
        return enableMobileRegister;
    }

    public String getRegisterMsg() {
        return registerMsg;
    }

    public boolean isIsselect() {
        return isselect;
    }

    /**
     * Sets the flag on this country only. A caller keeping a single selection must clear the
     * others.
     */
    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    /** The name the country picker's search matches. */
    @Override
    public String toString() {
        // Returns null when countryName was missing from the JSON.
        return countryName;
    }
}
