package com.lorritra.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the network.
 */
public class NetworkHelper {
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_CONNECTING = 1;
    public static final int NETWORK_CONNECTED = 2;

    /**
     * 2 when a network is connected (any kind), 1 when one is being connected, 0 when there is
     * none.
     */
    public static int isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return NETWORK_NONE;
        }
        if (networkInfo.isConnected()) {
            return NETWORK_CONNECTED;
        }
        return networkInfo.isConnectedOrConnecting() ? NETWORK_CONNECTING : NETWORK_NONE;
    }
}
