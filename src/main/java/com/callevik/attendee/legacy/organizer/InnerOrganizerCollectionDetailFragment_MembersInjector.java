/*
 * Offers static setters that each assign one dependency directly into a field of an
 * InnerOrganizerCollectionDetailFragment, with no null check and no required order between them.
 */
package com.callevik.attendee.legacy.organizer;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.common.utilities.ShareCollection;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

public final class InnerOrganizerCollectionDetailFragment_MembersInjector {
  /**
   * ShareCollection is the type returned by the ShareCollectionBindingModule factory.
   */
  public static void injectShareCollection(InnerOrganizerCollectionDetailFragment instance,
      ShareCollection shareCollection) {
    instance.shareCollection = shareCollection;
  }

  /**
   * SetAffiliateCode and GetAffiliateCode are stored in separate fields and can be injected
   * independently of each other.
   */
  public static void injectSetAffiliateCode(InnerOrganizerCollectionDetailFragment instance,
      SetAffiliateCode setAffiliateCode) {
    instance.setAffiliateCode = setAffiliateCode;
  }

  public static void injectGetAffiliateCode(InnerOrganizerCollectionDetailFragment instance,
      GetAffiliateCode getAffiliateCode) {
    instance.getAffiliateCode = getAffiliateCode;
  }

  public static void injectDevelytics(InnerOrganizerCollectionDetailFragment instance,
      Develytics develytics) {
    instance.develytics = develytics;
  }
}
