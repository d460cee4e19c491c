package app.main.core.util;

/** A phone number as the account screen shows it: its middle four digits hidden when it is long enough. */
public class PhoneUtils {
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }
}
