/*
 * Supplies the player id; an empty string means there is none.
 */
package com.callevik.android.push.di

fun interface GetPlayerId {
    operator fun invoke(): String
}
