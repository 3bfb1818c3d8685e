package com.callevik.platform.agesignals.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.platform.agesignals.domain.AgeSignalsVerificationStatus
import javax.inject.Inject

class ShouldShowAgeSignalsScreenUseCase @Inject constructor(
    private val checkAgeSignalsUseCase: CheckAgeSignalsUseCase
) {
    /**
     * True when Play says the user may not go on: a supervised user whose parent has not approved
     * (or has denied) the app, or a user whose age is unknown. A failed check blocks nothing.
     */
    suspend operator fun invoke(): Boolean =
        when (val result = checkAgeSignalsUseCase()) {
            is Either.Left -> false
            is Either.Right -> result.value.userStatus in blockingStatuses
        }

    private companion object {
        val blockingStatuses = setOf(
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING,
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED,
            AgeSignalsVerificationStatus.UNKNOWN
        )
    }
}
