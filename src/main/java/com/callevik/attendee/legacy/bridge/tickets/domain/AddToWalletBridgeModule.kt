/*
 * Exposes a React Native module that lets JavaScript add a ticket to a wallet. Each call reads the
 * EnableTicketsAddToWallet flag. When the flag is on, it saves by order and ticket id through
 * AddToWallet on the current activity. When it is off, it builds a PassbookEntry from the event
 * id, barcode and web host and adds it in a coroutine.
 */
package com.callevik.attendee.legacy.bridge.tickets.domain

import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.android.shared.presentation.share.AddToWallet
import com.callevik.platform.models.PassbookEntry
import com.callevik.platform.wallet.domain.di.EnableTicketsAddToWallet
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddToWalletBridgeModule(
    private val reactContext: ReactApplicationContext,
    private val addToWallet: AddToWallet,
    private val addToPassbook: AddToPassbook,
    private val getWebHost: GetWebHost,
    private val scope: CoroutineScope,
    private val isAddToWalletEnabled: EnableTicketsAddToWallet,
) : ReactContextBaseJavaModule(
    reactContext
) {
    /**
     * JavaScript looks the module up by this string, so renaming it breaks existing callers.
     */
    override fun getName(): String = "AddToWalletBridge"

    @ReactMethod
    fun addToWallet(
        eventId: String = "",
        barcode: String = "",
        orderId: String = "",
        ticketId: String = "",
    ) {
        // The flag is read on every call, so a change applies to the next tap without recreating
        // the module.
        if (isAddToWalletEnabled()) {
            addToWallet.save(currentActivity, orderId, ticketId)
        } else {
            // The ReactMethod returns Unit and cannot suspend, so the add is launched on the
            // injected scope and JavaScript gets no result or error back.
            scope.launch {
                // name here is the module's getName(), so each entry's name is AddToWalletBridge.
                addToPassbook.add(
                    PassbookEntry(
                        event = eventId,
                        barcode = barcode,
                        host = getWebHost(),
                        name = name,
                    ),
                )
            }
        }
    }
}
