/*
 * Supplies the PostOrderFormStatus binding: get() takes a PostOrderFormImpl from its provider and
 * passes it to the module's providePostOrderFormFeatureFlag, and that result must not be null.
 */
package com.callevik.android.shared.bindings.tickets;

import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TicketsBindings_ProvidePostOrderFormFeatureFlagFactory implements Provider {
  private final TicketsBindings module;

  private final Provider<PostOrderFormImpl> postOrderFormImplProvider;

  public TicketsBindings_ProvidePostOrderFormFeatureFlagFactory(TicketsBindings module,
      Provider<PostOrderFormImpl> postOrderFormImplProvider) {
    this.module = module;
    this.postOrderFormImplProvider = postOrderFormImplProvider;
  }

  @Override
  public PostOrderFormStatus get() {
    return providePostOrderFormFeatureFlag(module, postOrderFormImplProvider.get());
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so a missing status fails when
   * it is injected rather than at first use. Callers that already hold a PostOrderFormImpl can use
   * this static form directly.
   */
  public static PostOrderFormStatus providePostOrderFormFeatureFlag(TicketsBindings instance,
      PostOrderFormImpl postOrderFormImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providePostOrderFormFeatureFlag(postOrderFormImpl));
  }
}
