/*
 * Declares one method taking the UserEditFragment nested in InnerUserEditFragment, named as its
 * injection entry point.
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
public interface InnerUserEditFragment_UserEditFragment_GeneratedInjector {
  void injectInnerUserEditFragment_UserEditFragment(
      InnerUserEditFragment.UserEditFragment userEditFragment);
}
