/*
 * Sends a user id and a list of suspect app package names.
 */
package com.sky.sea.net.request;

import java.util.List;

import app.core.net.base.BaseRequest;

public class SaveCheatAppListRequest extends BaseRequest {

    /**
     * 用户id
     */
    private String userid;

    /**
     * 可疑软件清单
     */
    private List<String> packageNameList;

    public SaveCheatAppListRequest(String userid, List<String> packageNameList) {
        super("saveCheatApp", "1.0");
        this.userid = userid;
        // Only the list reference is kept, so later changes to the caller's list show in this
        // request.
        this.packageNameList = packageNameList;
    }
}
