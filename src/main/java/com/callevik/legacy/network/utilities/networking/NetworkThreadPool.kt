package com.callevik.legacy.network.utilities.networking

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared pool of [Thread]s used to handle network requests.
 *
 * The threads are recycled instead of being created & destroyed for each request. This class
 * handles the instantiation of the threads
 */
class NetworkThreadPool private constructor() {
    /**
     * The executor that is used to execute the network requests
     */
    private val threadPoolExecutor: ThreadPoolExecutor

    /**
     * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past 10
     * threads; extra requests wait in the queue.
     */
    init {
        // number of threads kept in the pool
        val corePoolSize = 10

        // max number of threads that we will spawn to handle parallel requests
        val maximumPoolSize = 10

        // amount of time to wait before killing threads that are sitting idle
        val keepAliveTime: Long = 1

        // the time unit for keeping alive the threads
        val keepAliveTimeUnit = KEEP_ALIVE_TIME_UNIT

        // thread safe blocking queue used to store the requests until a thread can
        // handle them
        val workQueue = LinkedBlockingQueue<Runnable>()

        // instantiate the executor
        threadPoolExecutor = ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            keepAliveTimeUnit,
            workQueue
        )
    }

    companion object {
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
        val threadPoolExecutor: ThreadPoolExecutor
            get() = instance.threadPoolExecutor

        /**
         * Built lazily on first access to threadPoolExecutor; the default lazy mode is
         * synchronized, so only one pool is ever created.
         */
        private val instance: NetworkThreadPool by lazy { NetworkThreadPool() }
    }
}
