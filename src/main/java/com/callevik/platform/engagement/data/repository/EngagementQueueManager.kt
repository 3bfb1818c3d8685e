/*
 * Buffers engagement request bodies in memory and sends them to the network datasource in batches
 * of at most ten, with all queue and backoff state guarded by one mutex. Sending starts from
 * logEngagement once ten events are queued, or from each timerFlow emission while the queue is
 * non-empty, but only when no backoff is pending. A transient failure keeps the failed batch and
 * schedules an exponential wait. A non-transient failure, or too many transient ones, drops that
 * batch.
 */
package com.callevik.platform.engagement.data.repository

import android.util.Log
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.Unknown
import com.callevik.platform.engagement.data.model.EngagementResult
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasource
import com.callevik.platform.engagement.data.network.requests.EngagementRequestBody
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EngagementQueueManager(
    private val engagementNetworkDatasource: EngagementNetworkDatasource,
    scope: CoroutineScope,
    timerFlow: Flow<Unit>,
    initialQueue: List<EngagementRequestBody> = emptyList(),
    private val timeProvider: () -> Long = System::currentTimeMillis,
    private val logger: (String) -> Unit = { msg -> Log.w("EngagementQueueManager", msg) },
) {
  // Starts as a copy of initialQueue; the oldest events sit at the front, and batches are taken
  // from there.
  private val engagementEventsQueue: MutableList<EngagementRequestBody> =
      initialQueue.toMutableList()

  private val mutex = Mutex() // To ensure thread safety

  // Counts consecutive transient failures since the last success or drop; zero means no backoff is
  // in effect.
  private var retryCount = 0
  private var nextRetryTimeMillis: Long = 0

  init {
    timerFlow
        .onEach {
          // Shares the mutex with logEngagement, so a timer tick and a caller never send or change
          // the queue at the same time.
          mutex.withLock {
            if (engagementEventsQueue.isNotEmpty() && isReadyToRetry()) {
              sendBatches()
            }
          }
        }
        .launchIn(scope)
  }

  suspend fun logEngagement(
      engagementRequestBody: EngagementRequestBody
  ): Either<NetworkFailure, EngagementResult> = mutex.withLock {
    engagementEventsQueue.add(engagementRequestBody)

    // With no backoff pending, this sends as soon as the queue holds ten events; during a backoff
    // the event just stays queued and Enqueued is returned.
    if (engagementEventsQueue.size >= MAX_BATCH_SIZE && isReadyToRetry()) {
      // Sends the queued events in batches
      return sendBatches()
    }

    return Either.Right(EngagementResult.Enqueued)
  }

  private suspend fun sendBatches(): Either<NetworkFailure, EngagementResult> {
    // Return the final result or error status
    var finalResult: Either<NetworkFailure, EngagementResult> =
        Either.Right(EngagementResult.Enqueued)
    var processedCount = 0
    while (engagementEventsQueue.isNotEmpty()) {
      // Create a batch
      val currentBatchSize = kotlin.math.min(engagementEventsQueue.size, MAX_BATCH_SIZE)
      val batch = engagementEventsQueue.take(currentBatchSize)
      // Keeps only the size of the batch being sent, so a failure below drops just that batch and
      // not the earlier ones already removed.
      processedCount = currentBatchSize

      finalResult = engagementNetworkDatasource.logEngagement(batch)
      if (finalResult.isRight()) {
        // Batch sent successfully, remove it from the queue
        engagementEventsQueue.subList(0, currentBatchSize).clear()
        resetBackoffState()
      } else {
        // Failure; break out of loop to handle it below
        break
      }
    }

    // A Right here means the loop emptied the queue, so the last batch's success is returned.
    if (finalResult.isRight()) return finalResult

    // Apply backoff for transient failures, drop the batch otherwise
    val failure = finalResult.error()
    if (failure.isTransientFailure()) {
      // Example: repeated transient failures raise retryCount to 1, 2 and 3, with waits of 10, 20
      // and 40 seconds; the fourth exceeds MAX_RETRIES and the batch is dropped.
      retryCount++
      if (retryCount > MAX_RETRIES) {
        logger("Dropping $processedCount engagement events after $MAX_RETRIES retries")
        engagementEventsQueue.subList(0, processedCount).clear()
        resetBackoffState()
      } else {
        nextRetryTimeMillis = calculateNextBackoffTime()
      }
    } else {
      logger("Dropping $processedCount engagement events due to non-transient failure: ${failure::class.simpleName}")
      engagementEventsQueue.subList(0, processedCount).clear()
      resetBackoffState()
    }

    return finalResult
  }

  private fun isReadyToRetry(): Boolean {
    // Compares the clock with an absolute deadline, so sending is never delayed while no failure
    // is pending.
    return retryCount == 0 || timeProvider() >= nextRetryTimeMillis
  }

  private fun NetworkFailure.isTransientFailure(): Boolean =
      this is NoInternet || this is Timeout || this is ServerFailure || this is Unknown

  private fun calculateNextBackoffTime(): Long {
    // A retryCount of 1, 2 or 3 gives 10000, 20000 or 40000 ms, each within the 40000 ms cap.
    val exponentialTimeout = (INITIAL_TIMEOUT_MILLIS * 2.0.pow((retryCount - 1).toDouble())).toLong()
    val timeoutDuration = min(exponentialTimeout, MAX_TIMEOUT_MILLIS)

    return timeProvider() + timeoutDuration
  }

  private fun resetBackoffState() {
    retryCount = 0
    nextRetryTimeMillis = 0
  }

  companion object {
    const val MAX_BATCH_SIZE = 10
    const val MAX_RETRIES = 3

    // Exponential backoff bounds
    const val INITIAL_TIMEOUT_MILLIS = 10_000L
    const val MAX_TIMEOUT_MILLIS = 40_000L
  }
}
