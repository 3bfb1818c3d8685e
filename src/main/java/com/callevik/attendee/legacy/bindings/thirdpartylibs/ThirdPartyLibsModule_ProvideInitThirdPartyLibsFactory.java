/*
 * Assembles the InitThirdPartyClients object by collecting eight inputs from their providers and
 * handing them all to ThirdPartyLibsModule.provideInitThirdPartyLibs. The inputs are a context, an
 * application-wide coroutine scope, starters for the feature-flag and experiments clients, a
 * Datadog sampling lookup, Develytics, a logger and a set of ApplicationInitializer. get()
 * resolves every provider and delegates to the static method, which calls the module and rejects a
 * null result.
 */
package com.callevik.attendee.legacy.bindings.thirdpartylibs;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient;
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient;
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling;
import com.callevik.android.platform.initialization.ApplicationInitializer;
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class ThirdPartyLibsModule_ProvideInitThirdPartyLibsFactory implements Provider<InitThirdPartyClients> {
  private final ThirdPartyLibsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<StartFeatureFlagClient> startFeatureFlagClientProvider;

  private final Provider<StartExperimentsClient> startExperimentsClientProvider;

  private final Provider<GetDatadogSampling> getDatadogSamplingProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * One provider yields the whole set of initializers in a single call, rather than one provider
   * per initializer.
   */
  private final Provider<Set<ApplicationInitializer>> applicationInitializersProvider;

  /**
   * Only stores the references, so no provider is called and no work is done until get() runs.
   */
  public ThirdPartyLibsModule_ProvideInitThirdPartyLibsFactory(ThirdPartyLibsModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<StartFeatureFlagClient> startFeatureFlagClientProvider,
      Provider<StartExperimentsClient> startExperimentsClientProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider,
      Provider<Develytics> develyticsProvider, Provider<Logger> loggerProvider,
      Provider<Set<ApplicationInitializer>> applicationInitializersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.startFeatureFlagClientProvider = startFeatureFlagClientProvider;
    this.startExperimentsClientProvider = startExperimentsClientProvider;
    this.getDatadogSamplingProvider = getDatadogSamplingProvider;
    this.develyticsProvider = develyticsProvider;
    this.loggerProvider = loggerProvider;
    this.applicationInitializersProvider = applicationInitializersProvider;
  }

  @Override
  public InitThirdPartyClients get() {
    // Resolves the eight providers in argument order, context first and the initializer set last,
    // on every call, so any provider that builds fresh objects will do so each time.
    return provideInitThirdPartyLibs(module, contextProvider.get(), applicationScopeProvider.get(), startFeatureFlagClientProvider.get(), startExperimentsClientProvider.get(), getDatadogSamplingProvider.get(), develyticsProvider.get(), loggerProvider.get(), applicationInitializersProvider.get());
  }

  public static InitThirdPartyClients provideInitThirdPartyLibs(ThirdPartyLibsModule instance,
      Context context, CoroutineScope applicationScope,
      StartFeatureFlagClient startFeatureFlagClient,
      StartExperimentsClient startExperimentsClient, GetDatadogSampling getDatadogSampling,
      Develytics develytics, Logger logger,
      Set<ApplicationInitializer> applicationInitializers) {
    // The module's result passes a null check that throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitThirdPartyLibs(context, applicationScope, startFeatureFlagClient, startExperimentsClient, getDatadogSampling, develytics, logger, applicationInitializers));
  }
}
