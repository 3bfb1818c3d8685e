/*
 * Reads the splash flag from the repository on every call, with no caching, so it always reflects
 * the latest write.
 */
package com.callevik.platform.domain.usecase

import com.callevik.platform.domain.model.SplashRepository
import javax.inject.Inject

class GetShouldSplashShow @Inject constructor(
    private val splashRepository: SplashRepository,
) {
    operator fun invoke(): Boolean {
        return splashRepository.shouldSplashShow
    }
}
