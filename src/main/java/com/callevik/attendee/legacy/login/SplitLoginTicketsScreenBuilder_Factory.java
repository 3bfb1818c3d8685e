/*
 * Creates SplitLoginTicketsScreenBuilder instances for Dagger, handing each one the
 * MyTicketsScreenBuilder taken from the single stored provider.
 */
package com.callevik.attendee.legacy.login;

import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplitLoginTicketsScreenBuilder_Factory implements Factory<SplitLoginTicketsScreenBuilder> {
  private final Provider<MyTicketsScreenBuilder> openMyTicketsProvider;

  public SplitLoginTicketsScreenBuilder_Factory(
      Provider<MyTicketsScreenBuilder> openMyTicketsProvider) {
    this.openMyTicketsProvider = openMyTicketsProvider;
  }

  @Override
  public SplitLoginTicketsScreenBuilder get() {
    // The provider is read on every call, so each call constructs a new builder. The
    // MyTicketsScreenBuilder it receives may be shared, depending on that provider's binding.
    return newInstance(openMyTicketsProvider.get());
  }

  public static SplitLoginTicketsScreenBuilder_Factory create(
      Provider<MyTicketsScreenBuilder> openMyTicketsProvider) {
    return new SplitLoginTicketsScreenBuilder_Factory(openMyTicketsProvider);
  }

  // Skips providers entirely, so callers can build the object from a dependency they already hold.
  public static SplitLoginTicketsScreenBuilder newInstance(
      MyTicketsScreenBuilder openMyTickets) {
    return new SplitLoginTicketsScreenBuilder(openMyTickets);
  }
}
