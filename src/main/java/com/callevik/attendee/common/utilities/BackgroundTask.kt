/*
 * Runs the supplied function on a new thread and hands its result or failure back through runOnUI,
 * unless cancel has been called. The cancelled flag is checked before posting and again inside the
 * posted block, so a cancel that lands in between still stops the callback.
 */
package com.callevik.attendee.common.utilities

import com.callevik.common.utilities.runOnUI
import com.callevik.network.utilities.transport.ConnectionException

class BackgroundTask<T>(private val backProcess: () -> T) {
    private var executingThread: Thread? = null

    @Volatile
    var cancelled = false
        private set

    /**
     * Sets the flag first, then interrupts the worker thread, if execute has run.
     */
    fun cancel() {
        cancelled = true
        executingThread?.interrupt()
    }

    fun execute(data: (T) -> Unit, exception: (ConnectionException) -> Unit) {
        val thread = Thread {
            try {
                val dataResult = backProcess()
                if (!cancelled) {
                    runOnUI {
                        if (!cancelled) data(dataResult)
                    }
                }
            } catch (e: InterruptedException) {
            } catch (e: ConnectionException) {
                if (!cancelled) {
                    runOnUI {
                        if (!cancelled) exception(e)
                    }
                }
            } catch (e: Exception) {
                // Any other failure is wrapped in a ConnectionException for the callback.
                if (!cancelled) {
                    runOnUI {
                        if (!cancelled) exception(ConnectionException(e))
                    }
                }
            }
        }

        thread.start()
        executingThread = thread
    }
}
