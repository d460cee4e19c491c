/*
 * Runs a query as a Callable. call first invokes l丨丨i11 on the object from zzhj.I丨iL(service),
 * then returns what zzf().LI丨l yields for the stored appId, origin and propertyName.
 */
package app.engagement;

import com.google.android.gms.measurement.internal.zzhj;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final zzhj service;
    public final String appId;
    public final String origin;
    public final String propertyName;

    public DatabaseQueryCallable(zzhj service, String appId, String origin, String propertyName) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.propertyName = propertyName;
    }

    @Override
    public final Object call() throws Exception {
        zzhj.I丨iL(service).l丨丨i11();
        return zzhj.I丨iL(service).zzf().LI丨l(appId, origin, propertyName);
    }
}
