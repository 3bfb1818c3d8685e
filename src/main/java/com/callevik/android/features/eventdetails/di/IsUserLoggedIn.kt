/*
 * Single-method login check, implemented in NetworkModule through AuthUtils.
 */
package com.callevik.android.features.eventdetails.di

fun interface IsUserLoggedIn {
    fun invoke(): Boolean
}
