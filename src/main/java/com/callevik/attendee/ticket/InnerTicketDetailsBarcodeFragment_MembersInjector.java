/*
 * Sets the shouldShowFollowOrganizerToastUseCase field of an InnerTicketDetailsBarcodeFragment
 * from a stored provider. injectMembers pulls one value from the provider and passes it to the
 * static injectShouldShowFollowOrganizerToastUseCase, which writes the field directly.
 */
package com.callevik.attendee.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerTicketDetailsBarcodeFragment_MembersInjector implements MembersInjector<InnerTicketDetailsBarcodeFragment> {
  private final Provider<ShouldShowFollowOrganizerToastUseCase> shouldShowFollowOrganizerToastUseCaseProvider;

  public InnerTicketDetailsBarcodeFragment_MembersInjector(
      Provider<ShouldShowFollowOrganizerToastUseCase> shouldShowFollowOrganizerToastUseCaseProvider) {
    this.shouldShowFollowOrganizerToastUseCaseProvider = shouldShowFollowOrganizerToastUseCaseProvider;
  }

  public static MembersInjector<InnerTicketDetailsBarcodeFragment> create(
      Provider<ShouldShowFollowOrganizerToastUseCase> shouldShowFollowOrganizerToastUseCaseProvider) {
    return new InnerTicketDetailsBarcodeFragment_MembersInjector(shouldShowFollowOrganizerToastUseCaseProvider);
  }

  @Override
  public void injectMembers(InnerTicketDetailsBarcodeFragment instance) {
    // Resolves the provider on each call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectShouldShowFollowOrganizerToastUseCase(instance, shouldShowFollowOrganizerToastUseCaseProvider.get());
  }

  public static void injectShouldShowFollowOrganizerToastUseCase(
      InnerTicketDetailsBarcodeFragment instance,
      ShouldShowFollowOrganizerToastUseCase shouldShowFollowOrganizerToastUseCase) {
    // A direct field write, so the field cannot be private to the fragment.
    instance.shouldShowFollowOrganizerToastUseCase = shouldShowFollowOrganizerToastUseCase;
  }
}
