package com.callevik.android.features.eventdetail.di

/**
 * Use-case to save the information of an event after an abandoned cart. Whenever the use-case is
 * invoked, it updates the client with `productId`, `productName` and `productImage`.
 */
interface SaveAbandonCartInfo {

    /**
     * Update the client with `productId`, `productName` and `productImage`.
     */
    suspend operator fun invoke(productId: String, productName: String, productImage: String)
}
