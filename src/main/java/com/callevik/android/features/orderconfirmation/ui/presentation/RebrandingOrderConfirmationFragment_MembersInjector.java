/*
 * Static setters, each assigning one dependency straight into a field of the order confirmation
 * fragment: a night mode check, domain and navigation effect handler factories, a view model
 * factory, an app rating flag and an analytics object. The fields are written directly, so they
 * cannot be private in the fragment. Each setter is independent, so the shown code needs no call
 * order, and nothing checks for null: a null argument is stored as given.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationDomainEffectHandler;
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationNavigationEffectHandler;
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.apprating.featureflag.IsAppRatingEnabled;

public final class RebrandingOrderConfirmationFragment_MembersInjector {
  public static void injectIsNightModeEnabled(RebrandingOrderConfirmationFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectDomainHandlerFactory(RebrandingOrderConfirmationFragment instance,
      OrderConfirmationDomainEffectHandler.Factory domainHandlerFactory) {
    instance.domainHandlerFactory = domainHandlerFactory;
  }

  public static void injectNavigationHandlerFactory(RebrandingOrderConfirmationFragment instance,
      OrderConfirmationNavigationEffectHandler.Factory navigationHandlerFactory) {
    instance.navigationHandlerFactory = navigationHandlerFactory;
  }

  public static void injectViewModelFactory(RebrandingOrderConfirmationFragment instance,
      OrderConfirmationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIsAppRatingEnabled(RebrandingOrderConfirmationFragment instance,
      IsAppRatingEnabled isAppRatingEnabled) {
    instance.isAppRatingEnabled = isAppRatingEnabled;
  }

  public static void injectDevelytics(RebrandingOrderConfirmationFragment instance,
      Develytics develytics) {
    instance.develytics = develytics;
  }
}
