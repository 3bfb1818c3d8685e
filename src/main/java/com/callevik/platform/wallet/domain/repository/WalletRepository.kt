/*
 * Fetches a Google Wallet JWT for one ticket in an order, as an Either of NetworkFailure or the
 * token string.
 */
package com.callevik.platform.wallet.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface WalletRepository {
    suspend fun getGoogleWalletJwt(
        orderId: String,
        ticketId: String,
    ): Either<out NetworkFailure, String>
}
