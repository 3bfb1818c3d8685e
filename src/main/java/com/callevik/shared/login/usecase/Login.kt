/*
 * Logs a user in by first getting an integrity attestation, then calling the profile service login
 * with or without the attestation token, and returning the OAuth token or a LoginError. invoke
 * wraps login in retryIO and tracks a success or error analytics event after every attempt.
 * Attestation failures are mapped straight to LoginError values, and connection exceptions from
 * the network call are mapped by error code. retryIO runs the block again only while the result is
 * RetryablePlayIntegrity, waiting longer between tries.
 */
package com.callevik.shared.login.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.integrity.domain.model.Attestation
import com.callevik.android.integrity.domain.model.AttestationFailure
import com.callevik.android.integrity.domain.usecase.GetIntegrityAttestationToken
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import kotlinx.coroutines.delay
import javax.inject.Inject
import com.callevik.legacy.models.common.Login as LoginModel

@Suppress("LongParameterList")
public class Login @Inject constructor(
    private val profileService: ProfileService,
    private val getIntegrityAttestationToken: GetIntegrityAttestationToken,
    private val logger: Logger,
    public val analytics: Analytics,
) {

    /**
     * With the default times of 3, retryIO can run this block up to four times, so a single invoke
     * can track up to four analytics events.
     */
    public suspend operator fun invoke(username: String, password: String): Either<LoginError, String> =
        retryIO(
            block = {
                val result = login(
                    username,
                    password,
                )

                when (result) {
                    is Either.Left -> {
                        // The error event is labelled with the LoginError's toString value.
                        analytics.trackEvent(LoginErrorAnalyticsEvent(result.value.toString()))
                    }

                    is Either.Right -> {
                        analytics.trackEvent(LoginSuccessAnalyticsEvent)
                    }
                }

                result
            },
        )

    public suspend fun login(username: String, password: String): Either<LoginError, String> { return try {
        val login = when (val either = getIntegrityAttestationToken()) {
            is Either.Left -> {
                logger.e(TAG, "getIntegrityAttestationToken: ${either.value.message}")
                // This return leaves login with a Left before any network call, so the
                // ConnectionException mapping below never applies to attestation failures.
                return when (val failure = either.value) {
                    is AttestationFailure -> {
                        when (failure) {
                            AttestationFailure.PlayServicesUpdateNeeded -> LoginError.PlayServicesUpdateNeeded.left()
                            AttestationFailure.PlayStoreInstallOrUpdateNeeded -> LoginError.PlayStoreInstallOrUpdateNeeded.left()
                            AttestationFailure.PlayStoreSignInNeeded -> LoginError.PlayStoreSignInNeeded.left()
                            // This is the only mapping that yields RetryablePlayIntegrity, the one
                            // error that retryIO repeats.
                            AttestationFailure.Retryable -> LoginError.RetryablePlayIntegrity(failure.message).left()
                            is AttestationFailure.Unknown -> LoginError.UnknownError(failure.message).left()
                            AttestationFailure.NetworkFailure -> LoginError.NetworkError.left()
                        }
                    }

                    else -> {
                        // This branch handles failures that are not an AttestationFailure and
                        // passes on their message.
                        LoginError.UnknownError(failure.message).left()
                    }
                }
            }

            is Either.Right -> {
                when (val attestation = either.value) {
                    is Attestation.Token -> {
                        // A null call raises a RuntimeException, which is not a
                        // ConnectionException, so it escapes the catch and propagates out of login
                        // and invoke.
                        val call = profileService.login(username, password, attestation.token)
                            ?: throw RuntimeException(
                                "SimpleCall<${LoginModel::class.java.simpleName}> is null. Did you mock it properly? ",
                            )
                        suspendingNetworkCall { call.execute() }
                    }

                    // No attestation is needed, so the two-argument login overload is used without
                    // a token.
                    Attestation.NoNeeded -> {
                        val call = profileService.login(username, password)
                            ?: throw RuntimeException(
                                "SimpleCall<${LoginModel::class.java.simpleName}> is null. Did you mock it properly? ",
                            )
                        suspendingNetworkCall { call.execute() }
                    }
                }
            }
        }

        // The when yields the login model, and only its oauthToken is returned.
        return login.oauthToken.right()
    } catch (connectionException: ConnectionException) {
        // Any error code not listed here becomes NetworkError, which retryIO does not retry.
        when (connectionException.errorCode) {
            ConnectionException.ErrorCode.ACCESS_DENIED -> LoginError.AccessDenied
            ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD -> LoginError.NoPasswordSet
            ConnectionException.ErrorCode.USER_EMAIL_INVALID -> LoginError.EmailInvalid
            ConnectionException.ErrorCode.VERIFICATION_REQUIRED -> LoginError.VerificationRequired
            ConnectionException.ErrorCode.INVALID_INTEGRITY_CHECK -> LoginError.InvalidIntegrityCheck
            ConnectionException.ErrorCode.HIT_RATE_LIMIT -> LoginError.RateLimitHit
            ConnectionException.ErrorCode.USER_ACCOUNT_SUSPENDED -> LoginError.UserAccountSuspended
            ConnectionException.ErrorCode.CREDENTIALS_MUST_CHANGE -> LoginError.UserCredentialsShouldChange
            ConnectionException.ErrorCode.USER_ACCOUNT_LOCKED -> LoginError.UserAccountLocked
            else -> LoginError.NetworkError
        }.left()
    } }

    // Retries with exponential backoff while the result is a retryable error
    @Suppress("LongParameterList")
    public suspend fun retryIO(
        times: Int = 3,
        initialDelay: Long = 5000,
        maxDelay: Long = 20000,
        factor: Double = 2.0,
        block: suspend () -> Either<LoginError, String>,
    ): Either<LoginError, String> {
        // With the defaults, the waits are 5000, 10000 and 20000 ms (the third is capped from
        // 40000 after its wait). The final attempt follows, for at most 35 seconds of waiting in
        // all.
        var currentDelay = initialDelay
        repeat(times) {
            // The attempt counter logs 3, 2, 1 as it counts down, and the final attempt after the
            // loop is not logged.
            logger.d(TAG, "Attempt: ${times - it}")
            val either = block()
            // Any Right, and any Left other than RetryablePlayIntegrity, ends the retries at once.
            if (!either.isRetryableError()) {
                return either
            }
            delay(currentDelay)
            // The cap keeps later waits at maxDelay instead of growing without limit.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        // last attempt

        return block()
    }

    companion object {
        private const val TAG = "Login.Integrity"
    }
}

/**
 * This analytics category has a fixed name.
 */
internal val loginPlayIntegrityCategory = object : Analytics.Category {
    override val name = "LoginPlayIntegrity"
}

/**
 * isLeft is checked first, so swap().get() only runs when there is an error value to read. The
 * result is true only for RetryablePlayIntegrity.
 */
internal fun Either<LoginError, String>.isRetryableError(): Boolean = isLeft() && swap().get().let {
    it is LoginError.RetryablePlayIntegrity
}
