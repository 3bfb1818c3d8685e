package com.callevik.attendee.database;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.ngapi.SharedConfig;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class OrganizerProfile extends GsonParcelable implements NgapiObject {

    public static final transient String EXPANSIONS = "none";

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrganizerProfile.class);

    @SerializedName("id")
    protected String organizerId;

    @SerializedName("name")
    protected String name;

    @SerializedName("description")
    @Nullable
    protected RichText description;

    @SerializedName("logo")
    @Nullable
    protected ImageResource logo;

    @SerializedName("url")
    protected String organizerUrl;

    @SerializedName("num_future_events")
    protected int numFutureEvents;

    @SerializedName("num_past_events")
    protected int numPastEvents;

    @SerializedName("resource_uri")
    protected String resourceUri;

    @SerializedName("website")
    protected String mWebsite;

    @SerializedName("twitter")
    protected String mTwitter;

    @SerializedName("facebook")
    protected String mFacebook;

    @SerializedName("instagram")
    protected String mInstagram;

    @Override
    public String getPublicObjectId() {
        return organizerId;
    }

    /**
     * Gets the number of Future Events of an Organizer
     *
     * @return int with the amount of Future Events of an Organizer
     */
    public int getNumFutureEvents() {
        return numFutureEvents;
    }

    /**
     * Sets the number of Future Events of an Organizer
     *
     * @param numFutureEvents amount of future events of an Organizer
     */
    public void setNumFutureEvents(int numFutureEvents) {
        this.numFutureEvents = numFutureEvents;
    }

    @NonNull
    public RichText getDescription() {
        // Returns a new empty RichText when missing, so callers never get null; writing to it does
        // not change this profile.
        return description == null ? new RichText() : description;
    }

    /**
     * Sets the description of an Organizer, using {@link RichText}
     *
     * @param description {@link RichText} with the description of an Organizer
     */
    public void setDescription(RichText description) {
        this.description = description;
    }

    @Nullable
    public ImageResource getLogo() {
        return logo;
    }

    /**
     * Sets the logo image of an Organizer
     *
     * @param logo {@link ImageResource} with the logo image of an Organizer
     */
    public void setLogo(ImageResource logo) {
        this.logo = logo;
    }

    /**
     * Gets the resource URL of an Organizer, used for calling to the API
     *
     * @return String with the Resource URL of an Organizer, used for calling to the API
     */
    public String getResourceUri() {
        return resourceUri;
    }

    /**
     * Sets the resource URL of an Organizer, used for calling to the API
     *
     * @param resourceUri String with the Resource URL of an Organizer, used for calling to the API
     */
    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    /**
     * Gets the ID of an Organizer
     *
     * @return String with the ID of an Organizer
     */
    public String getOrganizerId() {
        return organizerId;
    }

    /**
     * Sets the ID of an Organizer
     *
     * @param organizerId String with the ID of an Organizer
     */
    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    /**
     * Gets the name of an Organizer
     *
     * @return String with the name of an Organizer
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of an Organizer
     *
     * @param name String with the name of an Organizer
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the URL of an Organizer's page on the website
     *
     * @return String with the URL of an Organizer the website
     */
    public String getOrganizerUrl() {
        return organizerUrl;
    }

    /**
     * Sets the URL of an Organizer's page on the website
     *
     * @param organizerUrl String with the URL of an Organizer page on the website
     */
    public void setOrganizerUrl(String organizerUrl) {
        this.organizerUrl = organizerUrl;
    }

    /**
     * Gets the number of Past Events of an Organizer
     *
     * @return int with the amount of Past Events of an Organizer
     */
    public int getNumPastEvents() {
        return numPastEvents;
    }

    /**
     * Sets the number of Past Events of an Organizer
     *
     * @param numPastEvents amount of Past Events of an Organizer
     */
    public void setNumPastEvents(int numPastEvents) {
        this.numPastEvents = numPastEvents;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    public String getTwitter() {
        return mTwitter;
    }

    public void setTwitter(String twitter) {
        mTwitter = twitter;
    }

    public String getFacebook() {
        return mFacebook;
    }

    public void setFacebook(String facebook) {
        this.mFacebook = facebook;
    }

    public String getInstagram() {
        return mInstagram;
    }

    public void setInstagram(String instagram) {
        mInstagram = instagram;
    }

    @Override
    public boolean equals(Object obj) {
        // Profiles are equal only by organizer id; this throws NullPointerException when the other
        // profile has a null id. hashCode is overridden to match.
        return obj instanceof OrganizerProfile ?
                ((OrganizerProfile) obj).getOrganizerId().equals(organizerId) :
                super.equals(obj);
    }

    @Override
    public int hashCode() {
        return organizerId == null ? 0 : organizerId.hashCode();
    }

    public String getOrganizerUrlForAffiliate(Context context, String affiliate) {
        String url = getOrganizerUrl();
        // With no organizer URL, the page URL is built from the configured host and the organizer
        // id.
        if (TextUtils.isEmpty(url)) {
            url = SharedConfig.getHost(context) + "/o/" + getOrganizerId();
        }

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // The same affiliate value goes into both "aff" and "ref"; existing query parameters are
        // kept, so a URL that already has them ends up with duplicate keys.
        builder.appendQueryParameter("aff", affiliate);
        builder.appendQueryParameter("ref", affiliate);
        return builder.toString();
    }
}
