/*
 * Declares one void method that takes an AccountSettingFragment to inject.
 */
package com.callevik.attendee.user;

public interface AccountSettingFragment_GeneratedInjector {
  void injectAccountSettingFragment(AccountSettingFragment accountSettingFragment);
}
