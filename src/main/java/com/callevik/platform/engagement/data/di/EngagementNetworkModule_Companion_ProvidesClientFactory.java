/*
 * Yields the OkHttpClient that the module's companion builds from a base OkHttpClient, an
 * IsCookieJarEnabled flag and a CookieJar. There is no module field, since the companion is
 * reached statically, so the factory holds only the three providers.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.platform.engagement.data.featureflags.IsCookieJarEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementNetworkModule_Companion_ProvidesClientFactory implements Provider {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IsCookieJarEnabled> isCookieJarEnabledProvider;

  // Resolved on every get() regardless of what the flag says, because all arguments are fetched
  // before the companion method runs.
  private final Provider<CookieJar> cookieJarProvider;

  public EngagementNetworkModule_Companion_ProvidesClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<IsCookieJarEnabled> isCookieJarEnabledProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.isCookieJarEnabledProvider = isCookieJarEnabledProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesClient(okHttpClientProvider.get(), isCookieJarEnabledProvider.get(), cookieJarProvider.get());
  }

  public static OkHttpClient providesClient(OkHttpClient okHttpClient,
      IsCookieJarEnabled isCookieJarEnabled, CookieJar cookieJar) {
    // NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(EngagementNetworkModule.Companion.providesClient(okHttpClient, isCookieJarEnabled, cookieJar));
  }
}
