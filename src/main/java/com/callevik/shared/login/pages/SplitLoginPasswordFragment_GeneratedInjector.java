/*
 * Declares one void method that takes a SplitLoginPasswordFragment to inject.
 */
package com.callevik.shared.login.pages;

public interface SplitLoginPasswordFragment_GeneratedInjector {
  void injectSplitLoginPasswordFragment(SplitLoginPasswordFragment splitLoginPasswordFragment);
}
