/*
 * Ten static setters that each write one dependency into a field of a CallevikApplication. Each
 * method only assigns: there is no null check and no guard against a second call, so the last call
 * wins. Two dependencies arrive as javax.inject.Provider wrappers rather than instances, so the
 * application can obtain those objects later through get() instead of at injection time. The other
 * eight are stored as ready instances, and since every method writes a different field, the order
 * of calls does not change the result.
 */
package com.callevik.attendee.legacy.activities;

import com.callevik.android.analytics.GetAnalyticsEnvironment;
import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.android.configuration.tweaks.Tweaks;
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients;
import com.callevik.attendee.legacy.analytics.MonitorAttendeeInAnalytics;
import com.callevik.attendee.react.bridge.api.ReactPackageListProvider;
import com.callevik.attendee.rebranding.featureflag.domain.TrackRebrandingStatus;
import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper;
import com.callevik.platform.metrics.domain.usecase.device.TrackRepeatedAppRestart;
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartStartupTime;

import javax.inject.Provider;

public final class CallevikApplication_MembersInjector {
  /**
   * Stores the Provider itself, not its value; no MonitorAttendeeInAnalytics instance is requested
   * here.
   */
  public static void injectMonitorAttendeeInAnalytics(CallevikApplication instance,
      Provider<MonitorAttendeeInAnalytics> monitorAttendeeInAnalytics) {
    instance.monitorAttendeeInAnalytics = monitorAttendeeInAnalytics;
  }

  /**
   * Like the analytics monitor, kept as a Provider, so no InitThirdPartyClients instance is
   * obtained during injection.
   */
  public static void injectInitThirdPartyClients(CallevikApplication instance,
      Provider<InitThirdPartyClients> initThirdPartyClients) {
    instance.initThirdPartyClients = initThirdPartyClients;
  }

  /**
   * From here on, each dependency is assigned as a ready instance.
   */
  public static void injectTrackRepeatedAppRestart(CallevikApplication instance,
      TrackRepeatedAppRestart trackRepeatedAppRestart) {
    instance.trackRepeatedAppRestart = trackRepeatedAppRestart;
  }

  public static void injectMemoryLeakDetectorWrapper(CallevikApplication instance,
      MemoryLeakDetectorWrapper memoryLeakDetectorWrapper) {
    instance.memoryLeakDetectorWrapper = memoryLeakDetectorWrapper;
  }

  /**
   * The parameter and field are named featureFlags although the type is FeatureFlagsStore.
   */
  public static void injectFeatureFlags(CallevikApplication instance,
      FeatureFlagsStore featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectGetAnalyticsEnvironment(CallevikApplication instance,
      GetAnalyticsEnvironment getAnalyticsEnvironment) {
    instance.getAnalyticsEnvironment = getAnalyticsEnvironment;
  }

  public static void injectTweaks(CallevikApplication instance, Tweaks tweaks) {
    instance.tweaks = tweaks;
  }

  public static void injectReactPackageListProvider(CallevikApplication instance,
      ReactPackageListProvider reactPackageListProvider) {
    instance.reactPackageListProvider = reactPackageListProvider;
  }

  public static void injectTrackRebrandingStatus(CallevikApplication instance,
      TrackRebrandingStatus trackRebrandingStatus) {
    instance.trackRebrandingStatus = trackRebrandingStatus;
  }

  public static void injectTrackStartStartupTime(CallevikApplication instance,
      TrackStartStartupTime trackStartStartupTime) {
    instance.trackStartStartupTime = trackStartStartupTime;
  }
}
