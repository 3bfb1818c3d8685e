/*
 * Builds and caches the OkHttp client the app uses, and supplies a WebViewClient that can accept
 * pages whose certificate the WebView reports as untrusted. Every client gets 30-second timeouts,
 * a User-Agent header added by an interceptor and one shared disk cache; TLS runs through a
 * context whose trust manager combines the platform's default certificate authorities with a key
 * store holding one certificate loaded from a raw resource. When the SSL_PINNING tweak is enabled,
 * the client also pins several hosts to SHA-256 key hashes. The WebViewClient reuses the internal
 * key store to check certificates the WebView rejects.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callevik.shared.R;
import com.callevik.shared.api.transport.HttpConnectionUtility;
import com.callevik.shared.components.StateLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClientFactory {
    /**
     * Main client, built on first use and reused until resetOkHttpClient clears it; Picasso
     * clients are never stored here.
     */
    private static OkHttpClient sOkHttpClient;
    /**
     * Disk cache shared by every client this class builds, Picasso ones included, created on the
     * first build.
     */
    private static Cache sCache;
    /**
     * Key store holding the bundled certificate, built once by getKeyStore and used by both the
     * OkHttp and WebView paths.
     */
    private static KeyStore sKeyStore;

    public static void resetOkHttpClient() {
        // Only drops the reference; the next non-Picasso getOkHttpClient call builds a new client,
        // which re-reads the SSL_PINNING tweak.
        sOkHttpClient = null;
    }

    public static synchronized OkHttpClient getOkHttpClient(Context context, boolean forPicasso) {
        // A Picasso request always builds a fresh client and returns it uncached, while a normal
        // request reuses the cached one when present; synchronized keeps two threads from building
        // the main client at once.
        if (sOkHttpClient == null || forPicasso) {
            // Redirects are followed only by Picasso clients; the main client hands redirect
            // responses back to its caller.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(forPicasso)
                    .followSslRedirects(forPicasso)
                    .addInterceptor((chain) -> {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        // header() replaces any User-Agent already on the request rather than
                        // adding a second one.
                        requestBuilder.header("User-Agent", HttpConnectionUtility.getUserAgent());
                        return chain.proceed(requestBuilder.build());
                    })
                    .cache(sCache != null ? sCache : (sCache = new Cache(context.getCacheDir(), 10 * 1024 * 1024)));
            // Both branches install the same composite socket factory; only the enabled branch
            // adds the certificate pinner on top.
            if (Tweak.SSL_PINNING.enabled(context)) {
                SSLContext sslcontext = initializeSSLContext(context);
                builder.sslSocketFactory(sslcontext.getSocketFactory());
                String certificateChecksum = "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=";
                String evbopsCertificateChecksum = "sha256/+o1D84+MvTU49beh1+Yi2DDcj6QodoggjV6cL7O1o3E=";
                // Pinning is per host: a connection to a listed host must present a chain with a
                // key matching one of that host's hashes, so a host added twice accepts either
                // hash, and hosts not listed are not pinned.
                builder.certificatePinner(new CertificatePinner.Builder()
                        .add("www.tickets-site.example", certificateChecksum)
                        .add("www.tickets-api.example", certificateChecksum)
                        .add("www.staging-site.example", evbopsCertificateChecksum)
                        .add("www.staging-api.example", evbopsCertificateChecksum)
                        .add("www.qa-site.example", evbopsCertificateChecksum)
                        .add("www.qa-api.example", evbopsCertificateChecksum)
                        .add("www.qa-api.example", certificateChecksum)
                        .build());
            } else {
                builder.sslSocketFactory(initializeSSLContext(context).getSocketFactory());
            }
            if (forPicasso) {
                // Returned directly so a Picasso client never replaces the cached main client.
                return builder.build();
            } else {
                sOkHttpClient = builder.build();
            }
        }
        return sOkHttpClient;
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none.
     */
    private static X509TrustManager getTrustManager(TrustManager[] tms) {
        for (TrustManager tm : tms) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }

        return null;
    }

    @NonNull
    private static SSLContext initializeSSLContext(Context context) {
        SSLContext sslcontext;
        try {
            // Wraps the default and internal trust managers in one CompositeX509TrustManager, the
            // only trust manager given to the TLS context.
            CompositeX509TrustManager trustManager = new CompositeX509TrustManager(
                    Arrays.asList(
                            getTrustManager(getDefaultTrustManager(context)),
                            getTrustManager(getInternalTrustManager(context))));
            sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (KeyManagementException | KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
            ELog.e("Failed to initialize SSL context", e);
            // Every setup failure is logged and rethrown as an unchecked NullPointerException, so
            // getOkHttpClient never returns a client built without this context.
            throw new NullPointerException("Can't create an SSL Context");
        }

        return sslcontext;
    }

    private static TrustManager[] getDefaultTrustManager(Context context) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException {
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // A null KeyStore makes the factory use the platform's default certificate authorities.
        tmf.init((KeyStore) null);
        return tmf.getTrustManagers();
    }

    public static TrustManager[] getInternalTrustManager(Context context) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException {
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // Uses only what getKeyStore holds, the single certificate stored under alias qa.
        tmf.init(getKeyStore(context));
        return tmf.getTrustManagers();
    }

    private static synchronized KeyStore getKeyStore(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        if (sKeyStore == null) {
            String keyStoreType = KeyStore.getDefaultType();
            sKeyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) initializes an empty in-memory store, which must happen before
            // setCertificateEntry can add to it.
            sKeyStore.load(null, null);
            sKeyStore.setCertificateEntry("qa", getCertificate(context, R.raw.qacert));
        }
        return sKeyStore;
    }

    private static Certificate getCertificate(Context context, int certificate) {
        Certificate ca = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The stream is closed in finally even when parsing fails; parse and I/O errors are
            // logged and the method returns null.
            InputStream caInput = new BufferedInputStream(context.getResources().openRawResource(certificate));
            try {
                ca = cf.generateCertificate(caInput);
                ELog.i("Loaded certificate ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }
        } catch (IOException | CertificateException e) {
            ELog.e("can't load certificate", e);
        }
        return ca;
    }

    /**
     * Mirrors page loading in the optional StateLayout and replaces the default SSL error handling
     * for the WebView it is attached to.
     */
    public static class CertificateAwareWebViewClient extends WebViewClient {
        @Nullable
        StateLayout mStateLayout;

        public CertificateAwareWebViewClient(@Nullable StateLayout stateLayout) {
            mStateLayout = stateLayout;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ELog.i("onPageStarted: " + url);
            // Loading state on start and content state on finish; both are skipped when no
            // StateLayout was given.
            if (mStateLayout != null) {
                mStateLayout.showLoadingState();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ELog.i("onPageFinished: " + url);
            if (mStateLayout != null) {
                mStateLayout.showContentState();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
            int primaryError = error.getPrimaryError();
            ELog.i("SSL error on page " + error.toString());
            // Only SSL_UNTRUSTED errors get a second check; any other error, such as an expired or
            // mismatched certificate, cancels the load and offers a reload from the error state.
            if (primaryError != SslError.SSL_UNTRUSTED) {
                ELog.i("Error is weird - just showing error state.");
                if (mStateLayout != null) {
                    mStateLayout.showErrorState(v -> view.reload());
                }
                handler.cancel();
                return;
            }
            // Only a log line depends on the tweak here; the check below runs in both cases.
            if (!Tweak.SSL_PINNING.enabled(view.getContext())) {
                ELog.i("Tweak.SSL_PINNING is disabled; checking page against internal certificate");
            }

            try {
                TrustManager[] trustManagers = getInternalTrustManager(view.getContext());
                SslCertificate certificate = error.getCertificate();
                // the platform SslCertificate keeps its X509Certificate in a private field
                Field f = certificate.getClass().getDeclaredField("mX509Certificate");
                f.setAccessible(true);
                X509Certificate x509 = (X509Certificate) f.get(certificate);
                // The page's certificate alone forms the chain passed to each internal trust
                // manager.
                X509Certificate[] chain = new X509Certificate[]{x509};
                for (TrustManager tm : trustManagers) {
                    if (tm instanceof X509TrustManager) {
                        X509TrustManager x509TrustManager = (X509TrustManager) tm;
                        try {
                            // The first trust manager that accepts the chain lets the page load; a
                            // rejection is logged and the next one is tried.
                            x509TrustManager.checkServerTrusted(chain, "generic");
                            ELog.i("Verified certificate aginst evbops certificate");
                            handler.proceed();
                            return;
                        } catch (Exception e1) {
                            ELog.i("Failed to verify page against evbops certificate");
                        }

                    }
                }
                ELog.i("Failed to find a suitable trust manager");
            } catch (Exception e) {
                ELog.e("Exception verifying certificate", e);
            }

            // Reached when no trust manager accepted the certificate or verification threw; the
            // error state's action reloads the page.
            if (mStateLayout != null) {
                mStateLayout.showErrorState(v -> view.reload());
            }
        }
    }
}
