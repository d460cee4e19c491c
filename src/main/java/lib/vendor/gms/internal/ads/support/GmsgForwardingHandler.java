package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.zzajr;
import com.google.android.gms.internal.ads.zzrs;

import java.util.Map;

/**
 * Forwards a GMSG message to the owner's handler when the owner accepts its parameters.
 */
public final class GmsgForwardingHandler implements zzu {
    public final zzrs owner;

    public GmsgForwardingHandler(zzrs owner) {
        this.owner = owner;
    }

    @Override
    public final void zza(Object object, Map params) {
        // The cast throws ClassCastException when object is not a zzajr, before params are
        // checked.
        zzajr sender = (zzajr) object;
        // The message reaches the owner's handler only when this check on params passes; otherwise
        // it is dropped without notice.
        if (zzrs.I丨L(owner).IL丨丨l(params)) {
            zzrs.iI丨LLL1(owner).zza(sender, params);
        }
    }
}
