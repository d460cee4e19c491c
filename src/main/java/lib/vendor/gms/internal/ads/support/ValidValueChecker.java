package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzbri;
import com.google.android.gms.internal.ads.zzbvd;

/**
 * Accepts the numbers that map to a defined value of {@code zzbvd.zzb.zzh.zza}.
 */
public final class ValidValueChecker implements zzbri {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final zzbri instance = new ValidValueChecker();

    @Override
    public final boolean IL1Iii(int i) {
        return zzbvd.zzb.zzh.zza.I1I(i) != null;
    }
}
