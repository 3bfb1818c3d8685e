package com.callevik.shared.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.EventBusHelper;
import com.callevik.shared.utilities.NetworkThreadPool;

import java.util.Locale;

/**
 * Network tasks that should run in the background, not on the main thread.
 */
public abstract class CallevikNetworkTask implements Runnable {
    private final Context mContext;

    public CallevikNetworkTask(Context context) {
        // The application context is kept so a queued task never holds an Activity alive while it
        // waits or runs.
        mContext = context.getApplicationContext();
    }

    /**
     * Request this task to run when it gets its turn on the threadpool
     */
    public void enqueue() {
        NetworkThreadPool.queueTask(this);
    }

    @Override
    public final void run() {
        ELog.i("running " + this.getClass().getName());
        long start = System.currentTimeMillis();
        // If this throws, the "finished" line is never logged.
        runInBackground();
        // Elapsed milliseconds become seconds, e.g. 1530 ms logs as 1.53.
        float seconds = (System.currentTimeMillis() - start) / 1000.0F;
        ELog.i(String.format(Locale.US, "finished %s in %.2f seconds",
                this.getClass().getName(), seconds));
    }

    public abstract void runInBackground();

    public Context getContext() {
        return mContext;
    }

    /**
     * Event bus message indicating that the user's token is no longer accepted by the
     * Callevik servers.
     */
    public static class UnauthorizedEventBroadcast {
    }

    /**
     * Event bus message indicating that the credentials used are no longer valid with the
     * Callevik servers.
     */
    public static class UnauthorizedTokenBroadcast {
    }

    /**
     * Helper method to send messages over the eventbus.
     *
     * @param obj Cannot be null.
     */
    public void post(@NonNull Object obj) {
        // Checked at runtime because the annotation alone does not stop a null caller.
        if (obj == null) throw new NullPointerException("can't post null object to eventbus");
        EventBusHelper.getEventBus().post(obj);
    }
}
