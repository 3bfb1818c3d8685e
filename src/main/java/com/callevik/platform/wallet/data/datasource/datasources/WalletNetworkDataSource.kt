/*
 * Serves WalletRepository from WalletApi. It asks for one ticket's Google Wallet pass and unwraps
 * the DTO to its jwt string, passing any network failure through.
 */
package com.callevik.platform.wallet.data.datasource.datasources

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.platform.wallet.data.datasource.api.WalletApi
import com.callevik.platform.wallet.domain.repository.WalletRepository

internal class WalletNetworkDataSource(
    private val api: WalletApi
) : WalletRepository {
    /**
     * The Left is returned as the same object, and only the Right is rebuilt around the string.
     */
    override suspend fun getGoogleWalletJwt(
        orderId: String,
        ticketId: String,
    ): Either<out NetworkFailure, String> =
        when (val response = api.getGoogleWalletJwt(orderId, ticketId)) {
            is Either.Left -> response
            is Either.Right -> Either.Right(response.value.jwt)
        }
}
