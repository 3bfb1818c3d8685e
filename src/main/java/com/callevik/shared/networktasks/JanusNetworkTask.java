/*
 * Syncs pending events and experiment enrollments with the Janus service on the network thread
 * pool. maybeSync queues a task when a fetch is forced, the enrollment refresh timeout has passed,
 * or events are pending, and it sets a static flag that runInBackground clears when it finishes,
 * so no new task is queued while that flag is set. A run uploads pending events and then fetches
 * and stores enrollments for every known experiment.
 */
package com.callevik.shared.networktasks;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.shared.api.JanusApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.JanusEnrollment;
import com.callevik.shared.objects.JanusEvent;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikComponent;
import com.callevik.shared.utilities.JanusHelper;
import com.callevik.shared.utilities.RefreshUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class JanusNetworkTask extends CallevikNetworkTask {
    private static boolean sRunning = false;

    public JanusNetworkTask(Context context) {
        super(context);
    }

    public static void maybeSync(Context context, boolean forceEnrollmentsFetch) {
        // A run is already queued or in progress, so this returns even when forceEnrollmentsFetch
        // is true.
        if (sRunning) return;

        if (forceEnrollmentsFetch ||
                RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.ENROLLMENTS) ||
                !JanusHelper.getPendingEvents(context).isEmpty()) {
            sRunning = true;
            new JanusNetworkTask(context).enqueue();
        }
    }

    @Override
    public void runInBackground() {
        Context context = getContext();
        JanusApi janusApi = CallevikComponent.getComponent().janusApi();

        try {
            List<JanusEvent> janusEvents = JanusHelper.getPendingEvents(context);
            List<JanusEnrollment> existingEnrollments = JanusHelper.getEnrollments(context);

            // Events are uploaded only once some enrollments exist; otherwise they stay pending,
            // and the next maybeSync call queues another run because the pending list is not
            // empty.
            if (!janusEvents.isEmpty() && !existingEnrollments.isEmpty()) {
                janusApi.sendEvents(janusEvents);
                // Reached only when sendEvents returns without throwing; a ConnectionException
                // leaves the events pending for a later run.
                JanusHelper.clearPendingEvents(getContext(), janusEvents);
            }

            // Builds the experiment filter from the enum's constant names, lowercased and without
            // UNKNOWN; for example, constants A, B_C and UNKNOWN give "a,b_c".
            List<JanusEnrollment.Experiment> allExperiments = Arrays.asList(JanusEnrollment.Experiment.values());
            List<String> experimentStrings = new ArrayList<>(allExperiments.size());
            for (JanusEnrollment.Experiment experiment : allExperiments) {
                if (experiment != JanusEnrollment.Experiment.UNKNOWN) {
                    experimentStrings.add(experiment.toString().toLowerCase(Locale.US));
                }
            }

            List<JanusEnrollment> enrollments = janusApi.getEnrollments(TextUtils.join(",", experimentStrings));

            JanusHelper.updateEnrollments(context, enrollments);

        } catch (ConnectionException e) {
            ELog.w("can't talk to janus right now: " + e);
        } finally {
            // Cleared on every exit, including an unchecked exception, so maybeSync can queue
            // again.
            sRunning = false;
        }
    }
}
