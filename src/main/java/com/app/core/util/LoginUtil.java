package com.app.core.util;

import android.content.Context;
import android.text.TextUtils;

import app.core.common.user.UserManager;
import common.app.core.util.dialog.LoginDialog;

/** Whether a reader is signed in; sends a signed-out one to the login page. */
public class LoginUtil {
    public static boolean checkLogin(Context context) {
        if (TextUtils.isEmpty(UserManager.getToken())) {
            new LoginDialog().show(context);
            return false;
        }
        return true;
    }

    public static boolean check(Context context) {
        return checkLogin(context);
    }
}
