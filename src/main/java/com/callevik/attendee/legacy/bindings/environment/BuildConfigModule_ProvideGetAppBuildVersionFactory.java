package com.callevik.attendee.legacy.bindings.environment;

import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuildConfigModule_ProvideGetAppBuildVersionFactory implements Provider {
  /**
   * Wraps the Android build-version source. A null return fails at this point.
   */
  public static GetAppBuildVersion provideGetAppBuildVersion(BuildConfigModule instance,
      GetAppBuildVersionAndroid getAppBuildVersionAndroid) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAppBuildVersion(getAppBuildVersionAndroid));
  }
}
