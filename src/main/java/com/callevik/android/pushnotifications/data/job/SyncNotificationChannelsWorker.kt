/*
 * Runs as a WorkManager job that refreshes the push channel preferences from the server and
 * applies them to the app's notification channels. doWork reads a "force" input flag and the first
 * stored snapshot of channel preferences. It skips the network only when the job is not forced,
 * the update check reports nothing to do, and the stored list is non-empty. Otherwise
 * syncNotificationChannels calls the sync use case and turns its Either into the worker Result.
 */
package com.callevik.android.pushnotifications.data.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.callevik.android.di.IoDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsNeedUpdate
import com.callevik.android.pushnotifications.domain.usecase.ObservePushChannelPreferences
import com.callevik.android.pushnotifications.domain.usecase.SyncPushChannelPreferences
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.platform.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@HiltWorker
public class SyncNotificationChannelsWorker
@AssistedInject
constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val notificationChannelsNeedUpdate: NotificationChannelsNeedUpdate,
    private val observePushChannelPreferences: ObservePushChannelPreferences,
    private val syncPushChannelPreferences: SyncPushChannelPreferences,
    private val notificationPresenter: NotificationPresenter,
    private val logger: Logger
) : CoroutineWorker(context, params) {
    // The worker's coroutine runs on the injected IO dispatcher instead of the default one, and
    // doWork also switches to the same dispatcher explicitly.
    override val coroutineContext: CoroutineDispatcher = dispatcher

    override suspend fun doWork(): Result =
        withContext(dispatcher) {
            logger.d(feature = Feature.PushNotifications, message = "SyncNotificationChannelsWorker.doWork()")

            // A missing "force" key defaults to true, so a request enqueued without input data
            // always syncs.
            val force = inputData.getBoolean("force", true)
            // firstOrNull takes only the current stored snapshot rather than collecting the flow,
            // and gives null if the flow completes without emitting; orEmpty then treats null as
            // an empty list.
            val channels = observePushChannelPreferences().firstOrNull()
            val empty = channels.orEmpty().isEmpty()
            logger.d(
                feature = Feature.PushNotifications,
                message = "Notification channels are empty: $empty\n$channels"
            )
            // All three conditions must hold to skip the sync. For example, force=false, no update
            // needed and three stored channels returns success without a network call. If any one
            // condition fails, such as an empty store, the sync runs.
            if (!force && !notificationChannelsNeedUpdate() && !empty) {
                logger.d(
                    feature = Feature.PushNotifications,
                    message = "Notification channels are up to date"
                )
                return@withContext Result.success()
            } else {
                logger.d(
                    feature = Feature.PushNotifications,
                    message = "Syncing notification channels"
                )
            }

            // The sync outcome is the worker's final Result.
            syncNotificationChannels()
        }

    private suspend fun syncNotificationChannels(): Result {
        when (val either = syncPushChannelPreferences()) {
            is Either.Left -> {
                val failure = either.value
                logger.w(
                    message = "Failed to sync push notifications: ${failure.message}",
                    feature = TAG
                )
                // A failed sync returns retry, so WorkManager reschedules the job under its
                // backoff policy instead of marking it finished.
                return Result.retry()
            }
            is Either.Right -> {
                val notificationPreferences = either.value
                // System notification channels are updated only after a successful sync, using the
                // list the sync returned.
                notificationPresenter.updateNotificationChannels(notificationPreferences)
                return Result.success()
            }
        }
    }

    companion object {
        private val TAG = Feature.PushNotifications.name
    }
}
