/*
 * Declares the one method that injects a TrueFeedFragment's dependencies.
 */
package com.callevik.android.features.truefeed.presentation;

public interface TrueFeedFragment_GeneratedInjector {
  void injectTrueFeedFragment(TrueFeedFragment trueFeedFragment);
}
