/*
 * Process-wide pool of worker threads for network tasks, created lazily on the first call to
 * queueTask or getThreadPoolExecutor. Both calls go through the same single instance.
 */
package com.callevik.network.utilities.networking

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

class NetworkThreadPool private constructor() {
    /**
     * Core and maximum sizes are both 10 and the queue is unbounded, so at most 10 threads ever
     * run and further tasks wait in the queue. The one-second keep-alive applies only to threads
     * above the core size, so it never takes effect here.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(
            CORE_POOL_SIZE, CORE_POOL_SIZE,
            KEEP_ALIVE_TIME.toLong(), KEEP_ALIVE_TIME_UNIT,
            LinkedBlockingQueue()
    )

    companion object {

        private const val CORE_POOL_SIZE = 10
        private const val KEEP_ALIVE_TIME = 1
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
        private val instance: NetworkThreadPool by lazy { NetworkThreadPool() }

        @JvmStatic
        fun queueTask(task: Runnable) {
            instance.threadPoolExecutor.execute(task)
        }

        fun getThreadPoolExecutor(): ThreadPoolExecutor {
            return instance.threadPoolExecutor
        }
    }
}
