/*
 * Stores a new host string for later GetHost calls to read.
 */
package com.callevik.android.configuration.environment.usecase

interface SetHost {
    operator fun invoke(host: String)
}
