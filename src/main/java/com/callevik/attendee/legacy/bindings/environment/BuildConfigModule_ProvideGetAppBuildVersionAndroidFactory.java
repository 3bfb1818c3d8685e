/*
 * Supplies GetAppBuildVersionAndroid, a type from this same package since it is not imported. Each
 * time get() runs, it calls a no-argument method on a BuildConfigModule. A null result raises a
 * NullPointerException.
 */
package com.callevik.attendee.legacy.bindings.environment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuildConfigModule_ProvideGetAppBuildVersionAndroidFactory implements Provider {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideGetAppBuildVersionAndroidFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public GetAppBuildVersionAndroid get() {
    return provideGetAppBuildVersionAndroid(module);
  }

  public static GetAppBuildVersionAndroid provideGetAppBuildVersionAndroid(
      BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAppBuildVersionAndroid());
  }
}
