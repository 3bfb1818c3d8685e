/*
 * Holds display flags for an event, read from a JSON "mobile_display" object. Gson maps each
 * snake_case key to a field through @SerializedName. Every field has a plain getter and setter
 * with no checks or derived values. Flags missing from the JSON keep their Java defaults.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

/**
 * Contains mobile display flags.
 */
public class MobileDisplay {
    /**
     * The two values are read from the exact strings "tickets_vertical" and "endurance_vertical"
     * given in the annotations.
     */
    public enum Terminology {
        @SerializedName("tickets_vertical") TICKETS_VERTICAL,
        @SerializedName("endurance_vertical") ENDURANCE_VERTICAL
    }

    @SerializedName("hide_map")
    protected boolean mHideMap;

    @SerializedName("hide_end_date")
    protected boolean mHideEndDate;

    @SerializedName("hide_start_date")
    protected boolean mHideStartDate;

    @SerializedName("is_ended")
    protected boolean mIsEnded;

    @SerializedName("is_paid")
    protected boolean mIsPaid;

    /**
     * Unlike the boolean flags, this has no default value. getTerminology returns null when the
     * key was absent and the field was never set.
     */
    @SerializedName("terminology")
    protected Terminology mTerminology;

    @SerializedName("tracking_enabled")
    protected boolean mTrackingEnabled;

    public boolean isHideMap() {
        return mHideMap;
    }

    public void setHideMap(boolean hideMap) {
        this.mHideMap = hideMap;
    }

    public boolean isHideEndDate() {
        return mHideEndDate;
    }

    public void setHideEndDate(boolean hideEndDate) {
        this.mHideEndDate = hideEndDate;
    }

    public boolean isHideStartDate() {
        return mHideStartDate;
    }

    public void setHideStartDate(boolean hideStartDate) {
        this.mHideStartDate = hideStartDate;
    }

    public boolean isEnded() {
        return mIsEnded;
    }

    public void setEnded(boolean ended) {
        this.mIsEnded = ended;
    }

    public boolean isPaid() {
        return mIsPaid;
    }

    public void setPaid(boolean paid) {
        mIsPaid = paid;
    }

    public Terminology getTerminology() {
        return mTerminology;
    }

    public void setTerminology(Terminology terminology) {
        mTerminology = terminology;
    }

    public boolean isTrackingEnabled() {
        return mTrackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.mTrackingEnabled = trackingEnabled;
    }
}
