/*
 * Functional interface whose single invoke returns a Boolean, so instances are called like
 * functions.
 */
package com.callevik.android.integrations.braze.di

fun interface IsBrazeEnabled {
    operator fun invoke(): Boolean
}
