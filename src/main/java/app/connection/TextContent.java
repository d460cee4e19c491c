/*
 * Runnable that, when run, passes its stored zabq to the static zabq.lI丨lii.
 */
package app.connection;

import com.google.android.gms.common.api.internal.zabq;

public final class TextContent implements Runnable {
  public final zabq client;

  public TextContent(zabq client) {
    this.client = client;
  }

  @Override
  public final void run() {
    zabq.lI丨lii(this.client);
  }
}
