/*
 * Declares one method that injects dependencies into an AttendeeDebugFragment instance.
 */
package com.callevik.attendee.setting;

public interface InnerAttendeeDebugFragment_AttendeeDebugFragment_GeneratedInjector {
  void injectInnerAttendeeDebugFragment_AttendeeDebugFragment(
      InnerAttendeeDebugFragment.AttendeeDebugFragment fragment);
}
