package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.legacy.common.logs.ELog;
import com.callevik.legacy.network.utilities.networking.NetworkThreadPool;
import com.callevik.utilities.EventBusHelper;

/**
 * Base for work run on the network thread pool; results go out on the event bus. Subclasses put
 * their work in runInBackground.
 */
public abstract class CallevikNetworkTask implements Runnable {
    private static final String TAG = CallevikNetworkTask.class.getSimpleName();

    /**
     * A "stop" signal that should be posted when the model is notified that the current
     * login token is not authorized to do whatever it just did with the network.
     */
    public static class UnauthorizedTokenBroadcast {}

    /**
     * A "stop" signal that should be posted when the model is notified that the current user
     * is not authorized to view the event they are trying to experience.
     */
    public static class UnauthorizedEventBroadcast {}

    private final Context mContext;

    public CallevikNetworkTask(Context context) {
        // Keeps only the application context so a queued task does not hold an Activity alive.
        mContext = context.getApplicationContext();
    }

    public void enqueue() {
        NetworkThreadPool.Companion.getThreadPoolExecutor().execute(this);
    }

    @Override
    public final void run() {
        ELog.i("running " + getClass().getName(), null);
        long start = System.currentTimeMillis();
        runInBackground();
        long millis = System.currentTimeMillis() - start;
        ELog.i(String.format("finished %s in %.2f seconds", getClass().getName(), millis / 1000f), null);
    }

    public Context getContext() {
        return mContext;
    }

    public abstract void runInBackground();

    public void post(@NonNull Object obj) {
        // Checked at runtime as well because the NonNull annotation is not enforced.
        if (obj == null) {
            throw new NullPointerException("can't post null object to eventbus");
        }
        EventBusHelper.getEventBus().post(obj);
    }
}
