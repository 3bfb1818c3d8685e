/*
 * Builds GetUserEligibleForRebranding objects for dependency injection from three providers: a
 * locale-versus-country check, a user UUID eligibility check and an invitation check. The
 * constructor and create only store the providers, so no dependency is resolved until get() runs.
 * get() then takes one value from each provider, in constructor order, and passes them to
 * newInstance, which callers holding concrete objects can also use directly. The factory keeps no
 * result, so each get() yields a new GetUserEligibleForRebranding.
 */
package com.callevik.attendee.rebranding.featureflag.domain;

import com.callevik.android.configuration.rebranding.domain.IsUserInvited;
import com.callevik.android.configuration.rebranding.domain.IsUserUUIDEligible;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserEligibleForRebranding_Factory implements Factory<GetUserEligibleForRebranding> {
  /**
   * Providers are held unresolved so each get() asks them again; whether that gives a shared or a
   * new dependency depends on how each Provider is bound.
   */
  private final Provider<IsLocaleEqualsTargetCountry> isLocaleEqualsTargetCountryProvider;

  private final Provider<IsUserUUIDEligible> isUserUUIDEligibleProvider;

  private final Provider<IsUserInvited> isUserInvitedProvider;

  public GetUserEligibleForRebranding_Factory(
      Provider<IsLocaleEqualsTargetCountry> isLocaleEqualsTargetCountry,
      Provider<IsUserUUIDEligible> isUserUUIDEligible, Provider<IsUserInvited> isUserInvited) {
    this.isLocaleEqualsTargetCountryProvider = isLocaleEqualsTargetCountry;
    this.isUserUUIDEligibleProvider = isUserUUIDEligible;
    this.isUserInvitedProvider = isUserInvited;
  }

  @Override
  public GetUserEligibleForRebranding get() {
    // Argument order must match the GetUserEligibleForRebranding constructor: locale check, UUID
    // check, invitation check.
    return newInstance(isLocaleEqualsTargetCountryProvider.get(),
        isUserUUIDEligibleProvider.get(), isUserInvitedProvider.get());
  }

  public static GetUserEligibleForRebranding_Factory create(
      Provider<IsLocaleEqualsTargetCountry> isLocaleEqualsTargetCountry,
      Provider<IsUserUUIDEligible> isUserUUIDEligible, Provider<IsUserInvited> isUserInvited) {
    return new GetUserEligibleForRebranding_Factory(isLocaleEqualsTargetCountry, isUserUUIDEligible, isUserInvited);
  }

  public static GetUserEligibleForRebranding newInstance(
      IsLocaleEqualsTargetCountry isLocaleEqualsTargetCountry, IsUserUUIDEligible isUserUUIDEligible,
      IsUserInvited isUserInvited) {
    return new GetUserEligibleForRebranding(isLocaleEqualsTargetCountry, isUserUUIDEligible, isUserInvited);
  }
}
