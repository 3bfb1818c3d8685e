/*
 * Assigns a SetAffiliateCode object straight into the setAffiliateCode field of an
 * InnerOrganizerEventsFragment, replacing any previous value and accepting null.
 */
package com.callevik.attendee.legacy.organizer.pages;

import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

public final class InnerOrganizerEventsFragment_MembersInjector {
  public static void injectSetAffiliateCode(InnerOrganizerEventsFragment instance,
      SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }
}
