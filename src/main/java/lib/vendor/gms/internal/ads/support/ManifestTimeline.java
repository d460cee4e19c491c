/*
 * A zzgc view over one zznj manifest. Ilil fills a zzgf window that spans periods 0 through the
 * last, and adjusts the default position when the manifest's I1I flag is set. I1I fills one period
 * with its length and its position relative to the first period. l丨Li1LL maps an Integer id back
 * to a zero-based period index.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzfe;
import com.google.android.gms.internal.ads.zzgc;
import com.google.android.gms.internal.ads.zzge;
import com.google.android.gms.internal.ads.zzgf;
import com.google.android.gms.internal.ads.zznd;
import com.google.android.gms.internal.ads.zznj;
import com.google.android.gms.internal.ads.zznn;
import com.google.android.gms.internal.ads.zzpo;

public final class ManifestTimeline extends zzgc {
    public final long endTimeUs;
    public final long defaultPositionUs;
    public final long durationUs;
    public final zznj manifest;
    public final long offsetUs;
    public final int firstPeriodIndex;
    public final long startTimeUs;

    public ManifestTimeline(long j, long j2, int i, long j3, long j4, long j5, zznj zznj) {
        this.startTimeUs = j;
        this.endTimeUs = j2;
        this.firstPeriodIndex = i;
        this.offsetUs = j3;
        this.durationUs = j4;
        this.defaultPositionUs = j5;
        this.manifest = zznj;
    }

    @Override
    public final zzgf Ilil(int i, zzgf window, boolean z, long j) {
        zzpo.l丨Li1LL(i, 0, 1);
        long j2 = this.defaultPositionUs;
        adjust:
        if (this.manifest.I1I) {
            // A positive j moves the position forward; a result past durationUs is replaced by a
            // fixed sentinel, and the adjustment below is skipped.
            if (j > 0) {
                j2 += j;
                if (j2 > this.durationUs) {
                    j2 = -9223372036854775807L;
                    break adjust;
                }
            }
            long j4 = this.offsetUs + j2;
            long j3 = this.manifest.ILil(0);
            int i2 = 0;
            // Subtracts each period's length until the position falls inside a period or the last
            // period is reached: with offset 0, position 5s and lengths 3s and 4s, the walk ends
            // in period 1 with 2s left.
            while (i2 < this.manifest.I1I() - 1 && j4 >= j3) {
                j4 -= j3;
                i2++;
                j3 = this.manifest.ILil(i2);
            }
            zznn period = this.manifest.IL1Iii(i2);
            int videoIndex = -1;
            int size = period.I1I.size();
            int i3 = 0;
            while (i3 < size) {
                // Only the first entry of period.I1I whose ILil equals 2 is used; if there is
                // none, the position is unchanged.
                if (period.I1I.get(i3).ILil == 2) {
                    videoIndex = i3;
                    break;
                }
                i3++;
            }
            if (videoIndex != -1) {
                zznd index = period.I1I.get(videoIndex).I1I.get(0).ILL();
                if (index != null && index.ILil(j3) != 0) {
                    // Shifts the position by the gap between the index result and the offset
                    // within the period: continuing the example, a result of 1.5s gives 5 + 1.5 -
                    // 2 = 4.5s.
                    j2 = j2 + index.I1I(index.IL1Iii(j4, j3)) - j4;
                }
            }
        }
        window.IL1Iii(null, this.startTimeUs, this.endTimeUs, true, this.manifest.I1I, j2, this.durationUs, 0, this.manifest.I1I() - 1, this.offsetUs);
        return window;
    }

    @Override
    public final int I丨iL() {
        return this.manifest.I1I();
    }

    @Override
    public final int l丨Li1LL(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int i = ((Integer) obj).intValue();
        // With firstPeriodIndex 5 and 3 periods, ids 5..7 map to 0..2, and any other id maps to
        // -1.
        return (i >= this.firstPeriodIndex && i < this.firstPeriodIndex + I丨iL()) ? i - this.firstPeriodIndex : -1;
    }

    @Override
    public final zzge I1I(int i, zzge period, boolean z) {
        String str;
        zzpo.l丨Li1LL(i, 0, this.manifest.I1I());
        if (z) {
            str = this.manifest.IL1Iii(i).IL1Iii;
        } else {
            str = null;
        }
        Integer valueOf = null;
        if (z) {
            zzpo.l丨Li1LL(i, 0, this.manifest.I1I());
            valueOf = Integer.valueOf(this.firstPeriodIndex + i);
        }
        // The position is the difference between this period's ILil and the first period's ILil,
        // converted by zzfe.ILil, minus offsetUs; both ids stay null unless z is true.
        period.IL1Iii(str, valueOf, 0, this.manifest.ILil(i), zzfe.ILil(this.manifest.IL1Iii(i).ILil - this.manifest.IL1Iii(0).ILil) - this.offsetUs, false);
        return period;
    }

    @Override
    public final int iI丨LLL1() {
        return 1;
    }
}
