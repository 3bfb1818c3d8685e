/*
 * Shows an organizer profile's HTML description through the HtmlDescriptionFragment base. This
 * class supplies the HTML, asks the server for the profile when the base calls for it, and reports
 * success or failure back once a result arrives. The profile is held as the fragment's API object
 * and looked up by its object id.
 */
package com.callevik.attendee.activities;

import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.database.OrganizerProfile;
import com.callevik.attendee.database.RichText;
import com.callevik.attendee.networktasks.OrganizerProfileNetworkTask;

public class OrganizerDescriptionFragment extends HtmlDescriptionFragment<OrganizerProfile> {

    private static final String TAG = OrganizerDescriptionFragment.class.getSimpleName();

    private OrganizerProfile getProfile() { return getApiObject(); }
    public String getOrganizerId() { return getApiObjectId(); }

    public void onEventMainThread(OrganizerProfile organizerProfile) {
        // Profiles for other organizers are ignored, so only the profile matching this fragment's
        // id is stored.
        if (organizerProfile.getOrganizerId().equals(getOrganizerId())) {
            setApiObject(organizerProfile);
            parentUpdateSucceeded();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OrganizerProfileNetworkTask.OrganizerProfileFetchFailedStatus error){
        // No organizer id is checked here, so any fetch-failure status shows the toast and reports
        // failure.
        Toast.makeText(getActivity(), R.string.organizer_failure_to_load_profile, Toast.LENGTH_LONG).show();
        parentUpdateFailed();
    }

    @Override
    protected String getHtmlTemplate() {
        // There is no need for a template
        return null;
    }

    @Override
    protected String getHtmlDescription() {
        // Returns null when no profile is loaded, or when it has no description or no HTML.
        String output = null;
        if (parentAvailable()) {
            RichText description = getProfile().getDescription();
            if (description != null && description.getHtml() != null) {
                output = description.getHtml();
            }
        }
        return output;
    }

    @Override
    protected boolean parentAvailable() { return getProfile() != null; }

    @Override
    protected void updateParentFromServer() {
        OrganizerProfileNetworkTask.fetchProfile(getActivity(), getOrganizerId());
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.organizer_description_activity_title;
    }
}
