package common.app.core.util.sms;

import android.app.Activity;

import com.jalvilia.util.firebaseutils.SendCodeUtil;

import common.app.core.listener.BackDataListener;

/** Sends and checks phone codes: the older front end's name for {@link SendCodeUtil}, reporting to a BackDataListener. */
public class SmsSender {
    public static final SmsSender INSTANCE = new SmsSender();

    public void setListener(BackDataListener listener) {
        SendCodeUtil.INSTANCE.setCallBack(listener::onBackData);
    }

    public void sendSmsCode(Activity activity, String phoneNumber, String countryCode) {
        SendCodeUtil.INSTANCE.sendCode(activity, phoneNumber, countryCode);
    }

    public void requestCode(Activity activity, String code) {
        SendCodeUtil.INSTANCE.verifyCode(activity, code);
    }
}
