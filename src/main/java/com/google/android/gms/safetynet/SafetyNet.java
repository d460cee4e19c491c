/*
 * Holds the static SafetyNet API registration: the class initializer creates the client key and a
 * SafetyNetClientBuilder, combines them into the Api named "SafetyNet.API", and exposes all three
 * as constants. IL1Iii(Context) returns a new SafetyNetClient for the given context.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.safetynet.zzk;
import com.google.android.gms.internal.safetynet.zzx;
import com.google.android.gms.internal.safetynet.zzy;

import lib.gms.safetynet.impl.client.SafetyNetClientBuilder;

public final class SafetyNet {
    @Deprecated
    public static final Api<Api.ApiOptions.NoOptions> I1I;
    public static final Api.AbstractClientBuilder<zzx, Api.ApiOptions.NoOptions> ILil;
    public static final Api.ClientKey<zzx> IL1Iii;

    /**
     * Private, so the class is used only through its static members.
     */
    private SafetyNet() {
    }

    public static SafetyNetClient IL1Iii(@NonNull Context context) {
        return new SafetyNetClient(context);
    }

    static {
        Api.ClientKey<zzx> key = new Api.ClientKey<>();
        IL1Iii = key;
        SafetyNetClientBuilder safetyNetClientBuilder = new SafetyNetClientBuilder();
        ILil = safetyNetClientBuilder;
        I1I = new Api<>("SafetyNet.API", safetyNetClientBuilder, key);
        new zzk();
        new zzy();
    }
}
