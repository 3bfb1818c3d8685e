/*
 * Declares the single method that injects dependencies into a TweaksFragment.
 */
package com.callevik.android.features.settings.tweaks.presentation;

public interface TweaksFragment_GeneratedInjector {
  void injectTweaksFragment(TweaksFragment tweaksFragment);
}
