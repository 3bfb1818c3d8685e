/*
 * Supplies the search feature's GetCategories, which the module builds from the user-interests
 * LoadUserInterests use case. get() resolves LoadUserInterests from the provider each time and
 * delegates to the static helper.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.GetCategories;
import com.callevik.android.features.userinterests.domain.usecase.LoadUserInterests;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchObserveCategoriesBindings_ProvideSearchObserveCategoriesFactory implements Provider {
  private final SearchObserveCategoriesBindings module;

  private final Provider<LoadUserInterests> loadUserInterestsProvider;

  public SearchObserveCategoriesBindings_ProvideSearchObserveCategoriesFactory(
      SearchObserveCategoriesBindings module, Provider<LoadUserInterests> loadUserInterestsProvider) {
    this.module = module;
    this.loadUserInterestsProvider = loadUserInterestsProvider;
  }

  @Override
  public GetCategories get() {
    return provideSearchObserveCategories(module, loadUserInterestsProvider.get());
  }

  /**
   * Public and static, so the module call and its null check can be reused without a factory
   * instance; a null result throws a NullPointerException.
   */
  public static GetCategories provideSearchObserveCategories(
      SearchObserveCategoriesBindings instance, LoadUserInterests loadUserInterests) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchObserveCategories(loadUserInterests));
  }
}
