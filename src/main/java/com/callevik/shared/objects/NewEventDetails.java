/*
 * Models one event as the JSON of the event API, with each field bound to its @SerializedName key;
 * Parcelable support comes through GsonParcelable. Which nested objects arrive depends on the
 * expansion list sent with a request. checkProperlyExpanded verifies the required fields and asks
 * the venue, access control config and logo to check themselves when present. createNewEvent fills
 * in defaults for a fresh event. The title, start, end and online-event setters raise data-binding
 * notifications so bound views refresh.
 */
package com.callevik.shared.objects;

import android.content.Context;
import android.databinding.Bindable;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.shared.BR;
import com.callevik.shared.api.structuredcontent.Page;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.networktasks.UserProfileNetworkTask;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.DoNotSerialize;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.Tweak;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("unused")
public class NewEventDetails extends GsonParcelable implements HasExpansions, Analytics.AnalyticsEventObject {

    /**
     * Each constant except OTHER maps to the lowercase string used in the JSON. OTHER has no
     * serialized name and is what getStatus returns when no status is set.
     */
    public enum Status {
        @SerializedName("draft")
        DRAFT,
        @SerializedName("canceled")
        CANCELED,
        @SerializedName("live")
        LIVE,
        @SerializedName("started")
        STARTED,
        @SerializedName("ended")
        ENDED,
        @SerializedName("completed")
        COMPLETED,
        @SerializedName("deleted")
        DELETED,
        OTHER,
    }

    /**
     * Comma-separated expansion names for list and detail requests; these two strings hold the
     * same names.
     */
    public final static transient String LIST_EXPANSIONS = "venue,logo,ticket_availability,display_settings,organizer,organizer.logo";
    public final static transient String DETAIL_EXPANSIONS = "venue,logo,ticket_availability,display_settings,organizer,organizer.logo";
    /**
     * The organizer forms leave out ticket_availability and add sales_data and mobile_display. The
     * detail form also adds access_control_config, edit_description,
     * checkout_settings.user_instrument and pending_refund_requests.
     */
    public static final transient String ORGANIZER_LIST_EXPANSIONS = "venue,logo,display_settings,organizer,organizer.logo,sales_data,mobile_display";
    public static final transient String ORGANIZER_DETAIL_EXPANSIONS = "venue,logo,display_settings,organizer,organizer.logo,sales_data,mobile_display," +
        "access_control_config,edit_description,checkout_settings.user_instrument,pending_refund_requests";
    public final static Parcelable.Creator CREATOR = new GsonParcelable.Creator(NewEventDetails.class);

    @DoNotSerialize
    @SerializedName("id")
    @Nullable
    protected String mEventId;

    @DoNotSerialize
    @SerializedName("url")
    protected String mUrl;

    /**
     * Starts as an empty RichText, so a new instance already passes the name and description
     * checks in checkProperlyExpanded.
     */
    @SerializedName("name")
    @NonNull
    protected RichText mName = new RichText();

    @SerializedName("description")
    @NonNull
    protected RichText mDescription = new RichText();

    /**
     * start and end must both be set before moveStartDate or defaultEndFromStart is called, since
     * those methods read them without null checks.
     */
    @SerializedName("start")
    @NonNull
    protected Calendar mStart;

    @SerializedName("end")
    @NonNull
    protected Calendar mEnd;

    @DoNotSerialize
    @SerializedName("mobile_display")
    @Nullable
    protected MobileDisplay mMobileDisplay;


    @DoNotSerialize
    @SerializedName("resource_uri")
    @Nullable
    protected String mResourceUri;


    @SerializedName("currency")
    protected String mCurrency;

    @SerializedName("online_event")
    protected boolean mOnlineEvent;

    @SerializedName("password")
    protected String mPassword;

    @SerializedName("is_series")
    protected boolean mSeries;

    @SerializedName("is_series_parent")
    protected boolean mSeriesParent;

    @SerializedName("is_reserved_seating")
    protected boolean mReservedSeating;

    @SerializedName("series_id")
    protected String mSeriesId;

    @SerializedName("capacity")
    protected int mCapacity;

    @SerializedName("capacity_is_custom")
    protected boolean mCapacityIsCustom;

    @SerializedName("category_id")
    @Nullable
    protected String mCategoryId;

    @SerializedName("format_id")
    @Nullable
    protected String mFormatId;

    @SerializedName("status")
    protected Status mStatus;

    @SerializedName("listed")
    protected boolean mListed;

    @SerializedName("invite_only")
    protected boolean mInviteOnly;

    @SerializedName("ticket_availability")
    @Nullable
    protected TicketAvailability mTicketAvailability;

    @SerializedName("sales_data")
    @Nullable
    protected SalesData mSalesData;

    @SerializedName("is_free")
    protected boolean mIsFree;

