/*
 * Handles the outcome of an asynchronous task that yields a list of URIs. On success it hands the
 * whole list to the listener, then may report each URI through the generator, either rewritten or
 * unchanged. On failure it passes the error message to the listener. RemoteExceptions are logged
 * and not rethrown.
 */
package app.ads.click;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzgax;

import java.util.ArrayList;

public final class ClickUrlCallback implements zzgax {
    public final zzaa generator;
    public final zzbue listener;
    /**
     * When true, the per-URI pass in zzb runs even if zzaa.I11L(generator) is false.
     */
    public final boolean alwaysCollect;

    @Override
    public final void zza(final Throwable th) {
        try {
            listener.zze("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            zzcbn.zzh("", e);
        }
    }

    @Override
    public final void zzb(Object obj) {
        // The result must be an ArrayList whose elements are Uri, since the loop below casts to
        // that type.
        ArrayList arrayList = (ArrayList) obj;
        try {
            // The full list goes to the listener first, so a RemoteException here skips all
            // per-URI reporting.
            listener.zzf(arrayList);
            if (zzaa.I11L(generator) || alwaysCollect) {
                // Matching URIs are rewritten before being reported; others only when the flag is enabled
                for (Uri uri : (ArrayList<Uri>) arrayList) {
                    if (generator.丨l丨(uri)) {
                        zzaa current = generator;
                        zzaa.LLL(generator).zzc(zzaa.LI丨丨l丨l(current, uri, zzaa.l丨丨i11(current), "1").toString(), null);
                    } else if (((Boolean) zzba.zzc().zza(zzbdc.zzhx)).booleanValue()) {
                        zzaa.LLL(generator).zzc(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            zzcbn.zzh("", e);
        }
    }

    public ClickUrlCallback(zzaa signalGenerator, zzbue callbackListener, boolean z) {
        generator = signalGenerator;
        listener = callbackListener;
        alwaysCollect = z;
    }
}
