/*
 * Builds TicketDetailsEffectHandler instances through assisted injection. Seven collaborators are
 * held as providers: two share-sheet openers (a ticket-specific one and the shared OpenShareSheet
 * used for events), a bookmarked-organizer submitter, an affiliate-code setter, external
 * navigation, a toast manager and an error-message display. get resolves all seven, appends the
 * notification id and the AnalyticsCategory app section supplied by the caller, and passes
 * everything to the handler's constructor. TicketDetailsEffectHandler_Factory_Impl wraps this
 * class to satisfy TicketDetailsEffectHandler.Factory.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel;

import com.obvilio.tickets.detail.usecase.SubmitBookmarkedOrganizer;
import com.callevik.android.features.tickets.detail.ui.domain.ShowErrorMessage;
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.TicketDetailsExternalNavigation;
import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet;
import com.callevik.android.shared.presentation.share.OpenShareSheet;
import com.callevik.android.ui.toasts.ToastManager;
import com.callevik.legacy.common.analytics.AnalyticsCategory;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

import javax.inject.Provider;

public final class TicketDetailsEffectHandler_Factory {
  private final Provider<OpenTicketShareSheet> openTicketShareSheetProvider;

  /**
   * Typed as the shared OpenShareSheet rather than OpenTicketShareSheet; the handler receives it
   * in its event share-sheet position.
   */
  private final Provider<OpenShareSheet> openEventShareSheetProvider;

  private final Provider<SubmitBookmarkedOrganizer> submitBookmarkedOrganizerProvider;

  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<TicketDetailsExternalNavigation> externalNavigationProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<ShowErrorMessage> showErrorMessageProvider;

  /**
   * The same parameter order is repeated in create, get and newInstance and ends at the handler's
   * constructor. Each dependency has its own distinct type, so a misordered argument fails to
   * compile instead of wiring in the wrong collaborator.
   */
  public TicketDetailsEffectHandler_Factory(
      Provider<OpenTicketShareSheet> openTicketShareSheetProvider,
      Provider<OpenShareSheet> openEventShareSheetProvider,
      Provider<SubmitBookmarkedOrganizer> submitBookmarkedOrganizerProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<TicketDetailsExternalNavigation> externalNavigationProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ShowErrorMessage> showErrorMessageProvider) {
    this.openTicketShareSheetProvider = openTicketShareSheetProvider;
    this.openEventShareSheetProvider = openEventShareSheetProvider;
    this.submitBookmarkedOrganizerProvider = submitBookmarkedOrganizerProvider;
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
    this.externalNavigationProvider = externalNavigationProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.showErrorMessageProvider = showErrorMessageProvider;
  }

  /**
   * Each call queries every provider again, left to right in field order, so each handler gets
   * whatever the bindings hand out at that moment. The caller's notificationId and appSection are
   * passed through unchanged as the last two arguments.
   */
  public TicketDetailsEffectHandler get(String notificationId, AnalyticsCategory appSection) {
    return newInstance(openTicketShareSheetProvider.get(), openEventShareSheetProvider.get(), submitBookmarkedOrganizerProvider.get(), setAffiliateCodeProvider.get(), externalNavigationProvider.get(), toastManagerProvider.get(), showErrorMessageProvider.get(), notificationId, appSection);
  }

  public static TicketDetailsEffectHandler_Factory create(
      Provider<OpenTicketShareSheet> openTicketShareSheetProvider,
      Provider<OpenShareSheet> openEventShareSheetProvider,
      Provider<SubmitBookmarkedOrganizer> submitBookmarkedOrganizerProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<TicketDetailsExternalNavigation> externalNavigationProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ShowErrorMessage> showErrorMessageProvider) {
    return new TicketDetailsEffectHandler_Factory(openTicketShareSheetProvider, openEventShareSheetProvider, submitBookmarkedOrganizerProvider, setAffiliateCodeProvider, externalNavigationProvider, toastManagerProvider, showErrorMessageProvider);
  }

  /**
   * Construction path that bypasses the providers: all nine values are forwarded by position to
   * the constructor, and a new handler is returned each time.
   */
  public static TicketDetailsEffectHandler newInstance(
      OpenTicketShareSheet openTicketShareSheet, OpenShareSheet openEventShareSheet,
      SubmitBookmarkedOrganizer submitBookmarkedOrganizer, SetAffiliateCode setAffiliateCode,
      TicketDetailsExternalNavigation externalNavigation, ToastManager toastManager,
      ShowErrorMessage showErrorMessage, String notificationId, AnalyticsCategory appSection) {
    return new TicketDetailsEffectHandler(openTicketShareSheet, openEventShareSheet, submitBookmarkedOrganizer, setAffiliateCode, externalNavigation, toastManager, showErrorMessage, notificationId, appSection);
  }
}
