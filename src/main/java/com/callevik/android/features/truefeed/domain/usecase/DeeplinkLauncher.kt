/*
 * Contract that takes a URL string and opens it, returning nothing to the caller.
 */
package com.callevik.android.features.truefeed.domain.usecase

interface DeeplinkLauncher {
    operator fun invoke(url: String)
}
