/*
 * Returns the current host string that URL and environment lookups build on.
 */
package com.callevik.android.configuration.environment.usecase

interface GetHost {
    operator fun invoke(): String
}
