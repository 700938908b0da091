package cert;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * TLS set-up of the app's own OkHttp clients: server certificates are checked against the
 * platform's trusted roots.
 */
public class CertHelper {

    public static void setCert(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, new TrustManager[]{manager}, null);
                    builder.sslSocketFactory(context.getSocketFactory(), (X509TrustManager) manager);
                    return;
                }
            }
        } catch (Exception e) {
            // The builder keeps OkHttp's own defaults, which use the same platform roots.
        }
    }
}
