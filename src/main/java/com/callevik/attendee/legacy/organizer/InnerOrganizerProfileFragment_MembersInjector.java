/*
 * Writes dependencies into an InnerOrganizerProfileFragment through static setters. Each setter
 * assigns one field directly without a null check, so callers may invoke them in any order, and a
 * repeated call replaces the earlier value.
 */
package com.callevik.attendee.legacy.organizer;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.attendee.legacy.common.utilities.ShareOrganizer;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;

public final class InnerOrganizerProfileFragment_MembersInjector {
  /**
   * ShareOrganizer matches the type that the ShareOrganizerBindingModule factory returns.
   */
  public static void injectShareOrganizer(InnerOrganizerProfileFragment instance,
      ShareOrganizer shareOrganizer) {
    instance.shareOrganizer = shareOrganizer;
  }

  public static void injectGetAffiliateCode(InnerOrganizerProfileFragment instance,
      GetAffiliateCode getAffiliateCode) {
    instance.getAffiliateCode = getAffiliateCode;
  }

  public static void injectExperimentLogger(InnerOrganizerProfileFragment instance,
      ExperimentLogger experimentLogger) {
    instance.experimentLogger = experimentLogger;
  }
}
