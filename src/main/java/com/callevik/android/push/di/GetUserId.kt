/*
 * Supplies the user id; null and empty both count as no user.
 */
package com.callevik.android.push.di

fun interface GetUserId {
    operator fun invoke(): String?
}
