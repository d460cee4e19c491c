/*
 * zabw callback that holds its zabe target only weakly. On zaa, it passes the target to
 * zabe.l丨Li1LL if the target still exists.
 */
package app.connection;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabw;

import java.lang.ref.WeakReference;

public final class WeakConnectionCallback extends zabw {
  // 弱引用，不阻止目标被回收
  public final WeakReference<zabe> ref;

  public WeakConnectionCallback(zabe target) {
    this.ref = new WeakReference<>(target);
  }

  @Override
  public final void zaa() {
    zabe target = this.ref.get();
    // Once the target has been collected, zaa does nothing.
    if (target == null) {
      return;
    }
    zabe.l丨Li1LL(target);
  }
}
