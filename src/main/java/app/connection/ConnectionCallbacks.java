/*
 * Forwards connection events to an IL1Iii_2 owner, each one while holding the lock from
 * IL1Iii_2.丨il(owner). The lock is released in finally, so a throwing call cannot leave it held.
 * Failure and success both record a ConnectionResult through Ll丨1 and then call LlLI1; success
 * records RESULT_SUCCESS.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.IL1Iii_2;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.api.internal.zay;

public final class ConnectionCallbacks implements zabz {
  public final IL1Iii_2 owner;

  @Override
  public final void zaa(@NonNull ConnectionResult result) {
    IL1Iii_2.丨il(this.owner).lock();
    try {
      IL1Iii_2.Ll丨1(this.owner, result);
      IL1Iii_2.LlLI1(this.owner);
    } finally {
      IL1Iii_2.丨il(this.owner).unlock();
    }
  }

  @Override
  public final void zab(@Nullable Bundle bundle) {
    IL1Iii_2.丨il(this.owner).lock();
    try {
      IL1Iii_2.Ll丨1(this.owner, ConnectionResult.RESULT_SUCCESS);
      IL1Iii_2.LlLI1(this.owner);
    } finally {
      IL1Iii_2.丨il(this.owner).unlock();
    }
  }

  @Override
  public final void zac(int cause, boolean flag) {
    IL1Iii_2.丨il(this.owner).lock();
    try {
      // lIi丨I always gets the opposite of what ll丨L1ii returned. When that was true, the cause and
      // flag go to IL丨丨l; otherwise I丨iL(owner) receives onConnectionSuspended(cause).
      if (IL1Iii_2.ll丨L1ii(this.owner)) {
        IL1Iii_2.lIi丨I(this.owner, false);
        IL1Iii_2.IL丨丨l(this.owner, cause, flag);
      } else {
        IL1Iii_2.lIi丨I(this.owner, true);
        IL1Iii_2.I丨iL(this.owner).onConnectionSuspended(cause);
      }
    } finally {
      IL1Iii_2.丨il(this.owner).unlock();
    }
  }

  public ConnectionCallbacks(IL1Iii_2 owner, zay ignored) {
    this.owner = owner;
  }
}
