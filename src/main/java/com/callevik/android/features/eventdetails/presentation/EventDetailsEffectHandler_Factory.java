/*
 * Builds EventDetailsEffectHandler objects by pairing six injected dependencies, each held behind
 * a javax.inject Provider, with four values given per call: eid, ssaid, className and a GACategory
 * origin. The constructor or the static create method only stores the providers. get pulls one
 * instance from every provider at call time and passes them, followed by the caller's four values,
 * to newInstance, which calls the handler's constructor. Because the providers are read inside get
 * rather than at construction, each call receives whatever the providers return at that moment,
 * fresh or shared depending on how each dependency is bound.
 */
package com.callevik.android.features.eventdetails.presentation;

import com.callevik.android.feature.bookmarks.domain.usecase.EventBookmarks;
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks;
import com.callevik.android.features.eventdetails.analytics.EventDetailAnalytics;
import com.callevik.android.features.eventdetails.di.ShareEvent;
import com.callevik.android.features.eventdetails.performance.Telemetry;
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation;
import com.callevik.legacy.common.analytics.GACategory;

import javax.inject.Provider;

public final class EventDetailsEffectHandler_Factory {
  /**
   * Providers are stored unresolved; none is called until get runs, so building this factory
   * constructs no dependency.
   */
  private final Provider<EventDetailAnalytics> analyticsProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<ExternalNavigation> externalNavigationProvider;

  private final Provider<EventBookmarks> eventBookmarksProvider;

  private final Provider<OrganizerBookmarks> organizerBookmarksProvider;

  private final Provider<ShareEvent> shareEventProvider;

  public EventDetailsEffectHandler_Factory(Provider<EventDetailAnalytics> analyticsProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventBookmarks> eventBookmarksProvider,
      Provider<OrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider) {
    this.analyticsProvider = analyticsProvider;
    this.telemetryProvider = telemetryProvider;
    this.externalNavigationProvider = externalNavigationProvider;
    this.eventBookmarksProvider = eventBookmarksProvider;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
    this.shareEventProvider = shareEventProvider;
  }

  /**
   * Resolves the six providers in field order, then appends the per-call values; this order must
   * match newInstance and the handler constructor exactly, because eid, ssaid and className are
   * all Strings and a swap would still compile.
   */
  public EventDetailsEffectHandler get(String eid, String ssaid, String className,
      GACategory origin) {
    return newInstance(analyticsProvider.get(), telemetryProvider.get(), externalNavigationProvider.get(), eventBookmarksProvider.get(), organizerBookmarksProvider.get(), shareEventProvider.get(), eid, ssaid, className, origin);
  }

  /**
   * Returns a new factory on every call, passing the providers through unchanged; nothing is
   * cached, so two calls give two independent factories over the same providers.
   */
  public static EventDetailsEffectHandler_Factory create(
      Provider<EventDetailAnalytics> analyticsProvider, Provider<Telemetry> telemetryProvider,
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventBookmarks> eventBookmarksProvider,
      Provider<OrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider) {
    return new EventDetailsEffectHandler_Factory(analyticsProvider, telemetryProvider, externalNavigationProvider, eventBookmarksProvider, organizerBookmarksProvider, shareEventProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a handler without providers; its
   * parameter list mirrors the handler constructor and must change with it.
   */
  public static EventDetailsEffectHandler newInstance(EventDetailAnalytics analytics,
      Telemetry telemetry, ExternalNavigation externalNavigation, EventBookmarks eventBookmarks,
      OrganizerBookmarks organizerBookmarks, ShareEvent shareEvent, String eid, String ssaid,
      String className, GACategory origin) {
    return new EventDetailsEffectHandler(analytics, telemetry, externalNavigation, eventBookmarks, organizerBookmarks, shareEvent, eid, ssaid, className, origin);
  }
}
