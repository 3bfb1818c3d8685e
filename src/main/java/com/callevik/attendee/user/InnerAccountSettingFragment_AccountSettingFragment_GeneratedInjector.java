/*
 * Declares one injection method for the nested AccountSettingFragment of
 * InnerAccountSettingFragment.
 */
package com.callevik.attendee.user;

public interface InnerAccountSettingFragment_AccountSettingFragment_GeneratedInjector {
  void injectInnerAccountSettingFragment_AccountSettingFragment(
      InnerAccountSettingFragment.AccountSettingFragment fragment);
}
