package com.callevik.android.configuration.di

import kotlinx.coroutines.flow.Flow

/**
 * Emits the current user's id as a stream, null while no user is logged in.
 */
fun interface ObserveCurrentUserId {
    operator fun invoke(): Flow<String?>
}
