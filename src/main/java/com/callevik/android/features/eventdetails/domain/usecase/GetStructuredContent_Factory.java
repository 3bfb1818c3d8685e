/*
 * Builds GetStructuredContent from a StructuredContentRepository and a CoroutineDispatcher. get()
 * reads both providers and hands them to the constructor through newInstance. Its output type is
 * the one GetEventLinksExternal_Factory asks its provider for.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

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
    // No instance is kept, so each get() builds a fresh GetStructuredContent.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetStructuredContent_Factory create(
      Provider<StructuredContentRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStructuredContent_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetStructuredContent newInstance(StructuredContentRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetStructuredContent(repository, dispatcher);
  }
}
