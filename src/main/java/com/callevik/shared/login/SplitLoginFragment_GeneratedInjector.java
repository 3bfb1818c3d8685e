/*
 * Declares one void method that takes a SplitLoginFragment to inject.
 */
package com.callevik.shared.login;

public interface SplitLoginFragment_GeneratedInjector {
  void injectSplitLoginFragment(SplitLoginFragment splitLoginFragment);
}
