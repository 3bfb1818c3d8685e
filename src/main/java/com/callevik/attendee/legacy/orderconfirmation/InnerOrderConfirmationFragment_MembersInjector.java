/*
 * Holds static setters that each write one dependency straight into a matching field of an
 * InnerOrderConfirmationFragment, so those fields must be accessible from this package. The
 * setters only assign: they neither null-check nor depend on each other, so the caller chooses the
 * order, and any field stays unset until its setter has run.
 */
package com.callevik.attendee.legacy.orderconfirmation;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.apprating.featureflag.IsAppRatingEnabled;
import com.callevik.attendee.legacy.common.utilities.ShareEvent;
import com.callevik.auth.Authentication;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;

public final class InnerOrderConfirmationFragment_MembersInjector {
  /**
   * Overwrites any value already in getDestinationEvent; if it is called twice, the last value
   * stays.
   */
  public static void injectGetDestinationEvent(InnerOrderConfirmationFragment instance,
      GetDestinationEvent getDestinationEvent) {
    instance.getDestinationEvent = getDestinationEvent;
  }

  public static void injectAddToCalendar(InnerOrderConfirmationFragment instance,
      AddToCalendar addToCalendar) {
    instance.addToCalendar = addToCalendar;
  }

  public static void injectExperimentLogger(InnerOrderConfirmationFragment instance,
      ExperimentLogger experimentLogger) {
    instance.experimentLogger = experimentLogger;
  }

  /**
   * ShareEvent is the same type that ShareEventBindingModule_ProvideShareEventFactory returns.
   */
  public static void injectShareEvent(InnerOrderConfirmationFragment instance,
      ShareEvent shareEvent) {
    instance.shareEvent = shareEvent;
  }

  public static void injectAuthentication(InnerOrderConfirmationFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }

  public static void injectDevelytics(InnerOrderConfirmationFragment instance,
      Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectGetAffiliateCode(InnerOrderConfirmationFragment instance,
      GetAffiliateCode getAffiliateCode) {
    instance.getAffiliateCode = getAffiliateCode;
  }

  /**
   * Stores the IsAppRatingEnabled object itself, not a resolved boolean.
   */
  public static void injectIsAppRatingEnabled(InnerOrderConfirmationFragment instance,
      IsAppRatingEnabled isAppRatingEnabled) {
    instance.isAppRatingEnabled = isAppRatingEnabled;
  }
}
