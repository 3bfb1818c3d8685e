/*
 * Builds TicketDetailsEffectHandler objects that need both injected collaborators and two runtime
 * values. Seven providers are stored at construction; get takes the event id and analytics
 * category, reads one object from each provider, and passes all nine values to newInstance, which
 * calls the handler's constructor. Because get needs arguments, the class does not implement
 * Dagger's Factory interface and is reached through TicketDetailsEffectHandler_Factory_Impl.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation;

import com.callevik.android.shared.presentation.share.OpenShareSheet;
import com.callevik.android.ui.toasts.ToastManager;
import com.callevik.attendee.legacy.ticket.compose.di.SubmitBookmarkedOrganizer;
import com.callevik.attendee.legacy.ticket.compose.domain.ShowErrorMessage;
import com.callevik.attendee.legacy.ticket.compose.presentation.navigation.ExternalNavigation;
import com.callevik.attendee.legacy.ticket.compose.presentation.usecase.OpenTicketShareSheet;
import com.callevik.legacy.common.analytics.AnalyticsCategory;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsEffectHandler_Factory {
  private final Provider<OpenTicketShareSheet> openTicketShareSheetProvider;

  // Typed OpenShareSheet, unlike the ticket share provider above; it feeds the handler's
  // openEventShareSheet parameter.
  private final Provider<OpenShareSheet> openEventShareSheetProvider;

  private final Provider<SubmitBookmarkedOrganizer> submitBookmarkedOrganizerProvider;

  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<ExternalNavigation> externalNavigationProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<ShowErrorMessage> showErrorMessageProvider;

  // Stores the providers without calling them, so no collaborator is created until get runs.
  public TicketDetailsEffectHandler_Factory(
      Provider<OpenTicketShareSheet> openTicketShareSheetProvider,
      Provider<OpenShareSheet> openEventShareSheetProvider,
      Provider<SubmitBookmarkedOrganizer> submitBookmarkedOrganizerProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ExternalNavigation> externalNavigationProvider,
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

  // For example get("42", category) reads each of the seven providers once, in field order, then
  // builds one handler whose last two constructor arguments are "42" and category; a second call
  // repeats all seven reads and returns a separate handler.
  public TicketDetailsEffectHandler get(String eventId, AnalyticsCategory analyticsCategory) {
    return newInstance(openTicketShareSheetProvider.get(), openEventShareSheetProvider.get(), submitBookmarkedOrganizerProvider.get(), setAffiliateCodeProvider.get(), externalNavigationProvider.get(), toastManagerProvider.get(), showErrorMessageProvider.get(), eventId, analyticsCategory);
  }

  // Static equivalent of the constructor, taking the same seven providers in the same order.
  public static TicketDetailsEffectHandler_Factory create(
      Provider<OpenTicketShareSheet> openTicketShareSheetProvider,
      Provider<OpenShareSheet> openEventShareSheetProvider,
      Provider<SubmitBookmarkedOrganizer> submitBookmarkedOrganizerProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<ExternalNavigation> externalNavigationProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ShowErrorMessage> showErrorMessageProvider) {
    return new TicketDetailsEffectHandler_Factory(openTicketShareSheetProvider, openEventShareSheetProvider, submitBookmarkedOrganizerProvider, setAffiliateCodeProvider, externalNavigationProvider, toastManagerProvider, showErrorMessageProvider);
  }

  // Argument order mirrors the handler constructor: the seven collaborators first, then eventId
  // and analyticsCategory; newInstance adds no checks, so null values pass straight through.
  public static TicketDetailsEffectHandler newInstance(OpenTicketShareSheet openTicketShareSheet,
      OpenShareSheet openEventShareSheet, SubmitBookmarkedOrganizer submitBookmarkedOrganizer,
      SetAffiliateCode setAffiliateCode, ExternalNavigation externalNavigation,
      ToastManager toastManager, ShowErrorMessage showErrorMessage, String eventId,
      AnalyticsCategory analyticsCategory) {
    return new TicketDetailsEffectHandler(openTicketShareSheet, openEventShareSheet, submitBookmarkedOrganizer, setAffiliateCode, externalNavigation, toastManager, showErrorMessage, eventId, analyticsCategory);
  }
}
