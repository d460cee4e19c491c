// Stand-in for Google Play services base: the "repairable" failure the app catches (never thrown here).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