    @SerializedName("created")
    @Nullable
    protected Date mCreated;

    @SerializedName("logo")
    @Nullable
    protected ImageResource mLogo;

    @SerializedName("venue")
    @Nullable
    protected Venue mVenue;

    /**
     * setOrganizer keeps this id in step with mOrganizer; setOrganizerId alone changes only the
     * id.
     */
    @SerializedName("organizer_id")
    @NonNull
    protected String mOrganizerId;

    @SerializedName("organizer")
    @NonNull
    protected OrganizerProfile mOrganizer;

    @SerializedName("friends")
    protected List<Friend> mFacebookFriends;

    @SerializedName("bookmark_info")
    @Nullable
    protected BookmarkInfo mBookmarkInfo;

    @SerializedName("display_settings")
    @NonNull
    protected DisplaySettings mDisplaySettings;

    @SerializedName("edit_description")
    @Nullable
    protected EventEditDescription mEditDescription;

    @SerializedName("checkout_settings")
    @Nullable
    protected List<CheckoutSettings> mCheckoutSettingsList;

    @SerializedName("pending_refund_requests")
    @Nullable
    protected PendingRefundRequests mPendingRefundRequests;

    @SerializedName("access_control_config")
    @Nullable
    protected AccessControlConfig mAccessControlConfig;

    /**
     * Builds an event with USD currency, listed, the default start and end, and display settings
     * that show the start date, end date and map. It also attaches a new EventEditDescription,
     * which addStructuredContent requires. The organizer comes from
     * UserProfileNetworkTask.getDefaultOrganizer. When that returns null, a new empty
     * OrganizerProfile is used instead, so the organizer is set either way, and setOrganizer
     * copies its id.
     */
    public static NewEventDetails createNewEvent(Context context) {
        NewEventDetails newEvent = new NewEventDetails();
        newEvent.setCurrency("USD");
        newEvent.setListed(true);
        newEvent.setStart(defaultStart());
        newEvent.setEnd(defaultEnd());
        newEvent.setDisplaySettings(new DisplaySettings());
        newEvent.getDisplaySettings().setShowStartDate(true);
        newEvent.getDisplaySettings().setShowEndDate(true);
        newEvent.getDisplaySettings().setShowMap(true);

        EventEditDescription editDescription = new EventEditDescription();
        newEvent.setEditDescription(editDescription);

        OrganizerProfile organizer = UserProfileNetworkTask.getDefaultOrganizer(context);
        if (organizer == null) {
            organizer = new OrganizerProfile();
        }
        newEvent.setOrganizer(organizer);
        return newEvent;
    }

