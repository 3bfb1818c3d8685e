/*
 * Runs background tasks on one shared executor that is created when the class loads. Callers pass
 * work to queueTask and reach the executor only through the test accessor.
 */
package com.callevik.attendee.utils;

import android.support.annotation.VisibleForTesting;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of network threads where tasks can be added.
 */
public class NetworkThreadPool {
    private static final String TAG = NetworkThreadPool.class.getSimpleName();

    private static final int CORE_POOL_SIZE = 10;
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private static NetworkThreadPool sInstance = new NetworkThreadPool();

    private final BlockingQueue<Runnable> mWorkQueue;
    private final ThreadPoolExecutor mThreadPoolExecutor;

    private NetworkThreadPool() {
        mWorkQueue = new LinkedBlockingQueue<>();
        // Core and maximum sizes are both 10 and the queue is unbounded, so at most 10 tasks run
        // at once and extra tasks wait in FIFO order. The one-second keep-alive applies to no
        // thread, because there are never more threads than the core size.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE, CORE_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mWorkQueue);
    }

    public static void queueTask(Runnable task) {
        sInstance.mThreadPoolExecutor.execute(task);
    }

    //region Test API
    @VisibleForTesting
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return sInstance.mThreadPoolExecutor;
    }
    //endregion
}
