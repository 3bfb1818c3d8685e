/*
 * Supplies SharedPreferences to Dagger by delegating to ApplicationModule.provideUserPreferences,
 * using a Context fetched from its provider on each get call. The factory holds the module
 * instance as state, so the same module object serves every call. Callers can go through create
 * and get, or call the static provideUserPreferences with their own module and Context.
 */
package com.callevik.common.utilities.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUserPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideUserPreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUserPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserPreferences(ApplicationModule instance,
      Context context) {
    // Throws if the module returns null, rather than passing null on to the classes that depend on
    // these preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(context));
  }
}
