/*
 * Declares one method taking a UserMenuFragment, named as that fragment's injection entry point.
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
public interface UserMenuFragment_GeneratedInjector {
  void injectUserMenuFragment(UserMenuFragment userMenuFragment);
}
