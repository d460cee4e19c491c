/*
 * Builds an ad event report that records an action with the plan and ad ids it concerns. The
 * constructor reads the current user id, app id and source id through the application instance. It
 * then fills a property map with the platform name, the user id and the app version name.
 */
package com.sky.sea.net.request;

import platform.device.info.identity.tools.AppIdUtils;

import com.sky.sea.MainApplication;

import java.util.HashMap;
import java.util.Map;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;
import common.app.core.util.StringUtils2;
import core.channel.source.SourceIdHelper;

public class AdEventRequest extends BaseRequest {
    private String action;
    private Map<String, String> properties;
    private String planId;
    private String adId;
    private String userid;
    private String appId;
    private String sourceId;
    public AdEventRequest(String action, String planId, String adId) {
        super("adEvent", "1.0");
        userid = UserAccount.getUserId();
        appId = AppIdUtils.getAppId(MainApplication.getInstance());
        sourceId = SourceIdHelper.getSourceId(MainApplication.getInstance());
        this.action = action;
        this.planId = planId;
        this.adId = adId;

        // A new map is made for each instance, so properties never carry over between requests.
        properties = new HashMap<>();
        properties.put("_os", "android");
        properties.put("_userId", UserAccount.getUserId());
        properties.put(" _appVerson", StringUtils2.getAppVersionName(MainApplication.getInstance()));
    }
}
