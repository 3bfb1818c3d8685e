/*
 * Abstracts a no-argument Boolean check that callers invoke like a function.
 */
package com.callevik.android.features.eventdetail.di

interface IsUserLoggedIn {
    operator fun invoke(): Boolean
}
