package com.callevik.attendee.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callevik.legacy.common.logs.ELog;
import com.callevik.legacy.network.utilities.networking.NetworkThreadPool;
import com.callevik.legacy.network.utilities.transport.ConnectionException;
import com.callevik.shared.fragments.CommonFragment;

import java.lang.ref.WeakReference;

/**
 * An ApiTask is a simple asynchronous task designed for making synchronous API calls on a background thread,
 * as an asynchronous operation, and handling the result.
 *
 * These tasks watch the fragment and, if the fragment is lost, skip their main thread work.
 */
public abstract class ApiTask<FragmentClassT extends CommonFragment, ResponseClassT> implements Runnable {

    /**
     * Application context, so getContext() keeps working after the fragment is gone without
     * holding the fragment or its activity alive.
     */
    private Context mContext;

    /**
     * Held weakly so a queued or running task never keeps the fragment alive. Clearing this
     * reference is also how cancel() works.
     */
    private WeakReference<FragmentClassT> mFragmentRef;

    private boolean mIsRunning;

    /**
     * Main constructor.
     * @param fragment The fragment to watch; its app context is kept by this task.
     */
    public ApiTask(FragmentClassT fragment) {
        // The fragment must be attached here; a detached fragment has no context and this line
        // throws.
        mContext = fragment.getContext().getApplicationContext();
        mFragmentRef = new WeakReference<>(fragment);
        mIsRunning = false;
    }

    @Override
    public final void run() {
        try {
            ConnectionException exception = null;
            ResponseClassT result = null;

            try {
                //Perform the query on this background thread
                result = onBackgroundThread();
            } catch (ConnectionException e) {
                ELog.i("Caught exception from ApiTask: " + e, e);
                exception = e;
            }

            // Read only after the background call returns. Null means the task was cancelled or
            // the fragment was collected, so neither callback runs and any exception is only
            // logged.
            final FragmentClassT fragment = mFragmentRef.get();
            if (fragment != null) {
                final ConnectionException finalException = exception;
                final ResponseClassT finalResult = result;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // skip a task canceled since the post, and prevent a crash when the fragment
                    // isn't attached anymore
                    if (mFragmentRef.get() == null || fragment.getContext() == null) {
                        return;
                    }

                    if (finalException != null) {
                        //We encountered an error, trigger the error handler
                        onMainThreadError(fragment, finalException);
                    } else {
                        onMainThread(fragment, finalResult);
                    }

                });
            }
        } finally {
            // Reset even when onBackgroundThread throws an unchecked exception. It is reset before
            // the posted callback runs, so isRunning() can be false while a callback is still
            // pending.
            mIsRunning = false;
        }
    }

    public void start() {
        // Set before queueing so isRunning() is true at once, not only when a pool thread picks
        // the task up.
        mIsRunning = true;
        NetworkThreadPool.Companion.getThreadPoolExecutor().execute(this);
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Attempt to cancel this task.  An attempt will be made, but success is not guaranteed.  Successfully
     * canceled tasks will finish without executing their main thread tasks.
     */
    public void cancel() {
        FragmentClassT fragment = mFragmentRef.get();
        if (fragment != null) {
            // This stops callbacks that have not run yet, even when their results are already
            // posted. A background call already in progress still completes.
            mFragmentRef.clear();
        }
    }

    /**
     * The "body" of the API task.
     * @return The result of the API call.
     * @throws ConnectionException An exception thrown during the task.
     */
    protected abstract ResponseClassT onBackgroundThread() throws ConnectionException;

    protected abstract void onMainThread(FragmentClassT fragment, ResponseClassT response);

    protected abstract void onMainThreadError(FragmentClassT fragment, ConnectionException exception);

}
