/*
 * A country subdivision (code and label under a country code) parsed from JSON, passed as a
 * Parcelable, and stored by ORMLite in the region table through RegionDao.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;

import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = RegionDao.class, tableName = "region")
public class Region extends GsonParcelable {

    public static final Parcelable.Creator CREATOR =
            new GsonParcelable.Creator<>(Region.class);

    /**
     * Database-generated key, boxed so it stays null until the row is inserted.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    protected Long _id;
    /**
     * Country code and region code are indexed for lookups by either one.
     */
    @SerializedName("country_code")
    @DatabaseField(columnName = "country_code", index = true)
    protected String mCountryCode;
    @SerializedName("code")
    @DatabaseField(columnName = "code", index = true)
    protected String mCode;
    @SerializedName("label")
    @DatabaseField(columnName = "label")
    protected String mLabel;
    /**
     * Unique column with no JSON name, so each row needs a distinct value from setDisplayOrder
     * before saving; the default 0 can be held by only one row.
     */
    @DatabaseField(unique = true)
    protected int displayOrder;

    /**
     * No-arg constructor for ORMLite and Gson, which create instances reflectively.
     */
    protected Region() {}

    public Region(String countryCode, String code, String label) {
        mCountryCode = countryCode;
        mCode = code;
        mLabel = label;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCode() {
        return mCode;
    }

    public String getLabel() {
        return mLabel;
    }

    /* Position of this region in the display order */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
