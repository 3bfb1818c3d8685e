/*
 * Gathers modules into a list that Gson writes under the "module" key; the element type is the
 * legacy models Module imported above.
 */
package com.callevik.shared.api.structuredcontent;

import android.support.annotation.NonNull;

import com.callevik.legacy.models.structuredcontent.Module;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Modules {
    @SerializedName("module")
    @NonNull
    List<Module> mModules = new ArrayList<Module>();

    public void addModule(@NonNull Module module) {
        mModules.add(module);
    }
}
