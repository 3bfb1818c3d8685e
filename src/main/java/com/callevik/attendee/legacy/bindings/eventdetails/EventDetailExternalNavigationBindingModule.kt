/*
 * Provides the event detail screen's ExternalNavigation in the fragment component. It combines the
 * activity context with the checkout URL, map, tickets, organizer, analytics, sign-in and
 * report-flag dependencies into one EventDetailNavigationBinding.
 */
package com.callevik.attendee.legacy.bindings.eventdetails

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.eventdetail.ui.presentation.navigation.ExternalNavigation
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin
import com.callevik.attendee.legacy.checkout.CheckoutUrlFactory
import com.callevik.attendee.legacy.report.featureflag.IsWebViewRteEnabled
import com.callevik.attendee.rebranding.organizer.OrganizerProfileNavigationBuilder
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

/**
 * Installed per fragment, so ExternalNavigation can only be injected where a fragment component
 * exists.
 */
@Module
@InstallIn(FragmentComponent::class)
internal class EventDetailExternalNavigationBindingModule {

  /**
   * Every call builds a new binding around the fragment's activity, so screens opened from it
   * start from that activity.
   */
  @Provides
  fun provideEventDetailNavigationBinding(
    @ActivityContext context: Context,
    urlFactory: CheckoutUrlFactory,
    openOnMaps: OpenOnMaps,
    openMyTickets: MyTicketsNavigationBuilder,
    openOrganizerProfile: OrganizerProfileNavigationBuilder,
    develytics: Develytics,
    openSignin: OpenSignin,
    isWebViewRteEnabled: IsWebViewRteEnabled,
  ): ExternalNavigation {
    // Arguments are passed by position, so their order must match EventDetailNavigationBinding's
    // constructor; the MyTickets builder becomes its openTickets field.
    return EventDetailNavigationBinding(
      context,
      urlFactory,
      openOnMaps,
      openMyTickets,
      openOrganizerProfile,
      develytics,
      openSignin,
      isWebViewRteEnabled
    )
  }
}
