/*
 * Wraps the PushChannelPreferencesDto DataStore in a PushChannelsStorageDatasource by resolving
 * the store from its provider and passing it to the data module. It sits between the DataStore
 * factory and the repository factory, which takes this datasource type as one of its inputs.
 */
package com.callevik.android.pushnotifications.di;

import androidx.datastore.core.DataStore;

import com.callevik.android.pushnotifications.data.datasource.storage.PushChannelsStorageDatasource;
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsDataModule_ProvidePushChannelsStorageDatasourceFactory implements Provider<PushChannelsStorageDatasource> {
  private final PushNotificationsDataModule module;

  private final Provider<DataStore<PushChannelPreferencesDto>> pushChannelPreferencesDataStoreProvider;

  public PushNotificationsDataModule_ProvidePushChannelsStorageDatasourceFactory(
      PushNotificationsDataModule module,
      Provider<DataStore<PushChannelPreferencesDto>> pushChannelPreferencesDataStoreProvider) {
    this.module = module;
    this.pushChannelPreferencesDataStoreProvider = pushChannelPreferencesDataStoreProvider;
  }

  public static PushChannelsStorageDatasource providePushChannelsStorageDatasource(
      PushNotificationsDataModule instance,
      DataStore<PushChannelPreferencesDto> pushChannelPreferencesDataStore) {
    // A null datasource from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushChannelsStorageDatasource(pushChannelPreferencesDataStore));
  }

  @Override
  public PushChannelsStorageDatasource get() {
    // The DataStore provider is consulted on every call. Sharing one store across calls relies on
    // that provider's scoping.
    return providePushChannelsStorageDatasource(module, pushChannelPreferencesDataStoreProvider.get());
  }
}
