/*
 * Adapts PostOrderDetailsViewModel_Factory to the PostOrderDetailsViewModel.Factory interface.
 * create forwards its state and notification id unchanged to the delegate's get, and the static
 * methods wrap a new adapter in an InstanceFactory so the interface can be injected.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PostOrderDetailsViewModel_Factory_Impl implements PostOrderDetailsViewModel.Factory {
  private final PostOrderDetailsViewModel_Factory delegateFactory;

  PostOrderDetailsViewModel_Factory_Impl(PostOrderDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PostOrderDetailsViewModel create(TicketDetailsViewState state, String notificationId) {
    return delegateFactory.get(state, notificationId);
  }

  public static Provider<PostOrderDetailsViewModel.Factory> create(
      PostOrderDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PostOrderDetailsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the static create but typed as dagger.internal.Provider; both build a new adapter
   * around the given delegate.
   */
  public static dagger.internal.Provider<PostOrderDetailsViewModel.Factory> createFactoryProvider(
      PostOrderDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PostOrderDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
