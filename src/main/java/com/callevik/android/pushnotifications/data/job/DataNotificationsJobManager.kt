/*
 * Schedules the two push-notification background jobs through WorkManager: a channel sync and a
 * push-token registration. Each method packs its arguments into input data, requires a connected
 * network, enqueues the request under its own unique name with REPLACE so a newer call cancels and
 * supersedes a pending or running one of the same kind, logs it, and returns the request id so
 * callers can observe the job.
 */
package com.callevik.android.pushnotifications.data.job

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId
import com.callevik.android.pushnotifications.domain.usecase.GetUserId
import com.callevik.platform.logger.Logger
import java.util.UUID
import java.util.concurrent.TimeUnit

class DataNotificationsJobManager(
    private val context: Context,
    private val logger: Logger,
    private val getUserId: GetUserId,
    private val getBrazeId: GetBrazeId,
) : NotificationsJobManager {

    /**
     * Created on first use, so constructing the manager does not touch WorkManager; both methods
     * share this one instance.
     */
    val workManager: WorkManager by lazy { WorkManager.getInstance(context) }

    /**
     * The force flag reaches the worker only through the input data key "force", so this string is
     * the contract with the code that reads it.
     */
    override fun syncChannels(force: Boolean): UUID {
        val data = workDataOf(
            "force" to force,
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<SyncNotificationChannelsWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        workManager.enqueueUniqueWork(
            UNIQUE_JOB_SYNC_CHANNELS,
            ExistingWorkPolicy.REPLACE,
            request,
        )

        logger.d(TAG, "Enqueued $UNIQUE_JOB_SYNC_CHANNELS [${request.id}] job with data: $data")

        return request.id
    }

    override fun updateToken(
        token: String?,
        force: Boolean,
        active: Boolean,
    ): UUID {
        // User and Braze ids are read now, at enqueue time, so the job carries the values current
        // at this call even if they change before it runs; RegisterPushTokenWorker reads these
        // same five keys.
        val data = workDataOf(
            "token" to token,
            "force" to force,
            "active" to active,
            "user_id" to getUserId(),
            "braze" to getBrazeId(),
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<RegisterPushTokenWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10000L,
                TimeUnit.MILLISECONDS,
            )
            .build()

        workManager.enqueueUniqueWork(
            UNIQUE_JOB_UPDATE_TOKEN,
            ExistingWorkPolicy.REPLACE,
            request,
        )

        logger.d(TAG, "Enqueued $UNIQUE_JOB_UPDATE_TOKEN [${request.id}] job with data: $data")

        return request.id
    }

    companion object {
        private const val TAG = "NotificationsJobManager"
        /**
         * Each job type has its own unique name, so a token update never replaces a channel sync
         * and vice versa.
         */
        private const val UNIQUE_JOB_SYNC_CHANNELS = "notifications-job-sync-channels"
        private const val UNIQUE_JOB_UPDATE_TOKEN = "notifications-job-update-token"
    }
}
