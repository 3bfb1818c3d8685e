package com.callevik.attendee.objects;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.objects.ApiObject;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@SuppressWarnings("WeakerAccess,unused")
public class SearchParameters extends GsonParcelable implements ApiObject, Serializable {
    private static final long serialVersionUID = 0;
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(SearchParameters.class);

    public enum SortBy {
        ID,
        NAME,
        DATE,
        CITY,
        DISTANCE,
        BEST,
    }

    public enum DateKeyword {
        TODAY,
        TOMORROW,
        THIS_WEEK,
        THIS_WEEKEND,
        NEXT_WEEK,
        THIS_MONTH,
        NEXT_MONTH,
    }

    public static class DateRange implements Serializable {
        private static final long serialVersionUID = 0;

        Calendar mStartDate;
        Calendar mEndDate;

        /**
         * Creates a default date range of today to tomorrow
         */
        public DateRange() {
            // Start of today to start of tomorrow, one full day.
            mStartDate = DateUtils.beginningOfToday();
            mEndDate = (Calendar) mStartDate.clone();
            mEndDate.add(Calendar.DATE, 1);
        }

        /**
         * Creates a date range from onDay to the same time on the next day,
         * in onDay's timezone.
         *
         * @param onDay A point during the day you want.
         */
        public DateRange(@NonNull Calendar onDay) {
            mStartDate = (Calendar) onDay.clone();
            mEndDate = (Calendar) onDay.clone();
            mEndDate.add(Calendar.DATE, 1);
        }

        /**
         * Creates a new date range with the start and end dates given.
         *
         * @param startDate The start date of the date range
         * @param endDate   The end date of the date range
         */
        public DateRange(@NonNull Calendar startDate, @NonNull Calendar endDate) {
            // Equal start and end are allowed; only a start after the end is rejected. Both
            // calendars are kept as given, not cloned.
            if (startDate.after(endDate)) {
                throw new IllegalArgumentException("Cannot create a date range where the start date is past the end date (" + startDate + " vs " + endDate + ")");
            }

            mStartDate = startDate;
            mEndDate = endDate;
        }

        /**
         * The date in this range should be within the range around its local time.
         */
        public HashMap<String, String> toParams() {
            HashMap<String, String> params = new HashMap<>(4);

            // eg 2001-01-01T07:00:00
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // this is used to keep the range in the local timezone so /search doesn't freak.
            df.setTimeZone(mStartDate.getTimeZone());

            params.put("start_date.range_start", df.format(mStartDate.getTime()));
            // Example: a range from 00:00 to the next day 00:00 is sent as 00:00:00 to 23:59:59.
            Calendar endDateMinus1s = (Calendar) mEndDate.clone();
            endDateMinus1s.add(Calendar.SECOND, -1);  // -1 because /search's date range is inclusive at both ends.
            params.put("start_date.range_end", df.format(endDateMinus1s.getTime()));
            return params;
        }

        public Calendar getStartDate() {
            return mStartDate;
        }

        public Calendar getEndDate() {
            return mEndDate;
        }

        public void setStartDate(Calendar startDate) {
            mStartDate = (Calendar) startDate.clone();
        }

        public void setEndDate(Calendar endDate) {
            mEndDate = (Calendar) endDate.clone();
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DateRange dateRange = (DateRange) o;

            // Calendar equality also compares time zone and calendar settings, so the same instant
            // in different zones is not equal.
            if (mStartDate != null ? !mStartDate.equals(dateRange.mStartDate) : dateRange.mStartDate != null)
                return false;
            if (mEndDate != null ? !mEndDate.equals(dateRange.mEndDate) : dateRange.mEndDate != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = mStartDate != null ? mStartDate.hashCode() : 0;
            result = 31 * result + (mEndDate != null ? mEndDate.hashCode() : 0);
            return result;
        }
    }

    public enum Price {
        FREE,
        PAID,
    }

    public enum SearchType {
        PROMOTED,
    }

    String mQuery;
    SortBy mSortBy;
    boolean mSortAscending = true;

