/*
 * Records an abandoned cart for a product. SaveAbandonCartInfoAdapter takes the product fields,
 * adds the current time and locale to build an AbandonCartInfo, and passes the record to the cart
 * module's SaveAbandonCartInfo use case, keyed by product id. This lets the event-detail interface
 * write to the cart data layer.
 */
package com.callevik.android.shared.bindings.cart

import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.android.features.eventdetail.di.SaveAbandonCartInfo
import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeSeconds

/**
 * Adapter to convert between the different SaveAbandonCartInfo interfaces
 */
class SaveAbandonCartInfoAdapter(
    private val saveAbandonCartInfoUseCase: com.callevik.features.cart.data.usecase.SaveAbandonCartInfo,
    private val getCurrentTimeMillis: GetCurrentTimeMillis,
    private val getCurrentTimeSeconds: GetCurrentTimeSeconds,
    private val getCurrentLocale: GetCurrentLocale,
) : SaveAbandonCartInfo {
    override suspend fun invoke(
        productId: String,
        productName: String,
        productImage: String,
    ) {
        // Both timestamps are stored as strings: abandonedAt holds milliseconds and
        // createdAtInSeconds holds seconds, read by two separate calls. The locale is stored as a
        // language tag such as en-US.
        val abandonCartInfo = AbandonCartInfo(
            abandonedAt = getCurrentTimeMillis().toString(),
            eventName = productName,
            imageUrl = productImage,
            offerId = productId,
            locale = getCurrentLocale().toLanguageTag(),
            createdAtInSeconds = getCurrentTimeSeconds().toString(),
        )
        // productId is both the storage key and offerId inside the record.
        saveAbandonCartInfoUseCase.invoke(productId, abandonCartInfo)
    }
}
