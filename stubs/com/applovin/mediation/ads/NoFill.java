// Stand-in for AppLovin MAX: the error every load reports on this host, where no ad network answers.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;

final class NoFill implements MaxError {
    static final NoFill ERROR = new NoFill();

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No fill";
    }
}
