/*
 * Stores Janus experiment enrollments and events in the local database through two DAOs fetched
 * from DatabaseHelper, and answers which variant an experiment is in. Checkpoints and exposures
 * are written as JanusEvent rows, and each write is followed by JanusEventsReceiver.schedulePush.
 * getPendingEvents reads the queued rows, and clearPendingEvents later deletes exactly that list,
 * so the two are meant to be called in that order. updateEnrollments replaces the whole enrollment
 * table, and variantFor reads it back, where a DebugUtils override can win. SQL failures are
 * logged and not rethrown; reads fall back to an empty list or NOT_ENROLLED.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.shared.database.DatabaseHelper;
import com.callevik.shared.database.CallevikDao;
import com.callevik.shared.objects.JanusEnrollment;
import com.callevik.shared.objects.JanusEvent;
import com.callevik.shared.receivers.JanusEventsReceiver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Utility methods for Janus experiments.
 */

public class JanusHelper {

    /**
     * On SQLException the caller gets an empty list rather than null, so callers can iterate
     * without a null check.
     */
    public static List<JanusEnrollment> getEnrollments(Context context) {
        CallevikDao<JanusEnrollment> dao = enrollmentDao(context);
        List<JanusEnrollment> result;

        try {
            result = dao.queryForAll();
        } catch (SQLException e) {
            ELog.e("error getting enrollments", e);
            result = new ArrayList<JanusEnrollment>(0);
        }

        return result;
    }

    public static List<JanusEvent> getPendingEvents(Context context) {
        CallevikDao<JanusEvent> dao = eventDao(context);
        List<JanusEvent> result;

        try {
            // Rows come back ascending by the _id column, and on failure an empty list is
            // returned.
            result = dao.queryBuilder().orderBy("_id", true).query();
        } catch (SQLException e) {
            ELog.e("error getting pending events", e);
            result = new ArrayList<JanusEvent>(0);
        }

        return result;
    }

    /**
     * Deletes the given events; any recorded after the matching getPendingEvents call stay stored.
     */
    public static void clearPendingEvents(Context context, List<JanusEvent> events) {
        CallevikDao<JanusEvent> dao = eventDao(context);

        try {
            // Deletion goes by the passed objects, not by clearing the table, so rows created
            // after the read survive; if it fails, every row stays for the next push.
            dao.delete(events);
        } catch (SQLException e) {
            ELog.e("error deleting pending events", e);
        }
    }

    public static void recordCheckpoint(Context context, String name, boolean mandatory) {
        ELog.i("record checkpoint: " + name);

        // The name is logged before this check, but nothing is stored unless it passes:
        // "checkout_start" throws, while "android_checkout_start" is saved.
        if(!name.startsWith("android_")) {
            throw new RuntimeException("Checkpoint names must start with 'android_'");
        }

        try {
            eventDao(context).create(new JanusEvent(JanusEvent.EventType.CHECKPOINT, name, mandatory));
        } catch (SQLException e) {
            ELog.e("failed to record checkpoint", e);
        }

        // A push is scheduled even when the create above failed.
        JanusEventsReceiver.schedulePush(context);
    }

    public static void recordExposure(Context context, JanusEnrollment.Experiment experiment) {
        // When a debug override is set for this experiment, no exposure row is written and no push
        // is scheduled.
        if(DebugUtils.janusOverride(context, experiment) != null) {
            ELog.i("record exposure: " + experiment + " skipped! (overridden)");
            return;
        }

        ELog.i("record exposure: " + experiment);
        try {
            // Lowercasing with Locale.US keeps the stored name independent of the device language,
            // so a toString of "NEW_CHECKOUT" is stored as "new_checkout".
            eventDao(context).create(new JanusEvent(JanusEvent.EventType.EXPOSURE, experiment.toString().toLowerCase(Locale.US), false));
        } catch (SQLException e) {
            ELog.e("failed to record exposure", e);
        }

        JanusEventsReceiver.schedulePush(context);
    }

    public static void updateEnrollments(final Context context, final List<JanusEnrollment> enrollments) {
        final CallevikDao<JanusEnrollment> dao = enrollmentDao(context);

        try {
            // All deletes and inserts run inside a single callBatchTasks call, and the table is
            // cleared first, so experiments missing from the new list do not linger.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Delete existing enrollments.
                    dao.deleteBuilder().delete();

                    // Process new enrollments
                    for (JanusEnrollment enrollment : enrollments) {
                        if (enrollment.isEnrolled()) {
                            ELog.i("Experiment " + enrollment.getExperiment() + " is in variant " + enrollment.getVariant());
                        } else {
                            ELog.i("Experiment " + enrollment.getExperiment() + " is not enrolled");
                        }

                        // Every enrollment is stored, enrolled or not; only the log line differs.
                        dao.create(enrollment);
                    }

                    return null;
                }
            });
        } catch (SQLException e) {
            ELog.e("error storing enrollments", e);
        }
    }

    @NonNull
    public static JanusEnrollment.Variant variantFor(Context context, JanusEnrollment.Experiment experiment, boolean allowMock) {
        JanusEnrollment.Variant variant;

        // With allowMock set, a debug override is returned before the database is read.
        if (allowMock) {
            variant = DebugUtils.janusOverride(context, experiment);
            if (variant != null) {
                return variant;
            }
        }

        CallevikDao<JanusEnrollment> dao = enrollmentDao(context);

        try {
            // The query matches on the experiment_name column, and if there are several rows only
            // the first is used.
            List<JanusEnrollment> results = dao.queryForEq("experiment_name", experiment);
            if (!results.isEmpty()) {
                variant = results.get(0).getVariant();
                if (variant != null) {
                    return variant;
                }
            }

        } catch (SQLException e) {
            ELog.e("error getting experiment", e);
        }

        // Reached when there is no row, the row's variant is null or the query failed, so the
        // result is never null.
        return JanusEnrollment.Variant.NOT_ENROLLED;
    }

    /**
     * The cast is unchecked; it relies on getCustomDao returning a DAO for the class that is
     * passed.
     */
    private static CallevikDao<JanusEvent> eventDao(Context context) {
        return (CallevikDao<JanusEvent>) DatabaseHelper
                .withContext(context)
                .getCustomDao(JanusEvent.class, context);
    }

    private static CallevikDao<JanusEnrollment> enrollmentDao(Context context) {
        return (CallevikDao<JanusEnrollment>) DatabaseHelper
                .withContext(context)
                .getCustomDao(JanusEnrollment.class, context);
    }
}
