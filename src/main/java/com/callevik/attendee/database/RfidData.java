/*
 * Carries RFID settings read by Gson from JSON: two crypto1 key strings, plus a key and a base URL
 * for the proxima API, any of which may be absent. proximaUri joins the last two into a
 * configuration request address.
 */
package com.callevik.attendee.database;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RfidData {

    public static final transient String TAG = RfidData.class.getSimpleName();

    @Nullable
    @SerializedName("crypto1_key_a")
    String mCrypto1KeyA;

    @Nullable
    @SerializedName("crypto1_key_b")
    String mCrypto1KeyB;

    @Nullable
    @SerializedName("proxima_api_key")
    String mProximaApiKey;

    @Nullable
    @SerializedName("proxima_api_url")
    String mProximaApiUrl;

    /**
     * Returns null unless both the key and the URL are present. The URL is used as a prefix with
     * no slash added, so a base without a trailing slash runs straight into the path.
     */
    @Nullable
    public String proximaUri() {
        String answer = null;
        if (null != mProximaApiKey && null != mProximaApiUrl) {
            answer = String.format("%sapi/1/access/config.json?apikey=%s", mProximaApiUrl, mProximaApiKey);
        }
        return answer;
    }

    @Nullable
    public String getCrypto1KeyA() {
        return mCrypto1KeyA;
    }

    @Nullable
    public String getCrypto1KeyB() {
        return mCrypto1KeyB;
    }
}
