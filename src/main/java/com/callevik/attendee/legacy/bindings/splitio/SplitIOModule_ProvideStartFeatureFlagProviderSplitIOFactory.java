/*
 * Builds the StartFeatureFlagClient that SplitIOModule produces from an application
 * CoroutineScope, a SplitClient, the two feature-flag use cases and a Logger. The factory keeps
 * the module plus one provider per dependency. get() resolves all five and passes them to the
 * static method, which invokes the module and rejects a null return. create and the constructor
 * take the same arguments in the same order.
 */
package com.callevik.attendee.legacy.bindings.splitio;

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlags;
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.split.android.client.SplitClient;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SplitIOModule_ProvideStartFeatureFlagProviderSplitIOFactory implements Factory<StartFeatureFlagClient> {
  private final SplitIOModule module;

  /**
   * The five providers are read only inside get(), never in the constructor.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<SplitClient> clientProvider;

  private final Provider<GetFeatureFlags> getFeatureFlagsProvider;

  private final Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider;

  private final Provider<Logger> loggerProvider;

  public SplitIOModule_ProvideStartFeatureFlagProviderSplitIOFactory(SplitIOModule module,
      Provider<CoroutineScope> appScopeProvider, Provider<SplitClient> clientProvider,
      Provider<GetFeatureFlags> getFeatureFlagsProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.clientProvider = clientProvider;
    this.getFeatureFlagsProvider = getFeatureFlagsProvider;
    this.getConfigFeatureFlagProvider = getConfigFeatureFlagProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartFeatureFlagClient get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order.
    // If any get() throws, the later providers and the module are not called.
    return provideStartFeatureFlagProviderSplitIO(module, appScopeProvider.get(), clientProvider.get(), getFeatureFlagsProvider.get(), getConfigFeatureFlagProvider.get(), loggerProvider.get());
  }

  public static SplitIOModule_ProvideStartFeatureFlagProviderSplitIOFactory create(
      SplitIOModule module, Provider<CoroutineScope> appScopeProvider,
      Provider<SplitClient> clientProvider, Provider<GetFeatureFlags> getFeatureFlagsProvider,
      Provider<GetConfigFeatureFlag> getConfigFeatureFlagProvider,
      Provider<Logger> loggerProvider) {
    // Wraps the providers without resolving any of them, so creating the factory triggers no
    // dependency lookups.
    return new SplitIOModule_ProvideStartFeatureFlagProviderSplitIOFactory(module, appScopeProvider, clientProvider, getFeatureFlagsProvider, getConfigFeatureFlagProvider, loggerProvider);
  }

  public static StartFeatureFlagClient provideStartFeatureFlagProviderSplitIO(SplitIOModule instance,
      CoroutineScope appScope, SplitClient client, GetFeatureFlags getFeatureFlags,
      GetConfigFeatureFlag getConfigFeatureFlag, Logger logger) {
    // The module receives exactly the values resolved in get(). A null return throws
    // NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideStartFeatureFlagProviderSplitIO(appScope, client, getFeatureFlags, getConfigFeatureFlag, logger));
  }
}
