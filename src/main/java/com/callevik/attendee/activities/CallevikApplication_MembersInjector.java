/*
 * Puts two Provider objects, one for MonitorAttendeeInAnalytics and one for InitThirdPartyClients,
 * into the matching fields of a CallevikApplication. The providers are stored by the constructor
 * or by create(). injectMembers hands each one to a static setter that writes the field directly.
 * get() is never called here, so injection itself builds neither dependency.
 */
package com.callevik.attendee.activities;

import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients;
import com.callevik.attendee.analytics.MonitorAttendeeInAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * CallevikApplication receives Provider objects rather than instances, so each dependency is
 * built only when the application calls get() on it.
 */
public final class CallevikApplication_MembersInjector implements MembersInjector<CallevikApplication> {
  private final Provider<MonitorAttendeeInAnalytics> monitorAttendeeInAnalyticsProvider;

  private final Provider<InitThirdPartyClients> initThirdPartyClientsProvider;

  public CallevikApplication_MembersInjector(
      Provider<MonitorAttendeeInAnalytics> monitorAttendeeInAnalyticsProvider,
      Provider<InitThirdPartyClients> initThirdPartyClientsProvider) {
    this.monitorAttendeeInAnalyticsProvider = monitorAttendeeInAnalyticsProvider;
    this.initThirdPartyClientsProvider = initThirdPartyClientsProvider;
  }

  public static MembersInjector<CallevikApplication> create(
      Provider<MonitorAttendeeInAnalytics> monitorAttendeeInAnalyticsProvider,
      Provider<InitThirdPartyClients> initThirdPartyClientsProvider) {
    return new CallevikApplication_MembersInjector(monitorAttendeeInAnalyticsProvider, initThirdPartyClientsProvider);
  }

  /**
   * The two assignments write separate fields and call neither provider, so their order does not
   * matter.
   */
  @Override
  public void injectMembers(CallevikApplication instance) {
    injectMonitorAttendeeInAnalytics(instance, monitorAttendeeInAnalyticsProvider);
    injectInitThirdPartyClients(instance, initThirdPartyClientsProvider);
  }

  /**
   * Being public static, this setter can be called without an injector instance; it overwrites
   * whatever the field held before.
   */
  public static void injectMonitorAttendeeInAnalytics(CallevikApplication instance,
      Provider<MonitorAttendeeInAnalytics> monitorAttendeeInAnalytics) {
    instance.monitorAttendeeInAnalytics = monitorAttendeeInAnalytics;
  }

  public static void injectInitThirdPartyClients(CallevikApplication instance,
      Provider<InitThirdPartyClients> initThirdPartyClients) {
    instance.initThirdPartyClients = initThirdPartyClients;
  }
}
