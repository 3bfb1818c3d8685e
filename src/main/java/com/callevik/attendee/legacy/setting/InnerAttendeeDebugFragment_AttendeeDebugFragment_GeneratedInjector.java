/*
 * Declares the single method that injects dependencies into the nested AttendeeDebugFragment
 * instance.
 */
package com.callevik.attendee.legacy.setting;

public interface InnerAttendeeDebugFragment_AttendeeDebugFragment_GeneratedInjector {
  void injectInnerAttendeeDebugFragment_AttendeeDebugFragment(InnerAttendeeDebugFragment.AttendeeDebugFragment attendeeDebugFragment);
}
