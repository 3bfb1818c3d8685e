/*
 * Saves cart info for an event through the repository and reports the outcome. Success writes a
 * debug log. Any Exception is sent to Develytics as an unknown error and also logged as an error,
 * and then the call returns normally.
 */
package com.callevik.features.cart.data.usecase

import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.android.analytics.Develytics
import com.callevik.android.language.core.feature.Feature
import com.callevik.features.cart.data.repository.AbandonCartRepository
import com.callevik.platform.logger.Logger
import javax.inject.Inject

class SaveAbandonCartInfo @Inject constructor(
  private val abandonCartRepository: AbandonCartRepository,
  private val logger: Logger,
  private val develytics: Develytics
) {

  /**
   * Never throws on failure. An exception is reported to Develytics under AbandonCart and logged,
   * and the caller just returns.
   */
  suspend operator fun invoke(
    eventId: String,
    abandonCartInfo: AbandonCartInfo
  ) {
    try {
      abandonCartRepository.saveAbandonCartInfo(eventId, abandonCartInfo)
      // This log runs only when the save returned without throwing.
      logger.d(
        Feature.PushNotifications,
        "SaveAbandonCartInfo: Saved cart info for event $eventId"
      )
    } catch (e: Exception) {
      // The error is tracked under Feature.AbandonCart but logged under Feature.PushNotifications,
      // the feature the lookup use case also logs under.
      develytics.trackError(
        com.callevik.android.analytics.develytics.Error.Unknown(
          name = "SaveAbandonCartInfo",
          feature = Feature.AbandonCart,
          info = "Error saving cart info for event $eventId",
          throwable = e
        )
      )
      logger.e(
        Feature.PushNotifications,
        "SaveAbandonCartInfo: Error saving cart info for event $eventId",
        e
      )
    }
  }
}
