/*
 * Bundles the reference data passed to its constructor: time zones, event formats, categories,
 * regions, countries and a payment encryption key. Construction validates the formats and
 * categories at once, so an instance exists only if each of them passes its own expansion check.
 */
package com.callevik.shared.objects;

import com.callevik.shared.api.transport.HasExpansions;

import java.util.List;

public class V3ServerResponse implements HasExpansions {

    List<ServerTimeZone> mTimeZones;

    List<EventFormat> mFormats;

    List<EventCategory> mCategories;

    List<Region> mRegions;

    List<CountryV3> mCountries;

    EncryptionKey mPaymentKey;

    public V3ServerResponse(List<ServerTimeZone> timeZones,
                            List<EventFormat> formats,
                            List<EventCategory> categories,
                            List<Region> regions,
                            List<CountryV3> countries,
                            EncryptionKey paymentkey
                            ) throws ExpansionException
    {
        mTimeZones = timeZones;
        mFormats = formats;
        mCategories = categories;
        mRegions = regions;
        mCountries = countries;
        mPaymentKey = paymentkey;
        // Runs last, after every field is set; a failing format or category makes the constructor
        // throw ExpansionException.
        checkProperlyExpanded(false);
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

    public EncryptionKey getPaymentKey() {
        return mPaymentKey;
    }

    @Override
    public void checkProperlyExpanded(boolean thisIsInList) throws ExpansionException {
        // Each item is checked as a list member; time zones, regions, countries and the key are
        // not checked here.
        for(EventFormat format : mFormats) {
            format.checkProperlyExpanded(true);
        }
        for(EventCategory category : mCategories) {
            category.checkProperlyExpanded(true);
        }
    }
}
