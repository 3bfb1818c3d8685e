package com.callevik.android.features.eventdetail.datalegacy.di;

import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.features.eventdetail.datalegacy.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailLegacyModule_ProvideLegacyEventNetworkDataSourceFactory implements Provider<LegacyEventNetworkDataSource> {
  /**
   * Passes the API, call processor, both DAOs and the IO dispatcher to the module in this order; a
   * null result from the module throws here.
   */
  public static LegacyEventNetworkDataSource provideLegacyEventNetworkDataSource(
      EventDetailLegacyModule instance, LegacyDestinationEventApi legacyEventApi,
      ApiCallProcessor apiCallProcessor, EventTagDao eventTagDao,
      ListingsDestinationEventDao listingsDestinationEventDao, CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventNetworkDataSource(legacyEventApi, apiCallProcessor, eventTagDao, listingsDestinationEventDao, ioDispatcher));
  }
}
