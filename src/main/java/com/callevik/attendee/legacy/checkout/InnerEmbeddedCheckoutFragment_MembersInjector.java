/*
 * Holds one static setter for each of eleven injected dependencies of
 * InnerEmbeddedCheckoutFragment, ranging from the checkout web interface and network config to
 * analytics, affiliate-code, startup-time and logging helpers. Each setter writes a single field
 * on the given instance. The setters share no state and check nothing, so they can run in any
 * order, and each overwrites whatever the field held, including with null. Fields are assigned
 * directly, so they must stay non-private and non-final for these assignments to compile.
 */
package com.callevik.attendee.legacy.checkout;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState;
import com.callevik.android.network.config.NetworkConfig;
import com.callevik.integrations.checkout.CheckoutIntegration;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;
import com.callevik.platform.domain.usecase.SetWebViewToHeap;
import com.callevik.platform.logger.Logger;
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime;

public final class InnerEmbeddedCheckoutFragment_MembersInjector {
  public static void injectWebInterface(InnerEmbeddedCheckoutFragment instance,
      CheckoutIntegration webInterface) {
    // The field is named webInterface although its type is CheckoutIntegration, so callers pass
    // the integration object here.
    instance.webInterface = webInterface;
  }

  public static void injectLogger(InnerEmbeddedCheckoutFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAnalytics(InnerEmbeddedCheckoutFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSetWebViewToHeap(InnerEmbeddedCheckoutFragment instance,
      SetWebViewToHeap setWebViewToHeap) {
    instance.setWebViewToHeap = setWebViewToHeap;
  }

  public static void injectSetAffiliateCode(InnerEmbeddedCheckoutFragment instance,
      SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }

  public static void injectGetAffiliateCode(InnerEmbeddedCheckoutFragment instance,
      GetAffiliateCode getAffiliateCode) {
    // The affiliate-code getter and setter are injected as two independent fields, so setting one
    // leaves the other untouched.
    instance.getAffiliateCode = getAffiliateCode;
  }

  public static void injectDevelytics(InnerEmbeddedCheckoutFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectConfig(InnerEmbeddedCheckoutFragment instance, NetworkConfig config) {
    instance.config = config;
  }

  public static void injectEmbeddedCheckoutFragmentStateImpl(
      InnerEmbeddedCheckoutFragment instance,
      EmbeddedCheckoutFragmentState embeddedCheckoutFragmentStateImpl) {
    // Takes the EmbeddedCheckoutFragmentState type and stores it in a field whose name ends in
    // Impl.
    instance.embeddedCheckoutFragmentStateImpl = embeddedCheckoutFragmentStateImpl;
  }

  public static void injectTrackStopStartupTime(InnerEmbeddedCheckoutFragment instance,
      TrackStopStartupTime trackStopStartupTime) {
    instance.trackStopStartupTime = trackStopStartupTime;
  }

  public static void injectExperimentLogger(InnerEmbeddedCheckoutFragment instance,
      ExperimentLogger experimentLogger) {
    instance.experimentLogger = experimentLogger;
  }
}
