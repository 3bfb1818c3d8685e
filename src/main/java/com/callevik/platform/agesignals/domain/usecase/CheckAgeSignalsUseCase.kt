/*
 * Use case that runs one age signals check through the repository and returns its Either as is;
 * ShouldShowAgeSignalsScreenUseCase builds its blocking decision on this result.
 */
package com.callevik.platform.agesignals.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.platform.agesignals.domain.AgeSignalsError
import com.callevik.platform.agesignals.domain.AgeSignalsRepository
import com.callevik.platform.agesignals.domain.AgeSignalsResponse
import javax.inject.Inject

class CheckAgeSignalsUseCase @Inject constructor(
    private val repository: AgeSignalsRepository
) {
    suspend operator fun invoke(): Either<AgeSignalsError, AgeSignalsResponse> =
        repository.checkAgeSignals()
}
