/*
 * An immutable record of one property value. The constructor checks its inputs first, throwing
 * when appId or name is empty or value is null; origin is not checked and may be null.
 */
package app.engagement;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyRecord {
    public final String appId;
    public final String origin;
    public final String name;
    public final long creationTimestamp;
    public final Object value;

    public UserPropertyRecord(String appId, String origin, String name, long creationTimestamp, Object value) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(value);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.creationTimestamp = creationTimestamp;
        this.value = value;
    }
}
