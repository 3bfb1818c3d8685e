package com.callevik.abandoncart.usecase

import javax.inject.Inject
import com.callevik.abandoncart.di.SetAbandonCartUserTag
import com.callevik.abandoncart.model.AbandonCartInfo

/**
 * Clears the stored abandon cart user tag by overwriting it with a default AbandonCartInfo.
 */
class ClearAbandonCart @Inject constructor(
    private val setAbandonCartUserTag: SetAbandonCartUserTag
) {

    suspend operator fun invoke() {
        // All fields left at their defaults to clear the stored cart
        val emptyCartInfo = AbandonCartInfo()
        setAbandonCartUserTag.invoke(emptyCartInfo)
    }
}
