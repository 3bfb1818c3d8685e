/*
 * Declares a suspending use case that must be called from a coroutine and returns either a
 * UserInterestsError or a list of UserInterest values.
 */
package com.callevik.android.features.userprofile.domain.usecase

import com.callevik.android.features.userprofile.domain.model.UserInterest
import com.callevik.android.features.userprofile.domain.model.UserInterestsError
import com.callevik.android.language.core.Either

interface GetSelectedInterests {
    suspend operator fun invoke(): Either<UserInterestsError, List<UserInterest>>
}
