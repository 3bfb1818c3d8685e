/*
 * Sets the logger field of a SplitLoginFragment from a stored Logger provider. It calls get() once
 * per injectMembers call and assigns the result through the static setter.
 */
package com.callevik.shared.login;

import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplitLoginFragment_MembersInjector implements MembersInjector<SplitLoginFragment> {
  private final Provider<Logger> loggerProvider;

  public SplitLoginFragment_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SplitLoginFragment> create(Provider<Logger> loggerProvider) {
    return new SplitLoginFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(SplitLoginFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Overwrites any logger already set, so a second injection replaces the first.
   */
  public static void injectLogger(SplitLoginFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
