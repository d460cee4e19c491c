/*
 * Runnable that, when run, calls the static zabq.iIi1 with the stored client and methodKey, on
 * whatever thread executes it.
 */
package app.connection;

import com.google.android.gms.common.api.internal.zabq;

public final class ClientInvocationRunnable implements Runnable {
    public final zabq client;
    public final int methodKey;

    public ClientInvocationRunnable(zabq client, int methodKey) {
        this.client = client;
        this.methodKey = methodKey;
    }

    @Override
    public final void run() {
        zabq.iIi1(this.client, this.methodKey);
    }
}
