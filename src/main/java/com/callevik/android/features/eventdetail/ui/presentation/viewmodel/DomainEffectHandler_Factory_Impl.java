package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements DomainEffectHandler.Factory by forwarding all three runtime arguments to the
 * delegate.
 */
public final class DomainEffectHandler_Factory_Impl implements DomainEffectHandler.Factory {
  private final DomainEffectHandler_Factory delegateFactory;

  DomainEffectHandler_Factory_Impl(DomainEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DomainEffectHandler create(String eventId, String referrer, CoroutineScope scope) {
    // eventId and referrer are both String; argument order here must match the delegate or the
    // values silently swap.
    return delegateFactory.get(eventId, referrer, scope);
  }

  /**
   * Returns a provider fixed to a single Impl instance wrapping the given delegate.
   */
  public static Provider<DomainEffectHandler.Factory> create(
      DomainEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new DomainEffectHandler_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, typed with Dagger's internal Provider.
   */
  public static dagger.internal.Provider<DomainEffectHandler.Factory> createFactoryProvider(
      DomainEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new DomainEffectHandler_Factory_Impl(delegateFactory));
  }
}
