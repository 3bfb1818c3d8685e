/*
 * Boolean check; when it returns true, One Signal init and the player-ID lookup are skipped.
 */
package com.callevik.android.integrations.onesignal.di

fun interface IsBrazeVendorEnabled {
    operator fun invoke(): Boolean
}
