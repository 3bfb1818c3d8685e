/*
 * Declares one void method that takes an AttendeeDebugFragment to inject.
 */
package com.callevik.attendee.setting;

public interface AttendeeDebugFragment_GeneratedInjector {
  void injectAttendeeDebugFragment(AttendeeDebugFragment attendeeDebugFragment);
}
