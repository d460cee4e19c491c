/*
 * A Runnable that, when run, passes the stored zzcv receiver and the value of zzab() to zza on the
 * object from zzt(). Both calls are reached through the service's ILL丨Ii field.
 */
package app.engagement;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceUploadTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final zzcv receiver;

    public ServiceUploadTask(AppMeasurementDynamiteService service, zzcv receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        service.ILL丨Ii.zzt().zza(receiver, service.ILL丨Ii.zzab());
    }
}
