/*
 * Decodes an image stream into a bitmap and wraps it in a zzabr together with the source Uri and
 * the density. When decoding fails, it reports code 2 with the isCached flag to the zzapw callback
 * and returns null. ILil is the zzazy entry point and simply runs decode, while IL1Iii reports the
 * same code without decoding anything.
 */
package lib.vendor.gms.internal.ads.support;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.ads.zzabr;
import com.google.android.gms.internal.ads.zzapw;
import com.google.android.gms.internal.ads.zzaxz;
import com.google.android.gms.internal.ads.zzazy;
import com.google.android.gms.internal.ads.zzbbd;

import java.io.InputStream;

public final class BitmapImageDecoder implements zzazy {

    public final double density;
    public final boolean isCached;
    public final String sourceUri;
    public final zzapw callback;
    public final boolean preferFullColor;

    public BitmapImageDecoder(zzapw zzapw, boolean z, double d, boolean z2, String str) {
        this.callback = zzapw;
        this.isCached = z;
        this.density = d;
        this.preferFullColor = z2;
        this.sourceUri = str;
    }

    @Override
    public final Object IL1Iii() {
        this.callback.lI丨lii(2, this.isCached);
        return null;
    }

    @TargetApi(19)
    public final zzabr decode(InputStream inputStream) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory takes a dots-per-inch value, so the density scale is multiplied by 160 and
        // truncated: 2.0 gives 320 and 1.33 gives 212.
        options.inDensity = (int) (this.density * 160.0d);
        if (!this.preferFullColor) {
            // Without full color each pixel takes 2 bytes instead of the 4 used by the default
            // ARGB_8888 config.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        try {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            // The exception is only logged, so bitmap stays null and the failure branch below
            // handles it.
            zzbbd.I丨L("Error grabbing image.", e);
        }
        if (bitmap == null) {
            this.callback.lI丨lii(2, this.isCached);
            return null;
        }
        long uptimeMillis2 = SystemClock.uptimeMillis();
        // The size and timing line is built only when both checks pass; getAllocationByteCount
        // needs API 19, which matches the TargetApi annotation.
        if (PlatformVersion.l丨Li1LL() && zzaxz.lIi丨I()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int allocationByteCount = bitmap.getAllocationByteCount();
            long j = uptimeMillis2 - uptimeMillis;
            boolean z = Looper.getMainLooper().getThread() == Thread.currentThread();
            zzaxz.Ll丨1(new StringBuilder(108).append("Decoded image w: ").append(width).append(" h:").append(height).append(" bytes: ").append(allocationByteCount).append(" time: ").append(j).append(" on ui thread: ").append(z).toString());
        }
        return new zzabr(new BitmapDrawable(Resources.getSystem(), bitmap), Uri.parse(this.sourceUri), this.density);
    }

    @Override
    @TargetApi(19)
    public final Object ILil(InputStream inputStream) {
        return decode(inputStream);
    }
}
