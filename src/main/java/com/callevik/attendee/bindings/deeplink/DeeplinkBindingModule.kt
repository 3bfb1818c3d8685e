/*
 * Binds the deeplink code's small interfaces to app-level implementations: login state from
 * AuthUtils, tickets from the AttendeeRoom database, ticket invalidation through RefreshUtils, and
 * a referral setter that delegates to the session module's use case. The feature-flag classes are
 * simply constructed with no arguments. No provider carries a scope annotation, so every injection
 * gets a new object.
 */
package com.callevik.attendee.bindings.deeplink

import android.content.Context

import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.deeplink.usecase.SetJourneyReferral
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.deeplink.usecase.actions.usecase.GetEventTickets
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.attendee.deeplink.usecase.actions.usecase.RefreshTickets
import com.callevik.attendee.deeplink.usecase.featureflags.IsCreatorCollectionDeeplinkEnabled
import com.callevik.attendee.deeplink.usecase.featureflags.IsCreditsEnabled
import com.callevik.attendee.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.attendee.deeplink.usecase.featureflags.IsRatingsAndReviewsEnabled
import com.callevik.common.utilities.RefreshUtils
import com.callevik.models.destination.EventTickets
import com.callevik.shared.utilities.AuthUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class DeeplinkBindingModule {
    @Provides
    fun provideLegacyAnalyticsProvider(
        @ApplicationContext context: Context,
    ): LegacyAnalytics {
        return LegacyAnalytics(context)
    }

    @Provides
    fun provideIsUserLoggedInProvider(
        @ApplicationContext context: Context,
    ): IsUserLoggedIn {
        return object : IsUserLoggedIn {
            override fun invoke(): Boolean {
                // Reads login state on each invoke instead of capturing it once, so the answer
                // follows later sign-in or sign-out.
                return AuthUtils.isLoggedIn(context)
            }
        }
    }

    @Provides
    fun provideGetEventTicketsProvider(
        @ApplicationContext context: Context,
    ): GetEventTickets {
        return object : GetEventTickets {
            override fun invoke(orderId: String): EventTickets {
                // Goes through the AttendeeRoom singleton rather than an injected DAO, and since
                // invoke is not suspending the lookup blocks the calling thread.
                return AttendeeRoom.getInstance().attendeeDao.getTicketsForOrder(orderId)
            }
        }
    }

    @Provides
    fun provideRefreshTicketsProvider(
        @ApplicationContext context: Context,
    ): RefreshTickets {
        return object : RefreshTickets {
            override fun invoke() {
                // Only invalidates the TICKETS timeout in RefreshUtils and fetches nothing here.
                RefreshUtils.invalidate(context, RefreshUtils.Timeout.TICKETS)
            }
        }
    }

    @Provides
    fun provideIsEditorialCollectionEnabled(): IsEditorialCollectionEnabled {
        return IsEditorialCollectionEnabled()
    }

    @Provides
    fun provideIsCreatorCollectionDeeplinkEnabled(): IsCreatorCollectionDeeplinkEnabled {
        return IsCreatorCollectionDeeplinkEnabled()
    }

    @Provides
    fun provideIsCreditsEnabled(): IsCreditsEnabled {
        return IsCreditsEnabled()
    }

    @Provides
    fun provideIsRatingsAndReviewsEnabled(): IsRatingsAndReviewsEnabled {
        return IsRatingsAndReviewsEnabled()
    }

    @Provides
    fun provideSetJourneyReferral(
        setJourneyReferral: com.callevik.android.session.domain.usecase.SetJourneyReferral,
    ): SetJourneyReferral {
        // Two use cases share the simple name SetJourneyReferral. The deeplink one is implemented
        // here by forwarding the nullable referral to the session one, which is written with its
        // full name because the simple name is already imported for the deeplink type.
        return object : SetJourneyReferral {
            override suspend fun invoke(referral: String?) {
                setJourneyReferral(referral)
            }
        }
    }
}
