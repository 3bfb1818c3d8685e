/*
 * Supplies the GoogleAnalytics object, which is built from an AdvertisingInfoRepository, a
 * GetDeviceId, a Develytics, a Google Analytics Tracker and a CoroutineScope. Each dependency has
 * its own provider, kept since construction. get() resolves all five and passes them, together
 * with the module, to GoogleAnalyticsModule.provideGoogleAnalytics. The Tracker and
 * AdvertisingInfoRepository it consumes are the same types that the tracker and advertising-info
 * factories in this package produce. Which providers are actually wired in is decided by whoever
 * calls create.
 */
package com.callevik.android.integrations.googleanalytics.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.integrations.googleanalytics.AdvertisingInfoRepository;
import com.callevik.android.integrations.googleanalytics.GetDeviceId;
import com.callevik.android.integrations.googleanalytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final GoogleAnalyticsModule module;

  private final Provider<AdvertisingInfoRepository> advertisingInfoRepositoryProvider;

  private final Provider<GetDeviceId> getDeviceIdProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory(GoogleAnalyticsModule module,
      Provider<AdvertisingInfoRepository> advertisingInfoRepositoryProvider,
      Provider<GetDeviceId> getDeviceIdProvider, Provider<Develytics> develyticsProvider,
      Provider<Tracker> trackerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.advertisingInfoRepositoryProvider = advertisingInfoRepositoryProvider;
    this.getDeviceIdProvider = getDeviceIdProvider;
    this.develyticsProvider = develyticsProvider;
    this.trackerProvider = trackerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GoogleAnalytics get() {
    // Providers are queried in parameter order: repository, device id, Develytics, tracker, scope.
    // A provider that throws stops construction before the module method runs.
    return provideGoogleAnalytics(module, advertisingInfoRepositoryProvider.get(), getDeviceIdProvider.get(), develyticsProvider.get(), trackerProvider.get(), coroutineScopeProvider.get());
  }

  public static GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory create(
      GoogleAnalyticsModule module,
      Provider<AdvertisingInfoRepository> advertisingInfoRepositoryProvider,
      Provider<GetDeviceId> getDeviceIdProvider, Provider<Develytics> develyticsProvider,
      Provider<Tracker> trackerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory(module, advertisingInfoRepositoryProvider, getDeviceIdProvider, develyticsProvider, trackerProvider, coroutineScopeProvider);
  }

  /**
   * Static entry point that takes already-resolved values. It throws a NullPointerException if the
   * module returns null.
   */
  public static GoogleAnalytics provideGoogleAnalytics(GoogleAnalyticsModule instance,
      AdvertisingInfoRepository advertisingInfoRepository, GetDeviceId getDeviceId,
      Develytics develytics, Tracker tracker, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalytics(advertisingInfoRepository, getDeviceId, develytics, tracker, coroutineScope));
  }
}
