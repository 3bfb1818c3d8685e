/*
 * Turns the raw Play age signals call into an Either: a status becomes Right with the domain
 * verification status, and any failure becomes Left with a domain error. Play's integer status and
 * error codes are mapped by two private extension functions, each with a catch-all branch, so a
 * code this mapping does not list still yields UNKNOWN or AgeSignalsError.Unknown rather than an
 * exception. Coroutine cancellation is passed on untouched.
 */
package com.callevik.platform.agesignals.data

import com.callevik.android.language.core.Either
import com.callevik.platform.agesignals.domain.AgeSignalsError
import com.callevik.platform.agesignals.domain.AgeSignalsRepository
import com.callevik.platform.agesignals.domain.AgeSignalsResponse
import com.callevik.platform.agesignals.domain.AgeSignalsVerificationStatus
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.model.AgeSignalsErrorCode
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus as PlayStatus
import kotlin.coroutines.cancellation.CancellationException

class AgeSignalsRepositoryImpl(
    private val ageSignalsClient: AgeSignalsClient
) : AgeSignalsRepository {

    override suspend fun checkAgeSignals(): Either<AgeSignalsError, AgeSignalsResponse> =
        try {
            // userStatus() can be null, so the null case must be handled before mapping.
            val status = ageSignalsClient.checkAgeSignals().userStatus()
            if (status == null) {
                // Play gives no status for a user outside the regions where it gives age signals
                Either.Left(AgeSignalsError.Other("Google Play has no age signal for this user"))
            } else {
                Either.Right(AgeSignalsResponse(status.toVerificationStatus()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: AgeSignalsException) {
            Either.Left(e.errorCode.toAgeSignalsError())
        } catch (e: Exception) {
            Either.Left(AgeSignalsError.Other(e.message ?: e.javaClass.simpleName))
        }

    /**
     * Any value not listed falls to UNKNOWN, which ShouldShowAgeSignalsScreenUseCase counts as
     * blocking, so an unmapped status blocks content.
     */
    private fun Int.toVerificationStatus(): AgeSignalsVerificationStatus = when (this) {
        PlayStatus.VERIFIED -> AgeSignalsVerificationStatus.VERIFIED
        PlayStatus.SUPERVISED -> AgeSignalsVerificationStatus.SUPERVISED
        PlayStatus.SUPERVISED_APPROVAL_PENDING -> AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING
        PlayStatus.SUPERVISED_APPROVAL_DENIED -> AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED
        else -> AgeSignalsVerificationStatus.UNKNOWN
    }

    private fun Int.toAgeSignalsError(): AgeSignalsError = when (this) {
        AgeSignalsErrorCode.API_NOT_AVAILABLE -> AgeSignalsError.ApiNotAvailable
        AgeSignalsErrorCode.PLAY_STORE_NOT_FOUND -> AgeSignalsError.PlayStoreNotFound
        AgeSignalsErrorCode.NETWORK_ERROR -> AgeSignalsError.NetworkError
        AgeSignalsErrorCode.PLAY_SERVICES_NOT_FOUND -> AgeSignalsError.PlayServicesNotFound
        AgeSignalsErrorCode.CANNOT_BIND_TO_SERVICE -> AgeSignalsError.CannotBindToService
        AgeSignalsErrorCode.PLAY_STORE_VERSION_OUTDATED -> AgeSignalsError.PlayStoreVersionOutdated
        AgeSignalsErrorCode.PLAY_SERVICES_VERSION_OUTDATED -> AgeSignalsError.PlayServicesVersionOutdated
        AgeSignalsErrorCode.CLIENT_TRANSIENT_ERROR -> AgeSignalsError.ClientTransientError
        AgeSignalsErrorCode.APP_NOT_OWNED -> AgeSignalsError.AppNotOwned
        AgeSignalsErrorCode.INTERNAL_ERROR -> AgeSignalsError.InternalError
        else -> AgeSignalsError.Unknown
    }
}
