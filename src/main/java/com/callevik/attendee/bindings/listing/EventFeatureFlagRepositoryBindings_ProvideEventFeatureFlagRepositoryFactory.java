/*
 * Supplies the EventFeatureFlagRepository that EventFeatureFlagRepositoryBindings creates with no
 * inputs, so the factory holds only the module. get() and the static
 * provideEventFeatureFlagRepository both call the module method and reject a null return with
 * NullPointerException.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.attendee.event.repository.EventFeatureFlagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventFeatureFlagRepositoryBindings_ProvideEventFeatureFlagRepositoryFactory implements Factory<EventFeatureFlagRepository> {
  private final EventFeatureFlagRepositoryBindings module;

  public EventFeatureFlagRepositoryBindings_ProvideEventFeatureFlagRepositoryFactory(
      EventFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public EventFeatureFlagRepository get() {
    // There are no providers to resolve, so each call goes straight to the module, which alone
    // decides whether the same repository comes back every time.
    return provideEventFeatureFlagRepository(module);
  }

  public static EventFeatureFlagRepositoryBindings_ProvideEventFeatureFlagRepositoryFactory create(
      EventFeatureFlagRepositoryBindings module) {
    return new EventFeatureFlagRepositoryBindings_ProvideEventFeatureFlagRepositoryFactory(module);
  }

  public static EventFeatureFlagRepository provideEventFeatureFlagRepository(
      EventFeatureFlagRepositoryBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventFeatureFlagRepository());
  }
}
