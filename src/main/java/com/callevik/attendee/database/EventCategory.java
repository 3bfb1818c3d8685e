/*
 * Stores an event category both as a Gson-parsed, parcelable object and as a row in an ORMLite
 * table managed by EventCategoryDao. The server id is the primary key column _id, and equality and
 * hashing use only that id. The order field has no JSON name; EventCategoryDao assigns it when it
 * stores a list, so categories can be read back in the server's order.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.callevik.attendee.api.HasExpansions;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = EventCategoryDao.class)
public class EventCategory extends GsonParcelable implements HasExpansions {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(EventCategory.class);

    // for the order field in the database:
    // the order number it is in the list we get from the server
    @DatabaseField
    protected int order;

    /**
     * Primary key; checkProperlyExpanded rejects objects without it, and equals and hashCode call
     * methods on it directly.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "_id", id = true, unique = true)
    protected String categoryId;

    @SerializedName("name")
    @DatabaseField
    protected String name;

    @SerializedName("short_name")
    @DatabaseField
    protected String shortName;

    @SerializedName("name_localized")
    @DatabaseField
    protected String nameLocalized;

    @SerializedName("short_name_localized")
    @DatabaseField
    protected String shortNameLocalized;

    public String getNameLocalized() {
        return nameLocalized;
    }

    public String getShortNameLocalized() {
        return shortNameLocalized;
    }

    // NOTE: this name is not localized. Use getNameLocalized for display.
    public String getName() {
        return name;
    }

    // NOTE: this name is not localized. Use getShortNameLocalized for display.
    public String getShortName() {
        return shortName;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public void checkProperlyExpanded(final boolean assumeFullyExpanded) throws ExpansionException {
        // Only the id is required; assumeFullyExpanded is not consulted.
        if (categoryId == null) {
            throw new ExpansionException("id");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Categories with the same id are equal whatever their names or order.
        return categoryId.equals(((EventCategory) o).categoryId);
    }

    @Override
    public int hashCode() {
        return categoryId.hashCode();
    }
}
