/*
 * Keeps bookmarked events locally and tracks their sync state with the server through two flags
 * per row: is_synced and to_delete. A local bookmark or removal goes through markEvent with
 * fullyInSync false, leaving a dirty row (a removal leaves a row with to_delete true); once the
 * server confirms, markClean either marks the row synced or deletes it. updateFromServer replaces
 * local state with a full server list in one batch by marking all rows dirty, re-saving each
 * received event as clean, then deleting whatever is still dirty. Readers such as bookmarked and
 * isBookmarked treat any row with to_delete false as bookmarked, whatever its sync state.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.SavedEvent;
import com.callevik.shared.database.DatabaseHelper;
import com.callevik.shared.database.CallevikDao;
import com.callevik.shared.utilities.ELog;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SavedEventDao extends CallevikDao<SavedEvent> {

    public SavedEventDao(ConnectionSource connectionSource, Class<SavedEvent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static SavedEventDao getDao(Context context) {
        //noinspection unchecked
        return (SavedEventDao) DatabaseHelper.withContext(context).getCustomDao(SavedEvent.class, context);
    }

    /**
     * Returns every row not yet confirmed by the server, both pending saves and pending removals;
     * SQL errors are rethrown unchecked.
     */
    public List<SavedEvent> unsynced() {
        try {
            QueryBuilder<SavedEvent, String> qb = queryBuilder();
            qb.where().eq("is_synced", new SelectArg(false));
            return qb.query();
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the events of all rows not marked for removal, earliest event_start first with
     * event_id breaking ties; rows whose getEvent is null are skipped, and the elapsed time is
     * logged even when the query fails.
     */
    @WorkerThread
    public List<DestinationEvent> bookmarked() {
        long now = System.currentTimeMillis();
        try {
            QueryBuilder<SavedEvent, String> qb = queryBuilder();
            qb.where().eq("to_delete", new SelectArg(false));
            qb.orderBy("event_start", true);
            qb.orderBy("event_id", true);
            List<SavedEvent> savedEvents = qb.query();
            List<DestinationEvent> result = new ArrayList<>();
            for (SavedEvent event : savedEvents) {
                //no need to check isSynced; if it's in the db, it's saved
                if (event.getEvent() != null)
                    result.add(event.getEvent());
            }
            return result;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        } finally {
            ELog.i("inflating bookmark IDs took " + (System.currentTimeMillis() - now) + " ms");
        }
    }

    public enum Status {
        /**
         * Marks this event as saved.
         */
        SAVE,

        /**
         * Marks this event as removed.
         */
        REMOVE
    }

    /**
     * Applies a server confirmation for one event and returns whether any row changed. With
     * isFromServerState false the change is guarded by to_delete, so a save confirmation does not
     * mark a row synced if the user removed it meanwhile, and a removal confirmation does not
     * delete a row the user re-saved; with true the guard is dropped.
     */
    public boolean markClean(String id, Status saveOrRemove, boolean isFromServerState) {
        boolean success;
        try {
            if (saveOrRemove == Status.SAVE) {
                //saving locally. Clear the dirty bit, only if it was saved.
                UpdateBuilder<SavedEvent, String> ub = updateBuilder();
                // Only a true isFromServerState skips the to_delete condition; otherwise only a
                // row still wanted as a bookmark gets is_synced set.
                Where<SavedEvent, String> where = ub.where().eq("event_id", new SelectArg(id));
                if (!isFromServerState)
                    where.and().eq("to_delete", new SelectArg(false));
                ub.updateColumnValue("is_synced", new SelectArg(true));
                success = ub.update() > 0;
            } else {
                //removing locally. totally delete the row.
                DeleteBuilder<SavedEvent, String> db = deleteBuilder();
                // Deletes the row outright rather than flagging it, so a later isBookmarked
                // returns false and unsynced no longer lists it.
                Where<SavedEvent, String> where = db.where().eq("event_id", new SelectArg(id));
                if (!isFromServerState)
                    where.and().eq("to_delete", new SelectArg(true));
                success = db.delete() > 0;
            }
            return success;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets is_synced false on every row; used by updateFromServer as the first step of its
     * mark-and-sweep.
     */
    void markAllDirty() {
        try {
            UpdateBuilder<SavedEvent, String> ub = updateBuilder();
            ub.updateColumnValue("is_synced", new SelectArg(false));
            ub.update();
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs inside callBatchTasks so the three steps apply together. Example: local rows A synced
     * and B pending, server list [A, C] gives A refreshed and synced, C created and synced, and B
     * deleted because it stayed dirty.
     */
    public void updateFromServer(@NonNull final List<DestinationEvent> events) {
        try {
            callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    //first, mark everything as dirty.
                    markAllDirty();

                    //then mark the ids received as clean and saved.
                    for (DestinationEvent event : events) {
                        // Passing fullyInSync true sets is_synced and clears to_delete, which
                        // removes the row from the unsynced sweep below.
                        markEvent(event, Status.SAVE, true);
                    }

                    //everything still dirty was not received, so remove it.
                    List<SavedEvent> dirtyEvents = unsynced();
                    // Anything still dirty was absent from the server list, including rows only
                    // changed locally, and is deleted without the to_delete guard.
                    for (SavedEvent dirty : dirtyEvents) {
                        markClean(dirty.mEventId, Status.REMOVE, true);
                    }
                    return null;
                }
            });
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Upserts the row for the event's destination id with the given flags; SAVE clears to_delete
     * and refreshes the stored event data, REMOVE sets to_delete.
     */
    public void markEvent(DestinationEvent freshlyBookmarkedEvent, Status action, boolean fullyInSync) {
        try {
            QueryBuilder<SavedEvent, String> qb = queryBuilder();
            qb.where().eq("event_id", new SelectArg(freshlyBookmarkedEvent.getDestinationId()));
            // At most the first matching row is used; null means the event has no row yet.
            SavedEvent alreadySaved = qb.queryForFirst();

            if (action == Status.SAVE) {
                if (alreadySaved != null) {
                    //update either way
                    alreadySaved.updateFrom(freshlyBookmarkedEvent);
                    alreadySaved.mIsSynced = fullyInSync;
                    alreadySaved.mToDelete = false;

                    update(alreadySaved);
                } else {
                    //not saved. save it
                    SavedEvent savedEvent = new SavedEvent(freshlyBookmarkedEvent);
                    savedEvent.mIsSynced = fullyInSync;
                    savedEvent.mToDelete = false;

                    create(savedEvent);
                }
            } else {
                //remove
                if (alreadySaved != null) {
                    alreadySaved.mToDelete = true;
                    alreadySaved.mIsSynced = fullyInSync;
                    update(alreadySaved);
                } else {
                    //no entry yet, so make one that's toDelete.
                    SavedEvent tombstone = new SavedEvent(freshlyBookmarkedEvent);
                    // A removal for an event with no row still leaves a to_delete row, so the
                    // removal stays pending until markClean or updateFromServer clears it.
                    tombstone.mIsSynced = fullyInSync;
                    tombstone.mToDelete = true;
                    create(tombstone);
                }
            }
        } catch (final SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts rows for the event's destination id that are not marked for removal; an SQLException
     * is logged and reported as not bookmarked.
     */
    public synchronized boolean isBookmarked(@NonNull DestinationEvent event) {
        boolean result = false;
        try {
            long count = queryBuilder().where()
                    .eq("event_id", new SelectArg(event.getDestinationId()))
                    .and()
                    .eq("to_delete", false)
                    .countOf();
            if (count > 0)
                result = true;
        } catch (SQLException e) {
            ELog.e("error", e);
        }
        return result;
    }

}
