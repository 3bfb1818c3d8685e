/*
 * Represents an event from the destination API. It is built either by Gson from JSON or by
 * fromNewEventDetails, which converts a NewEventDetails object into the same fields. Start and end
 * are each stored as a date string, an optional precise Date and a timezone id; getStart and
 * getEnd parse them on first use and cache the resulting Calendars in mStart and mEnd. Tags carry
 * the category and format ids under fixed prefixes. checkProperlyExpanded enforces the fields that
 * the non-null getters rely on and also runs the checks of the image and the series.
 */
package com.callevik.attendee.objects;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.objects.ApiObject;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.TicketAvailability;
import com.callevik.shared.objects.Venue;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.Tweak;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DestinationEvent extends GsonParcelable implements HasExpansions, ApiObject, Analytics.AnalyticsEventObject {

    /**
     * Comma-separated expansions requested with event calls, covering the nested venue, organizer,
     * image, saves, series and ticket availability fields.
     */
    public static final String EXPAND = "primary_venue,primary_organizer,image,saves,series,ticket_availability";
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DestinationEvent.class);

    @SerializedName("name")
    String mName;

    @SerializedName("id")
    String mId;

    @SerializedName("image")
    ImageResource mImage;

    @SerializedName("callevik_event_id")
    String mCallevikEventId;

    @SerializedName("start_date")
    String mStartDate;

    @SerializedName("start")
    Date mStartTime;

    @SerializedName("end_date")
    String mEndDate;

    @SerializedName("end")
    Date mEndTime;

    @SerializedName("timezone")
    String mTimezone;

    @SerializedName("url")
    String mUrl;

    @SerializedName("primary_organizer")
    DestinationOrganizer mOrganizer;

    @SerializedName("primary_venue")
    Venue mVenue;

    @SerializedName("is_free")
    boolean mIsFree;

    @SerializedName("tickets_url")
    String mTicketsUrl;

    @SerializedName("series_id")
    String mSeriesId;

    @SerializedName("series")
    DestinationSeries mSeries;

    /**
     * Starts as an empty list so tagWithPrefix can iterate when the JSON has no tags key. The full
     * constructor replaces it with whatever list it is given.
     */
    @SerializedName("tags")
    List<DestinationTag> mTags = new ArrayList<>();

    List<Friend> mFriends;

    @SerializedName("is_online_event")
    boolean mOnlineEvent;

    @SerializedName("ticket_availability")
    protected TicketAvailability mTicketAvailability;
    /**
     * Caches filled on first access by getStart and getEnd, so each date is parsed at most once
     * per instance.
     */
    Calendar mStart;
    Calendar mEnd;

    @SerializedName("summary")
    String mSummary;

    @SerializedName("saves")
    DestinationSaves mSaves;

    /**
     * Leaves every field unset except mTags, which keeps its empty list.
     */
    protected DestinationEvent() {}

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public DestinationEvent(String eventId, String eventTitle, String eventUrl, String summary, ImageResource logo,
                            String eventDestinationId, String startDate, Date startTime, String endDate, Date endTime,
                            String timezone, DestinationOrganizer organizer, Venue venue, boolean anyFreeTickets,
                            List<DestinationTag> tags, DestinationSaves saves, String ticketsUrl, String seriesId,
                            List<Friend> facebookFriends, boolean isOnlineEvent,
                            TicketAvailability ticketAvailability) {

        mId = eventId;
        mName = eventTitle;
        mUrl = eventUrl;
        mSummary = summary;
        mImage = logo;
        mCallevikEventId = eventDestinationId;
        mStartDate = startDate;
        mStartTime = startTime;
        mEndDate = endDate;
        mEndTime = endTime;
        mTimezone = timezone;
        mOrganizer = organizer;
        mVenue = venue;
        mIsFree = anyFreeTickets;
        mTags = tags;
        mSaves = saves;
        mTicketsUrl = ticketsUrl;
        mSeriesId = seriesId;
        mFriends = facebookFriends;
        mOnlineEvent = isOnlineEvent;
        mTicketAvailability = ticketAvailability;

        try {
            // Validates at construction: a missing name, start date or url, or a failing image or
            // series check, becomes an AssertionError instead of a checked exception.
            checkProperlyExpanded(false);
        } catch (ExpansionException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates a DestinationEvent from a NewEventDetails object. Only allowed while the Destination tweak is off.
     */
    @NonNull
    public static DestinationEvent fromNewEventDetails(Context context, @NonNull NewEventDetails event) {
        // Conversion is refused while the Destination tweak is on, so callers must check the tweak
        // state before calling.
        if (Tweak.DESTINATION.enabled(context)) {
            throw new AssertionError("You're not allowed to call fromNewEventDetails with the Destination tweak turned on");
        }

        // The text is cut to 1000 chars before whitespace is collapsed, so the result can end up
        // shorter. For example, a 1500-char description keeps its first 1000 chars, then newlines
        // become spaces, runs of whitespace become one space and the ends are trimmed.
        String summary = event.getDescription().getPlainText();
        // Limit the summary to 1000 chars
        summary = summary.substring(0, Math.min(1000, summary.length()));
        summary = summary.replaceAll("\\n", " "); // Replace newlines
        summary = summary.replaceAll("\\s+", " "); // Replace multi-whitespace with a single space
        summary = summary.trim(); // Trim off whitespace on the beginning and end of the string

        // Produces the yyyy-MM-dd strings stored as the start and end dates alongside the precise
        // Dates.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm:ss", Locale.US);
        timeFormat.setTimeZone(event.getStart().getTimeZone());

        // Category and format ids become tags with fixed prefixes, so getCategoryId and
        // getFormatId can read them back through tagWithPrefix.
        List<DestinationTag> tags = new ArrayList<>();
        if (event.getCategoryId() != null) {
            tags.add(new DestinationTag("CallevikCategory", event.getCategoryId()));
        }
        if (event.getFormatId() != null) {
            tags.add(new DestinationTag("CallevikFormat", event.getFormatId()));
        }

        // The event id is passed as both the destination id and the Callevik id, and the tickets
        // url points at the web host's external checkout for this event. A series parent passes
        // its own id as the series id, which is what makes isSeriesParent hold.
        return new DestinationEvent(event.getEventId(),
                event.getEventTitle(),
                event.getEventUrl(),
                summary,
                event.getLogo(),
                event.getEventId(),
                format.format(event.getStart().getTime()),
                event.getStart().getTime(),
                format.format(event.getEnd().getTime()),
                event.getEnd().getTime(),
                event.getStart().getTimeZone().getID(),
                DestinationOrganizer.fromCallevikOrganizer(event.getOrganizer()),
                event.getVenue(),
                event.isFree(),
                tags,
                null, // no saves
                SharedConfig.getWebHost(context) + "/checkout-external?eid=" + event.getEventId(),
                event.isSeriesParent() ? event.getEventId() : event.getSeriesId(),
                event.getFacebookFriends(),
                event.isOnlineEvent(), 
                event.getTicketAvailability());
    }

    public String getDestinationId() {
        return mId;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public ImageResource getImage() {
        return mImage;
    }

    @Nullable
    public String getCallevikId() {
        return mCallevikEventId;
    }

    @NonNull
    public Calendar getStart() {
        // The timezone is checked first because the date-only branch of parse needs it.
        if (mTimezone == null) {
            throw new AssertionError("Event timezone is required (" + getDestinationId() + ")");
        }

        // Parses once and caches the result. Later calls return the same Calendar instance, so any
        // change a caller makes to it persists.
        if (mStart == null) {
            mStart = parse(mStartDate, mStartTime);
        }

        if (mStart == null) {
            throw new AssertionError("Event start date is required (" + getDestinationId() + ")");
        }

        return mStart;
    }

    /**
     * True when a precise start instant is present rather than only a date string.
     */
    public boolean isPreciseStart() {
        return mStartTime != null;
    }

    public boolean isMultiDay() {
        // Multi-day means the end is more than 24 hours after the start. For example, 10:00 one
        // day to 10:00 the next is exactly 86,400,000 ms and is not multi-day.
        return getEnd() != null
                && (getEnd().getTimeInMillis() - getStart().getTimeInMillis() > 24 * 60 * 60 * 1000);
    }

    public boolean isCurrentOrFuture() {
        long endTime;
        // Without an end, the event is treated as lasting 24 hours from its start, so an event
        // that started one hour ago still counts as current.
        if (getEnd() != null) {
            endTime = getEnd().getTime().getTime();
        } else {
            endTime = getStart().getTime().getTime() + 24*60*60*1000;
        }
        return endTime > new Date().getTime();
    }

    @Nullable
    public Calendar getEnd() {
        // Unlike getStart, a missing end date or timezone returns null instead of throwing. A
        // value is cached only once it has been parsed.
        if (mEnd == null && mEndDate != null && mTimezone != null) {
            mEnd = parse(mEndDate, mEndTime);
        }
        return mEnd;
    }

    /**
     * Uses the precise Date when one is present; otherwise it parses the date string as midnight
     * in the event timezone. A malformed date string is rethrown as an unchecked RuntimeException.
     * The Calendar takes the default locale and the default timezone.
     */
    private Calendar parse(String date, Date time) {
        try {
            final Calendar out = GregorianCalendar.getInstance(Locale.getDefault());

            if (time == null) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                fmt.setTimeZone(TimeZone.getTimeZone(mTimezone));
                out.setTime(fmt.parse(date));
            } else {
                out.setTime(time);
            }

            return out;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public DestinationOrganizer getOrganizer() {
        return mOrganizer;
    }

    @Nullable
    public Venue getVenue() {
        return mVenue;
    }

    public String getSummary() {
        return mSummary;
    }

    public boolean isFree() {
        return mIsFree;
    }

    public TicketAvailability getTicketAvailability() {
        return mTicketAvailability;
    }

    @Nullable
    public String getTicketsUrl() {
        // Falls back to the event url when no separate tickets url was given.
        return mTicketsUrl == null ? mUrl : mTicketsUrl;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    public boolean isSeriesParent() {
        // A series parent carries its own id as its series id, any other non-null series id marks
        // a child, and a null series id makes the event neither.
        return mSeriesId != null && TextUtils.equals(mSeriesId, mId);
    }

    public boolean isSeriesChild() {
        return mSeriesId != null && !TextUtils.equals(mSeriesId, mId);
    }

    @Nullable public DestinationSeries getSeries() {
        return mSeries;
    }

    public List<Friend> getFriends() {
        return mFriends;
    }

    public boolean isOnlineEvent() {
        return mOnlineEvent;
    }

    @Override
    public String getAnalyticsId() {
        return getDestinationId();
    }

    @Nullable
    public DestinationSaves getSaves() {
        return mSaves;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        // Name, start date and url are required because getName, getStart and getUrl assume them.
        if (mName == null) {
            throw new ExpansionException("name");
        }

        if (mStartDate == null) {
            throw new ExpansionException("start_date");
        }

        if (mUrl == null) {
            throw new ExpansionException("url");
        }

        if (mImage != null) {
            mImage.checkProperlyExpanded(inList);
        }

        if (mSaves != null) {
            // Optional
        }

        if (mSeries != null) {
            // Checked even in a list
            mSeries.checkProperlyExpanded(inList);
        }
    }

    @Nullable
    private DestinationTag tagWithPrefix(String prefix) {
        // Returns the first tag whose prefix matches, so when prefixes repeat the later tags are
        // ignored.
        for (DestinationTag tag : mTags) {
            if (TextUtils.equals(tag.getPrefix(), prefix)) {
                return tag;
            }
        }
        return null;
    }

    public String getCategoryId() {
        DestinationTag tag = tagWithPrefix("CallevikCategory");
        // Null when no tag carries the category prefix; getFormatId works the same way for the
        // format prefix.
        return tag == null ? null : tag.getTag();
    }

    public String getFormatId() {
        DestinationTag tag = tagWithPrefix("CallevikFormat");
        return tag == null ? null : tag.getTag();
    }

    @Override
    public String getPublicObjectId() {
        return getDestinationId();
    }
}
