/*
 * Declares one void method that takes a SplitSignUpFragment to inject.
 */
package com.callevik.shared.login.pages;

public interface SplitSignUpFragment_GeneratedInjector {
  void injectSplitSignUpFragment(SplitSignUpFragment splitSignUpFragment);
}
