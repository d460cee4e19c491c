/*
 * Shows the shared request-failure toast; a null activity makes the call do nothing.
 */
package lib.core.common.util.error;

import android.app.Activity;

import com.jalvilia.util.ToastUtils;
import com.pointsculture.finovel.R;

/** Tells the user a request failed. */
public class ErrorHelper {

    public void showError(Activity activity) {
        if (activity != null) {
            ToastUtils.show(activity, R.string.net_request_failure);
        }
    }
}
