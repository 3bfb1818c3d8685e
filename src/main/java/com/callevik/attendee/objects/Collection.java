/*
 * Holds a collection record that Gson reads from JSON keys and that is passed between components
 * as a Parcelable through the shared GsonParcelable creator. Name, summary and image are bindable,
 * and their setters raise a change notification after they store the new value. Equality and
 * hashing look only at the id.
 */
package com.callevik.attendee.objects;

import android.databinding.Bindable;
import android.os.Parcelable;

import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class Collection extends GsonParcelable {

    /***
     * The expand parameter for collection requests.
     */
    public static final String EXPAND = "image";

    @SerializedName("id")
    String mId;
    @SerializedName("name")
    String mName;
    @SerializedName("summary")
    String mSummary;
    @SerializedName("image")
    ImageResource mImage;
    @SerializedName("can_edit")
    boolean mCanEdit;
    @SerializedName("event_count")
    int mEventCount;

    /**
     * Hands recreation from a Parcel to GsonParcelable.Creator, bound to this class.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Collection.class);

    public String getId() {
        return mId;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
        // The notification comes after the assignment, so observers that call getName in response
        // see the new name.
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        this.mSummary = summary;
        notifyPropertyChanged(26);
    }

    @Bindable
    public ImageResource getImage() {
        return mImage;
    }

    public void setImage(ImageResource image) {
        this.mImage = image;
        notifyPropertyChanged(14);
    }

    public boolean canEdit() {
        return mCanEdit;
    }

    public int getEventCount() {
        return mEventCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Collection that = (Collection) o;

        // Two collections are equal when their ids match or both ids are null. Other fields are
        // ignored, so a renamed copy still equals the original.
        return mId != null ? mId.equals(that.mId) : that.mId == null;

    }

    @Override
    public int hashCode() {
        // Hashes only the id, to stay consistent with equals; a null id hashes to 0.
        return mId != null ? mId.hashCode() : 0;
    }
}
