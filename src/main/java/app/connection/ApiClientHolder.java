/*
 * Holds one zadc reference in a public final field, set once by the constructor.
 */
package app.connection;

import com.google.android.gms.common.api.internal.zadc;

public final class ApiClientHolder {
  public final zadc client;

  public ApiClientHolder(zadc client) {
    this.client = client;
  }
}
