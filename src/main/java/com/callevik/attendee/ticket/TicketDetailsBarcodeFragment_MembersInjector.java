/*
 * Fills the shouldShowFollowOrganizerToastUseCase field of a TicketDetailsBarcodeFragment through
 * Dagger's MembersInjector contract. The constructor or create only stores a provider. Each
 * injectMembers call pulls one value from that provider and hands it to the static setter, which
 * writes the field directly.
 */
package com.callevik.attendee.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailsBarcodeFragment_MembersInjector implements MembersInjector<TicketDetailsBarcodeFragment> {
  /**
   * Queried on every injectMembers call, not when this injector is built.
   */
  private final Provider<ShouldShowFollowOrganizerToastUseCase> shouldShowFollowOrganizerToastUseCaseProvider;

  public TicketDetailsBarcodeFragment_MembersInjector(
      Provider<ShouldShowFollowOrganizerToastUseCase> shouldShowFollowOrganizerToastUseCaseProvider) {
    this.shouldShowFollowOrganizerToastUseCaseProvider = shouldShowFollowOrganizerToastUseCaseProvider;
  }

  public static MembersInjector<TicketDetailsBarcodeFragment> create(
      Provider<ShouldShowFollowOrganizerToastUseCase> shouldShowFollowOrganizerToastUseCaseProvider) {
    return new TicketDetailsBarcodeFragment_MembersInjector(shouldShowFollowOrganizerToastUseCaseProvider);
  }

  @Override
  public void injectMembers(TicketDetailsBarcodeFragment instance) {
    // get() runs before the setter, so a null instance throws NullPointerException only after a
    // value has been obtained.
    injectShouldShowFollowOrganizerToastUseCase(instance, shouldShowFollowOrganizerToastUseCaseProvider.get());
  }

  public static void injectShouldShowFollowOrganizerToastUseCase(
      TicketDetailsBarcodeFragment instance,
      ShouldShowFollowOrganizerToastUseCase shouldShowFollowOrganizerToastUseCase) {
    instance.shouldShowFollowOrganizerToastUseCase = shouldShowFollowOrganizerToastUseCase;
  }
}
