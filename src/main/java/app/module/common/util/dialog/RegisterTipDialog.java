package app.module.common.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

/** The server's tip when it holds an email registration back (code 5003): its title and text. */
public class RegisterTipDialog {

    public AlertDialog show(Activity activity, ListOfAvailableCountriesResponse country, String email, String password,
                            String title, String content) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
