/*
 * Wraps the repository's cart lookup for one event in a flow that logs, for each emitted value,
 * whether cart info was found, and turns any upstream failure into one null emission. Collectors
 * therefore see null both when no record exists and when the lookup fails.
 */
package com.callevik.features.cart.data.usecase

import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.android.language.core.feature.Feature
import com.callevik.features.cart.data.repository.AbandonCartRepository
import com.callevik.platform.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class GetAbandonCartInfoById(
  private val abandonCartRepository: AbandonCartRepository,
  private val logger: Logger
) {

  operator fun invoke(eventId: String): Flow<AbandonCartInfo?> {
    // The catch sits after onEach, so it also handles exceptions thrown by the logging calls, and
    // once it emits null the flow completes.
    return abandonCartRepository.getAbandonCartInfo(eventId)
      .onEach { info ->
        if (info != null) {
          logger.d(
            Feature.PushNotifications,
            "GetAbandonCartInfoById: Retrieved cart info for event $eventId"
          )
        } else {
          logger.d(
            Feature.PushNotifications,
            "GetAbandonCartInfoById: No cart info found for event $eventId"
          )
        }
      }.catch { e ->
        logger.e(
          Feature.PushNotifications.name,
          "GetAbandonCartInfoById: Error retrieving cart info for event $eventId",
          e
        )
        emit(null) // Emit null on error
      }
  }
}
