/*
 * Passes the order and ticket ids unchanged to the injected WalletRepository and returns its
 * result as is, with no mapping or error handling.
 */
package com.callevik.platform.wallet.domain.usecase

import javax.inject.Inject
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.platform.wallet.domain.repository.WalletRepository

class GetGoogleWalletJwt @Inject constructor(private val repository: WalletRepository) {
    suspend operator fun invoke(
        orderId: String,
        ticketId: String,
    ): Either<out NetworkFailure, String> = repository.getGoogleWalletJwt(orderId, ticketId)
}
