/*
 * Declares one void method that takes a SplitEmailVerificationFragment instance to inject.
 */
package com.callevik.shared.login.pages;

public interface SplitEmailVerificationFragment_GeneratedInjector {
  void injectSplitEmailVerificationFragment(
      SplitEmailVerificationFragment splitEmailVerificationFragment);
}
