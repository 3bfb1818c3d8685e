/*
 * Supplies the GetPromotedEvents use case by handing a PromotedEventsRepository to
 * PromotedEventsBinding. get() fetches the repository from its provider and delegates to the
 * static method, which wraps the module call in a non-null check.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.repository.PromotedEventsRepository;
import com.callevik.features.ads.domain.usecase.GetPromotedEvents;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromotedEventsBinding_ProvideGetPromotedEventsFactory implements Provider {
  private final PromotedEventsBinding module;

  private final Provider<PromotedEventsRepository> promotedEventsRepositoryProvider;

  public PromotedEventsBinding_ProvideGetPromotedEventsFactory(PromotedEventsBinding module,
      Provider<PromotedEventsRepository> promotedEventsRepositoryProvider) {
    this.module = module;
    this.promotedEventsRepositoryProvider = promotedEventsRepositoryProvider;
  }

  @Override
  public GetPromotedEvents get() {
    // This class stores no result, so each get() call fetches a repository and invokes the module
    // again.
    return provideGetPromotedEvents(module, promotedEventsRepositoryProvider.get());
  }

  public static GetPromotedEvents provideGetPromotedEvents(PromotedEventsBinding instance,
      PromotedEventsRepository promotedEventsRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPromotedEvents(promotedEventsRepository));
  }
}
