/*
 * Key strings for the ad code: ad position list, user app token, read orientation, a show-time key
 * ending in an underscore, country and offer wall middle page.
 */
package com.belsavan.ad;

public class SpConstant {
    public static final String ADLISTPOSITION = "adlistposition";
    // 用户appToken
    public static final String USERAPPTOKEN = "userAppToken";
    public static final String READ_ORIENTATION = "read_orientation";
    public static final String juanbingShowTime = "juanbing_showTime_";

    public static final String COUNTRY = "country";

    public static final String OFFERWALL_MIDDLE_PAGE = "offerwall_middle_page";

}
