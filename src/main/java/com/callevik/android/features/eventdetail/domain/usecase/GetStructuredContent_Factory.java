package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.StructuredContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds GetStructuredContent from its repository and the dispatcher it runs on.
 */
public final class GetStructuredContent_Factory implements Factory<GetStructuredContent> {
  private final Provider<StructuredContentRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStructuredContent_Factory(Provider<StructuredContentRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetStructuredContent get() {
    // Both providers are resolved per call; the dispatcher is whatever binding the graph provides.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetStructuredContent_Factory create(
      Provider<StructuredContentRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStructuredContent_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Arguments go in the constructor's order: repository then dispatcher.
   */
  public static GetStructuredContent newInstance(StructuredContentRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetStructuredContent(repository, dispatcher);
  }
}
