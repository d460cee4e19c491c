/*
 * Builds a set of request settings by chaining: each setter forwards its arguments to one zzdw
 * instance or stores a string, then returns this same builder. The static accessors read back the
 * zzdw and the string for other code.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.ads.mediation.NetworkExtras;

public final class zzb {

    public String ILil;

    /**
     * Final and created with the builder, so every chained call adds to the same object.
     */
    public final zzdw IL1Iii = new zzdw();

    public final zzb zzb(Class cls, Bundle bundle) {
        this.IL1Iii.zzq(cls, bundle);
        return this;
    }

    public final zzb zzc(NetworkExtras networkExtras) {
        this.IL1Iii.zzu(networkExtras);
        return this;
    }

    public final zzb zzd(Class cls, Bundle bundle) {
        this.IL1Iii.zzt(cls, bundle);
        return this;
    }

    public static zzdw IL1Iii(zzb builder) {
        return builder.IL1Iii;
    }

    public static String ILil(zzb builder) {
        return builder.ILil;
    }

    public final zzb zze(String str) {
        this.ILil = str;
        return this;
    }
}