    /**
     * Forty calendar days from now at 19:00 in the default time zone. Only the hour and minute are
     * set, so seconds and milliseconds keep the current clock's values. Example: called at
     * 10:15:42 on the 1st of a 31-day month, it yields 19:00:42 on the 10th of the next month.
     */
    public static Calendar defaultStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 40);
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        return (Calendar) calendar.clone();
    }

    /**
     * Three hours after a freshly computed default start, so 19:00 gives 22:00 on the same day.
     */
    public static Calendar defaultEnd() {
        Calendar calendar = defaultStart();
        calendar.add(Calendar.HOUR, 3);
        return (Calendar) calendar.clone();
    }

    /**
     * Clones the current start so adding three hours leaves mStart unchanged. Example: a start of
     * 23:30 gives 02:30 the next day.
     */
    public Calendar defaultEndFromStart() {
        Calendar endCalendar = (Calendar) getStart().clone();
        endCalendar.add(Calendar.HOUR, 3);
        return endCalendar;
    }

    /**
     * Attaches an empty structured-content Page only when an edit description exists and the
     * STRUCTURED_CONTENT tweak is enabled for this context; otherwise nothing happens.
     */
    public void addStructuredContent(Context context) {
        if (mEditDescription != null) {
            if (Tweak.STRUCTURED_CONTENT.enabled(context)) {
                mEditDescription.setStructuredContent(new Page());
            }
        }
    }

    /**
     * Throws an ExpansionException naming the JSON key of the first required field found null. The
     * checks run in this order: name, description, start, end, organizer_id, organizer,
     * display_settings. It then passes isList to the venue, access control config and logo, only
     * when each is present; its own checks do not use isList.
     */
    @Override
    public void checkProperlyExpanded(boolean isList) throws ExpansionException {
        if (mName == null) {
            throw new ExpansionException("name");
        }
        if (mDescription == null) {
            throw new ExpansionException("description");
        }
        if (mStart == null) {
            throw new ExpansionException("start");
        }
        if (mEnd == null) {
            throw new ExpansionException("end");
        }
        if (mOrganizerId == null) {
            throw new ExpansionException("organizer_id");
        }
        if (mOrganizer == null) {
            throw new ExpansionException("organizer");
        }
        if (mDisplaySettings == null) {
            throw new ExpansionException("display_settings");
        }
        if (mVenue != null) {
            mVenue.checkProperlyExpanded(isList);
        }
        if (mAccessControlConfig != null) {
            mAccessControlConfig.checkProperlyExpanded(isList);
        }
        if (mLogo != null) {
            mLogo.checkProperlyExpanded(isList);
        }
    }

    @NonNull
    public RichText getName() {
        return mName;
    }

    /**
     * Keeps the raw text as plain and its HTML-encoded form as the markup, so a name such as "A &
     * B" is stored as "A &amp; B".
     */
    public void setName(@NonNull String name) {
        mName = new RichText(name, TextUtils.htmlEncode(name));
    }

    public void setName(RichText richText) {
        mName = richText;
    }

    @NonNull
    public RichText getDescription() {
        return mDescription;
    }

    /**
     * Splits the text into plain and encoded forms, the same way setName(String) does.
     */
    public void setDescription(@NonNull String description) {
        mDescription = new RichText(description, TextUtils.htmlEncode(description));
    }

    public void setDescription(@NonNull RichText richText) {
        mDescription = richText;
    }

    @Nullable
    public ImageResource getLogo() {
        return mLogo;
    }

    public void setLogo(@Nullable ImageResource logos) {
        mLogo = logos;
    }

    @Nullable
    public Venue getVenue() {
        return mVenue;
    }

    public void setVenue(@Nullable Venue venue) {
        mVenue = venue;
    }

    @Nullable
    public String getEventId() {
        return mEventId;
    }

    public void setEventId(@Nullable String id) {
        mEventId = id;
    }

    @Bindable
    @Nullable
    public String getEventTitle() {
        return getName().getPlainText();
    }

    /**
     * Unlike setName(String), builds the name through RichText.fromPlainText. It then signals that
     * eventTitle changed, so views bound to getEventTitle refresh.
     */
    public void setEventTitle(String title) {
        setName(RichText.fromPlainText(title));
        notifyPropertyChanged(BR.eventTitle);
    }

    /**
     * Returns an empty string, not null, when no logo is set.
     */
    public String getEventLogo() {
        return getLogo() != null ? getLogo().getUrl() : "";
    }

    @Bindable
    @NonNull
    public Calendar getStart() {
        return mStart;
    }

    public void setStart(@NonNull Calendar start) {
        this.mStart = start;
        // Raises a change for the start binding property; setEnd does the same for end.
        notifyPropertyChanged(BR.start);
    }

    /**
     * Moves the event to a new start but keeps its length. The gap is taken in whole seconds,
     * dropping any sub-second part, and added to a copy of toStart. Example: start 19:00 and end
     * 22:00 give diff 10800, so a toStart of 20:00 yields an end of 23:00. The int cast wraps for
     * lengths beyond Integer.MAX_VALUE seconds, about 68 years. toStart becomes mStart without
     * copying; the end is a separate clone.
     */
    public void moveStartDate(Calendar toStart) {
        int diff = (int)((mEnd.getTimeInMillis() - mStart.getTimeInMillis())/1000L);
        final Calendar toEnd = (Calendar)toStart.clone();
        toEnd.add(Calendar.SECOND, diff);
        setStart(toStart);
        setEnd(toEnd);
    }

    @Bindable
    @NonNull
    public Calendar getEnd() {
        return mEnd;
    }

    public void setEnd(@NonNull Calendar end) {
        this.mEnd = end;
        notifyPropertyChanged(BR.end);
    }

    public String getEventUrl() {
        return mUrl;
    }

    public void setEventUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Nullable
    public MobileDisplay getMobileDisplay() {
        return mMobileDisplay;
    }

    public void setMobileDisplay(@NonNull MobileDisplay display) {
        mMobileDisplay = display;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    @Bindable
    public boolean isOnlineEvent() {
        return mOnlineEvent;
    }

    public void setOnlineEvent(boolean isOnline) {
        this.mOnlineEvent = isOnline;
        notifyPropertyChanged(BR.onlineEvent);
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public boolean isListed() {
        return mListed;
    }

    public void setListed(boolean isListed) {
        this.mListed = isListed;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    public void setSeriesId(String mSeriesId) {
        this.mSeriesId = mSeriesId;
    }

    @Nullable
    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(@Nullable String categoryId) {
        mCategoryId = categoryId;
    }

    @Nullable
    public String getFormatId() {
        return mFormatId;
    }

    public void setFormatId(@Nullable String formatId) {
        mFormatId = formatId;
    }

    @Nullable
    public String getResourceUri() {
        return mResourceUri;
    }

    @VisibleForTesting
    public void setResourceUri(@Nullable String resourceUri) {
        mResourceUri = resourceUri;
    }

    @NonNull
    public OrganizerProfile getOrganizer() {
        return mOrganizer;
    }

    /**
     * Also copies the organizer's id into mOrganizerId, so the two stay consistent.
     */
    public void setOrganizer(@NonNull OrganizerProfile organizer) {
        mOrganizer = organizer;
        mOrganizerId = organizer.getOrganizerId();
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

    public boolean isSeries() {
        return mSeries;
    }

    public boolean isSeriesParent() {
        return mSeriesParent;
    }

    @Nullable
    public TicketAvailability getTicketAvailability() {
        return mTicketAvailability;
    }

    public void setTicketAvailability(@NonNull TicketAvailability ticketAvailability) {
        mTicketAvailability = ticketAvailability;
    }

    @Nullable
    public SalesData getSalesData() {
        return mSalesData;
    }

    public void setSalesData(@Nullable SalesData salesData) {
        mSalesData = salesData;
    }

    /**
     * A null status, as on an event built by createNewEvent, reads as OTHER.
     */
    public Status getStatus() {
        return mStatus == null ? Status.OTHER : mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }

    /**
     * Compares the raw field, so an event with no status counts as published. Only DRAFT and
     * CANCELED do not.
     */
    public boolean isPublished() {
        return mStatus != Status.DRAFT && mStatus != Status.CANCELED;
    }

    @Nullable
    public AccessControlConfig getAccessControlConfig() {
        return mAccessControlConfig;
    }

    @VisibleForTesting
    public void setAccessControlConfig(@Nullable AccessControlConfig accessControlConfig) {
        mAccessControlConfig = accessControlConfig;
    }

    public boolean isReservedSeating() {
        return mReservedSeating;
    }

    public boolean isFree() {
        return mIsFree;
    }

    public void setFree(boolean isFree) {
        mIsFree = isFree;
    }

    @NonNull
    public String getOrganizerId() {
        return mOrganizerId;
    }

    public void setOrganizerId(@NonNull String organizerId) {
        mOrganizerId = organizerId;
    }

    @Nullable
    public Date getCreated() {
        return mCreated;
    }

    public void setCreated(@NonNull Date date) {
        mCreated = date;
    }

    public boolean isInviteOnly() {
        return mInviteOnly;
    }

    public void setInviteOnly(boolean inviteOnly) {
        this.mInviteOnly = inviteOnly;
    }

    public int getCapacity() {
        return mCapacity;
    }

    public void setCapacity(int capacity) {
        this.mCapacity = capacity;
    }

    /**
     * False when there is no sales data; sales_data appears only in the organizer expansion
     * strings.
     */
    public boolean hasSales() {
        return mSalesData != null && mSalesData.getTotalSales() > 0;
    }

    public boolean isCapacityCustom() {
        return mCapacityIsCustom;
    }

    public void setCapacityIsCustom(boolean capacityIsCustom) {
        mCapacityIsCustom = capacityIsCustom;
    }

    @NonNull
    public DisplaySettings getDisplaySettings() {
        return mDisplaySettings;
    }

    public void setDisplaySettings(@NonNull DisplaySettings displaySettings) {
        mDisplaySettings = displaySettings;
    }

    @Nullable
    public EventEditDescription getEditDescription() {
        return mEditDescription;
    }

    @VisibleForTesting
    public void setEditDescription(@Nullable EventEditDescription editDescription) {
        mEditDescription = editDescription;
    }

    @Nullable
    public List<CheckoutSettings> getCheckoutSettings() {
        return mCheckoutSettingsList;
    }

    public void setCheckoutSettings(@Nullable List<CheckoutSettings> checkoutSettingsList) {
        mCheckoutSettingsList = checkoutSettingsList;
    }

    @Nullable
    public PendingRefundRequests getPendingRefundRequests() {
        return mPendingRefundRequests;
    }

    public void setPendingRefundRequests(@Nullable PendingRefundRequests pendingRefundRequests) {
        mPendingRefundRequests = pendingRefundRequests;
    }

    /**
     * Sets only the id, a start of now in the given zone, and the access control config. The end,
     * organizer, organizer id and display settings stay null, so checkProperlyExpanded throws for
     * end first. TimeZone.getTimeZone falls back to GMT for an unknown zone id.
     */
    @VisibleForTesting
    public static NewEventDetails makeForTest(@NonNull String eventId, @NonNull String timezone,
                                              @NonNull AccessControlConfig accessControlConfig) {
        NewEventDetails newEventDetails = new NewEventDetails();
        newEventDetails.mEventId = eventId;
        newEventDetails.mStart = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        newEventDetails.mAccessControlConfig = accessControlConfig;
        return newEventDetails;
    }

    /**
     * Uses the event id as the analytics id, so it is null for an event with no id yet.
     */
    @Override
    public String getAnalyticsId() {
        return getEventId();
    }
}
