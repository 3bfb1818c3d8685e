/*
 * Builds SaveTags for Dagger, resolving its TagRepository through the held provider each time
 * get() is called.
 */
package com.callevik.android.features.userinterests.domain.usecase;

import com.callevik.android.features.userinterests.domain.repository.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTags_Factory implements Factory<SaveTags> {
  private final Provider<TagRepository> tagRepositoryProvider;

  public SaveTags_Factory(Provider<TagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public SaveTags get() {
    return newInstance(tagRepositoryProvider.get());
  }

  public static SaveTags_Factory create(Provider<TagRepository> tagRepositoryProvider) {
    return new SaveTags_Factory(tagRepositoryProvider);
  }

  /**
   * Lets callers that already hold a TagRepository build SaveTags directly without the provider.
   * get() delegates here, so both paths share one construction.
   */
  public static SaveTags newInstance(TagRepository tagRepository) {
    return new SaveTags(tagRepository);
  }
}
