/*
 * Supplies a SharedPreferences instance by handing a Context, fetched from its provider, to
 * ApplicationModule.provideUserPreferences. Which preferences are opened is decided inside the
 * module, since only the Context is passed here.
 */
package com.callevik.legacy.common.utilities.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideUserPreferencesFactory implements Provider<SharedPreferences> {
  private final ApplicationModule instance;

  private final Provider<Context> applicationContextProvider;

  public ApplicationModule_ProvideUserPreferencesFactory(ApplicationModule instance,
      Provider<Context> applicationContextProvider) {
    this.instance = instance;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences(instance, applicationContextProvider.get());
  }

  public static SharedPreferences provideUserPreferences(ApplicationModule instance,
      Context applicationContext) {
    // A null from the module method is turned into an exception, so injection sites never see a
    // null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(applicationContext));
  }
}
