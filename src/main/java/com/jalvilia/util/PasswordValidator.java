package com.jalvilia.util;

/** A password is 6 to 20 letters or digits. */
public final class PasswordValidator {
    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,20}");
    }
}
