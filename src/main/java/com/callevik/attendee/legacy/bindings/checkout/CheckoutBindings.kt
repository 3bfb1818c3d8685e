/*
 * Supplies Hilt's singleton component with the checkout screen state holder and with the
 * abandon-cart lookup for a destination event.
 */
package com.callevik.attendee.legacy.bindings.checkout

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState
import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.checkout.utilities.EmbeddedCheckoutFragmentStateImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Unscoped, so each screen that asks for it (the checkout, the event's navigation) gets its own
 * fresh state instance rather than a shared one.
 */
@Module
@InstallIn(SingletonComponent::class)
class CheckoutBindings {
  @Provides
  internal fun provideEmbeddedCheckoutFragmentState(): EmbeddedCheckoutFragmentState =
    EmbeddedCheckoutFragmentStateImpl()

  /**
   * Binds GetAbandonCartInfoFromDestinationEventIdRoom as the implementation. The DAO, both clocks
   * and the locale reader are passed by position, so their order must match that class's
   * constructor.
   */
  @Provides
  fun provideGetAbandonCartInfoFromDestinationEventId(
    destinationEventDao: DestinationEventDao,
    getCurrentTimeMillis: GetCurrentTimeMillis,
    getCurrentTimeSeconds: GetCurrentTimeSeconds,
    getCurrentLocale: GetCurrentLocale,
  ): GetAbandonCartInfoFromDestinationEventId = GetAbandonCartInfoFromDestinationEventIdRoom(
    destinationEventDao,
    getCurrentTimeMillis,
    getCurrentTimeSeconds,
    getCurrentLocale
  )
}
