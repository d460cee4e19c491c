package com.app.common.util.login;

import android.content.Context;

import common.app.core.util.dialog.LoginDialog;

/** LoginDialog under the name the reader uses. */
public class LoginLauncher extends LoginDialog {
    public void start(Context context) {
        show(context);
    }
}
