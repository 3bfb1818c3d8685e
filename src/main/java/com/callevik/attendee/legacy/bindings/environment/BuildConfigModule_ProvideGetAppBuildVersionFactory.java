/*
 * Turns a GetAppBuildVersionAndroid into a GetAppBuildVersion by passing it to a
 * BuildConfigModule. The sibling factory in this package supplies GetAppBuildVersionAndroid from
 * the same module type, while GetAppBuildVersion is imported from the datadog integration package.
 * get() resolves the input on each call, and the static method rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.environment;

import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuildConfigModule_ProvideGetAppBuildVersionFactory implements Provider {
  private final BuildConfigModule module;

  private final Provider<GetAppBuildVersionAndroid> getAppBuildVersionAndroidProvider;

  public BuildConfigModule_ProvideGetAppBuildVersionFactory(BuildConfigModule module,
      Provider<GetAppBuildVersionAndroid> getAppBuildVersionAndroidProvider) {
    this.module = module;
    this.getAppBuildVersionAndroidProvider = getAppBuildVersionAndroidProvider;
  }

  @Override
  public GetAppBuildVersion get() {
    return provideGetAppBuildVersion(module, getAppBuildVersionAndroidProvider.get());
  }

  public static GetAppBuildVersion provideGetAppBuildVersion(BuildConfigModule instance,
      GetAppBuildVersionAndroid getAppBuildVersionAndroid) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAppBuildVersion(getAppBuildVersionAndroid));
  }
}
