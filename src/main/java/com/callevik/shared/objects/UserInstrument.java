/*
 * Wraps a raw Gson JsonObject and reads or writes its "payee_email" property;
 * checkProperlyExpanded is empty, so it never reports an expansion problem.
 */
package com.callevik.shared.objects;

import android.support.annotation.Nullable;

import com.callevik.legacy.models.network.HasExpansions;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class UserInstrument implements HasExpansions {

    @SerializedName("instrument")
    @Nullable
    JsonObject mInstrument;

    protected UserInstrument() {
        mInstrument = new JsonObject();
    }

    public UserInstrument(String email) {
        mInstrument = new JsonObject();
        mInstrument.addProperty("payee_email", email);
    }

    public String getEmail() {
        // Returns null when there is no object, no key, or a JSON null value, such as the one
        // stored by setEmail(null).
        if (mInstrument != null && mInstrument.has("payee_email")
                && !mInstrument.get("payee_email").isJsonNull()) {
            return mInstrument.get("payee_email").getAsString();
        }
        return null;
    }

    public void setEmail(String email) {
        // The object can be null after Gson reads a JSON null, so it is rebuilt before the
        // property is written.
        if (mInstrument == null) {
            mInstrument = new JsonObject();
        }
        mInstrument.addProperty("payee_email", email);
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {

    }
}
