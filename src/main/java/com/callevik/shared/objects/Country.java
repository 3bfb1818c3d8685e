/*
 * Represents a country as a Gson-parsed API object, as an ORMLite row in table country handled by
 * CountryDao, and as a Parcelable through GsonParcelable. Rows are unique by code and by
 * displayOrder. Equality and hashing go by code alone.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.text.TextUtils;

import com.callevik.shared.database.CountryDao;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "country", daoClass = CountryDao.class)
public class Country extends GsonParcelable {
    public final static Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Country.class);
    @DatabaseField(generatedId = true)
    protected Long _id;
    @DatabaseField(uniqueIndex = true)
    @SerializedName("code")
    protected String code;
    @DatabaseField
    @SerializedName("localized_title")
    protected String localizedTitle;
    @DatabaseField
    @SerializedName("requires_zip")
    protected boolean requiresZip;
    /**
     * Not read from JSON; it is set through setDisplayOrder, and no two rows can share a value.
     */
    @DatabaseField(unique = true)
    protected int displayOrder;
    protected Country() {
    }

    public Country(String code, String localizedTitle, boolean isZipRequired) {
        this.code = code;
        this.localizedTitle = localizedTitle;
        this.requiresZip = isZipRequired;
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
     * Builds a fresh instance on each call rather than reading the database.
     */
    public static Country getDefault() {
        return new Country("US", "United States", true);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Country) {
            // TextUtils.equals treats two null codes as equal; objects that are not a Country
            // defer to super.equals.
            return TextUtils.equals(((Country) o).getCode(), getCode());
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }
}
