/*
 * Models an organizer profile from the API (id, name, logo, description, URL and social links) and
 * parcels it through GsonParcelable. equals and hashCode use only the organizer id as identity.
 * setName fires a data-binding change for the @Bindable name; the other setters notify nothing.
 * getOrganizerUrlForAffiliate derives a profile link tagged with an affiliate code, and it falls
 * back to a host-based path when the API gave no URL.
 */
package com.callevik.shared.objects;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.BR;
import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class OrganizerProfile extends GsonParcelable implements ApiObject {

    /**
     * Names the expansion for the nullable logo field. Gson ignores static fields, so the
     * transient modifier makes no difference here.
     */
    public final static transient String EXPANSIONS = "logo";

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrganizerProfile.class);

    @SerializedName("id")
    protected String organizerId;

    @SerializedName("name")
    protected String name;

    @Nullable
    @SerializedName("logo")
    protected ImageResource logo;

    @SerializedName("resource_uri")
    protected String resourceUri;

    @SerializedName("url")
    protected String organizerUrl;

    @Nullable
    @SerializedName("description")
    protected RichText description;

    @SerializedName("facebook")
    protected String mFacebook;

    @SerializedName("website")
    protected String mWebsite;

    @SerializedName("twitter")
    protected String mTwitter;

    @SerializedName("instagram")
    protected String mInstagram;

    @Override
    public String getPublicObjectId() {
        return organizerId;
    }

    /**
     * When the field is null, a new empty RichText is returned without being stored, so changes
     * made to it are not kept on the profile.
     */
    @NonNull
    public RichText getDescription() {
        return description == null ? new RichText() : description;
    }

    public void setDescription(RichText description) {
        this.description = description;
    }

    @Nullable
    public ImageResource getLogo() {
        return logo;
    }

    public void setLogo(ImageResource logo) {
        this.logo = logo;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getOrganizerUrl() {
        return organizerUrl;
    }

    public void setOrganizerUrl(String organizerUrl) {
        this.organizerUrl = organizerUrl;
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
        mFacebook = facebook;
    }

    public String getInstagram() {
        return mInstagram;
    }

    public void setInstagram(String instagram) {
        mInstagram = instagram;
    }

    @Override
    public boolean equals(Object obj) {
        // Two profiles are equal when their ids match. The id of the other object must be non-null
        // or this throws. hashCode is overridden to match.
        return (obj instanceof OrganizerProfile) ?
                ((OrganizerProfile)obj).getOrganizerId().equals(organizerId) : super.equals(obj);
    }

    /**
     * A null id hashes to 0. Hashing only the id keeps this consistent with the id-based equals.
     */
    @Override
    public int hashCode() {
        return organizerId == null ? 0 : organizerId.hashCode();
    }

    /**
     * With an empty URL and id 42, the path becomes the configured web host plus "/o/42". Both
     * "aff" and "ref" are then set to the affiliate value, for example "?aff=x&ref=x". Uri.Builder
     * encodes the value and keeps any query already in the URL.
     */
    public String getOrganizerUrlForAffiliate(Context context, String affiliate) {
        String profileUrl = getOrganizerUrl();
        if (TextUtils.isEmpty(profileUrl)) {
            profileUrl = SharedConfig.getWebHost(context) + "/o/" + getOrganizerId();
        }

        Uri parsedProfileUrl = Uri.parse(profileUrl);

        Uri.Builder builder = parsedProfileUrl.buildUpon();
        builder.appendQueryParameter("aff", affiliate);
        builder.appendQueryParameter("ref", affiliate);

        return builder.toString();
    }
}
