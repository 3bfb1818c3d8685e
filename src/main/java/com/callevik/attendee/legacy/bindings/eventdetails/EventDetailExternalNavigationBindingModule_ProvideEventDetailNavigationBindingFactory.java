package com.callevik.attendee.legacy.bindings.eventdetails;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.eventdetail.ui.presentation.navigation.ExternalNavigation;
import com.callevik.android.shared.presentation.share.OpenOnMaps;
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin;
import com.callevik.attendee.legacy.checkout.CheckoutUrlFactory;
import com.callevik.attendee.legacy.report.featureflag.IsWebViewRteEnabled;
import com.callevik.attendee.rebranding.organizer.OrganizerProfileNavigationBuilder;
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailExternalNavigationBindingModule_ProvideEventDetailNavigationBindingFactory implements Provider {
  /**
   * Eight collaborators pass through unchanged, and their positions must match the module method.
   * Swapping two arguments of the same type would still compile, so order matters. A null
   * navigation result throws here.
   */
  public static ExternalNavigation provideEventDetailNavigationBinding(
      EventDetailExternalNavigationBindingModule instance, Context context,
      CheckoutUrlFactory urlFactory, OpenOnMaps openOnMaps,
      MyTicketsNavigationBuilder navigationBuilder,
      OrganizerProfileNavigationBuilder organizerProfileNavigationBuilder, Develytics develytics,
      OpenSignin openSignin, IsWebViewRteEnabled isWebViewRteEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailNavigationBinding(context, urlFactory, openOnMaps, navigationBuilder, organizerProfileNavigationBuilder, develytics, openSignin, isWebViewRteEnabled));
  }
}
