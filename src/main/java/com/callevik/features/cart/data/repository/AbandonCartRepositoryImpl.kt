/*
 * Passes both repository calls unchanged to AbandonCartDataStore, which builds the keys, converts
 * to and from JSON and tracks errors. AbandonCartDataModule binds this class to
 * AbandonCartRepository.
 */
package com.callevik.features.cart.data.repository

import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.features.cart.data.AbandonCartDataStore
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AbandonCartRepositoryImpl @Inject constructor(private val abandonCartDataStore: AbandonCartDataStore) :
  AbandonCartRepository {
  override suspend fun saveAbandonCartInfo(eventId: String, abandonCartInfo: AbandonCartInfo) {
    abandonCartDataStore.saveAbandonCartInfo(eventId, abandonCartInfo)
  }

  /**
   * Returns the store's Flow directly, so collectors receive every emission, including nulls and
   * repeats.
   */
  override fun getAbandonCartInfo(eventId: String): Flow<AbandonCartInfo?> {
    return abandonCartDataStore.getAbandonCartInfo(eventId)
  }
}
