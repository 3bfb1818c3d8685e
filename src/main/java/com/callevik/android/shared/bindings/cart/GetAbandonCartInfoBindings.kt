package com.callevik.android.shared.bindings.cart

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.features.cart.data.usecase.GetAbandonCartInfoById

@Suppress("unused")
class GetAbandonCartInfoBindings {

    /**
     * Wires the cart module's Flow-based lookup into the synchronous abandon-cart interface
     * through the blocking adapter.
     */
    fun provideGetAbandonCartInfoFromDestinationEventId(
        getAbandonCartInfoById: GetAbandonCartInfoById,
    ): GetAbandonCartInfoFromDestinationEventId {
        return GetAbandonCartInfoFromDestinationEventIdAdapter(getAbandonCartInfoById)
    }
}
