package common.app.core.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Sends a signed-out reader to the older front end's login page (EmailLoginFragment, hosted by HomeMoreActivity):
 * e-mail login, Google and Facebook, and the links to create an account and reset a password.
 */
public class LoginDialog {
    static final String HOST = "com.sky.sea.home.HomeMoreActivity";
    static final String LOGIN_PAGE = "com.sky.sea.home.user.EmailLoginFragment";

    public void show(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, HOST).putExtra("className", LOGIN_PAGE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showLogin(Context context) {
        show(context);
    }

    public void openLogin(Context context) {
        show(context);
    }

    public void open(Context context) {
        show(context);
    }
}
