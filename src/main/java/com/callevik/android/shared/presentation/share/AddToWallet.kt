/*
 * Saves a ticket pass to Google Wallet. save binds a PayClient to the given activity and then asks
 * the Pay API whether it is available. Only when the status is AVAILABLE does it launch a
 * coroutine on Dispatchers.Default, which fetches a JWT for the order and ticket and hands it to
 * savePassesJwt with a fresh request code. A failed JWT fetch or a failed availability check is
 * reported through develytics. walletClient is shared state that save sets, so the availability
 * check must run after save.
 */
package com.callevik.android.shared.presentation.share

import android.app.Activity
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.wallet.domain.usecase.GetGoogleWalletJwt
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddToWallet(
    private val develytics: Develytics,
    private val getWalletJwt: GetGoogleWalletJwt
) : CoroutineScope {

    /**
     * Parent job of every coroutine that launch starts in this scope, combined with
     * Dispatchers.Default in coroutineContext.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Assigned in save before any use, so reading it before save would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletClient: PayClient

    fun save(
        activity: Activity?,
        orderId: String,
        ticketId: String,
    ) {
        // A null activity does nothing: no client is created, no check is made and no error is
        // tracked.
        activity?.let {
            walletClient = Pay.getClient(it)
            fetchCanUseGoogleWalletApi(orderId, ticketId, activity)
        }
    }

    private fun fetchCanUseGoogleWalletApi(
        orderId: String,
        ticketId: String,
        activity: Activity
    ) {
        // The availability check is an asynchronous Task, so the listeners below run later, after
        // save has returned.
        walletClient
            .getPayApiAvailabilityStatus(2)
            .addOnSuccessListener { status ->
                if (status == PayApiAvailabilityStatus.AVAILABLE) launch {
                    // Reached only when the status equals AVAILABLE; any other status silently
                    // ends the flow without tracking.
                    when (val either = getWalletJwt.invoke(orderId, ticketId)) {
                        is Either.Left -> {
                            val error = either.value as NetworkFailure
                            develytics.trackError(
                                Error.Unknown(name = "GetGoogleWalletJwtError", feature = Feature.MyTickets, info = error.message, throwable = Throwable(error.message))
                            )
                        }
                        is Either.Right -> {
                            val jwtToken = either.value as String
                            walletClient.savePassesJwt(jwtToken, activity, generateRequestCode())
                        }
                    }
                }
            }
            .addOnFailureListener { error ->
                develytics.trackError(
                    Error.Unknown(name = "GoogleWalletError", feature = Feature.MyTickets, info = error.message.toString(), throwable = error)
                )
            }
    }

    companion object {
        /**
         * The seed comes from the current time and falls in 0..65535. Each call returns the next
         * value modulo 65536, so codes wrap: if the seed were 65535, the first code is 65535 and
         * the next is 0.
         */
        private val nextRequestCode = AtomicInteger((System.currentTimeMillis() % 65536).toInt())
        fun generateRequestCode() = nextRequestCode.getAndIncrement() % 65536
    }
}
