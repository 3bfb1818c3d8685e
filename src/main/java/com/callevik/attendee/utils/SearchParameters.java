/*
 * Holds the filters of an event search and turns them into the flat string map of request
 * parameters for the NGAPI search endpoint. Setters and populateFromBundle fill the fields, and
 * toParams reads them back: it lowercases enum names, joins lists with commas, lets a map viewport
 * win over an address or point, and lets a date keyword win over a date range. Location state is
 * shared with DiscoveryLocation and the last known device location, and setLocationAddress keeps
 * address and coordinates mutually exclusive. Bundle keys with no matching field are kept as raw
 * parameters and merged into every request last.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.database.DiscoveryLocation;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.ELog;
import com.callevik.utilities.GsonParcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Object representing a set of search parameters.
 *
 * It is parcelable and can be converted to NGAPI request parameters.
 */
public class SearchParameters extends GsonParcelable implements NgapiObject, Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Android's Parcelable contract requires this public static CREATOR field to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator CREATOR =  new GsonParcelable.Creator<>(SearchParameters.class);

    private final transient static String TAG = SearchParameters.class.getSimpleName();

    //region Values
    public enum DateKeyword {
        /**
         * Sent lowercased as start_date.keyword, so THIS_WEEKEND goes out as this_weekend.
         */
        TODAY,
        TOMORROW,
        THIS_WEEK,
        THIS_WEEKEND,
        NEXT_WEEK,
        THIS_MONTH,
        NEXT_MONTH
    }
    public enum SortBy {
        /**
         * Sent lowercased as sort_by, with a leading '-' when descending; countFilters does not
         * count BEST as a filter.
         */
        ID,
        NAME,
        DATE,
        CITY,
        DISTANCE,
        BEST,
    }
    public enum SearchType {
        /**
         * Sent lowercased as search_type, giving promoted.
         */
        PROMOTED
    }
    public enum Price {
        /**
         * Sent lowercased as price; populateFromBundle maps only the value free onto this enum.
         */
        FREE,
        PAID
    }
    //endregion

    //region Class / member variables

    String mQuery;

    /**
     * Null means no sort_by parameter is sent.
     */
    SortBy mSortBy;

    /**
     * Only read when mSortBy is set; setSortBy always writes both fields together.
     */
    boolean mSortAscending = true;

    DateKeyword mDateKeyword;

    /**
     * Ignored by toParams whenever mDateKeyword is set.
     */
    DateRange mDateRange;

    SearchType mSearchType;

    @NonNull
    List<String> mCategories = new ArrayList<>();

    @NonNull
    List<String> mFormats = new ArrayList<>();

    String mLocationAddress;

    Double mLocationLatitude;

    Double mLocationLongitude;

    /**
     * Used to decide if the distance is in miles or km (false = km, true = miles)
     */
    boolean mImperial = false;

    /**
     * Radius around the address or point, in km or miles per mImperial; zero or less sends no
     * location.within.
     */
    int mLocationWithin;

    /**
     * The four viewport corners are used only when all are non-null, and then they replace the
     * address and point in the request.
     */
    Double mNorthEastLatitude;

    Double mNorthEastLongitude;

    Double mSouthWestLatitude;

    Double mSouthWestLongitude;

    Price mPrice;

    /**
     * Null in standard mode; otherwise the unsupported bundle entries, which override any typed
     * parameter with the same key in toParams.
     */
    Map<String, String> rawParams;
    /**
     * Starts as Search in populateFromBundle and is replaced by a title bundle entry.
     */
    String rawTitle;

    //endregion

    public SearchParameters() {
        // uses the last known location as the search location
        setLocationAddress(null);
    }

    //region Conversion to/from NGAPI

    @Override
    public String getPublicObjectId() {
        return null; // none
    }

    /**
     * Builds a fresh map on each call. For example, DATE descending, query rock, 25 miles around
     * point 37.42199 gives sort_by=-date, q=rock, location.latitude=37.4220 and
     * location.within=25mi. Page 0 or below adds no page key.
     */
    public HashMap<String, String> toParams(int page) {
        HashMap<String, String> params = new HashMap<>();

        if (mSortBy != null) {
            if (mSortAscending) {
                params.put("sort_by", mSortBy.toString().toLowerCase(Locale.US));
            } else {
                params.put("sort_by", '-' + mSortBy.toString().toLowerCase(Locale.US));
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

        if (mDateKeyword != null) {
            // a date keyword takes precedence; the date range is not sent along with it
            params.put("start_date.keyword", mDateKeyword.toString().toLowerCase(Locale.US));
            if (mDateRange != null) {
                ELog.w(TAG, "We have both a date keyword and a date range. Ignoring date range since it could lead to unpredictable results from the end point.");
            }
        } else if (mDateRange != null) {
            params.putAll(mDateRange.toParams());
        }

        if (mPrice != null) {
            params.put("price", mPrice.toString().toLowerCase(Locale.US));
        }

        // A complete viewport takes precedence: address, point and radius are then left out of the
        // request entirely.
        if (mNorthEastLatitude != null && mNorthEastLongitude != null &&
                mSouthWestLatitude != null && mSouthWestLongitude != null) {

            params.put("location.viewport.northeast.latitude", String.format(Locale.US, "%.4f", mNorthEastLatitude));
            params.put("location.viewport.northeast.longitude", String.format(Locale.US, "%.4f", mNorthEastLongitude));
            params.put("location.viewport.southwest.latitude", String.format(Locale.US, "%.4f", mSouthWestLatitude));
            params.put("location.viewport.southwest.longitude", String.format(Locale.US, "%.4f", mSouthWestLongitude));

        } else {

            // Tracks whether an address or point was added, because a radius alone has nothing to
            // centre on.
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

            if (hasLocation && mLocationWithin > 0) {
                params.put("location.within", String.valueOf(mLocationWithin) + (mImperial ? "mi" : "km"));
            }

        }

        // Only positive pages are sent, so page 0 asks for the server's default.
        if (page > 0) {
            params.put("page", String.valueOf(page));
        }

        // Applied last on purpose, so raw bundle values replace typed values that share a key.
        if (rawParams != null) {
            params.putAll(rawParams);
        }

        return params;
    }

    //endregion

    //region Getters & Setters

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    public SortBy getSortBy() {
        return mSortBy;
    }

    /**
     * Direction is stored together with the sort field; passing a null sort still changes the
     * stored direction, but nothing is sent.
     */
    public void setSortBy(SortBy sortBy, boolean ascending) {
        mSortBy = sortBy;
        mSortAscending = ascending;
    }

    public DateKeyword getDateKeyword() {
        return mDateKeyword;
    }

    public void setDateKeyword(DateKeyword dateKeyword) {
        mDateKeyword = dateKeyword;
    }

    public DateRange getDateRange() {
        return mDateRange;
    }

    public void setDateRange(DateRange dateRange) {
        mDateRange = dateRange;
    }

    @NonNull
    public List<String> getCategories() {
        // Returns the live list, so callers changing it change the request.
        return mCategories;
    }

    public void setCategories(@NonNull List<String> categories) {
        mCategories = categories;
    }

    @NonNull
    public List<String> getFormats() {
        return mFormats;
    }

    public void setFormats(@NonNull List<String> formats) {
        mFormats = formats;
    }

    public SearchType getSearchType() {
        return mSearchType;
    }

    /**
     * @param searchType Promoted search
     */
    public void setSearchType(SearchType searchType) {
        mSearchType = searchType;
    }

    public String getLocationAddress() {
        return mLocationAddress;
    }

    /**
     * Set the address. If the address is null or empty, we use the current location instead
     * of setting up an address.
     *
     * @param locationAddress Location address
     */
    public void setLocationAddress(String locationAddress) {
        // Read before the branch, but it is only used when no address is given.
        Location lastLocation = FusedLocationProvider.getLastKnownLocation();
        // Null or empty address: the search is centred on the device's last known point, or on
        // nothing if none is known.
        if (TextUtils.isEmpty(locationAddress)) {
            mLocationAddress = null;
            if (lastLocation == null) {
                setLocationLatitude(null);
                setLocationLongitude(null);
            } else {
                setLocationLatitude(lastLocation.getLatitude());
                setLocationLongitude(lastLocation.getLongitude());
            }
        } else {
            // An address clears the coordinates, so the request carries only one of the two.
            mLocationAddress = locationAddress;
            mLocationLatitude = null;
            mLocationLongitude = null;
        }
    }

    public void setLocationLatitude(Double locationLatitude) {
        mLocationLatitude = locationLatitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        mLocationLongitude = locationLongitude;
    }

    public int getLocationWithin() {
        return mLocationWithin;
    }

    public boolean isImperial() {
        return mImperial;
    }

    public void setLocationWithin(int locationWithin, boolean imperial) {
        mLocationWithin = locationWithin;
        mImperial = imperial;
    }

    /**
     * A text location wins over a point; if DiscoveryLocation has neither, the current location
     * fields are left untouched.
     */
    public void updateFromDiscoveryLocation() {
        DiscoveryLocation discoveryLocation = DiscoveryLocation.getInstance();
        if (discoveryLocation.getTextLocation() != null) {
            setLocationAddress(discoveryLocation.getTextLocation());
        } else if (discoveryLocation.getLocation() != null) {
            // Called first because it loads the last known device point; the two setters below
            // then overwrite it with the discovery point.
            setLocationAddress(null);
            setLocationLatitude(discoveryLocation.getLocation().getLatitude());
            setLocationLongitude(discoveryLocation.getLocation().getLongitude());
        }
    }

    /**
     * True when the stored location no longer matches DiscoveryLocation. A complete viewport is
     * never outdated. A stored address is compared by string equality with the discovery text.
     * With no stored address, a discovery text means outdated. With no discovery point, only a
     * search with no coordinates is current. Otherwise the stored point must lie in the same
     * discovery area.
     */
    public boolean isDiscoveryLocationOutdated() {
        if (mNorthEastLatitude != null && mNorthEastLongitude != null &&
                mSouthWestLatitude != null && mSouthWestLongitude != null) {

            return false;

        } else {
            DiscoveryLocation discoveryLocation = DiscoveryLocation.getInstance();
            String locationAddress = discoveryLocation.getTextLocation();

            if (this.mLocationAddress == null) {
                if (locationAddress == null) {
                    Location location = discoveryLocation.getLocation();
                    if (location == null) {
                        if (this.mLocationLatitude == null && this.mLocationLongitude == null) {
                            return false;
                        }
                    } else {
                        if (this.mLocationLatitude != null && this.mLocationLongitude != null &&
                                DiscoveryLocation.withinSameDiscoveryArea(this.mLocationLatitude, this.mLocationLongitude, location.getLatitude(), location.getLongitude())) {
                            return false;
                        }
                    }
                }
            } else {
                // A null discovery text makes this true, since a stored address never equals null.
                return !this.mLocationAddress.equals(locationAddress);
            }
        }

        // Reached in every remaining case, for example stored coordinates while DiscoveryLocation
        // has neither text nor point.
        return true;
    }

    public Price getPrice() {
        return mPrice;
    }

    public void setPrice(Price price) {
        mPrice = price;
    }

    /**
     * Null clears all four corners, which brings the address and point back into toParams.
     */
    public void setBounds(LatLngBounds bounds) {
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
     * Returns null unless all four corners are set; a new LatLngBounds is built on each call.
     */
    public LatLngBounds getBounds() {
        if (mNorthEastLatitude != null && mNorthEastLongitude != null &&
                mSouthWestLatitude != null && mSouthWestLongitude != null) {
            LatLng southwest = new LatLng(mSouthWestLatitude, mSouthWestLongitude);
            LatLng northeast = new LatLng(mNorthEastLatitude, mNorthEastLongitude);

            return new LatLngBounds(southwest, northeast);
        } else {
            return null;
        }
    }

    //endregion

    //region Static Factory Methods from uri or bundle
    public void populateFromBundle(Context context, Bundle uriParams) {
        // Collects entries that have no typed field; whether this map ends empty decides standard
        // versus custom mode below.
        HashMap<String, String> raw = new HashMap<>();

        rawTitle = "Search";
        // Applied before the loop so that a loc or location.address entry in the bundle overrides
        // the discovery location.
        updateFromDiscoveryLocation();

        // Both ends are gathered separately because bundle key order is not fixed; they are
        // combined only after the loop.
        Calendar dateRangeStart = null;
        Calendar dateRangeEnd = null;

        // static knowledge of the API date format
        DateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Bundle dates are read as UTC, and the calendars built from them keep that zone, so
        // DateRange.toParams writes them back in UTC.
        localDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        for (String key : uriParams.keySet()) {
            String value = uriParams.getString(key);
            // Entries for which getString gives null, such as non-string values, are skipped
            // entirely.
            if (value != null) {
                switch (key) {
                    case "q":
                        setQuery(value);
                        break;
                    case "loc":
                    case "location.address":
                        setLocationAddress(value);
                        break;
                    case "price":
                        // check if the parameter is one of the values that SearchParameters
                        // let us handle, else append it to our raw parameters.
                        if (TextUtils.equals("free", value)) {
                            setPrice(Price.FREE);
                        } else {
                            raw.put(key, value);
                        }
                        break;
                    case "categories":
                        // several comma separated categories are passed through as raw parameters
                        if (value.contains(",")) {
                            raw.put(key, value);
                        } else {
                            setCategories(Arrays.asList(value));
                        }
                        break;
                    case "title":
                        rawTitle = value;
                        break;
                    // these parameters are ignored
                    case "referrer":
                    case "random":
                    case "page":
                        break;
                    // These are real dates
                    case "start_date.range_start":
                        try {
                            // A parse failure drops only this end, which in turn prevents any date
                            // range from being set.
                            Date date = localDateFormat.parse(value);
                            dateRangeStart = new GregorianCalendar(localDateFormat.getTimeZone());
                            dateRangeStart.setTime(date);
                        } catch (ParseException ex) {
                            ELog.w(TAG, "can't parse start date " + value, ex);
                            dateRangeStart = null;
                        }
                        break;
                    case "start_date.range_end":
                        try {
                            Date date = localDateFormat.parse(value);
                            dateRangeEnd = new GregorianCalendar(localDateFormat.getTimeZone());
                            dateRangeEnd.setTime(date);
                        } catch (ParseException ex) {
                            ELog.w(TAG, "can't parse end date " + value, ex);
                            dateRangeEnd = null;
                        }
                        break;
                    default:
                        raw.put(key, value);
                }
            }
        }

        // A range is set only when both ends parsed and the start is not after the end, since
        // the DateRange constructor throws IllegalArgumentException for such a pair.
        if (dateRangeStart != null && dateRangeEnd != null && !dateRangeStart.after(dateRangeEnd)) {
            // The parsed calendars are stored as is, since this constructor does not copy them.
            DateRange dateRange = new DateRange(dateRangeStart, dateRangeEnd);
            setDateRange(dateRange);
        }

        // An empty raw map resets rawParams to null, so a reused instance loses any earlier custom
        // parameters.
        if (raw.keySet().isEmpty()) {
            ELog.i(TAG, "search is in standard mode");
            rawParams = null;
        } else {
            ELog.i(TAG, "search is in custom params mode");
            // log any custom parameter we had to pass in separately
            for (String key : raw.keySet()) {
                // One analytics event per unsupported key, with the key as its label.
                Analytics.logGAEvent(context, Analytics.GACategory.SEARCH, Analytics.GAAction.UNSUPPORTED_PARAMETER, key, null);
            }
            rawParams = raw;
        }
    }

    //endregion

    //region Utility methods

    public boolean hasRawParameters() {
        return rawParams != null;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    /**
     * Counts filter groups, not values: a keyword and a range count once together, as do all
     * categories. A fresh instance can already report 1, because the constructor may set
     * coordinates from the last known location.
     */
    public int countFilters() {
        int filters = 0;

        if (mDateKeyword != null || mDateRange != null) {
            filters += 1;
        }
        if (mSortBy != null && mSortBy != SortBy.BEST) {
            filters += 1;
        }
        if (!TextUtils.isEmpty(mQuery)) {
            filters += 1;
        }
        if (!mCategories.isEmpty()) {
            filters += 1;
        }
        if (!mFormats.isEmpty()) {
            filters += 1;
        }
        // Address, point and viewport share one count; only the latitude of the point and the
        // viewport is checked.
        if (mLocationAddress != null || mLocationLatitude != null || mNorthEastLatitude != null) {
            filters += 1;
        }
        if (mPrice != null) {
            filters += 1;
        }

        return filters;
    }

    //endregion

    //region DateRange
    public static class DateRange implements Serializable {

        private static final long serialVersionUID = 0L;

        Calendar mStartDate;
        Calendar mEndDate;

        /**
         * Covers one calendar day, from the start of today given by DateUtils up to the start of
         * tomorrow.
         */
        public DateRange() {
            // Create a date range for strictly today
            mStartDate = DateUtils.beginningOfToday();
            // Cloned so that moving the end does not move the start.
            mEndDate = (Calendar) mStartDate.clone();
            mEndDate.add(Calendar.DATE, 1);
        }

        public DateRange(@NonNull Calendar date) {
            // Create a one day range starting at the given date
            mStartDate = (Calendar) date.clone();
            mEndDate = (Calendar) date.clone();
            mEndDate.add(Calendar.DATE, 1);
        }

        /**
         * Unlike the other constructors, this one stores the caller's calendars without copying,
         * so later changes to them show up here.
         */
        public DateRange(@NonNull Calendar startDate, @NonNull Calendar endDate) {
            // Create a date range of a custom number of days, they may not be full
            if (startDate.after(endDate)) {
                throw new IllegalArgumentException("Cannot create a date range where the start date is past the end date (" + startDate + " vs " + endDate + ")");
            }
            mStartDate = startDate;
            mEndDate = endDate;
        }

        /**
         * Both ends are formatted in the start date's time zone, without a zone suffix.
         */
        public HashMap<String, String> toParams() {
            HashMap<String, String> params = new HashMap<>(4);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            df.setTimeZone(mStartDate.getTimeZone());
            params.put("start_date.range_start", df.format(mStartDate.getTime()));
            // 1 second before the end date so that the end, which is the start of the next day,
            // does not include that next day
            Calendar secondBeforeEnd = (Calendar) mEndDate.clone();
            // The end is exclusive; for example an end at 00:00:00 is sent as 23:59:59 of the day
            // before.
            secondBeforeEnd.add(Calendar.SECOND, -1);
            params.put("start_date.range_end", df.format(secondBeforeEnd.getTime()));
            return params;
        }

        public Calendar getStartDate() {
            return mStartDate;
        }

        public Calendar getEndDate() {
            return mEndDate;
        }

        public void setStartDate(Calendar startDate) {
            // The given calendar is cloned, so the caller's later changes do not reach this range.
            this.mStartDate = (Calendar) startDate.clone();
        }

        public void setEndDate(Calendar endDate) {
            this.mEndDate = (Calendar) endDate.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DateRange dateRange = (DateRange) o;

            // Calendar.equals compares the instant and the calendar's settings, including the time
            // zone, so equal instants in different zones are not equal.
            if (mStartDate != null ? !mStartDate.equals(dateRange.mStartDate) : dateRange.mStartDate != null)
                return false;
            return !(mEndDate != null ? !mEndDate.equals(dateRange.mEndDate) : dateRange.mEndDate != null);

        }

        @Override
        public int hashCode() {
            int result = mStartDate != null ? mStartDate.hashCode() : 0;
            // Uses the same two fields as equals, so equal ranges hash alike.
            result = 31 * result + (mEndDate != null ? mEndDate.hashCode() : 0);
            return result;
        }
    }

    //endregion
}
