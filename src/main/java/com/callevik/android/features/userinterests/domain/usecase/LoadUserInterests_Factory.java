/*
 * Builds LoadUserInterests for Dagger, handing it the CategoryRepository obtained from the stored
 * provider.
 */
package com.callevik.android.features.userinterests.domain.usecase;

import com.callevik.android.features.userinterests.domain.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUserInterests_Factory implements Factory<LoadUserInterests> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public LoadUserInterests_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LoadUserInterests get() {
    // The repository is fetched when get() runs, not in the constructor, so each call makes a new
    // LoadUserInterests with whatever the provider returns at that time.
    return newInstance(categoryRepositoryProvider.get());
  }

  public static LoadUserInterests_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new LoadUserInterests_Factory(categoryRepositoryProvider);
  }

  public static LoadUserInterests newInstance(CategoryRepository categoryRepository) {
    return new LoadUserInterests(categoryRepository);
  }
}
