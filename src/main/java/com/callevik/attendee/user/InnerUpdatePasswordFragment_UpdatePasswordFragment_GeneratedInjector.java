/*
 * Declares one injection method for the nested UpdatePasswordFragment of
 * InnerUpdatePasswordFragment.
 */
package com.callevik.attendee.user;

public interface InnerUpdatePasswordFragment_UpdatePasswordFragment_GeneratedInjector {
  void injectInnerUpdatePasswordFragment_UpdatePasswordFragment(
      InnerUpdatePasswordFragment.UpdatePasswordFragment fragment);
}
