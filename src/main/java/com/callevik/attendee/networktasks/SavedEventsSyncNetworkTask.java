/*
 * Brings locally saved events and the server's bookmark list into agreement, then posts a
 * SavedEventsSyncStatus with the outcome. Syncs start only through syncSavedEvents, which queues
 * each task on one single-thread executor, so they run one after another; enqueue is blocked. A
 * run first pushes each unsynced local change. If the saved-events refresh is due, it then
 * downloads the server list and stores it. The whole cycle repeats whenever new local changes
 * appear during the download.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.SavedEvent;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.EventBusHelper;
import com.callevik.shared.utilities.RefreshUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Syncs saved events between local and server collections
 */
public class SavedEventsSyncNetworkTask extends CallevikNetworkTask {

    /**
     * Shared by every sync; with a single thread, two syncs started through syncSavedEvents never
     * overlap.
     */
    static Executor sSyncExecutor = Executors.newSingleThreadExecutor();

    public static void syncSavedEvents(Context context) {
        sSyncExecutor.execute(new SavedEventsSyncNetworkTask(context));
    }

    public SavedEventsSyncNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void enqueue() {
        throw new RuntimeException("Cannot enqueue, must use dedicated method");
    }

    @Override
    public void runInBackground() {
        Context context = getContext();
        // A logged-out user gets a failure status and no request is made.
        if (!AuthUtils.isLoggedIn(context)) {
           broadcastSyncCompleted(false);
            return;
        }

        try {
            sync();
        } catch (ConnectionException e) {
            ELog.i("Saved Events Sync failed", e);
            broadcastSyncCompleted(false);
            return;
        }

        broadcastSyncCompleted(true);
    }

    private void sync() throws ConnectionException {
        ELog.d("Synchronizing bookmarks");
        SavedEventDao dao = SavedEventDao.getDao(getContext());
        List<DestinationEvent> downloadedEvents;
        while (true) {
            //save any changes
            ELog.d("Pushing bookmarks");
            push();

            // If the refresh is not yet due, the run ends after the push without downloading and
            // still reports success.
            if (!RefreshUtils.needsRefresh(getContext(), RefreshUtils.Timeout.SAVED_EVENTS)) {
                return;
            }
            //get changes from server
            ELog.d("fetching bookmarks");
            downloadedEvents = AttendeeComponent.getComponent().destinationApi().getBookmarks();

            // The download is stored only when no local change is pending; otherwise the loop
            // pushes the new changes and fetches again.
            if (dao.unsynced().isEmpty()) {
                break;
            } else {
                ELog.d("Local state changed during fetch, starting again.");
            }
        }
        ELog.i("Storing bookmark state");
        dao.updateFromServer(downloadedEvents);

        // This is marked only after the server state is stored, so a run that aborts earlier
        // leaves the refresh due.
        RefreshUtils.markRefreshCompleted(getContext(), RefreshUtils.Timeout.SAVED_EVENTS);
    }

    private void push() throws ConnectionException {
        SavedEventDao dao = SavedEventDao.getDao(getContext());
        for(SavedEvent event : dao.unsynced()) {
            // Rows without an event object are skipped and stay unsynced.
            if (event.getEvent() != null) {
                ELog.d("updating "+event.getEvent().getName()+" to "+(event.mToDelete? "unsaved":"saved"));
                SavedEventDao.Status status = event.mToDelete? SavedEventDao.Status.REMOVE: SavedEventDao.Status.SAVE;
                try {
                    AttendeeComponent.getComponent().destinationApi().updateBookmark(event.getEvent(), status);
                } catch (ConnectionException e) {
                    // An existing bookmark still counts as done, so the row is marked clean. Any
                    // other error stops the push and reaches runInBackground.
                    if (e.getErrorCode() == ConnectionException.ErrorCode.BOOKMARK_ALREADY_EXISTS) {
                        //If this event was already bookmarked, don't bother trying again. And bury that error code.
                        ELog.i("Bookmark was already saved");
                    } else {
                        throw e;
                    }
                }
                dao.markClean(event.mEventId, status, false);
            }
        }
    }

    private void broadcastSyncCompleted(boolean success){
        EventBusHelper.getEventBus().post(new SavedEventsSyncStatus(success));
    }

    public static class SavedEventsSyncStatus {

        boolean mSuccess;

        public SavedEventsSyncStatus(boolean success) {
            mSuccess = success;
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
