/*
 * Fetches the NetworkLogger from the Hilt entry point, for callers that hold only a Context and
 * cannot receive injection.
 */
@file:JvmName("NetworkLoggerEntryPointKt")

package com.callevik.network.utilities

import android.content.Context

import com.callevik.android.network.logging.NetworkLogger

import dagger.hilt.EntryPoints

fun getNetworkLogger(context: Context): NetworkLogger {
    // The entry point lives in the application component, so any Context passed in is first
    // reduced to its application context.
    val appContext = context.applicationContext
    val entryPoint = EntryPoints.get(appContext, NetworkLoggerEntryPoint::class.java)
    return entryPoint.networkLogger
}
