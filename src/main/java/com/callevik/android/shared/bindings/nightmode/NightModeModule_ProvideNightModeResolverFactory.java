/*
 * Produces a NightModeResolver for Dagger from the held NightModeModule and three providers for
 * the Activity, a Logger and an IsNightModeEnabled. get() resolves all three providers and passes
 * the values to the module's provides method through the static helper, which rejects null. The
 * create method and the constructor take the same four arguments in the same order.
 */
package com.callevik.android.shared.bindings.nightmode;

import android.app.Activity;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.android.theme.nightmode.NightModeResolver;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NightModeModule_ProvideNightModeResolverFactory implements Factory<NightModeResolver> {
  private final NightModeModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public NightModeModule_ProvideNightModeResolverFactory(NightModeModule module,
      Provider<Activity> activityProvider, Provider<Logger> loggerProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  @Override
  public NightModeResolver get() {
    // Providers are queried left to right: activity, then logger, then isNightModeEnabled; all
    // three are resolved before the module method runs.
    return provideNightModeResolver(module, activityProvider.get(), loggerProvider.get(), isNightModeEnabledProvider.get());
  }

  public static NightModeModule_ProvideNightModeResolverFactory create(NightModeModule module,
      Provider<Activity> activityProvider, Provider<Logger> loggerProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    // Argument order must match the constructor exactly, since the three providers are
    // distinguished only by type.
    return new NightModeModule_ProvideNightModeResolverFactory(module, activityProvider, loggerProvider, isNightModeEnabledProvider);
  }

  public static NightModeResolver provideNightModeResolver(NightModeModule instance,
      Activity activity, Logger logger, IsNightModeEnabled isNightModeEnabled) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting the resolver be null.
    return Preconditions.checkNotNullFromProvides(instance.provideNightModeResolver(activity, logger, isNightModeEnabled));
  }
}
