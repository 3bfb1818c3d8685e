/*
 * Declares one method taking the UpdatePasswordFragment nested in InnerUpdatePasswordFragment,
 * named as its injection entry point.
 */
package com.callevik.attendee.legacy.user;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public interface InnerUpdatePasswordFragment_UpdatePasswordFragment_GeneratedInjector {
  void injectInnerUpdatePasswordFragment_UpdatePasswordFragment(
      InnerUpdatePasswordFragment.UpdatePasswordFragment updatePasswordFragment);
}
