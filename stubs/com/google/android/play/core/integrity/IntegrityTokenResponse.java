// Stand-in for Play Integrity: the token a successful request returns (none is, here).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
