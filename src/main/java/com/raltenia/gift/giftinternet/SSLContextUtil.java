package com.raltenia.gift.giftinternet;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS settings for every request: the system's trusted certificates and host name check.
 */
public class SSLContextUtil {

    private static SSLContext sslContext;

    /**
     * A TLS context trusting the certificates of the default trust store.
     */
    public static synchronized SSLContext getSSLContext() {
        if (sslContext == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, factory.getTrustManagers(), null);
                sslContext = context;
            } catch (Exception e) {
                throw new IllegalStateException("TLS is not available", e);
            }
        }
        return sslContext;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
