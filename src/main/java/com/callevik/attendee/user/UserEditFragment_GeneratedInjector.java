/*
 * Declares one void method that takes a UserEditFragment to inject.
 */
package com.callevik.attendee.user;

public interface UserEditFragment_GeneratedInjector {
  void injectUserEditFragment(UserEditFragment userEditFragment);
}
