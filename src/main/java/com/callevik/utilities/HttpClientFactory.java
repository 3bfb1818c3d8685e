/*
 * Builds and caches one OkHttpClient whose TLS trusts both the platform's certificate authorities
 * and a certificate bundled as a raw resource, with optional host pinning. getOkHttpClient
 * assembles the client on first use: timeouts, a User-Agent header, a disk cache, then an
 * SSLContext from initializeSSLContext, which merges the default and keystore-backed trust
 * managers. The keystore is built once and kept in sKeyStore. resetOkHttpClient drops the cached
 * client so the next call rebuilds it with the current settings.
 */
package com.callevik.utilities;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.R;
import com.callevik.shared.utils.Tweak;

import java.io.BufferedInputStream;
import java.io.IOException;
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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientFactory {
	private static final String TAG = "HttpConnectionUtility";
	private static OkHttpClient sOkHttpClient;
	private static KeyStore sKeyStore;

	/**
	 * Clearing the field is enough; getOkHttpClient treats null as not built yet.
	 */
	public static void resetOkHttpClient() {
		sOkHttpClient = null;
	}

	/**
	 * Synchronized so concurrent first callers build only one client; later calls return the
	 * cached instance and ignore the context passed in.
	 */
	public static synchronized OkHttpClient getOkHttpClient(final Context context) {
		if (sOkHttpClient == null) {
			final OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(
					new Interceptor() {
						@Override
						public Response intercept(Chain chain) throws IOException {
							final Request.Builder builder = chain.request().newBuilder();
							builder.header("User-Agent", HttpConnectionUtility.getUserAgent());
							return chain.proceed(builder.build());
						}
					}
				)
				.cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024));

			// Both branches install the composite trust; pinning adds a per-host check that the
			// certificate chain contains a key matching a listed hash.
			if (Tweak.SSL_PINNING.enabled(context)) {
				final SSLContext sslcontext = initializeSSLContext(context);
				builder.sslSocketFactory(sslcontext.getSocketFactory());

				final String prodPin = "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=";
				final String stagePin = "sha256/+o1D84+MvTU49beh1+Yi2DDcj6QodoggjV6cL7O1o3E=";
				// A host listed with several pins is accepted when any one of them matches; hosts
				// not listed are not pinned.
				final CertificatePinner pinner = new CertificatePinner.Builder()
					.add("www.tickets.example", prodPin)
					.add("api.tickets.example", prodPin)
					.add("www.preprod.example", stagePin)
					.add("api.preprod.example", stagePin)
					.add("www.testing.example", stagePin)
					.add("api.testing.example", stagePin)
					.add("api.testing.example", prodPin)
					.build();
				builder.certificatePinner(pinner);
			} else {
				// without pinning, still validate against the system and bundled certificates
				builder.sslSocketFactory(initializeSSLContext(context).getSocketFactory());
			}

			sOkHttpClient = builder.build();
		}
		return sOkHttpClient;
	}

	/**
	 * Returns the first X509TrustManager in the array, or null if there is none.
	 */
	private static X509TrustManager getTrustManager(TrustManager[] trustManagers) {
		X509TrustManager trustManager = null;
		for (TrustManager tm : trustManagers) {
			if (tm instanceof X509TrustManager) {
				trustManager = (X509TrustManager) tm;
				break;
			}
		}

		return trustManager;
	}

	@NonNull
	private static SSLContext initializeSSLContext(Context context) {
		SSLContext sslContext = null;
		try {
			CompositeX509TrustManager trustManager = new CompositeX509TrustManager(
				Arrays.asList(
					getTrustManager(getDefaultTrustManager(context)),
					getTrustManager(getInternalTrustManager(context))
				)
			);
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
		} catch (KeyManagementException | KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
			ELog.e(TAG, "Failed to initialize SSL context", e);
		}

		// Any caught failure leaves sslContext null, so callers get an exception rather than a
		// client without the custom trust.
		if (sslContext == null) {
			throw new NullPointerException("Can't create an SSL Context");
		}

		return sslContext;
	}

	private static TrustManager[] getDefaultTrustManager(Context context) throws CertificateException, IOException,
		KeyStoreException, NoSuchAlgorithmException {
		String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
		// Passing a null KeyStore makes the factory use the platform's default trusted
		// certificates.
		tmf.init((KeyStore) null);
		return tmf.getTrustManagers();
	}

	private static TrustManager[] getInternalTrustManager(Context context) throws CertificateException, IOException,
		KeyStoreException, NoSuchAlgorithmException {
		String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
		// Here the factory trusts only the certificates in the app's own key store.
		tmf.init(getKeyStore(context));
		return tmf.getTrustManagers();
	}

	synchronized private static KeyStore getKeyStore(Context context) throws KeyStoreException, CertificateException,
		NoSuchAlgorithmException, IOException {
		// The store is created empty, load(null, null) initializes it, and the bundled certificate
		// is added under the alias qa; the result is reused by later calls.
		if (sKeyStore == null) {
			final String keyType = KeyStore.getDefaultType();
			sKeyStore = KeyStore.getInstance(keyType);
			sKeyStore.load(null, null);
			sKeyStore.setCertificateEntry("qa", getCertificate(context, R.raw.qacert));
		}
		return sKeyStore;
	}

	/**
	 * Parses one X.509 certificate from a raw resource, closing the stream even when parsing
	 * fails; returns null when reading or parsing throws.
	 */
	private static Certificate getCertificate(Context context, int resource) {
		Certificate ca;
		try {
			final CertificateFactory cf = CertificateFactory.getInstance("X.509");
			final BufferedInputStream caInput = new BufferedInputStream(context.getResources().openRawResource(resource));
			try {
				ca = cf.generateCertificate(caInput);
				ELog.i(TAG, "Loaded certificate ca=" + ((X509Certificate) ca).getSubjectDN());
			} finally {
				caInput.close();
			}
		} catch (IOException | CertificateException e) {
			ELog.e(TAG, "can't load certificate", e);
			ca = null;
		}

		return ca;
	}
}
