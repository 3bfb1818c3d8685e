/*
 * Adapts RebrandingDetailViewModel_Factory to the RebrandingDetailViewModel.Factory interface, and
 * create passes component and canonicalEventId in the same order to the delegate's get. Each
 * static method wraps a new adapter in InstanceFactory, so the returned provider hands back that
 * single adapter every time. The two methods differ only in returning a javax.inject.Provider or a
 * dagger.internal.Provider.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RebrandingDetailViewModel_Factory_Impl implements RebrandingDetailViewModel.Factory {
  private final RebrandingDetailViewModel_Factory delegateFactory;

  RebrandingDetailViewModel_Factory_Impl(RebrandingDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RebrandingDetailViewModel create(RebrandingDetailComponent component,
      String canonicalEventId) {
    return delegateFactory.get(component, canonicalEventId);
  }

  public static Provider<RebrandingDetailViewModel.Factory> create(
      RebrandingDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RebrandingDetailViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RebrandingDetailViewModel.Factory> createFactoryProvider(
      RebrandingDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RebrandingDetailViewModel_Factory_Impl(delegateFactory));
  }
}
