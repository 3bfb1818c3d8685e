/*
 * Writes the given SetAffiliateCode straight into an InnerOrganizationProfileFragment's
 * setAffiliateCode field, with no null check.
 */
package com.callevik.attendee.legacy.organization;

import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

public final class InnerOrganizationProfileFragment_MembersInjector {
  public static void injectSetAffiliateCode(InnerOrganizationProfileFragment instance,
      SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }
}
