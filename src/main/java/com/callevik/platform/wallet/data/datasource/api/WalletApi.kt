package com.callevik.platform.wallet.data.datasource.api

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import retrofit2.http.GET
import retrofit2.http.Path

/** The web host's wallet endpoints (ApiModule sets the web host as base URL). */
interface WalletApi {
    /** The Google Wallet pass (a signed JWT) of one ticket of an order. */
    @GET("wallet/google/orders/{orderId}/tickets/{ticketId}/")
    suspend fun getGoogleWalletJwt(
        @Path("orderId") orderId: String,
        @Path("ticketId") ticketId: String,
    ): Either<NetworkFailure, GoogleWalletJwtDto>
}
