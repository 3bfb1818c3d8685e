package com.callevik.shared.utilities;

import android.support.annotation.VisibleForTesting;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Queue network tasks in a threadpool.
 */
public class NetworkThreadPool {
    private static final int CORE_POOL_SIZE = 10;

    /**
     * With core equal to max and core timeout left off, this keep-alive has no effect.
     */
    private static final int KEEP_ALIVE_TIME = 1;

    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    // A queue of Runnables
    private final BlockingQueue<Runnable> mWorkQueue = new LinkedBlockingQueue<>();

    // A managed pool of background threads
    private final ThreadPoolExecutor mThreadPoolExecutor;

    private static NetworkThreadPool sInstance = new NetworkThreadPool();

    private NetworkThreadPool() {
        // Core and max size are equal, so the pool stays at ten threads. The unbounded queue holds
        // extra tasks, and execute never rejects them while the pool is running.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                CORE_POOL_SIZE,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                mWorkQueue);
    }

    /**
     * Runs the provided task when it can be run by the {@link ThreadPoolExecutor}
     * @param runnable
     */
    public static void queueTask(Runnable runnable) {
        sInstance.mThreadPoolExecutor.execute(runnable);
    }

    @VisibleForTesting
    static public ThreadPoolExecutor getThreadPoolExecutor() {
        return sInstance.mThreadPoolExecutor;
    }
}
