/*
 * Creates ShouldShowOnboarding objects from three dependencies: a rebranding flag, the
 * Authentication object and an Android Context. The constructor or create() stores the providers,
 * and they are resolved only inside get(). get() passes the values to newInstance and returns a
 * fresh object each time.
 */
package com.callevik.attendee.rebranding.onboarding.domain;

import android.content.Context;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;
import com.callevik.auth.Authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowOnboarding_Factory implements Factory<ShouldShowOnboarding> {
  private final Provider<IsRebrandingEnabled> isRebrandingEnabledProvider;

  private final Provider<Authentication> authenticationProvider;

  private final Provider<Context> contextProvider;

  public ShouldShowOnboarding_Factory(Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<Authentication> authenticationProvider, Provider<Context> contextProvider) {
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
    this.authenticationProvider = authenticationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShouldShowOnboarding get() {
    // The three get() calls run left to right, so the flag provider is resolved before the
    // authentication and context providers. The argument order mirrors the constructor.
    return newInstance(isRebrandingEnabledProvider.get(), authenticationProvider.get(), contextProvider.get());
  }

  public static ShouldShowOnboarding_Factory create(
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<Authentication> authenticationProvider, Provider<Context> contextProvider) {
    return new ShouldShowOnboarding_Factory(isRebrandingEnabledProvider, authenticationProvider, contextProvider);
  }

  public static ShouldShowOnboarding newInstance(IsRebrandingEnabled isRebrandingEnabled,
      Authentication authentication, Context context) {
    return new ShouldShowOnboarding(isRebrandingEnabled, authentication, context);
  }
}
