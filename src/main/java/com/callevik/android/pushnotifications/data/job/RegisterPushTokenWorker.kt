/*
 * Runs the push-token registration enqueued by DataNotificationsJobManager.updateToken. doWork
 * reads the token, flags and ids from the input data, calls UpdatePushToken on the injected
 * dispatcher, and maps the outcome onto a WorkManager result. FCM unavailability, network failures
 * and I/O exceptions return retry so the request's exponential backoff applies; Play Services
 * being absent, unknown failures and other exceptions return failure; success ends the job. A
 * check at the top caps how many times the use case is tried.
 */
package com.callevik.android.pushnotifications.data.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.callevik.android.di.IoDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.domain.errors.PushNotificationFailure
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushToken
import com.callevik.platform.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class RegisterPushTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val updatePushToken: UpdatePushToken,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : CoroutineWorker(context, params) {

    companion object {
        private val TAG = Feature.PushNotifications.name
    }

    /**
     * Both this override and the withContext in doWork place the work on the injected dispatcher
     * rather than the CoroutineWorker default.
     */
    override val coroutineContext: CoroutineDispatcher
        get() = dispatcher

    override suspend fun doWork(): Result = withContext(dispatcher) {
        logger.d(TAG, "RegisterPushTokenWorker | Doing work for data: $inputData")

        // Check if we've exceeded max retry attempts (5)
        val currentAttempt = runAttemptCount
        // runAttemptCount is 0 on the first run and grows by one per retry, so runs 0 to 4 call
        // the use case and the run after the fifth retry fails at once without calling it.
        if (currentAttempt >= 5) {
            logger.w(TAG, "Max retry attempts (5) reached, giving up")
            return@withContext Result.failure()
        }

        val result = try {
            // Missing flags default to true and a missing Braze id becomes an empty string; token
            // and user id stay nullable and are passed on as read.
            val response = updatePushToken(
                inputData.getString("token"),
                inputData.getBoolean("force", true),
                inputData.getBoolean("active", true),
                inputData.getString("user_id"),
                inputData.getString("braze") ?: "",
            )

            // Handle the result using Either pattern
            when (response) {
                is Either.Left -> {
                    // Only FCM unavailability and network failures are treated as transient; any
                    // other failure type, including one not listed here, ends the job as failed
                    // with no further retries.
                    when (val failure = response.value) {
                        is PushNotificationFailure.FcmServiceUnavailable -> {
                            logger.w(
                                TAG,
                                "FCM service unavailable (attempt $currentAttempt/5), " +
                                    "will retry: ${failure.reason}",
                            )
                            // Let WorkManager handle the retry with exponential backoff
                            Result.retry()
                        }
                        is PushNotificationFailure.GooglePlayServicesNotAvailable -> {
                            logger.e(TAG, "Google Play Services not available, cannot register push token")
                            Result.failure()
                        }
                        is NetworkFailure -> {
                            logger.w(TAG, "Network failure (attempt $currentAttempt/5), will retry")
                            Result.retry()
                        }
                        else -> {
                            logger.e(TAG, "Unexpected failure: $failure")
                            Result.failure()
                        }
                    }
                }
                is Either.Right -> {
                    logger.d(TAG, "Push token registered successfully")
                    Result.success()
                }
            }
        } catch (e: IOException) {
            // IOException is caught before the general Exception so thrown I/O errors retry like
            // network failures instead of failing outright.
            logger.w(TAG, "IOException in worker (attempt $currentAttempt/5): ${e.message}")
            Result.retry()
        } catch (e: Exception) {
            logger.e(TAG, "Unexpected exception in worker", e)
            Result.failure()
        }

        // Attempt numbers in these logs are zero-based, e.g. the third run logs attempt 2 out of
        // 5.
        logger.d(TAG, "RegisterPushTokenWorker | Work finished with result: $result (attempt $currentAttempt)")

        return@withContext result
    }
}
