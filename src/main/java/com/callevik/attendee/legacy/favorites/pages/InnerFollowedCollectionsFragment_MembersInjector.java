/*
 * Writes the collection sharer and the affiliate-code getter into fields of an
 * InnerFollowedCollectionsFragment, one static method each. Values are stored unchecked, so a null
 * passes through, and the two calls do not depend on order.
 */
package com.callevik.attendee.legacy.favorites.pages;

import com.callevik.attendee.legacy.common.utilities.ShareCollection;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;

public final class InnerFollowedCollectionsFragment_MembersInjector {
  public static void injectShareCollection(
      InnerFollowedCollectionsFragment instance, ShareCollection shareCollection) {
    instance.shareCollection = shareCollection;
  }

  public static void injectGetAffiliateCode(
      InnerFollowedCollectionsFragment instance, GetAffiliateCode getAffiliateCode) {
    instance.getAffiliateCode = getAffiliateCode;
  }
}
