/*
 * init registers a default-network callback that flips the static connected flag as the system
 * reports a network gained or lost.
 */
package common.lib.core.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Follows whether the device has a network, from the system's default-network callbacks.
 */
public class NetworkMonitor {
    /**
     * Starts true, so it reads as online until a loss is reported, or for good if no
     * ConnectivityManager was found; volatile so the callback thread's writes are seen by other
     * threads.
     */
    public static volatile boolean connected = true;

    public static void init(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connected = true;
            }

            @Override
            public void onLost(Network network) {
                connected = false;
            }
        });
    }
}
