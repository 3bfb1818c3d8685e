/*
 * Builds the event-detail ExternalNavigation from eight inputs: a Context, a CheckoutUrlFactory,
 * an OpenOnMaps, a MyTicketsNavigationBuilder, an OrganizerProfileNavigationBuilder, a Develytics,
 * an OpenSignin and an IsWebViewRteEnabled. The constructor keeps the
 * EventDetailExternalNavigationBindingModule and one provider per input. get() resolves all eight
 * providers and passes the values, with the module, to the static method. The static method calls
 * the module and rejects a null result.
 */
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
  private final EventDetailExternalNavigationBindingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CheckoutUrlFactory> urlFactoryProvider;

  private final Provider<OpenOnMaps> openOnMapsProvider;

  /**
   * Provides the MyTicketsNavigationBuilder, which reaches the module as the argument named
   * navigationBuilder. The organizer-profile builder keeps its full name.
   */
  private final Provider<MyTicketsNavigationBuilder> navigationBuilderProvider;

  private final Provider<OrganizerProfileNavigationBuilder> organizerProfileNavigationBuilderProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<OpenSignin> openSigninProvider;

  /**
   * This is the last input: it is resolved last in get() and passed as the final argument to the
   * module.
   */
  private final Provider<IsWebViewRteEnabled> isWebViewRteEnabledProvider;

  public EventDetailExternalNavigationBindingModule_ProvideEventDetailNavigationBindingFactory(EventDetailExternalNavigationBindingModule module,
      Provider<Context> contextProvider,
      Provider<CheckoutUrlFactory> urlFactoryProvider,
      Provider<OpenOnMaps> openOnMapsProvider,
      Provider<MyTicketsNavigationBuilder> navigationBuilderProvider,
      Provider<OrganizerProfileNavigationBuilder> organizerProfileNavigationBuilderProvider,
      Provider<Develytics> develyticsProvider,
      Provider<OpenSignin> openSigninProvider,
      Provider<IsWebViewRteEnabled> isWebViewRteEnabledProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.urlFactoryProvider = urlFactoryProvider;
    this.openOnMapsProvider = openOnMapsProvider;
    this.navigationBuilderProvider = navigationBuilderProvider;
    this.organizerProfileNavigationBuilderProvider = organizerProfileNavigationBuilderProvider;
    this.develyticsProvider = develyticsProvider;
    this.openSigninProvider = openSigninProvider;
    this.isWebViewRteEnabledProvider = isWebViewRteEnabledProvider;
  }

  @Override
  public ExternalNavigation get() {
    // Each provider is asked for a fresh value on every get() call, in declaration order from
    // Context to IsWebViewRteEnabled. That order must match the static method's parameter list.
    // Every input has a distinct type, so a misplaced argument fails to compile instead of
    // silently wiring the wrong value.
    return provideEventDetailNavigationBinding(module,
        contextProvider.get(),
        urlFactoryProvider.get(),
        openOnMapsProvider.get(),
        navigationBuilderProvider.get(),
        organizerProfileNavigationBuilderProvider.get(),
        develyticsProvider.get(),
        openSigninProvider.get(),
        isWebViewRteEnabledProvider.get());
  }

  public static ExternalNavigation provideEventDetailNavigationBinding(
      EventDetailExternalNavigationBindingModule instance, Context context,
      CheckoutUrlFactory urlFactory, OpenOnMaps openOnMaps,
      MyTicketsNavigationBuilder navigationBuilder,
      OrganizerProfileNavigationBuilder organizerProfileNavigationBuilder, Develytics develytics,
      OpenSignin openSignin, IsWebViewRteEnabled isWebViewRteEnabled) {
    // Forwards all eight arguments, unchanged and in the same order, to the module. If the module
    // returns null, checkNotNullFromProvides throws a NullPointerException, so neither this method
    // nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailNavigationBinding(context, urlFactory, openOnMaps, navigationBuilder, organizerProfileNavigationBuilder, develytics, openSignin, isWebViewRteEnabled));
  }
}
