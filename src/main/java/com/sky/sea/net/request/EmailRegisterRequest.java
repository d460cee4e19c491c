/*
 * Carries the data for creating an account by email: the address, password, ggc value, a push
 * token and a registration type. It also holds a device code read during construction.
 */
package com.sky.sea.net.request;

import appcore.device.id.DeviceIdUtils;

import com.sky.sea.MainApplication;

import app.core.net.base.BaseRequest;

/**
 * 邮箱 注册
 *
 */
public class EmailRegisterRequest extends BaseRequest {
    private String email;
    private String password;
    private String ggc;
    private String devicecode;
    private String googlepushtoken;
    private int registerType;

    public EmailRegisterRequest(String email, String password, String ggc, String googlepushtoken,int registerType) {
        super("EmailRegister", "1.0");
        this.email = email;
        this.password = password;
        this.ggc = ggc;
        // The device code comes from DeviceIdUtils through the application instance, so that
        // instance must be available when this constructor runs.
        this.devicecode = DeviceIdUtils
                .getDeviceCode(MainApplication.getInstance());
        this.googlepushtoken = googlepushtoken;
        this.registerType = registerType;
    }

    /**
     * The password is replaced by asterisks, and every other stored field is printed.
     */
    @Override
    public String toString() {
        return "EmailRegisterRequest{" +
                "email='" + email + '\'' +
                "password='***'" +
                "ggc='" + ggc + '\'' +
                "devicecode='" + devicecode + '\'' +
                "googlepushtoken='" + googlepushtoken + '\'' +
                "registerType='" + registerType + '\'' +
                '}';
    }
}
