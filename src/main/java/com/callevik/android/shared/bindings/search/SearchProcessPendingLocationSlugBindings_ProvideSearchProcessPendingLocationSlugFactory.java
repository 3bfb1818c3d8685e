/*
 * Supplies the search feature's ProcessPendingLocationSlug, which the module builds from the
 * shared-location use case of the same name. Unlike its sibling factories, this class has a
 * private constructor, so instances come only from the static create method. get() fetches the
 * shared use case on each call and passes it through the static helper, which checks the module's
 * result for null.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.ProcessPendingLocationSlug;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchProcessPendingLocationSlugBindings_ProvideSearchProcessPendingLocationSlugFactory implements Provider {
  private final SearchProcessPendingLocationSlugBindings module;

  private final Provider<com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug> processPendingLocationSlugProvider;

  /**
   * Private, so code outside this class must call create() to obtain a factory.
   */
  private SearchProcessPendingLocationSlugBindings_ProvideSearchProcessPendingLocationSlugFactory(
      SearchProcessPendingLocationSlugBindings module,
      Provider<com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug> processPendingLocationSlugProvider) {
    this.module = module;
    this.processPendingLocationSlugProvider = processPendingLocationSlugProvider;
  }

  @Override
  public ProcessPendingLocationSlug get() {
    return provideSearchProcessPendingLocationSlug(module, processPendingLocationSlugProvider.get());
  }

  public static SearchProcessPendingLocationSlugBindings_ProvideSearchProcessPendingLocationSlugFactory create(
      SearchProcessPendingLocationSlugBindings module,
      Provider<com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug> processPendingLocationSlugProvider) {
    // Only forwards both arguments; no check is made on them here.
    return new SearchProcessPendingLocationSlugBindings_ProvideSearchProcessPendingLocationSlugFactory(module, processPendingLocationSlugProvider);
  }

  public static ProcessPendingLocationSlug provideSearchProcessPendingLocationSlug(
      SearchProcessPendingLocationSlugBindings instance,
      com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug processPendingLocationSlug) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchProcessPendingLocationSlug(processPendingLocationSlug));
  }
}
