/*
 * Writes dependencies into fields of an InnerTicketDetailsBarcodeFragment, one static method per
 * field, each a plain assignment without null checks. The calls are independent of one another and
 * may run in any order. A repeat call replaces the stored value.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.android.shared.presentation.share.OpenOnMaps;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

public final class InnerTicketDetailsBarcodeFragment_MembersInjector {
  public static void injectShouldShowFollowOrganizerToastUseCase(
      InnerTicketDetailsBarcodeFragment instance,
      ShouldShowFollowOrganizerToastUseCase shouldShowFollowOrganizerToastUseCase) {
    instance.shouldShowFollowOrganizerToastUseCase = shouldShowFollowOrganizerToastUseCase;
  }

  public static void injectSetAffiliateCode(InnerTicketDetailsBarcodeFragment instance,
      SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }

  public static void injectAddToCalendar(InnerTicketDetailsBarcodeFragment instance,
      AddToCalendar addToCalendar) {
    instance.addToCalendar = addToCalendar;
  }

  /**
   * The field is named openMap while its type is OpenOnMaps, so renaming either side needs the
   * matching change here.
   */
  public static void injectOpenMap(InnerTicketDetailsBarcodeFragment instance, OpenOnMaps openMap) {
    instance.openMap = openMap;
  }
}
