/*
 * Declares one method taking the AccountSettingFragment nested in InnerAccountSettingFragment,
 * named as that fragment's injection entry point.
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
public interface InnerAccountSettingFragment_AccountSettingFragment_GeneratedInjector {
  void injectInnerAccountSettingFragment_AccountSettingFragment(
      InnerAccountSettingFragment.AccountSettingFragment accountSettingFragment);
}
