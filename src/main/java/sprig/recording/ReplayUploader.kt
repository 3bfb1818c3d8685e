/*
 * Uploads a session replay file in the background through WorkManager and reports the outcome to a
 * caller-supplied handler. upload resolves the file, records the request in SessionUploadQueue,
 * enqueues an UploadWorker job, then watches that job from the main thread. The queue entry is
 * removed once the job ends in SUCCEEDED or FAILED.
 */
package sprig.recording

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.userleap.EventName
import com.userleap.SprigEvent
import com.userleap.internal.data.ReplayRequest
import com.userleap.internal.sessions.util.UploadWorker
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sprig.activity.ActivityTracker
import sprig.result.UploadResult
import sprig.sessions.SessionUploadQueue
import sprig.survey.EventTracker
import sprig.upload.RecordingUploader

class ReplayUploader(val replayRequest: ReplayRequest) : RecordingUploader {

    override fun upload(completionHandler: (result: UploadResult) -> Unit) {

        val currentActivity = ActivityTracker.getCurrentActivity()

        // This return, and the one for a missing file URL below, exit without calling
        // completionHandler.
        if (currentActivity == null) {
            return
        }

        val replayFileUrl = replayRequest.sessionRecordingFileUrl ?: return

        // The URL is turned into an absolute path, and its parent directory is also passed to the
        // worker as "directory".
        val sessionFilePath = File(replayFileUrl.toURI()).absolutePath

        // The request is queued before the work is enqueued, so the entry exists before any
        // outcome can remove it.
        SessionUploadQueue.get().queueSessionForUploading(replayRequest)

        // Retries back off exponentially from one minute, so the waits are about 1, 2, then 4
        // minutes.
        val uploadRequest = OneTimeWorkRequestBuilder<UploadWorker>()
            .setInputData(
                workDataOf(
                    "upload URL" to replayRequest.generateVideoUploadUrlPayloadAsJsonString,
                    "file name" to sessionFilePath,
                    "directory" to File(sessionFilePath).parent
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1L,
                TimeUnit.MINUTES
            )
            .build()

        WorkManager.getInstance(currentActivity).enqueue(uploadRequest)

        // Observing the work's progress needs a lifecycle owner, so it runs on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            // The activity is looked up again because it may have changed by the time this
            // main-thread coroutine runs.
            val currentActivity1 = ActivityTracker.getCurrentActivity()

            if (currentActivity1 is LifecycleOwner) {
                val lifecycleOwner: LifecycleOwner = currentActivity1
                // Observation is bound to the activity's lifecycle, so if that activity is
                // destroyed first, this observer gets no further updates.
                WorkManager.getInstance(currentActivity)
                    .getWorkInfoByIdLiveData(uploadRequest.id)
                    .observe(lifecycleOwner, Observer { workInfo ->
                        val status = workInfo.state
                        // Only SUCCEEDED and FAILED act; any other state, CANCELLED included, does
                        // nothing.
                        when (status) {
                            WorkInfo.State.SUCCEEDED -> {
                                SessionUploadQueue.get().removeSessionFromUploadQueue(replayRequest)
                                // Only success emits REPLAY_UPLOAD_COMPLETED.
                                EventTracker.onEvent(SprigEvent(EventName.REPLAY_UPLOAD_COMPLETED, null))
                                completionHandler(
                                    UploadResult.UploadSuccess(replayFileUrl)
                                )
                            }
                            WorkInfo.State.FAILED -> {
                                SessionUploadQueue.get().removeSessionFromUploadQueue(replayRequest)
                                completionHandler(
                                    UploadResult.UploadFailure(Exception("Upload failed"))
                                )
                            }
                            else -> {
                            }
                        }
                    })
            } else {
                completionHandler(
                    UploadResult.UploadFailure(
                        IllegalStateException("Current activity is not a LifecycleOwner")
                    )
                )
            }
        }
    }
}
