/*
 * Builds a GetSelectedInterests instance for Dagger injection from a CategoryRepository. get()
 * pulls the repository from its provider and calls the module's provideInterestsRepository. The
 * static method does the same with a repository the caller already holds, and both paths reject a
 * null result.
 */
package com.callevik.android.shared.bindings.userprofile.domain.getselectedinterests;

import com.callevik.android.features.userinterests.domain.repository.CategoryRepository;
import com.callevik.android.features.userprofile.domain.usecase.GetSelectedInterests;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSelectedInterestsModule_ProvideInterestsRepositoryFactory implements Provider {
  private final GetSelectedInterestsModule module;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GetSelectedInterestsModule_ProvideInterestsRepositoryFactory(GetSelectedInterestsModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GetSelectedInterests get() {
    // The repository provider is asked on every call, so nothing is cached here.
    return provideInterestsRepository(module, categoryRepositoryProvider.get());
  }

  public static GetSelectedInterests provideInterestsRepository(GetSelectedInterestsModule instance,
      CategoryRepository categoryRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterestsRepository(categoryRepository));
  }
}
