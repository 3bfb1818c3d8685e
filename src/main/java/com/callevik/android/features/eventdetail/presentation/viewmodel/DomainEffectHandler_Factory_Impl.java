/*
 * Adapts DomainEffectHandler_Factory to the DomainEffectHandler.Factory interface. create forwards
 * its three runtime arguments unchanged to the delegate's get, which adds the resolved
 * collaborators. The two static methods each wrap one adapter in an InstanceFactory, so every
 * lookup returns that same adapter.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DomainEffectHandler_Factory_Impl implements DomainEffectHandler.Factory {
  private final DomainEffectHandler_Factory delegateFactory;

  DomainEffectHandler_Factory_Impl(DomainEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DomainEffectHandler create(String eventId, String eventSlug, CoroutineScope coroutineScope) {
    // Argument order must match the delegate's get (id, slug, scope), because the two Strings
    // cannot be told apart by type.
    return delegateFactory.get(eventId, eventSlug, coroutineScope);
  }

  public static Provider<DomainEffectHandler.Factory> create(
      DomainEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new DomainEffectHandler_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same adapter as the method above, but as Dagger's own Provider type.
   */
  public static dagger.internal.Provider<DomainEffectHandler.Factory> createFactoryProvider(
      DomainEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new DomainEffectHandler_Factory_Impl(delegateFactory));
  }
}
