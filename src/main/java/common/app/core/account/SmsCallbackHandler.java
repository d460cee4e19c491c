package common.app.core.account;

import android.app.Activity;

import com.jalvilia.util.firebaseutils.CheckFBManager;

/** Records on the server how a phone code's send went: the older front end's name for {@link CheckFBManager}. */
public class SmsCallbackHandler {
    public static class Holder {
        private static final SmsCallbackHandler INSTANCE = new SmsCallbackHandler();

        public static SmsCallbackHandler getInstance() {
            return INSTANCE;
        }
    }

    public void handle(Activity activity, String mobile, String infversion, String smsContent, String smsType,
                       String smsStatus, String returnCode) {
        CheckFBManager.Companion.getInstance().getCheckFB(activity, mobile, infversion, smsContent, smsType, smsStatus, returnCode);
    }
}
