/*
 * Declares the hook through which a Dagger component fills a RebrandingActivity's injected
 * members.
 */
package com.callevik.attendee.rebranding;

public interface RebrandingActivity_GeneratedInjector {
  void injectRebrandingActivity(RebrandingActivity rebrandingActivity);
}
