/*
 * Static setters that write the GetWebHost use case and the Develytics object straight into fields
 * of a ReportEventWebViewFragment. Each touches one field only, so they can run in any order.
 */
package com.callevik.attendee.legacy.report;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.environment.usecase.GetWebHost;

public final class ReportEventWebViewFragment_MembersInjector {
  public static void injectGetWebHost(ReportEventWebViewFragment instance, GetWebHost getWebHost) {
    instance.getWebHost = getWebHost;
  }

  public static void injectDevelytics(ReportEventWebViewFragment instance,
      Develytics develytics) {
    instance.develytics = develytics;
  }
}
