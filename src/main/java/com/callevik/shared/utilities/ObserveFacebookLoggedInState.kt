/*
 * Injectable use case that returns the Boolean Facebook login-state flow from FacebookUtils.
 */
package com.callevik.shared.utilities

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ObserveFacebookLoggedInState @Inject constructor(
    private val facebookUtils: FacebookUtils
) {
    operator fun invoke(): Flow<Boolean> = facebookUtils.isUserLoggedWithFacebook
}
