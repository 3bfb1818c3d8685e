/*
 * Declares one void method that takes an UpdatePasswordFragment to inject.
 */
package com.callevik.attendee.user;

public interface UpdatePasswordFragment_GeneratedInjector {
  void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment);
}
