package com.callevik.abandoncart.di

import com.callevik.abandoncart.model.PurchaseCompletedInfo

/**
 * Stores the completed purchase as the user's purchase completed tag.
 */
interface SetPurchaseCompletedUserTag {
    suspend operator fun invoke(purchaseCompletedInfo: PurchaseCompletedInfo)
}
