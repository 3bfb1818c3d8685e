package com.callevik.shared.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.fragments.CommonFragment;

import java.lang.ref.WeakReference;

/**
 * Simple async task to perform an API request.  If the ApiTask isn't canceled, or was canceled
 * between creation and the attempt to start it, it will be automatically be run when start() is
 * called on it, and the following happen (in order):
 *
 * - onBackgroundThread() is called, in a background thread
 * - If the result of onBackgroundThread() is valid and the ApiTask hasn't been canceled, onMainThread() is then called
 * - If the onBackgroundThread() encounters an error and the ApiTask hasn't been canceled, onMainThreadError() is called
 */
public abstract class ApiTask<FragmentClassT extends CommonFragment, ResponseClassT> implements Runnable {

    @NonNull
    private Context mContext;

    @NonNull
    private WeakReference<FragmentClassT> mFragmentRef;

    private boolean mIsRunning;

    /**
     * Holds only the application context and a weak reference to the fragment, so a queued task
     * does not keep the fragment alive.
     */
    public ApiTask(@NonNull FragmentClassT fragment) {
        // Throws if the fragment is not yet attached, because getContext() is then null.
        mContext = fragment.getContext().getApplicationContext();
        mFragmentRef = new WeakReference<>(fragment);
        mIsRunning = false;
        fragment.registerApiTask(this);
    }

    @Override
    public final void run() {
        try {
            ResponseClassT response = null;
            ConnectionException exception = null;

            try {
                response = onBackgroundThread();
            } catch (ConnectionException e) {
                ELog.i("Caught exception from ApiTask: " + e);
                exception = e;
            }

            FragmentClassT fragment = mFragmentRef.get();

            if (fragment != null) {
                final ConnectionException finalException = exception;
                final ResponseClassT finalResult = response;

                // Results are posted to the main thread. They are dropped if the task was canceled
                // or the fragment has lost its context by the time the post runs.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mFragmentRef.get() != null && fragment.getContext() != null) {
                        if (finalException != null) {
                            onMainThreadError(fragment, finalException);
                        } else {
                            onMainThread(fragment, finalResult);
                        }
                    }
                });
            }
        }
        finally {
            // Always unregisters and clears the running flag, even if onBackgroundThread throws
            // something other than ConnectionException.
            FragmentClassT fragment = mFragmentRef.get();
            if (fragment != null) {
                fragment.unregisterApiTask(this);
            }
            mIsRunning = false;
        }
    }

    /**
     * Sets mIsRunning before queuing, so isRunning() is already true while the task waits in the
     * pool.
     */
    public void start() {
        mIsRunning = true;
        NetworkThreadPool.queueTask(this);
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Clearing the weak reference makes run() skip the main-thread callbacks. It does not stop
     * onBackgroundThread if that is already executing.
     */
    public void cancel() {
        FragmentClassT fragment = mFragmentRef.get();
        if (fragment != null) {
            mFragmentRef.clear();
            fragment.unregisterApiTask(this);
        }
    }

    // Called in a background thread.
    //
    // Should either: return a ResponseClassT object upon success, or throw a ConnectionException if an
    //		error is encountered (you can throw in response to a ServerResponse being valid but not
    //		successful, also)
    //
    // If this method throws a ConnectionException, onMainThreadError() is called, otherwise, the
    //		object returned by this method is passed to onMainThread()
    protected abstract ResponseClassT onBackgroundThread() throws ConnectionException;

    // Called in a main thread upon a successful response from onBackgroundThread()
    protected abstract void onMainThread(@NonNull FragmentClassT fragment, ResponseClassT result);

    // Called in a main thread upon an error response from onBackgroundThread()
    protected abstract void onMainThreadError(@NonNull FragmentClassT fragment, @NonNull ConnectionException exception);
}
