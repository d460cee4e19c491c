/*
 * Decides whether the counts reported by the shared zzahq object stay within two limits. The
 * ratios and packed tables for those limits are read from zzwu once, when the class loads.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzahq;
import com.google.android.gms.internal.ads.zzark;
import com.google.android.gms.internal.ads.zzwu;

@zzark
public final class LoadLimitPolicy {

    public static final zzahq flagsConfig = zzahq.ILil();
    public static final float upperRatio = zzwu.Ilil().I1I(zzaan.丨ili丨).floatValue();
    public static final long upperPacked = zzwu.Ilil().I1I(zzaan.iI1L1丨Ll).longValue();
    public static final float lowerRatio = zzwu.Ilil().I1I(zzaan.Li1丨IL1).floatValue();
    public static final long lowerPacked = zzwu.Ilil().I1I(zzaan.iLiLI丨).longValue();

    // Reads the 4-bit value stored at position (index % 16) of packedValue.
    @VisibleForTesting
    public static int extractNibble(long packedValue, int index) {
        long shift = (index % 16) * 4;
        // Index 2 shifts by 8 bits, so a packed value of 0x4321 gives 3.
        return (int) ((packedValue >>> ((int) shift)) & 15);
    }

    public static boolean isWithinLimits() {
        int slotCount = flagsConfig.L丨1丨1丨I();
        int activeCount = flagsConfig.丨il();
        int pendingCount = flagsConfig.I丨iL() + flagsConfig.iI丨LLL1();
        int i = Integer.MAX_VALUE;
        // The lower limit for activeCount comes from the packed table when slotCount is below 16
        // and the table is nonzero. Otherwise it is the ratio times slotCount plus one: 20 slots
        // at 0.5 give 11, and a zero ratio means no limit.
        if (slotCount >= 16 || lowerPacked == 0) {
            i = lowerRatio != 0.0f ? ((int) (((float) slotCount) * lowerRatio)) + 1 : Integer.MAX_VALUE;
        } else {
            i = extractNibble(lowerPacked, slotCount);
        }
        if (activeCount <= i) {
            if (slotCount < 16 && upperPacked != 0) {
                i = extractNibble(upperPacked, slotCount);
            } else if (upperRatio != 0.0f) {
                // The upper limit for pendingCount adds no one, so 20 slots at 0.5 give 10.
                i = (int) (upperRatio * ((float) slotCount));
            } else {
                i = Integer.MAX_VALUE;
            }
            if (pendingCount <= i) {
                return true;
            }
        }
        return false;
    }
}
