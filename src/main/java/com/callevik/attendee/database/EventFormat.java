/*
 * Stores an event format both as a Gson-parsed, parcelable object and as a row in an ORMLite table
 * managed by EventFormatDao, keyed by the server id in column _id. The order field maps to a
 * column named order, is public, and has no JSON name. Equality and hashing use only the id, and
 * checkProperlyExpanded requires it.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;

import com.callevik.attendee.api.HasExpansions;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = EventFormatDao.class)
public class EventFormat extends GsonParcelable implements HasExpansions {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(EventFormat.class);

    @SerializedName("id")
    @DatabaseField(columnName = "_id", id = true, unique = true)
    protected String formatId;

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

    @DatabaseField(columnName = "order")
    public int order;

    public EventFormat() {}

    /**
     * Sets only the name, leaving formatId null, which checkProperlyExpanded rejects.
     */
    public EventFormat(String name) {
        this.name = name;
    }

    public String getFormatId() {
        return formatId;
    }

    /**
     * Use getNameLocalized for display purposes!
     * @return The unlocalized name of the format
     */
    public String getName() {
        return name;
    }

    /**
     * Use getShortNameLocalized for display purposes!
     * @return The unlocalized short name of the format
     */
    public String getShortName() {
        return shortName;
    }

    public String getNameLocalized() {
        return nameLocalized;
    }

    public String getShortNameLocalized() {
        return shortNameLocalized;
    }

    @Override
    public void checkProperlyExpanded(final boolean assumeFullyExpanded) throws ExpansionException {
        if (formatId == null) {
            throw new ExpansionException("id");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equal ids mean equal formats regardless of names or order; both equals and hashCode call
        // methods on formatId, so it must be set.
        return formatId.equals(((EventFormat) o).formatId);
    }

    @Override
    public int hashCode() {
        return formatId.hashCode();
    }
}
