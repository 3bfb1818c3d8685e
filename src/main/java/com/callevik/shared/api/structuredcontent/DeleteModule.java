/*
 * Wraps one Module so it can travel as a Parcelable through GsonParcelable; Android rebuilds it
 * from a Parcel through the public CREATOR.
 */
package com.callevik.shared.api.structuredcontent;

import android.os.Parcelable;

import com.callevik.shared.utilities.GsonParcelable;

public class DeleteModule extends GsonParcelable {

    public static final Parcelable.Creator CREATOR =
            new GsonParcelable.Creator<>(DeleteModule.class);

    Module mModule;

    public DeleteModule(final Module module) {
        mModule = module;
    }

    public Module getModule() {
        return mModule;
    }
}
