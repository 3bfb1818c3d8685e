/*
 * Supplies the PackageManager for Dagger by taking a Context from its provider and passing it to
 * ApplicationModule.providePackageManager. get() resolves the Context each time, and the static
 * method throws if the module returns null.
 */
package com.callevik.legacy.common.utilities.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePackageManagerFactory implements Provider<PackageManager> {
  private final ApplicationModule instance;

  private final Provider<Context> applicationContextProvider;

  public ApplicationModule_ProvidePackageManagerFactory(ApplicationModule instance,
      Provider<Context> applicationContextProvider) {
    this.instance = instance;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(instance, applicationContextProvider.get());
  }

  /**
   * Callers that already hold a Context can use this static form and skip the provider.
   */
  public static PackageManager providePackageManager(ApplicationModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(applicationContext));
  }
}
