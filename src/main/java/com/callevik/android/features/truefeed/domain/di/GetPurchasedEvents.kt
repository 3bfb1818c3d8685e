/*
 * Single-method interface, so a lambda can implement its parameterless list-returning invoke.
 */
package com.callevik.android.features.truefeed.domain.di

fun interface GetPurchasedEvents {
    operator fun invoke(): List<String>
}
