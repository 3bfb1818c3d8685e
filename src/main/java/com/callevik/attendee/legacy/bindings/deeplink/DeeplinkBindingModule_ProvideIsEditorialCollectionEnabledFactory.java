/*
 * Provides IsEditorialCollectionEnabled by calling the matching method on the deeplink binding
 * module it stores. The module method needs no dependencies, so the factory holds only the module.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsEditorialCollectionEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkBindingModule_ProvideIsEditorialCollectionEnabledFactory implements Provider<IsEditorialCollectionEnabled> {
  @Override
  public IsEditorialCollectionEnabled get() {
    // No provider fields exist, so each call depends only on the module's own method.
    return provideIsEditorialCollectionEnabled(module);
  }

  public static DeeplinkBindingModule_ProvideIsEditorialCollectionEnabledFactory create(
      DeeplinkBindingModule module) {
    return new DeeplinkBindingModule_ProvideIsEditorialCollectionEnabledFactory(module);
  }

  public static IsEditorialCollectionEnabled provideIsEditorialCollectionEnabled(
      DeeplinkBindingModule instance) {
    // Rejects a null from the module with a NullPointerException, so code further on never
    // receives a missing flag object.
    return Preconditions.checkNotNullFromProvides(instance.provideIsEditorialCollectionEnabled());
  }

  private final DeeplinkBindingModule module;

  private DeeplinkBindingModule_ProvideIsEditorialCollectionEnabledFactory(
      DeeplinkBindingModule module) {
    this.module = module;
  }
}
