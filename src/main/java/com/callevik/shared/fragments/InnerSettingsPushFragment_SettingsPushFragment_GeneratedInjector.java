/*
 * Declares the one method that injects the nested SettingsPushFragment inside
 * InnerSettingsPushFragment.
 */
package com.callevik.shared.fragments;

public interface InnerSettingsPushFragment_SettingsPushFragment_GeneratedInjector {
  void injectInnerSettingsPushFragment_SettingsPushFragment(InnerSettingsPushFragment.SettingsPushFragment settingsPushFragment);
}
