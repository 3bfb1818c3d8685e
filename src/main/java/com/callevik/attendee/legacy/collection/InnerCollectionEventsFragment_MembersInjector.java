/*
 * Writes injected dependencies straight into fields of an InnerCollectionEventsFragment, one
 * static method per field. Each method assigns without a check, so a null argument is stored as
 * given. Because every method touches a single field, the calls can come in any order, and the
 * target fields must be visible from this package.
 */
package com.callevik.attendee.legacy.collection;

import com.callevik.attendee.legacy.common.utilities.ShareCollection;
import com.callevik.auth.Authentication;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

public final class InnerCollectionEventsFragment_MembersInjector {
  public static void injectShareCollection(
      InnerCollectionEventsFragment instance, ShareCollection shareCollection) {
    instance.shareCollection = shareCollection;
  }

  public static void injectGetAffiliateCode(
      InnerCollectionEventsFragment instance, GetAffiliateCode getAffiliateCode) {
    instance.getAffiliateCode = getAffiliateCode;
  }

  public static void injectSetAffiliateCode(
      InnerCollectionEventsFragment instance, SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }

  public static void injectAuthentication(
      InnerCollectionEventsFragment instance, Authentication authentication) {
    instance.authentication = authentication;
  }
}
