/*
 * Fills the injectable fields of an EventDetailFragment, with one static method per field, each a
 * plain assignment onto the given instance. The fields are four factories, for the rebranding view
 * model and the domain, analytics and navigation effect handlers, plus Develytics, the night mode
 * check, the checkout integration and the screen created tracker. The methods write the fields
 * directly, so those fields must be visible from this package. No method depends on another, so
 * they can run in any order.
 */
package com.callevik.android.features.eventdetail.ui.presentation;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.AnalyticsEffectHandler;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.DomainEffectHandler;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.NavigationEffectHandler;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.RebrandingDetailViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.integrations.checkout.CheckoutIntegration;

public final class EventDetailFragment_MembersInjector {
  public static void injectRebrandingViewModelFactory(EventDetailFragment instance,
      RebrandingDetailViewModel.Factory rebrandingViewModelFactory) {
    // Stores the factory exactly as given; no view model is created here.
    instance.rebrandingViewModelFactory = rebrandingViewModelFactory;
  }

  public static void injectDomainHandlerFactory(EventDetailFragment instance,
      DomainEffectHandler.Factory domainHandlerFactory) {
    instance.domainHandlerFactory = domainHandlerFactory;
  }

  public static void injectAnalyticsHandlerFactory(EventDetailFragment instance,
      AnalyticsEffectHandler.Factory analyticsHandlerFactory) {
    instance.analyticsHandlerFactory = analyticsHandlerFactory;
  }

  public static void injectNavigationHandlerFactory(EventDetailFragment instance,
      NavigationEffectHandler.Factory navigationHandlerFactory) {
    instance.navigationHandlerFactory = navigationHandlerFactory;
  }

  /**
   * Each of these setters is a plain overwrite: calling it again replaces the earlier value, and
   * no null check is made.
   */
  public static void injectDevelytics(EventDetailFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectIsNightModeEnabled(EventDetailFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectCheckoutIntegration(EventDetailFragment instance,
      CheckoutIntegration checkoutIntegration) {
    instance.checkoutIntegration = checkoutIntegration;
  }

  public static void injectScreenCreatedTracker(EventDetailFragment instance,
      EventDetailScreenCreatedTracker screenCreatedTracker) {
    // The tracker is assigned as passed, so the fragment holds exactly the instance the caller
    // provides.
    instance.screenCreatedTracker = screenCreatedTracker;
  }
}
