package com.callevik.attendee.legacy.common.utilities

import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.network.utilities.transport.ConnectionException

/**
 * Configure Background process on to be executed on a separate Thread.
 */
open class BackgroundTask<T>(
  private val backProcess: () -> T,
) {
  private var cancelled = false
  private var executingThread: Thread? = null

  fun execute(data: (T) -> Unit, exception: (ConnectionException) -> Unit) {
    val thread = Thread {
      try {
        val result = backProcess()
        // Cancellation is checked only after backProcess finishes; a running process is never
        // stopped by it.
        if (!cancelled) {
          runOnUI {
            data(result)
          }
        }
        // An interrupted thread reports nothing.
      } catch (e: InterruptedException) {
        // In the event of a ConnectionException, check whether the task was cancelled, and if
        // not, pass the exception to the UI handler.
      } catch (e: ConnectionException) {
        if (!cancelled) {
          runOnUI {
            exception(e)
          }
        }
        // In the event of any other exception, wrap the exception in a ConnectionException and pass that.
      } catch (e: Exception) {
        if (!cancelled) {
          runOnUI {
            exception(ConnectionException(e))
          }
        }
      }
    }

    thread.start()
    // The thread is stored only after start(), so for a short time it runs before it is recorded.
    executingThread = thread
  }
}
