package com.callevik.attendee.utilities

import com.callevik.common.utilities.runOnUI
import com.callevik.network.utilities.transport.ConnectionException

/** Offload work to background thread to prevent blocking main UI thread. */
class BackgroundTask<T>(private val backProcess: () -> T) {
    /**
     * Holds the worker started by execute; each call replaces it, so only the latest thread is
     * referenced.
     */
    private var executingThread: Thread? = null
    /**
     * Only read by the worker after the work finishes, so setting it cannot stop work already
     * running, only suppress callbacks.
     */
    var cancelled = false
        private set

    /**
     * Executes work in background thread and forwards result to main thread. [data] and [exception]
     * callbacks will be executed only if task hasn't been [cancelled].
     */
    fun execute(data: (T) -> Unit, exception: (ConnectionException) -> Unit) {
        // Every call starts a new thread; calling execute twice runs backProcess twice.
        executingThread =
            Thread {
                    try {
                        // Execute work in current thread
                        val result = backProcess.invoke()

                        if (!cancelled) {
                            // If not cancelled, invoke callback on UI thread
                            runOnUI { data.invoke(result) }
                        }
                    } catch (e: InterruptedException) {
                        // Interrupted: no callback is invoked
                    } catch (e: ConnectionException) {
                        if (!cancelled) {
                            // If not cancelled, invoke callback on UI thread
                            runOnUI { exception.invoke(e) }
                        }
                    } catch (e: Exception) {
                        // Any other exception is wrapped in ConnectionException so callers handle
                        // a single failure type.
                        if (!cancelled) {
                            // If not cancelled, invoke callback on UI thread
                            runOnUI { exception.invoke(ConnectionException(e)) }
                        }
                    }
                }
                .apply { start() }
    }

}
