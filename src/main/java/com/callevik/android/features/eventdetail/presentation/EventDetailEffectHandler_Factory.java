/*
 * Assembles an EventDetailEffectHandler from nine injected collaborators plus three values the
 * caller supplies at creation time: id, name and analyticsCategory. The constructor only stores
 * providers; get() resolves each provider, mixes in the caller's values, and hands everything to
 * newInstance, which calls the handler's constructor. Because get() needs those runtime values,
 * this class cannot act as a plain no-argument provider, so EventDetailEffectHandler_Factory_Impl
 * wraps it to expose it as EventDetailEffectHandler.Factory.
 */
package com.callevik.android.features.eventdetail.presentation;

import com.callevik.android.features.eventdetail.analytics.EventDetailAnalytics;
import com.callevik.android.features.eventdetail.di.EventDetailEventBookmarks;
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks;
import com.callevik.android.features.eventdetail.di.ShareEvent;
import com.callevik.android.features.eventdetail.performance.Telemetry;
import com.callevik.android.features.eventdetail.presentation.navigation.ExternalNavigation;
import com.callevik.legacy.common.analytics.AnalyticsCategory;
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;
import com.callevik.platform.domain.usecase.SetWebViewToHeap;

import javax.inject.Provider;

public final class EventDetailEffectHandler_Factory {
  /**
   * Providers are held rather than resolved values, so each get() resolves its dependencies
   * afresh; whether that yields new objects depends on how each binding is scoped.
   */
  private final Provider<EventDetailAnalytics> analyticsProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<ExternalNavigation> externalNavigationProvider;

  private final Provider<EventDetailEventBookmarks> eventBookmarksProvider;

  private final Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider;

  private final Provider<ShareEvent> shareEventProvider;

  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<ClearAffiliateCode> clearAffiliateCodeProvider;

  private final Provider<SetWebViewToHeap> setWebViewToHeapProvider;

  public EventDetailEffectHandler_Factory(Provider<EventDetailAnalytics> analyticsProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventDetailEventBookmarks> eventBookmarksProvider,
      Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider,
      Provider<SetWebViewToHeap> setWebViewToHeapProvider) {
    this.analyticsProvider = analyticsProvider;
    this.telemetryProvider = telemetryProvider;
    this.externalNavigationProvider = externalNavigationProvider;
    this.eventBookmarksProvider = eventBookmarksProvider;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
    this.shareEventProvider = shareEventProvider;
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
    this.clearAffiliateCodeProvider = clearAffiliateCodeProvider;
    this.setWebViewToHeapProvider = setWebViewToHeapProvider;
  }

  /**
   * The caller's id, name and analyticsCategory pass through unchecked, so a null reaches the
   * handler constructor as is.
   */
  public EventDetailEffectHandler get(String id, String name, AnalyticsCategory analyticsCategory) {
    // Argument order must match newInstance exactly: the three caller values sit between
    // clearAffiliateCode and setWebViewToHeap, so setWebViewToHeapProvider is resolved last even
    // though it is the ninth field.
    return newInstance(analyticsProvider.get(), telemetryProvider.get(), externalNavigationProvider.get(), eventBookmarksProvider.get(), organizerBookmarksProvider.get(), shareEventProvider.get(), setAffiliateCodeProvider.get(), clearAffiliateCodeProvider.get(), id, name, analyticsCategory, setWebViewToHeapProvider.get());
  }

  public static EventDetailEffectHandler_Factory create(
      Provider<EventDetailAnalytics> analyticsProvider, Provider<Telemetry> telemetryProvider,
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventDetailEventBookmarks> eventBookmarksProvider,
      Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider,
      Provider<SetWebViewToHeap> setWebViewToHeapProvider) {
    // Forwards all nine providers in field order; none are resolved at this point.
    return new EventDetailEffectHandler_Factory(analyticsProvider, telemetryProvider, externalNavigationProvider, eventBookmarksProvider, organizerBookmarksProvider, shareEventProvider, setAffiliateCodeProvider, clearAffiliateCodeProvider, setWebViewToHeapProvider);
  }

  /**
   * id and name are both Strings, so swapping them would still compile; keep this parameter order
   * in step with the EventDetailEffectHandler constructor.
   */
  public static EventDetailEffectHandler newInstance(EventDetailAnalytics analytics,
      Telemetry telemetry, ExternalNavigation externalNavigation,
      EventDetailEventBookmarks eventBookmarks, EventDetailOrganizerBookmarks organizerBookmarks,
      ShareEvent shareEvent, SetAffiliateCode setAffiliateCode,
      ClearAffiliateCode clearAffiliateCode, String id, String name,
      AnalyticsCategory analyticsCategory, SetWebViewToHeap setWebViewToHeap) {
    return new EventDetailEffectHandler(analytics, telemetry, externalNavigation, eventBookmarks, organizerBookmarks, shareEvent, setAffiliateCode, clearAffiliateCode, id, name, analyticsCategory, setWebViewToHeap);
  }
}
