/*
 * Builds NavigationEffectHandler instances from ten injected dependencies and three call-time
 * values: an event id, an affiliate code map and an analytics category for shared content. The
 * constructor stores the providers, get resolves each of them on every call, and newInstance
 * passes everything by position to the handler's constructor. NavigationEffectHandler_Factory_Impl
 * wraps this class to expose the NavigationEffectHandler.Factory interface. The call-time
 * arguments are the reason this class does not implement Dagger's Factory.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.eventdetail.di.EventDetailEventBookmarks;
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks;
import com.callevik.android.features.eventdetail.domain.di.RebrandingListingEnabled;
import com.callevik.android.features.eventdetail.domain.di.ShareEvent;
import com.callevik.android.features.eventdetail.ui.presentation.navigation.ExternalNavigation;
import com.callevik.legacy.common.analytics.AnalyticsCategory;
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;
import com.callevik.platform.logger.Logger;

import java.util.Map;

import javax.inject.Provider;

public final class NavigationEffectHandler_Factory {
  private final Provider<ExternalNavigation> externalNavigationProvider;

  private final Provider<EventDetailEventBookmarks> eventBookmarksProvider;

  private final Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider;

  private final Provider<ShareEvent> shareEventProvider;

  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<ClearAffiliateCode> clearAffiliateCodeProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * This provider is held with the others, but get reads it only after passing the three call-time
   * arguments, as do the two providers below it.
   */
  private final Provider<EmbeddedCheckoutFragmentState> embeddedCheckoutFragmentStateProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<RebrandingListingEnabled> isRebrandingEnabledProvider;

  /**
   * The providers are only stored here. None is called until get, so building this factory builds
   * none of its dependencies.
   */
  public NavigationEffectHandler_Factory(Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventDetailEventBookmarks> eventBookmarksProvider,
      Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider, Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider, Provider<Logger> loggerProvider,
      Provider<EmbeddedCheckoutFragmentState> embeddedCheckoutFragmentStateProvider,
      Provider<Develytics> develyticsProvider,
      Provider<RebrandingListingEnabled> isRebrandingEnabledProvider) {
    this.externalNavigationProvider = externalNavigationProvider;
    this.eventBookmarksProvider = eventBookmarksProvider;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
    this.shareEventProvider = shareEventProvider;
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
    this.clearAffiliateCodeProvider = clearAffiliateCodeProvider;
    this.loggerProvider = loggerProvider;
    this.embeddedCheckoutFragmentStateProvider = embeddedCheckoutFragmentStateProvider;
    this.develyticsProvider = develyticsProvider;
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
  }

  /**
   * Each call takes a new value from all ten providers, so handlers built for different events
   * share a dependency only if its provider returns a shared object. The map goes on as the same
   * reference the caller passed in.
   */
  public NavigationEffectHandler get(String eventId, Map<String, String> affiliateCodeMap,
      AnalyticsCategory shareContentsCategory) {
    // The argument order is interleaved: first seven provider values, then eventId,
    // affiliateCodeMap and shareContentsCategory, then the embedded checkout state, Develytics and
    // rebranding values. This order must line up with the parameter list of newInstance.
    return newInstance(externalNavigationProvider.get(), eventBookmarksProvider.get(), organizerBookmarksProvider.get(), shareEventProvider.get(), setAffiliateCodeProvider.get(), clearAffiliateCodeProvider.get(), loggerProvider.get(), eventId, affiliateCodeMap, shareContentsCategory, embeddedCheckoutFragmentStateProvider.get(), develyticsProvider.get(), isRebrandingEnabledProvider.get());
  }

  /**
   * Works the same as the constructor, giving callers a static way to build the factory from its
   * providers.
   */
  public static NavigationEffectHandler_Factory create(
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<EventDetailEventBookmarks> eventBookmarksProvider,
      Provider<EventDetailOrganizerBookmarks> organizerBookmarksProvider,
      Provider<ShareEvent> shareEventProvider, Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider, Provider<Logger> loggerProvider,
      Provider<EmbeddedCheckoutFragmentState> embeddedCheckoutFragmentStateProvider,
      Provider<Develytics> develyticsProvider,
      Provider<RebrandingListingEnabled> isRebrandingEnabledProvider) {
    return new NavigationEffectHandler_Factory(externalNavigationProvider, eventBookmarksProvider, organizerBookmarksProvider, shareEventProvider, setAffiliateCodeProvider, clearAffiliateCodeProvider, loggerProvider, embeddedCheckoutFragmentStateProvider, develyticsProvider, isRebrandingEnabledProvider);
  }

  /**
   * This path skips the providers entirely, so callers supply every value themselves, including
   * the three call-time ones. The parameters map one to one, in order, onto the
   * NavigationEffectHandler constructor.
   */
  public static NavigationEffectHandler newInstance(ExternalNavigation externalNavigation,
      EventDetailEventBookmarks eventBookmarks,
      EventDetailOrganizerBookmarks organizerBookmarks, ShareEvent shareEvent,
      SetAffiliateCode setAffiliateCode, ClearAffiliateCode clearAffiliateCode, Logger logger,
      String eventId, Map<String, String> affiliateCodeMap,
      AnalyticsCategory shareContentsCategory,
      EmbeddedCheckoutFragmentState embeddedCheckoutFragmentState, Develytics develytics,
      RebrandingListingEnabled isRebrandingEnabled) {
    return new NavigationEffectHandler(externalNavigation, eventBookmarks, organizerBookmarks, shareEvent, setAffiliateCode, clearAffiliateCode, logger, eventId, affiliateCodeMap, shareContentsCategory, embeddedCheckoutFragmentState, develytics, isRebrandingEnabled);
  }
}
