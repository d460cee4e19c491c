package toolkit.android.common.util.validate;

import com.jalvilia.util.PasswordValidator;

/** The password rule, under the names the phone screens use. */
public class InputValidator {

    public static boolean isValid(String password) {
        return PasswordValidator.isValid(password);
    }

    public static boolean isValidPassword(String password) {
        return isValid(password);
    }
}
