/*
 * Stores the given SetAffiliateCode directly in the fragment's setAffiliateCode field, with no
 * null check.
 */
package com.callevik.attendee.legacy.favorites.pages;

import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

public final class LikedEventsFragment_MembersInjector {
  public static void injectSetAffiliateCode(
      LikedEventsFragment instance, SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }
}
