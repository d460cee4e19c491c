/*
 * Gives ViewDelegateBase three ways to build the native ad view delegate around the same ad frame
 * and overlay frame: through a zzxw remote creator, through the creator that the owner zzwj
 * returns, or as a plain zzzo.
 */
package lib.vendor.gms.internal.ads.support;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzwj;
import com.google.android.gms.internal.ads.zzxw;
import com.google.android.gms.internal.ads.zzzo;

/**
 * Creates the native ad view delegate either remotely or through a local
 * fallback implementation.
 */
public final class NativeAdViewDelegateCall extends ViewDelegateBase {

    public final FrameLayout adFrame;
    public final FrameLayout overlayFrame;
    public final Context context;
    public final zzwj owner;

    public NativeAdViewDelegateCall(zzwj owner, FrameLayout frameLayout, FrameLayout frameLayout2, Context context) {
        this.owner = owner;
        this.adFrame = frameLayout;
        this.overlayFrame = frameLayout2;
        this.context = context;
    }

    @Override
    public final Object createFallbackDelegate() {
        // Before returning the zzzo, this passes the context and the "native_ad_view_delegate"
        // name to zzwj.I丨iL.
        zzwj.I丨iL(this.context, "native_ad_view_delegate");
        return new zzzo();
    }

    @Override
    public final Object createRemoteDelegate(zzxw zzxw) throws RemoteException {
        // Both frames are wrapped with ObjectWrapper, ad frame first and overlay second, the same
        // order the local path uses.
        return zzxw.createNativeAdViewDelegate(ObjectWrapper.l1IIi1丨(this.adFrame), ObjectWrapper.l1IIi1丨(this.overlayFrame));
    }

    @Override
    public final Object createLocalDelegate() throws RemoteException {
        return zzwj.丨il(this.owner).I1I(this.context, this.adFrame, this.overlayFrame);
    }
}
