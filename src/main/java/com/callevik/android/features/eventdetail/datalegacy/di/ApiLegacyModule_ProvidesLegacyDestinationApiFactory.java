package com.callevik.android.features.eventdetail.datalegacy.di;

import android.content.Context;

import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiLegacyModule_ProvidesLegacyDestinationApiFactory implements Provider<LegacyDestinationEventApi> {
  /**
   * Delegates to the module and rejects a null result, so a missing API fails at injection time
   * instead of at first use.
   */
  public static LegacyDestinationEventApi providesLegacyDestinationApi(ApiLegacyModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyDestinationApi(context));
  }
}
