/*
 * Fetches an organizer's profile by id and posts either the OrganizerProfile itself or an
 * OrganizerProfileFetchFailedStatus. fetchProfile builds a task and enqueues it. A
 * ConnectionException supplies the failure status. A null profile with no exception posts
 * UNSUCCESS.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikComponent;

public class OrganizerProfileNetworkTask extends CallevikNetworkTask {
	@NonNull private final String mOrganizerId;

	public OrganizerProfileNetworkTask(Context context, @NonNull String organizerId) {
		super(context);
		mOrganizerId = organizerId;
	}

	public static void fetchProfile(Context c, @NonNull String organizerId) {
		OrganizerProfileNetworkTask task = new OrganizerProfileNetworkTask(c, organizerId);
		task.enqueue();
	}

	@Override
	public void runInBackground() {
		OrganizerProfile profile = null;
		// This default remains when the API returns null without throwing.
		ResultStatus grossRuntimeFailState = ResultStatus.UNSUCCESS;
		try {
			profile = CallevikComponent.getComponent().organizerApi().getOrganizerProfile(mOrganizerId);
		} catch (ConnectionException e) {
			ELog.w("Organizer profile call failed: " + e.getHttpStatusCode());
			// The exception's status replaces the default, so the failure object reports what the
			// transport saw.
			grossRuntimeFailState = e.getStatus();
		}
		// Receivers get the profile object directly on success, so they listen for both types.
		if (profile != null) {
			post(profile);
		} else {
			post(new OrganizerProfileFetchFailedStatus(grossRuntimeFailState));
		}
	}

	/** Posted instead of a profile when the fetch fails, carrying the failure status. */
	public static class OrganizerProfileFetchFailedStatus {
		@NonNull public ResultStatus status;

		public OrganizerProfileFetchFailedStatus(@NonNull ResultStatus status) {
			this.status = status;
		}
	}
}
