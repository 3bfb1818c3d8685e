/*
 * Builds NavigationEffectHandler instances by combining six injected collaborators with three
 * values known only at the call site: eventId, an attribution tracking map and a bookmark source
 * category. The providers are stored at construction, and get resolves each one on every call. It
 * passes the six resolved dependencies, then the three runtime values, to newInstance, which calls
 * the handler constructor. NavigationEffectHandler_Factory_Impl wraps this class so callers see it
 * only through NavigationEffectHandler.Factory and never deal with the providers.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.android.features.eventdetail.di.EventDetailEventBookmarks;
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks;
import com.callevik.android.features.eventdetail.domain.di.ShareEvent;
import com.callevik.android.features.eventdetail.presentation.navigation.ExternalNavigation;
import com.callevik.legacy.common.analytics.AnalyticsCategory;
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

import java.util.Map;

import javax.inject.Provider;

public final class NavigationEffectHandler_Factory {
  private final Provider<ExternalNavigation> externalNavigationProvider;

  private final Provider<EventDetailEventBookmarks> eventBookmarksProvider;

  private final Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider;

  private final Provider<ShareEvent> shareEventProvider;

  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<ClearAffiliateCode> clearAffiliateCodeProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs, so building the factory
   * creates none of the collaborators.
   */
  public NavigationEffectHandler_Factory(Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventDetailEventBookmarks> eventBookmarksProvider,
      Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider, Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider) {
    this.externalNavigationProvider = externalNavigationProvider;
    this.eventBookmarksProvider = eventBookmarksProvider;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
    this.shareEventProvider = shareEventProvider;
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
    this.clearAffiliateCodeProvider = clearAffiliateCodeProvider;
  }

  /**
   * attributionTrackingMap is forwarded by reference with no copy or null check in this class, so
   * the caller's map and the handler's argument are the same object.
   */
  public NavigationEffectHandler get(String eventId, Map<String, String> attributionTrackingMap,
      AnalyticsCategory bookMarkSource) {
    // A new handler results from each call, and each provider is asked again, so sharing of
    // collaborators between handlers depends only on the providers' bindings.
    return newInstance(externalNavigationProvider.get(), eventBookmarksProvider.get(), organizerBookmarksProvider.get(), shareEventProvider.get(), setAffiliateCodeProvider.get(), clearAffiliateCodeProvider.get(), eventId, attributionTrackingMap, bookMarkSource);
  }

  /**
   * Equivalent to the constructor; gives wiring code a static way to build the factory from the
   * same six providers.
   */
  public static NavigationEffectHandler_Factory create(
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventDetailEventBookmarks> eventBookmarksProvider,
      Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider, Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider) {
    return new NavigationEffectHandler_Factory(externalNavigationProvider, eventBookmarksProvider, organizerBookmarksProvider, shareEventProvider, setAffiliateCodeProvider, clearAffiliateCodeProvider);
  }

  /**
   * Public and static so code that already holds resolved dependencies can build a handler without
   * providers; the order of the nine parameters must match the handler constructor.
   */
  public static NavigationEffectHandler newInstance(ExternalNavigation externalNavigation,
      EventDetailEventBookmarks eventBookmarks,
      EventDetailOrganizerBookmarks organizerBookmarks, ShareEvent shareEvent,
      SetAffiliateCode setAffiliateCode, ClearAffiliateCode clearAffiliateCode, String eventId,
      Map<String, String> attributionTrackingMap, AnalyticsCategory bookMarkSource) {
    return new NavigationEffectHandler(externalNavigation, eventBookmarks, organizerBookmarks, shareEvent, setAffiliateCode, clearAffiliateCode, eventId, attributionTrackingMap, bookMarkSource);
  }
}
