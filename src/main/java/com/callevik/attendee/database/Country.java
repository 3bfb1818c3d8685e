/*
 * ORMLite table row for a country, stored by CountryDao from the server list with its list
 * position in displayOrder, and parcelable through GsonParcelable.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;

import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "country", daoClass = CountryDao.class)
public class Country extends GsonParcelable {
    @SuppressWarnings({"unused", "WeakerAccess" })
    public static final Parcelable.Creator CREATOR = new Creator<>(Country.class);

    @SerializedName("code")
    @DatabaseField(uniqueIndex = true)
    protected String code;
    /**
     * Surrogate key filled by the database on insert; null until then.
     */
    @DatabaseField(generatedId = true)
    protected Long _id;
    /**
     * Unique column, so two rows with the same order cannot both be inserted; CountryDao.store
     * gives each row its list index.
     */
    @DatabaseField(unique = true)
    protected int displayOrder;
    @SerializedName("localized_title")
    @DatabaseField
    protected String localizedTitle;
    @SerializedName("requires_zip")
    @DatabaseField
    protected boolean requiresZip;

    @SuppressWarnings("unused")
    protected Country() {
        // required constructor for ORM Lite
    }

    public Country(
            String code,
            String localizedTitle,
            boolean requiresZip) {
        this.code = code;
        this.localizedTitle = localizedTitle;
        this.requiresZip = requiresZip;
    }

    public String getCode() {
        return code;
    }

    public String getLocalizedTitle() {
        return localizedTitle;
    }

    public boolean isZipRequired() {
        return requiresZip;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Fallback built in memory on each call, not read from the table, so it has no _id and
     * displayOrder 0.
     */
    public static Country getDefault() {
        return new Country(
                "US",
                "United States",
                true
        );
    }
}
