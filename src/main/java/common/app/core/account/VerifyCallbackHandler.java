package common.app.core.account;

import android.app.Activity;

import com.jalvilia.util.firebaseutils.CheckFBFailManager;

/** Records on the server a phone code's failed check: the older front end's name for {@link CheckFBFailManager}. */
public class VerifyCallbackHandler {
    public static class Holder {
        private static final VerifyCallbackHandler INSTANCE = new VerifyCallbackHandler();

        public static VerifyCallbackHandler getInstance() {
            return INSTANCE;
        }
    }

    public void handle(Activity activity, String infversion, String vid, String failmsg) {
        CheckFBFailManager.Companion.getInstance().getCheckFBFail(activity, infversion, vid, failmsg);
    }
}
