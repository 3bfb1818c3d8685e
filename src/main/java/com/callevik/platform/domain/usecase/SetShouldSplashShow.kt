/*
 * Writes the splash flag straight into the repository, so the next GetShouldSplashShow call
 * returns the value written here.
 */
package com.callevik.platform.domain.usecase

import com.callevik.platform.domain.model.SplashRepository
import javax.inject.Inject

class SetShouldSplashShow @Inject constructor(
    private val splashRepository: SplashRepository,
) {
    operator fun invoke(shouldShow: Boolean) {
        splashRepository.shouldSplashShow = shouldShow
    }
}
