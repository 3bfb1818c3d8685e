/*
 * Supplies a DestinationEventDataSource to Dagger by delegating to
 * EventDetailsModule.provideDestinationEventService. The factory holds the module instance
 * directly, plus providers for the API, the call processor and a CoroutineDispatcher. get()
 * resolves the three providers in order and passes the results, together with the module, to the
 * static helper. That helper calls the module method and passes its result through
 * Preconditions.checkNotNullFromProvides before returning it. Callers that already have the
 * dependencies can use the helper directly and still get the same null check.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi;
import com.callevik.android.features.eventdetails.data.datasource.datasources.DestinationEventDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailsModule_ProvideDestinationEventServiceFactory implements Factory<DestinationEventDataSource> {
  /**
   * The module is stored directly rather than behind a Provider, so every get() calls the provides
   * method on this same module object.
   */
  private final EventDetailsModule module;

  private final Provider<DestinationEventApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public EventDetailsModule_ProvideDestinationEventServiceFactory(EventDetailsModule module,
      Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public DestinationEventDataSource get() {
    // Each call resolves all three providers again and invokes the module method again, so this
    // factory never reuses a data source it built earlier.
    return provideDestinationEventService(module, apiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  public static EventDetailsModule_ProvideDestinationEventServiceFactory create(
      EventDetailsModule module, Provider<DestinationEventApi> apiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new EventDetailsModule_ProvideDestinationEventServiceFactory(module, apiProvider, apiCallProcessorProvider, coroutineDispatcherProvider);
  }

  public static DestinationEventDataSource provideDestinationEventService(EventDetailsModule module,
      DestinationEventApi api, ApiCallProcessor apiCallProcessor,
      CoroutineDispatcher coroutineDispatcher) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of handing null on to the repository that depends on it.
    return Preconditions.checkNotNullFromProvides(module.provideDestinationEventService(api, apiCallProcessor, coroutineDispatcher));
  }
}
