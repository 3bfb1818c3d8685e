/*
 * Provides the deep link code's dependencies in the singleton component. Analytics and the login
 * check are built over the application context, and the three feature flag checks are constructed
 * directly with no arguments.
 */
package com.callevik.attendee.legacy.bindings.deeplink

import android.content.Context
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.RefreshTickets
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsCreditsEnabled
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsRatingsAndReviewsEnabled
import com.callevik.shared.utilities.AuthUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Every provider here takes the application context rather than an activity, so nothing it builds
 * holds a particular screen.
 */
@Module
@InstallIn(SingletonComponent::class)
class DeeplinkBindingModule {

  /**
   * Each injection builds a new LegacyAnalytics over the application context, because the provider
   * is unscoped and instances are not shared.
   */
  @Provides
  fun provideLegacyAnalyticsProvider(
    @ApplicationContext context: Context
  ): LegacyAnalytics {
    return LegacyAnalytics(context)
  }

  /**
   * Reads the login state on every call, so a later login or logout is seen by the deep links.
   */
  @Provides
  fun provideIsUserLoggedInProvider(
    @ApplicationContext context: Context
  ): IsUserLoggedIn {
    return object : IsUserLoggedIn {
      override fun invoke(): Boolean = AuthUtils.isLoggedIn(context)
    }
  }

  /**
   * RefreshTickets declares no operation: the deep links only hold it.
   */
  @Provides
  fun provideRefreshTicketsProvider(
    @ApplicationContext context: Context
  ): RefreshTickets {
    return object : RefreshTickets {}
  }

  /**
   * A new flag object is created for each injection, and the decision each one makes lives in its
   * own class.
   */
  @Provides
  fun provideIsCreditsEnabled(): IsCreditsEnabled = IsCreditsEnabled()

  @Provides
  fun provideIsEditorialCollectionEnabled(): IsEditorialCollectionEnabled = IsEditorialCollectionEnabled()

  @Provides
  fun provideIsRatingsAndReviewsEnabled(): IsRatingsAndReviewsEnabled = IsRatingsAndReviewsEnabled()
}
