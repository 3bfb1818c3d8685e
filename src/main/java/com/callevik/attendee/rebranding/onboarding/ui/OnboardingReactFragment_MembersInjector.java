/*
 * Holds static setters that each write one dependency straight into an OnboardingReactFragment
 * field, so those fields cannot be private. The injected values are a discovery navigation
 * builder, a post-auth redirection, authentication, the onboarding check and a social onboarding
 * repository. Each setter touches a different field and none reads another, so this code puts no
 * order on them.
 */
package com.callevik.attendee.rebranding.onboarding.ui;

import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder;
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowOnboarding;
import com.callevik.auth.Authentication;
import com.callevik.auth.PostAuthRedirection;
import com.callevik.shared.onboarding.SocialOnboardingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingReactFragment_MembersInjector {
  public static void injectDiscoveryNavigationBuilder(OnboardingReactFragment instance,
      DiscoveryNavigationBuilder discoveryNavigationBuilder) {
    // Stored as given, without a null check or copy.
    instance.discoveryNavigationBuilder = discoveryNavigationBuilder;
  }

  public static void injectRedirection(OnboardingReactFragment instance,
      PostAuthRedirection redirection) {
    // Replaces any value already in the field; calling a setter twice leaves the last value.
    instance.redirection = redirection;
  }

  public static void injectAuthentication(OnboardingReactFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }

  public static void injectShouldShowOnboarding(OnboardingReactFragment instance,
      ShouldShowOnboarding shouldShowOnboarding) {
    instance.shouldShowOnboarding = shouldShowOnboarding;
  }

  public static void injectSocialOnboardingRepository(OnboardingReactFragment instance,
      SocialOnboardingRepository socialOnboardingRepository) {
    // Like the other setters, this does no validation, so a null repository is stored unchanged.
    instance.socialOnboardingRepository = socialOnboardingRepository;
  }
}
