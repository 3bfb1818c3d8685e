/*
 * Declares the hook through which a component injects an OrganizerProfileCard's members.
 */
package com.callevik.android.ui.cards;

public interface OrganizerProfileCard_GeneratedInjector {
  void injectOrganizerProfileCard(OrganizerProfileCard organizerProfileCard);
}
