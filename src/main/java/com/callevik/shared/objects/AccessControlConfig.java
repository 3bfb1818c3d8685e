/*
 * Holds access-control settings that Gson parses from JSON and checks them in two separate passes.
 * checkProperlyExpanded rejects a missing day rollover time, or a blob version other than 4 or 5.
 * validate requires the API url, the API key and both ticket-accessory keys to be present, and the
 * url to end with a slash. proximaUri builds the config endpoint from the url and key, and
 * getRfidType falls back to OTHER so callers never get a null type.
 */
package com.callevik.shared.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.legacy.models.network.HasExpansions;
import com.google.gson.annotations.SerializedName;

public class AccessControlConfig implements HasExpansions {
    public enum RfidType {
        @SerializedName("mifare_classic")
        MIFARE_CLASSIC,
        @SerializedName("mifare_plus_sl3")
        MIFARE_PLUS_SL3,
        OTHER
    }
    /** Base url; the API path is appended to it. */
    @SerializedName("proxima_api_url")
    @Nullable
    String mProximaApiUrl;
    @SerializedName("proxima_api_key")
    @Nullable
    String mProximaApiKey;
    @SerializedName("day_rollover_time")
    @NonNull
    String mDayRolloverTime;
    @SerializedName("ticket_accessory_secure_key")
    @Nullable
    String mTicketAccessorySecureKey;
    @SerializedName("ticket_accessory_shared_secure_key")
    @Nullable
    String mTicketAccessorySharedSecureKey;
    @SerializedName("ticket_accessory_rfid_technology")
    @Nullable
    RfidType mRfidType;
    /**
     * Only versions 4 and 5 are accepted
     */
    @SerializedName("ticket_accessory_blob_version")
    int mBlobVersion;

    /**
     * Used by Gson and makeForTest; every field stays null, or 0 for the blob version, until
     * filled.
     */
    protected AccessControlConfig() { }

    @VisibleForTesting
    public AccessControlConfig(String proximaUrl, String proximaKey, String dayRollover, String ticketKey, String ticketSharedKey, RfidType rfidType, int blobVersion) {
        this.mProximaApiUrl = proximaUrl;
        this.mProximaApiKey = proximaKey;
        this.mDayRolloverTime = dayRollover;
        this.mTicketAccessorySecureKey = ticketKey;
        this.mTicketAccessorySharedSecureKey = ticketSharedKey;
        this.mRfidType = rfidType;
        this.mBlobVersion = blobVersion;
    }

    /**
     * Returns null unless both key and url are non-empty. The path is appended with no separator,
     * so mProximaApiUrl "base/" with key "k" gives "base/api/1/access/config.json?apikey=k"; this
     * is why validate demands a trailing slash.
     */
    @Nullable
    public String proximaUri() {
        if (TextUtils.isEmpty(mProximaApiKey)) {
            return null;
        }
        if (TextUtils.isEmpty(mProximaApiUrl)) {
            return null;
        }
        return String.format("%sapi/1/access/config.json?apikey=%s",
                mProximaApiUrl,
                mProximaApiKey
        );
    }

    @NonNull
    public String getDayRolloverTime() {
        return mDayRolloverTime;
    }

    /**
     * Checks the fields in a fixed order and throws on the first failure, with the JSON field name
     * as the message. The slash check runs last, after the url is known to be non-empty, so
     * endsWith never runs on null.
     */
    public void validate() throws InvalidAccessControlConfigException {
        if (TextUtils.isEmpty(mProximaApiUrl)) {
            throw new InvalidAccessControlConfigException("proxima_api_url");
        }
        if (TextUtils.isEmpty(mProximaApiKey)) {
            throw new InvalidAccessControlConfigException("proxima_api_key");
        }
        if (TextUtils.isEmpty(mTicketAccessorySecureKey)) {
            throw new InvalidAccessControlConfigException("ticket_accessory_secure_key");
        }
        if (TextUtils.isEmpty(mTicketAccessorySharedSecureKey)) {
            throw new InvalidAccessControlConfigException("ticket_accessory_shared_secure_key");
        }
        if (!mProximaApiUrl.endsWith("/")) {
            throw new InvalidAccessControlConfigException("Proxima url should end with '/'");
        }
    }

    public static class InvalidAccessControlConfigException extends Exception {
        public InvalidAccessControlConfigException(String field) {
            super(field);
        }
    }

    /**
     * Only the rollover time is set, so validate fails on this instance, and checkProperlyExpanded
     * fails too because mBlobVersion is 0.
     */
    @VisibleForTesting
    public static AccessControlConfig makeForTest(@NonNull String dayRollOverTime) {
        AccessControlConfig accessControlConfig = new AccessControlConfig();
        accessControlConfig.mDayRolloverTime = dayRollOverTime;
        return accessControlConfig;
    }

    @Override
    public void checkProperlyExpanded(boolean isList) throws ExpansionException {
        if (TextUtils.isEmpty(mDayRolloverTime)) {
            throw new ExpansionException(null, "day_rollover_time");
        }
        if (mBlobVersion != 4 && mBlobVersion != 5) {
            throw new ExpansionException(null, "ticket_accessory_blob_version");
        }
    }

    @Nullable
    public String getTicketAccessorySecureKey() {
        return mTicketAccessorySecureKey;
    }

    @Nullable
    public String getTicketAccessorySharedSecureKey() {
        return mTicketAccessorySharedSecureKey;
    }

    @NonNull
    public RfidType getRfidType() {
        if (mRfidType != null) {
            return mRfidType;
        }
        return RfidType.OTHER;
    }
}
