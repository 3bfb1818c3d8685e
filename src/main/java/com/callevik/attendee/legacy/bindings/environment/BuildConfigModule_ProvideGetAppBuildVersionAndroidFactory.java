package com.callevik.attendee.legacy.bindings.environment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuildConfigModule_ProvideGetAppBuildVersionAndroidFactory implements Provider {
  /**
   * Depends only on the module. Its result is an input to provideGetAppBuildVersion.
   */
  public static GetAppBuildVersionAndroid provideGetAppBuildVersionAndroid(
      BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAppBuildVersionAndroid());
  }
}
