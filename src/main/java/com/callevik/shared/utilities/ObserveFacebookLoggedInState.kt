package com.callevik.shared.utilities

import kotlinx.coroutines.flow.Flow

/**
 * Use-case wrapper that exposes the Facebook login state as a Flow.
 */
class ObserveFacebookLoggedInState(
    private val facebookUtils: FacebookUtils
) {
    operator fun invoke(): Flow<Boolean> = facebookUtils.isUserLoggedWithFacebook
}
