/*
 * Declares one injection method for InnerUserEditFragment's nested UserEditFragment.
 */
package com.callevik.attendee.user;

public interface InnerUserEditFragment_UserEditFragment_GeneratedInjector {
  void injectInnerUserEditFragment_UserEditFragment(
      InnerUserEditFragment.UserEditFragment fragment);
}
