/*
 * Injectable check for whether adding tickets to the wallet is enabled.
 */
package com.callevik.platform.wallet.domain.di

interface EnableTicketsAddToWallet {
    operator fun invoke(): Boolean
}
