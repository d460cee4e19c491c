/*
 * Builds a lookup table indexed by each zzbrd.zze constant minus one and assigns 1 through 7 in
 * the order written; if a constant is 3, slot 2 gets its value.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzbrd;

public final class ZeOrdinalMap {

    public static final int[] ordinalMap = new int[zzbrd.zze.IL1Iii().length];

    static {
        try {
            // A NoSuchFieldError for a missing constant is ignored, which leaves that slot 0 and
            // lets the remaining assignments still run.
            ordinalMap[zzbrd.zze.I丨L - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[zzbrd.zze.Ilil - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[zzbrd.zze.I1I - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[zzbrd.zze.l丨Li1LL - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[zzbrd.zze.iI丨LLL1 - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[zzbrd.zze.IL1Iii - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[zzbrd.zze.ILil - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
