/*
 * Holds a device's id and name from JSON; the id serves as its public object id, and the name can
 * be changed locally. Instances travel as a Parcelable through GsonParcelable.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;

import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class Device extends GsonParcelable implements ApiObject {
    public final static Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Device.class);
    @SerializedName("id")
    String mDeviceId;
    @SerializedName("name")
    String mName;

    @Override
    public String getPublicObjectId() {
        return mDeviceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
