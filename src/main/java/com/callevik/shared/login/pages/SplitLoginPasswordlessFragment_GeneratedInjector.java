/*
 * Declares one void method that takes a SplitLoginPasswordlessFragment instance to inject.
 */
package com.callevik.shared.login.pages;

public interface SplitLoginPasswordlessFragment_GeneratedInjector {
  void injectSplitLoginPasswordlessFragment(
      SplitLoginPasswordlessFragment splitLoginPasswordlessFragment);
}
