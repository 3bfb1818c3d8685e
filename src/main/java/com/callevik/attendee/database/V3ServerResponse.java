/*
 * Bundles the reference data from one server response: time zones, event formats, categories,
 * regions, countries and an encryption key. The constructor keeps the passed list and key
 * references as they are, without copying. Each getter hands back that same reference, so a change
 * made through the caller's list is seen through the getter and the other way round. No field is
 * checked for null.
 */
package com.callevik.attendee.database;

import com.callevik.legacy.models.common.EventCategory;
import com.callevik.legacy.models.common.EventFormat;
import com.callevik.legacy.models.common.Region;
import com.callevik.legacy.models.common.ServerTimeZone;
import com.callevik.ngapi.objects.EncryptionKey;

import java.util.List;

public class V3ServerResponse {

    List<ServerTimeZone> mTimeZones;
    List<EventFormat> mFormats;
    List<EventCategory> mCategories;
    List<Region> mRegions;
    List<CountryV3> mCountries;
    EncryptionKey mKey;

    public V3ServerResponse(List<ServerTimeZone> timeZones, List<EventFormat> formats,
                            List<EventCategory> categories, List<Region> regions,
                            List<CountryV3> countries, EncryptionKey key) {
        mTimeZones = timeZones;
        mFormats = formats;
        mCategories = categories;
        mRegions = regions;
        mCountries = countries;
        mKey = key;
    }

    public List<ServerTimeZone> getTimeZones() {
        return mTimeZones;
    }

    public List<EventFormat> getFormats() {
        return mFormats;
    }

    public List<EventCategory> getCategories() {
        return mCategories;
    }

    public List<Region> getRegions() {
        return mRegions;
    }

    public List<CountryV3> getCountries() {
        return mCountries;
    }

    public EncryptionKey getKey() {
        return mKey;
    }
}
