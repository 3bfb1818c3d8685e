/*
 * Holds a device parsed by Gson from JSON id and name fields; the id is returned as its public
 * object id, and the class is parcelled through the Gson-based CREATOR.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;

import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class Device extends GsonParcelable implements NgapiObject {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Device.class);

    public static transient final String TAG = Device.class.getSimpleName();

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
