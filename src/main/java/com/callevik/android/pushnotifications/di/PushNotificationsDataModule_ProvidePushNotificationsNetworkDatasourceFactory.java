/*
 * Builds the PushNotificationsNetworkDatasource from three resolved dependencies: the PushApi, an
 * ApiCallProcessor and a CoroutineDispatcher. get() fetches them in that order and passes them to
 * the data module. The repository factory takes the resulting type as its network datasource.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.network.processor.ApiCallProcessor;
import com.callevik.android.pushnotifications.data.api.PushApi;
import com.callevik.android.pushnotifications.data.datasource.network.PushNotificationsNetworkDatasource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PushNotificationsDataModule_ProvidePushNotificationsNetworkDatasourceFactory implements Provider<PushNotificationsNetworkDatasource> {
  private final PushNotificationsDataModule module;

  /**
   * The data module's providePushApi method builds this type from Retrofit.
   */
  private final Provider<PushApi> pushApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * The dispatcher is handed to the datasource under the name ioDispatcher. Which dispatcher it is
   * depends on the binding that supplies it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PushNotificationsDataModule_ProvidePushNotificationsNetworkDatasourceFactory(
      PushNotificationsDataModule module, Provider<PushApi> pushApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static PushNotificationsNetworkDatasource providePushNotificationsNetworkDatasource(
      PushNotificationsDataModule instance, PushApi pushApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher ioDispatcher) {
    // Parameter order must match the module method. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationsNetworkDatasource(pushApi, apiCallProcessor, ioDispatcher));
  }

  @Override
  public PushNotificationsNetworkDatasource get() {
    return providePushNotificationsNetworkDatasource(module, pushApiProvider.get(), apiCallProcessorProvider.get(), ioDispatcherProvider.get());
  }
}
