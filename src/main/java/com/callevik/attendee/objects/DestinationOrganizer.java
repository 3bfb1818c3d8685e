/*
 * Represents an event organizer. It is either deserialized by Gson from the destination API or
 * built from an OrganizerProfile by fromCallevikOrganizer, and it is parcelled through
 * GsonParcelable. Both paths fill the same fields, so the getters behave the same whichever source
 * produced the object. DestinationEvent.fromNewEventDetails uses the converter to attach an
 * organizer to locally built events.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.callevik.shared.objects.ApiObject;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class DestinationOrganizer extends GsonParcelable implements ApiObject {

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DestinationOrganizer.class);

    @SerializedName("id")
    String mDestinationId;

    @SerializedName("callevik_organizer_id")
    String mCallevikOrganizerId;

    @SerializedName("url")
    String mUrl;

    @SerializedName("name")
    String mName;

    @SerializedName("summary")
    String mSummary;

    @SerializedName("twitter")
    String mTwitter;

    @SerializedName("website_url")
    String mWebsite;

    @SerializedName("facebook")
    String mFacebook;

    @SerializedName("image")
    ImageResource mImage;

    /**
     * Used by Gson and by fromCallevikOrganizer, which then assigns the fields directly.
     */
    protected DestinationOrganizer() {}

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public DestinationOrganizer(String id, String name) {
        mDestinationId = id;
        mName = name;
    }

    /**
     * Builds an organizer from an Callevik profile. The public id is used both as the
     * destination id and as the Callevik organizer id. The profile's description must not be
     * null.
     */
    @NonNull
    public static DestinationOrganizer fromCallevikOrganizer(@NonNull OrganizerProfile organizerProfile) {
        DestinationOrganizer out = new DestinationOrganizer();
        out.mName = organizerProfile.getName();
        // The same public id fills both id fields, so getDestinationId and getCallevikOrganizerId
        // agree for converted organizers.
        out.mCallevikOrganizerId = organizerProfile.getPublicObjectId();
        out.mDestinationId = organizerProfile.getPublicObjectId();
        out.mUrl = organizerProfile.getOrganizerUrl();
        // Only the plain text of the description is kept as the summary.
        out.mSummary = organizerProfile.getDescription().getPlainText();
        out.mImage = organizerProfile.getLogo();
        out.mTwitter = organizerProfile.getTwitter();
        out.mFacebook = organizerProfile.getFacebook();
        out.mWebsite = organizerProfile.getWebsite();
        return out;
    }

    public String getDestinationId() {
        return mDestinationId;
    }

    @Override
    public String getPublicObjectId() {
        // The destination id serves as the public object id.
        return mDestinationId;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getCallevikOrganizerId() {
        return mCallevikOrganizerId;
    }

    public ImageResource getImage() {
        return mImage;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getTwitter() {
        return mTwitter;
    }

    public String getFacebook() {
        return mFacebook;
    }

    public String getWebsite() {
        return mWebsite;
    }
}
