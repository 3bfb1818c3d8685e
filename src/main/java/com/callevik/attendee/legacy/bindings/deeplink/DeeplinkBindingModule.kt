package com.callevik.attendee.legacy.bindings.deeplink

import android.content.Context
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DeeplinkBindingModule {

  /**
   * The application context is used so the analytics helper, held at singleton scope, never keeps
   * an Activity alive.
   */
  @Provides
  fun provideLegacyAnalyticsProvider(
    @ApplicationContext context: Context
  ): LegacyAnalytics {
    return LegacyAnalytics(context)
  }
}