    @NonNull
    List<String> mCategories = new ArrayList<>();
    @NonNull
    List<String> mFormats = new ArrayList<>();
    DateKeyword mDateKeyword;
    DateRange mDateRange;
    SearchType mSearchType;
    String mLocationAddress;
    Double mLocationLatitude;
    Double mLocationLongitude;
    int mLocationWithin;
    boolean mImperial = false;
    Price mPrice;
    Double mNorthEastLatitude;
    Double mNorthEastLongitude;
    Double mSouthWestLatitude;
    Double mSouthWestLongitude;

    Map<String, String> mRawParams;
    // Title to be used when one or more of the custom search parameters are used.
    // This is used when advanced filters are not available.
    // (See callers of populateFromBundle().)
    String mRawTitle;

    // No-arg constructor required for Gson.
    protected SearchParameters() {
    }

    public SearchParameters(@Nullable DiscoveryLocation discoveryLocation) {
        if (discoveryLocation != null) {
            updateFromDiscoveryLocation(discoveryLocation);
        }
    }

    @Override
    public String getPublicObjectId() {
        return null;
    }

    /**
     * Convert the search parameters to a map of request parameters.
     *
     * @return an instance of map containing the contents of this search.
     * Some unnamed unique objects cannot be map-ified so this will not have bijection.
     */
    public HashMap<String, String> toParams() {
        // Absent fields add no key, so an empty object yields an empty map; raw params are merged
        // last and override any key built above.
        HashMap<String, String> params = new HashMap<>();
        if (mSortBy != null) {
            if (mSortAscending) {
                params.put("sort_by", mSortBy.toString().toLowerCase(Locale.US));
            } else {
                // A leading minus asks for descending order, e.g. "-date".
                params.put("sort_by", "-" + mSortBy.toString().toLowerCase(Locale.US));
            }
        }
        if (!TextUtils.isEmpty(mQuery)) {
            params.put("q", mQuery);
        }
        if (mSearchType != null) {
            params.put("search_type", mSearchType.toString().toLowerCase(Locale.US));
        }
        if (!mCategories.isEmpty()) {
            params.put("categories", TextUtils.join(",", mCategories));
        }
        if (!mFormats.isEmpty()) {
            params.put("formats", TextUtils.join(",", mFormats));
        }
        // A date keyword and a date range are mutually exclusive in the request; the keyword wins.
        if (mDateKeyword != null) {
            params.put("start_date.keyword", mDateKeyword.toString().toLowerCase(Locale.US));
            if (mDateRange != null) {
                ELog.w("We have both a date keyword and a date range. Ignoring date range since it could lead to unpredictable results from the end point.");
            }
        } else if (mDateRange != null) {
            params.putAll(mDateRange.toParams());
        }
        if (mPrice != null) {
            params.put("price", mPrice.toString().toLowerCase(Locale.US));
        }
        // Prioritize viewport lat/lon over address and lat/lon
        if (mNorthEastLatitude != null && mNorthEastLongitude != null && mSouthWestLatitude != null && mSouthWestLongitude != null) {
            // Coordinates are rounded to four decimals with a US locale so the decimal separator
            // is always a dot, e.g. 37.77493 becomes "37.7749".
            params.put("location.viewport.northeast.latitude", String.format(Locale.US, "%.4f", mNorthEastLatitude));
            params.put("location.viewport.northeast.longitude", String.format(Locale.US, "%.4f", mNorthEastLongitude));
            params.put("location.viewport.southwest.latitude", String.format(Locale.US, "%.4f", mSouthWestLatitude));
            params.put("location.viewport.southwest.longitude", String.format(Locale.US, "%.4f", mSouthWestLongitude));
        } else {
            // Viewport is sent only when all four corners are set; otherwise address and point
            // coordinates are used.
            boolean hasLocation = false;
            if (!TextUtils.isEmpty(mLocationAddress)) {
                params.put("location.address", mLocationAddress);
                hasLocation = true;
            }
            if (mLocationLatitude != null && mLocationLongitude != null) {
                params.put("location.latitude", String.format(Locale.US, "%.4f", mLocationLatitude));
                params.put("location.longitude", String.format(Locale.US, "%.4f", mLocationLongitude));
                hasLocation = true;
            }
            // A radius without any location is dropped. Example: 10 with imperial set becomes
            // "10mi".
            if (hasLocation && mLocationWithin > 0) {
                // No default value is added when the distance is not set.
                params.put("location.within", String.valueOf(mLocationWithin) + (mImperial ? "mi" : "km"));
            }
        }

        if (mRawParams != null) {
            params.putAll(mRawParams);
        }

        return params;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    public SortBy getSortBy() {
        return mSortBy;
    }

    public void setSortBy(SortBy sortBy, boolean ascending) {
        mSortBy = sortBy;
        mSortAscending = ascending;
    }

    @Nullable
    public DateKeyword getDateKeyword() {
        return mDateKeyword;
    }

    public void setDateKeyword(@Nullable DateKeyword dateKeyword) {
        mDateKeyword = dateKeyword;
    }

    @Nullable
    public DateRange getDateRange() {
        return mDateRange;
    }

    public void setDateRange(@Nullable DateRange dateRange) {
        mDateRange = dateRange;
    }

    @NonNull
    public List<String> getCategories() {
        return mCategories;
    }

    public void setCategories(@NonNull List<String> categories) {
        // The list is stored as given, not copied; later changes by the caller show up in
        // toParams().
        mCategories = categories;
    }

    @NonNull
    public List<String> getFormats() {
        return mFormats;
    }

    public void setFormats(@NonNull List<String> formats) {
        mFormats = formats;
    }

    /**
     * Set the type of search.  Passing null will not set any search_type to the query.
     */
    public void setSearchType(@Nullable SearchType searchType) {
        mSearchType = searchType;
    }

    @Nullable
    public String getLocationAddress() {
        return mLocationAddress;
    }

    /**
     * Reads the last known device location even when an address is given. An empty address
     * switches to current coordinates, or clears all location fields if none is known.
     */
    public void setLocationAddress(@Nullable String address) {
        Location currentLocation = FusedLocationProvider.getLastKnownLocation();
        if (TextUtils.isEmpty(address)) {
            // Use current location if no address.
            if (currentLocation == null) {
                mLocationAddress = null;
                mLocationLatitude = null;
                mLocationLongitude = null;
            } else {
                mLocationAddress = null;
                mLocationLatitude = currentLocation.getLatitude();
                mLocationLongitude = currentLocation.getLongitude();
            }
        } else {
            mLocationAddress = address;
            mLocationLatitude = null;
            mLocationLongitude = null;
        }
    }

    public int getLocationWithin() {
        return mLocationWithin;
    }

    public boolean isImperial() {
        return mImperial;
    }

    public void setLocationWithin(int distance, boolean imperial) {
        mLocationWithin = distance;
        mImperial = imperial;
    }

    /**
     * The discovery location must carry text or coordinates; otherwise an AssertionError is
     * thrown.
     */
    public void updateFromDiscoveryLocation(@NonNull DiscoveryLocation discoveryLocation) {
        if (discoveryLocation.getTextLocation() != null) {
            mLocationAddress = discoveryLocation.getTextLocation();
            mLocationLatitude = null;
            mLocationLongitude = null;
        } else if (discoveryLocation.getLocation() != null) {
            mLocationAddress = null;
            mLocationLatitude = discoveryLocation.getLocation().getLatitude();
            mLocationLongitude = discoveryLocation.getLocation().getLongitude();
        } else {
            throw new AssertionError("no location");
        }
    }

    public boolean hasLocation() {
        return mLocationAddress != null || mLocationLatitude != null || mLocationLongitude != null;
    }

    @Nullable
    public Price getPrice() {
        return mPrice;
    }

    public void setPrice(@Nullable Price price) {
        mPrice = price;
    }

    /**
     * Update the search parameter to include the given bounds.
     * @param bounds Bounds of the visible area in the map.  Passing null will remove the bounds from the search parameters.
     */
    public void setBounds(@Nullable LatLngBounds bounds) {
        // Bounds are all set or all cleared so toParams() never sees a partial viewport.
        if (bounds == null) {
            mNorthEastLongitude = null;
            mNorthEastLatitude = null;
            mSouthWestLatitude = null;
            mSouthWestLongitude = null;
        } else {
            mNorthEastLatitude = bounds.northeast.latitude;
            mNorthEastLongitude = bounds.northeast.longitude;
            mSouthWestLatitude = bounds.southwest.latitude;
            mSouthWestLongitude = bounds.southwest.longitude;
        }
    }

    /**
     * Populate the search parameters object from a URL (converted into a bundle).
     * This detects if the search is using supported options by the application.  When any of the params
     * is not supported, the search is set to custom params mode.
     * @param bundle a bundle containing the search definition parsed from a URL.
     */
    public void populateFromBundle(Context context, Bundle bundle) {
        // Parameters the application doesn't support natively.
        HashMap<String, String> customParams = new HashMap<>();
        // The title defaults to "Search" and is replaced if the bundle has a "title" key.
        mRawTitle = "Search";

        //Check for a date_range_start and date_range_end
        Calendar startDate = null;
        Calendar endDate = null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Incoming range dates are parsed as UTC, unlike toParams(), which formats in the start
        // date's own zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Only string values are read; any key whose value is not a string is skipped.
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value == null) {
                continue;
            }

            switch (key) {
                // Don't forward these.
                case "random":
                case "page":
                case "referrer": {
                    break;
                }
                case "title": {
                    mRawTitle = value;
                    break;
                }
                case "q": {
                    setQuery(value);
                    break;
                }
                case "location.address":
                case "loc": {
                    setLocationAddress(value);
                    break;
                }
                case "categories": {
                    // One is easy, more is hard.
                    if (value.contains(",")) {
                        //Mark it so we use a extended search box
                        customParams.put(key, value);
                    } else {
                        setCategories(Collections.singletonList(value));
                    }
                    break;
                }
                case "price":{
                    // Only "free" maps to a native price; any other value goes raw.
                    if (TextUtils.equals("free", value)) {
                        setPrice(Price.FREE);
                    } else {
                        //Mark it so we use a extended search box
                        customParams.put(key, value);
                    }
                    break;
                }
                case "start_date.range_start": {
                    try {
                        Date date = dateFormat.parse(value);
                        startDate = new GregorianCalendar(dateFormat.getTimeZone());
                        startDate.setTime(date);
                    } catch (ParseException e) {
                        ELog.w("can't parse start date " + value, e);
                        // An unparseable date cancels that bound, so no date range is set.
                        startDate = null;
                    }
                    break;
                }
                case "start_date.range_end": {
                    try {
                        Date date = dateFormat.parse(value);
                        endDate = new GregorianCalendar(dateFormat.getTimeZone());
                        endDate.setTime(date);
                    } catch (ParseException e) {
                        ELog.w("can't parse end date " + value, e);
                        endDate = null;
                    }
                    break;
                }
                default: {
                    // Unknown parameters go here.
                    // Some keys may handle the case of comma-separated values, but most do not, so we can't do anything smart here.
                    customParams.put(key, value);
                    break;
                }
            }
        }
        // A date range needs both ends; a lone start or end is dropped, and so is a start after
        // the end, which DateRange rejects.
        if (startDate != null && endDate != null && !startDate.after(endDate)) {
            setDateRange(new DateRange(startDate, endDate));
        }
        // Any unsupported key switches the whole search to raw mode; an empty set clears raw
        // params from an earlier call.
        if (customParams.keySet().isEmpty()) {
            ELog.i("search is in standard mode");
            mRawParams = null;
        } else {
            ELog.i("search is in custom params mode");

            // Log each unsupported key in Analytics
            for (String key : customParams.keySet()) {
                Analytics.logGAEvent(context, Analytics.GACategory.SEARCH, Analytics.GAAction.UNSUPPORTED_PARAMETER, key);
            }

            // Set the custom params for other params like price, categories, date. This will
            // override any other param set above if a conflict occurs
            mRawParams = customParams;
        }
    }

    public boolean hasRawParameters() {
        return mRawParams != null;
    }

    public String getRawTitle() {
        return mRawTitle;
    }
}
