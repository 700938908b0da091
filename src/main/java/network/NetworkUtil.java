package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.context.AppGlobals;

/**
 * Reads the transport of the active network: wifi or mobile data.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** True when the active network is connected over wifi. */
    public static boolean isWifiConnected() {
        return hasActiveTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** True when the active network is connected over mobile data. */
    public static boolean isMobileConnected() {
        return hasActiveTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    private static boolean hasActiveTransport(int transport) {
        Context context = AppGlobals.getAppContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(transport)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
