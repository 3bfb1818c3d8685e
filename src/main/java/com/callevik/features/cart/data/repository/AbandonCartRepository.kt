/*
 * Defines the contract for saving and observing abandon-cart info by event id; the Flow emits null
 * when nothing readable is stored.
 */
package com.callevik.features.cart.data.repository

import com.callevik.abandoncart.model.AbandonCartInfo
import kotlinx.coroutines.flow.Flow

interface AbandonCartRepository {
  suspend fun saveAbandonCartInfo(eventId: String, abandonCartInfo: AbandonCartInfo)
  fun getAbandonCartInfo(eventId: String): Flow<AbandonCartInfo?>
}
