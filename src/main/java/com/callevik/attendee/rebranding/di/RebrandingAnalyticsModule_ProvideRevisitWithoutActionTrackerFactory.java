/*
 * Builds a RevisitWithoutActionTracker from a DevelyticsDatadog client and a GetCurrentTimeMillis
 * source through RebrandingAnalyticsModule. The constructor only stores the module and the two
 * dependency Providers. get() resolves both Providers when called and passes them to the static
 * method, which can also be called with ready instances. The tracker produced here is the type the
 * ReactScreenFragment members injector writes into its field.
 */
package com.callevik.attendee.rebranding.di;

import com.callevik.android.integrations.datadog.DevelyticsDatadog;
import com.callevik.android.language.core.time.GetCurrentTimeMillis;
import com.callevik.attendee.rebranding.analytics.RevisitWithoutActionTracker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RebrandingAnalyticsModule_ProvideRevisitWithoutActionTrackerFactory implements Provider<RevisitWithoutActionTracker> {
  private final RebrandingAnalyticsModule module;

  private final Provider<DevelyticsDatadog> develyticsDatadogProvider;

  private final Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider;

  public RebrandingAnalyticsModule_ProvideRevisitWithoutActionTrackerFactory(
      RebrandingAnalyticsModule module, Provider<DevelyticsDatadog> develyticsDatadogProvider,
      Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider) {
    this.module = module;
    this.develyticsDatadogProvider = develyticsDatadogProvider;
    this.getCurrentTimeMillisProvider = getCurrentTimeMillisProvider;
  }

  @Override
  public RevisitWithoutActionTracker get() {
    // Java evaluates arguments left to right, so the Datadog provider is resolved before the time
    // provider on every call; nothing is cached between calls.
    return provideRevisitWithoutActionTracker(module, develyticsDatadogProvider.get(), getCurrentTimeMillisProvider.get());
  }

  public static RevisitWithoutActionTracker provideRevisitWithoutActionTracker(
      RebrandingAnalyticsModule instance, DevelyticsDatadog develyticsDatadog,
      GetCurrentTimeMillis getCurrentTimeMillis) {
    // checkNotNullFromProvides turns a null tracker from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRevisitWithoutActionTracker(develyticsDatadog, getCurrentTimeMillis));
  }
}
