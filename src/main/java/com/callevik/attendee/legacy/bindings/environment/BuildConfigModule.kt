/*
 * Binds the app build version lookup: GetAppBuildVersionAndroid is provided itself and then handed
 * out again as the GetAppBuildVersion interface.
 */
package com.callevik.attendee.legacy.bindings.environment

import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BuildConfigModule {

  @Provides
  fun provideGetAppBuildVersionAndroid(): GetAppBuildVersionAndroid {
    return GetAppBuildVersionAndroid()
  }

  /**
   * Receives the concrete provider instead of constructing one, so the interface binding goes
   * through the same construction path.
   */
  @Provides
  fun provideGetAppBuildVersion(getAppBuildVersionAndroid: GetAppBuildVersionAndroid): GetAppBuildVersion {
    return getAppBuildVersionAndroid
  }
}
