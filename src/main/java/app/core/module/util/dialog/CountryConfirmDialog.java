package app.core.module.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

/** Asks the user to confirm the country a social sign-up registers in; the listener runs on confirm only. */
public class CountryConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public AlertDialog show(Activity activity, ListOfAvailableCountriesResponse country, final OnConfirmListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.Perhatian_country)
                .setMessage(country.getCountryName())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> listener.onConfirm())
                .show();
    }
}
