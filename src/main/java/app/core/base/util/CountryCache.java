package app.core.base.util;

import android.content.Context;

import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import java.util.ArrayList;
import java.util.List;

import common.lib.core.utils.SharedPrefs;

/**
 * The countries the login screens offer: the one the server placed the user in by IP (stored by the login screen
 * under "QueryCountryByIpRequest") and the server's list (stored under "ListOfAvailableCountriesResponse"), of which
 * the phone screens take the countries where phones may register.
 */
public final class CountryCache {

    private CountryCache() {
    }

    /** The country the server placed this device in by IP, or null before it answered. */
    public static ListOfAvailableCountriesResponse getSaved() {
        return ListOfAvailableCountriesResponse.getclazz(SharedPrefs.getString("QueryCountryByIpRequest", ""));
    }

    /** The stored list's countries where phones may register (empty when none is stored). */
    public static List<ListOfAvailableCountriesResponse> getCachedCountries() {
        return filter(ListOfAvailableCountriesResponse.getclazz2(SharedPrefs.getString("ListOfAvailableCountriesResponse", "")));
    }

    /** The countries of the list where phones may register (enableMobileRegister "1"); null for a null list. */
    public static List<ListOfAvailableCountriesResponse> filter(List<ListOfAvailableCountriesResponse> countries) {
        if (countries == null) {
            return null;
        }
        List<ListOfAvailableCountriesResponse> phones = new ArrayList<>();
        for (ListOfAvailableCountriesResponse country : countries) {
            if ("1".equals(country.getEnableMobileRegister())) {
                phones.add(country);
            }
        }
        return phones;
    }

    /** The country code to register with: the IP country's, else the device's locale's. */
    public static String getCountryCode(Context context) {
        ListOfAvailableCountriesResponse saved = getSaved();
        if (saved != null && saved.getCountryCode() != null) {
            return saved.getCountryCode();
        }
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
