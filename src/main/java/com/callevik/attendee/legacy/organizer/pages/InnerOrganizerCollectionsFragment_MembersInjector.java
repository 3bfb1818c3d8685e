/*
 * Stores an IsRebrandingEnabled in an InnerOrganizerCollectionsFragment's isRebrandingEnabled
 * field by direct assignment, without checking for null.
 */
package com.callevik.attendee.legacy.organizer.pages;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;

public final class InnerOrganizerCollectionsFragment_MembersInjector {
  public static void injectIsRebrandingEnabled(InnerOrganizerCollectionsFragment instance,
      IsRebrandingEnabled isRebrandingEnabled) {
    instance.isRebrandingEnabled = isRebrandingEnabled;
  }
}
