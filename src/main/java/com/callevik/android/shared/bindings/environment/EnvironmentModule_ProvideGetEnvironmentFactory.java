/*
 * Supplies GetEnvironment to Dagger by passing a Context from the stored provider into the held
 * EnvironmentModule's provides method. The module and provider are fixed at construction; each
 * get() requests the Context again and runs the module method again.
 */
package com.callevik.android.shared.bindings.environment;

import android.content.Context;

import com.callevik.android.language.core.environment.usecase.GetEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentModule_ProvideGetEnvironmentFactory implements Factory<GetEnvironment> {
  private final EnvironmentModule module;

  private final Provider<Context> contextProvider;

  public EnvironmentModule_ProvideGetEnvironmentFactory(EnvironmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetEnvironment get() {
    // No caching here, so each get() may return a different GetEnvironment.
    return provideGetEnvironment(module, contextProvider.get());
  }

  public static EnvironmentModule_ProvideGetEnvironmentFactory create(EnvironmentModule module,
      Provider<Context> contextProvider) {
    return new EnvironmentModule_ProvideGetEnvironmentFactory(module, contextProvider);
  }

  public static GetEnvironment provideGetEnvironment(EnvironmentModule instance, Context context) {
    // A null from the module is turned into an immediate exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEnvironment(context));
  }
}
