/*
 * Syncs experiment enrollments with Janus. It first sends locally queued events, then fetches
 * enrollments for every known experiment and stores them through JanusHelper. maybeSync guards
 * this with the static sRunning flag: the flag is set before enqueuing and cleared in
 * runInBackground's finally block, so while one task from maybeSync is queued or running, further
 * maybeSync calls do nothing. Network failures are logged and swallowed.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.JanusApi;
import com.callevik.attendee.database.JanusEnrollment;
import com.callevik.attendee.database.JanusEvent;
import com.callevik.attendee.database.JanusHelper;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.utilities.ELog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Send tasks to Janus to check enrollments.  We'll also send Janus a bit of data when necessary.
 */
public class JanusNetworkTask extends CallevikNetworkTask {
    private static final String TAG = JanusNetworkTask.class.getSimpleName();

    /**
     * Shared by all instances; tasks built directly with the constructor bypass the check but
     * still clear it when they finish.
     */
    private static boolean sRunning = false;

    public static void maybeSync(Context context, boolean forceEnrollmentsFetch) {
        // Starts a sync when forced, when the enrollments refresh timeout has passed, or when
        // events are waiting to be sent.
        if (!sRunning
                && (forceEnrollmentsFetch ||
                     (RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.ENROLLMENTS) ||
                     !JanusHelper.getPendingEvents(context).isEmpty()))) {
            sRunning = true;
            new JanusNetworkTask(context).enqueue();
        }
    }

    public JanusNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        Context context = getContext();
        JanusApi janusApi = new JanusApi(context);
        try {
            // send pending events
            List<JanusEvent> events = JanusHelper.getPendingEvents(context);
            List<JanusEnrollment> enrollments = JanusHelper.getEnrollments(context);
            // Events are sent only if some enrollments are already stored; otherwise they stay
            // pending for a later run.
            if (!events.isEmpty() && !enrollments.isEmpty()) {
                janusApi.sendEvents(events);
                // Cleared only after sendEvents returns, so a failed send keeps the events queued.
                JanusHelper.clearPendingEvents(getContext(), events);
            }

            // fetch the appropriate enrollments
            List<String> experiments = new ArrayList<>(
                    JanusEnrollment.Experiment.values().length);
            for (JanusEnrollment.Experiment e : JanusEnrollment.Experiment.values()) {
                if (e != JanusEnrollment.Experiment.UNKNOWN) {
                    // Locale.US keeps the lowercase form the same on any device locale; for
                    // example, an experiment named A_B becomes a_b, and the names are joined with
                    // commas.
                    experiments.add(e.toString().toLowerCase(Locale.US));
                }
            }
            enrollments = janusApi.getEnrollments(TextUtils.join(",", experiments));
            JanusHelper.updateEnrollments(context, enrollments);

        } catch (ConnectionException e) {
            ELog.w(TAG, "can't talk to janus right now: " + e);
        } finally {
            // Reached on success, on ConnectionException and on an unchecked exception, so a
            // failure still lets later syncs run.
            sRunning = false;
        }
    }
}
