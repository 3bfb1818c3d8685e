/*
 * Models an event parsed from the API, including nested venue, organizer, dates, ticket
 * availability and sales data. The expansion strings name which nested objects a request must ask
 * for. checkProperlyExpanded then checks that the required ones arrived, and passes the same
 * list/detail flag on to the venue. The remaining methods are accessors, plus a few derived
 * values: series membership, a status that is never null and a logo URL that falls back to an
 * empty string.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.api.HasExpansions;
import com.callevik.attendee.utils.DoNotSerialize;
import com.callevik.ngapi.objects.BaseEventDetails;
import com.callevik.ngapi.objects.Friend;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewEventDetails extends GsonParcelable implements BaseEventDetails, HasExpansions {

    /**
     * Parcelable lookups find this public static CREATOR. It is built from the class object, so
     * rebuilding an instance goes through GsonParcelable.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(NewEventDetails.class);

    /**
     * API Expansions for requesting event details
     */
    public static final transient String DETAIL_EXPANSIONS =
            "venue,mobile_display,format,category,logo,ticket_availability,organizer";

    /**
     * API Expansions for requesting events in a list
     */
    public static final transient String LIST_EXPANSIONS =
            "venue,mobile_display,format,category,logo,ticket_availability";

    /**
     * API Expansions for requesting organizer event details
     */
    public static final transient String ORGANIZER_DETAIL_EXPANSIONS =
            "venue,mobile_display,format,category,logo,ticket_availability,sales_data,rfid,organizer";

    /**
     * This is ORGANIZER_DETAIL_EXPANSIONS without "rfid" and "organizer". Organizer lists
     * therefore carry sales data, but not RFID data or the organizer.
     */
    public static final transient String ORGANIZER_LIST_EXPANSIONS =
            "venue,mobile_display,format,category,logo,ticket_availability,sales_data";

    /**
     * The same id is returned by getEventId and getPublicObjectId. isSeriesParent also compares it
     * with mSeriesId.
     */
    @SerializedName("id")
    @DoNotSerialize
    protected String eventId;

    /**
     * Starts as a new MobileDisplay, so a freshly built instance has one. setMobileDisplay or
     * parsed data can still make it null, and checkProperlyExpanded rejects that.
     */
    @SerializedName("mobile_display")
    @DoNotSerialize
    protected MobileDisplay mobileDisplay = new MobileDisplay();

    @SerializedName("description")
    @NonNull
    protected RichText description = new RichText();

    @SerializedName("logo")
    @Nullable
    protected ImageResource logo;

    @SerializedName("name")
    @NonNull
    protected RichText name = new RichText();

    @SerializedName("venue")
    @Nullable
    protected Venue venue;

    @SerializedName("start")
    @NonNull
    protected EventDate start;

    @SerializedName("end")
    @NonNull
    protected EventDate end;

    @SerializedName("bookmark_info")
    @Nullable
    protected BookmarkInfo mBookmarkInfo;

    /**
     * Required only for detail views. This matches LIST_EXPANSIONS, which does not request
     * "organizer".
     */
    @SerializedName("organizer")
    @NonNull
    protected OrganizerProfile organizer;

    @DoNotSerialize
    @SerializedName("resource_uri")
    protected String mResourceUri;

    @DoNotSerialize
    @SerializedName("url")
    protected String eventUrl;

    @SerializedName("currency")
    protected String currency;

    @SerializedName("password")
    protected String mPassword;

    @SerializedName("listed")
    protected boolean mListed;

    @SerializedName("friends")
    protected List<Friend> mFacebookFriends;

    @SerializedName("series_id")
    protected String mSeriesId;

    /**
     * Every one of the four expansion strings requests "ticket_availability", so
     * checkProperlyExpanded requires it in both list and detail mode.
     */
    @SerializedName("ticket_availability")
    @NonNull
    protected TicketAvailability mTicketAvailability;

    @SerializedName("sales_data")
    @Nullable
    protected SalesData mSalesData;

    @SerializedName("format")
    @Nullable
    protected EventFormat format;

    @SerializedName("category")
    @Nullable
    protected EventCategory category;

    /**
     * Read through getStatus, which replaces null with Status.OTHER.
     */
    @SerializedName("status")
    protected Status mStatus;

    @SerializedName("rfid")
    protected RfidData mRfid;

    @SerializedName("is_reserved_seating")
    protected boolean mReservedSeating;

    @SerializedName("online_event")
    protected boolean onlineEvent;

    /**
     * This top-level "hide_map" flag is kept separately from the one inside mobileDisplay.
     * isHideMap reads only this one.
     */
    @SerializedName("hide_map")
    protected boolean mHideMap;

    public NewEventDetails() {
    }

    /**
     * Checks the required fields in a fixed order and throws on the first one that is null, naming
     * its JSON key. For example, with inList true and organizer null, the check passes. With
     * inList false and organizer null, it throws for "organizer".
     */
    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        if (name == null) {
            throw new ExpansionException(this, "name");
        }
        if (description == null) {
            throw new ExpansionException(this, "description");
        }
        if (mobileDisplay == null) {
            throw new ExpansionException(this, "mobile_display");
        }
        if (start == null) {
            throw new ExpansionException(this, "start");
        }
        if (end == null) {
            throw new ExpansionException(this, "end");
        }
        if (mTicketAvailability == null) {
            throw new ExpansionException(this, "ticket_availability");
        }
        // Organizer is required only when the event is not shown in a list.
        if (organizer == null && !inList) {
            throw new ExpansionException(this, "organizer");
        }

        // Venue is optional. When it is present, it is checked with the same inList flag.
        if (venue != null) {
            venue.checkProperlyExpanded(inList);
        }
    }

    @NonNull
    public RichText getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        // Keeps the raw text as plain text and an HTML-escaped copy as the HTML form, so "a<b" is
        // stored as "a&lt;b" for HTML.
        this.name = new RichText(name, TextUtils.htmlEncode(name));
    }

    public void setName(RichText name) {
        this.name = name;
    }

    @NonNull
    public RichText getDescription() {
        return description;
    }

    /**
     * Uses the same escaping as the String overload of setName: the plain text as given, plus an
     * HTML-encoded copy.
     */
    public void setDescription(@NonNull String description) {
        this.description = new RichText(description, TextUtils.htmlEncode(description));
    }

    public void setDescription(@NonNull RichText description) {
        this.description = description;
    }

    @Nullable
    public ImageResource getLogo() {
        return logo;
    }

    public void setLogo(@Nullable ImageResource logo) {
        this.logo = logo;
    }

    @Nullable
    public Venue getVenue() {
        return venue;
    }

    public void setVenue(@Nullable Venue venue) {
        this.venue = venue;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Nullable
    @Override
    public String getEventTitle() {
        // Returns the plain-text form of name, not its HTML form.
        return getName().getPlainText();
    }

    /**
     * Returns an empty string, not null, when there is no logo. Otherwise it returns the logo's
     * URL.
     */
    @Override
    public String getEventLogo() {
        String url = "";
        if (getLogo() != null) {
            url = getLogo().getUrl();
        }
        return url;
    }

    @NonNull
    public EventDate getStart() {
        return start;
    }

    public void setStart(@NonNull EventDate start) {
        this.start = start;
    }

    @NonNull
    public EventDate getEnd() {
        return end;
    }

    public void setEnd(@NonNull EventDate end) {
        this.end = end;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public MobileDisplay getMobileDisplay() {
        return this.mobileDisplay;
    }

    public void setMobileDisplay(MobileDisplay mobileDisplay) {
        this.mobileDisplay = mobileDisplay;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isOnlineEvent() {
        return onlineEvent;
    }

    public void setOnlineEvent(boolean onlineEvent) {
        this.onlineEvent = onlineEvent;
    }

    public String getPassword() {
        return this.mPassword;
    }

    /**
     * Sets the event password.
     *
     * @param password password, or null for none
     */
    public void setPassword(String password) {
        this.mPassword = password;
    }

    public boolean isListed() {
        return mListed;
    }

    public void setListed(boolean listed) {
        this.mListed = listed;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    public void setSeriesId(String seriesId) {
        this.mSeriesId = seriesId;
    }

    @Nullable
    public EventFormat getFormat() {
        return format;
    }

    public void setFormat(@Nullable EventFormat format) {
        this.format = format;
    }

    @Nullable
    public EventCategory getCategory() {
        return category;
    }

    public void setCategory(@Nullable EventCategory category) {
        this.category = category;
    }

    public String getResourceUri() {
        return mResourceUri;
    }

    @NonNull
    public OrganizerProfile getOrganizer() {
        return organizer;
    }

    public void setOrganizer(@NonNull OrganizerProfile organizer) {
        this.organizer = organizer;
    }

    public List<Friend> getFacebookFriends() {
        return mFacebookFriends;
    }

    public void setFacebookFriends(List<Friend> friends) {
        mFacebookFriends = friends;
    }

    @Nullable
    public BookmarkInfo getBookmarkInfo() {
        return mBookmarkInfo;
    }

    public void setBookmarkInfo(@Nullable BookmarkInfo bookmarkInfo) {
        mBookmarkInfo = bookmarkInfo;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false.
     */
    public boolean isSeries() {
        return !TextUtils.isEmpty(mSeriesId);
    }

    /**
     * Example: eventId "A" with mSeriesId "A" gives true, and eventId "B" with mSeriesId "A" gives
     * false. TextUtils.equals compares without throwing on null.
     */
    public boolean isSeriesParent() {
        return isSeries() && TextUtils.equals(mSeriesId, eventId);
    }

    @NonNull
    public TicketAvailability getTicketAvailability() {
        return mTicketAvailability;
    }

    public void setTicketAvailability(@NonNull TicketAvailability ticketAvailability) {
        mTicketAvailability = ticketAvailability;
    }

    /**
     * Returns the same value as getEventId.
     */
    @Override
    public String getPublicObjectId() {
        return eventId;
    }

    @Nullable
    public SalesData getSalesData() {
        return mSalesData;
    }

    public void setSalesData(@Nullable SalesData salesData) {
        mSalesData = salesData;
    }

    /**
     * Returns OTHER when no status was parsed or set, so callers can switch on the result without
     * a null check.
     */
    public Status getStatus() {
        return mStatus == null ? Status.OTHER : mStatus;
    }

    public enum Status {
        @SerializedName("draft") DRAFT,
        @SerializedName("canceled") CANCELED,
        @SerializedName("live") LIVE,
        @SerializedName("started") STARTED,
        @SerializedName("ended") ENDED,
        @SerializedName("completed") COMPLETED,
        OTHER
    }

    /**
     * @return RFID data if it exists, null otherwise
     */
    @Nullable
    public RfidData getRfid() {
        return mRfid;
    }

    public boolean isReservedSeating() {
        return mReservedSeating;
    }

    /**
     * Reads the event's own "hide_map" field, not MobileDisplay.isHideMap.
     */
    public boolean isHideMap() {
        return mHideMap;
    }

    public void setHideMap(boolean hideMap) {
        mHideMap = hideMap;
    }
}
