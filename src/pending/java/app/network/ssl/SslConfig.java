/*
 * Exposes a hostname verifier that defers to HttpsURLConnection's default verifier, and one shared
 * TlsSocketFactory instance for HTTPS clients.
 */
package app.network.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class SslConfig {
    public static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is fetched on each check, so the current default is always the
            // one used.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public static final SSLSocketFactory sslSocketFactory = new TlsSocketFactory();
}
