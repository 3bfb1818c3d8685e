/*
 * Supplies the DataStore that holds PushChannelPreferencesDto values, built by the data module
 * from an Android Context obtained from its provider. The channels storage datasource factory
 * takes this DataStore type as its input.
 */
package com.callevik.android.pushnotifications.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsDataModule_ProvidePushChannelsStorageDataStoreFactory implements Provider<DataStore<PushChannelPreferencesDto>> {
  private final PushNotificationsDataModule module;

  private final Provider<Context> contextProvider;

  public PushNotificationsDataModule_ProvidePushChannelsStorageDataStoreFactory(
      PushNotificationsDataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataStore<PushChannelPreferencesDto> providePushChannelsStorageDataStore(
      PushNotificationsDataModule instance, Context context) {
    // checkNotNullFromProvides turns a null DataStore into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushChannelsStorageDataStore(context));
  }

  @Override
  public DataStore<PushChannelPreferencesDto> get() {
    // Each get() asks the module again, because this factory keeps no instance of its own.
    return providePushChannelsStorageDataStore(module, contextProvider.get());
  }
}
