/*
 * Component contract that Hilt_AttendeeDeepLinkActivity uses to inject AttendeeDeepLinkActivity's
 * fields.
 */
package com.callevik.attendee.legacy.deeplink;

public interface AttendeeDeepLinkActivity_GeneratedInjector {
  void injectAttendeeDeepLinkActivity(AttendeeDeepLinkActivity activity);
}
