/*
 * Shows an organizer profile's HTML description through HtmlDescriptionFragment, with the profile
 * as its parent object. When the profile is missing, updateParentFromServer starts a network
 * fetch. The result arrives through the onEventMainThread overloads, which store the profile and
 * report success or failure to the parent class.
 */
package com.callevik.attendee.fragments;

import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.OrganizerProfileNetworkTask;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.objects.RichText;

public class OrganizerDescriptionFragment extends HtmlDescriptionFragment<OrganizerProfile> {

    private OrganizerProfile getProfile() {
        return getApiObject();
    }

    public String getOrganizerId() {
        return getApiObjectId();
    }

    /**
     * Profiles for other organizers are ignored, so only the id this fragment shows updates it.
     */
    public void onEventMainThread(OrganizerProfile profile) {
        if (profile.getOrganizerId().equals(getOrganizerId())) {
            setApiObject(profile);
            parentUpdateSucceeded();
        }
    }

    /**
     * The failure event carries no organizer id here, so any fetch failure shows the toast and
     * marks this update as failed.
     */
    public void onEventMainThread(OrganizerProfileNetworkTask.OrganizerProfileFetchFailedStatus event) {
        Toast.makeText(getActivity(), R.string.organizer_failure_to_load_profile, Toast.LENGTH_LONG).show();
        parentUpdateFailed();
    }

    @Override
    protected String getHtmlTemplate() {
        return null;
    }

    @Override
    protected String getHtmlDescription() {
        // Returns null both when no profile is loaded and when its description has no HTML.
        if (parentAvailable()) {
            RichText description = getProfile().getDescription();
            if (description != null && description.getHtml() != null) {
                return description.getHtml();
            }
        }
        return null;
    }

    @Override
    protected boolean parentAvailable() {
        return getProfile() != null;
    }

    @Override
    protected void updateParentFromServer() {
        OrganizerProfileNetworkTask.fetchProfile(getActivity(), getOrganizerId());
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.organizer_description_activity_title;
    }
}
