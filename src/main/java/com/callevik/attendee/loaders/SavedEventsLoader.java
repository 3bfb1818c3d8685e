/*
 * Loads the bookmarked events from SavedEventDao on a background thread, and reloads them whenever
 * a saved-events sync reports success. The loader listens on the shared event bus only between
 * onStartLoading, which registers it, and onStopLoading, which unregisters it.
 */
package com.callevik.attendee.loaders;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.utilities.EventBusHelper;

import java.util.List;

public class SavedEventsLoader extends AsyncTaskLoader<List<NewEventDetails>> {
    private static final String TAG = SavedEventsLoader.class.getSimpleName();

    List<NewEventDetails> mEvents;

    public SavedEventsLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // A list kept from earlier is delivered at once, so the UI has data before the forced
        // reload below finishes.
        if (mEvents != null) {
            deliverResult(mEvents);
        }

        EventBusHelper.getEventBus().register(this);
        forceLoad();
    }

    /**
     * on SavedEventsSyncStatus success reload the list
     * @param savedStatus the result of the saved events sync
     */
    public void onEventMainThread(SavedEventsSyncNetworkTask.SavedEventsSyncStatus savedStatus) {
        // A failed sync re-delivers the current list unchanged instead of querying the database
        // again. A successful sync starts a fresh background load.
        if (!savedStatus.isSuccess()) {
            deliverResult(mEvents);
        } else {
            forceLoad();
        }
    }

    @Override
    public List<NewEventDetails> loadInBackground() {
        return SavedEventDao.getDao(getContext()).bookmarked();
    }


    @Override
    protected void onStopLoading() {
        super.onStopLoading();
        EventBusHelper.getEventBus().unregister(this);
    }
}
