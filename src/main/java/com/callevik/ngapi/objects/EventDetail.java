/*
 * Holds one event's details as a mutable bean that can travel as a Parcelable, through the
 * GsonParcelable base and its CREATOR, or as a Serializable. Most members are plain accessors. A
 * few derive values: the date setters parse strings into epoch milliseconds through getTimeEpic,
 * and getEventUrlForAffiliate builds a shareable link with referral query parameters.
 * useRegisterTerminology and isSeriesParent combine stored flags. The string start date and its
 * timestamp stay in step only when setStartDate is used, because setStartDateTimeStamp changes the
 * number alone.
 */
package com.callevik.ngapi.objects;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Referrer;
import com.callevik.ngapi.CallevikConstants;
import com.callevik.ngapi.SharedConfig;
import com.callevik.utilities.GsonParcelable;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EventDetail extends GsonParcelable implements BaseEventDetails, Serializable {
	private static final long serialVersionUID = 1L;
    private static final transient String TAG = "EventDetail";

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to rebuild
     * instances from a Parcel, so this name must not change.
     */
    public static final Parcelable.Creator CREATOR =
            new GsonParcelable.Creator<EventDetail>(EventDetail.class);

	protected String eventId = null;
	protected String eventTitle = null;
	protected String description = null;
	protected String startDate = null;
    protected String distance = null;
	protected String timeZone = null;
	protected String venueName = null;
	protected String venueAddress = null;
	protected String venueCity = null;
	/**
	 * Coordinates default to 0, so an event without location data reads as 0,0 rather than as
	 * missing.
	 */
	protected double lat = 0;
	protected double lng = 0;
	/**
	 * Starts null, so getFriends returns null until a list is set.
	 */
	protected List<Friend> friends = null;
	protected int savedBy = 0;
	protected boolean isSavingEnabled;
	protected String organizerId;
	protected String organizerName;
	protected String organizerLogo;
	protected int organizerNumFutureEvents;
	protected int organizerNumPastEvents;
	protected String eventLogo;
	protected String ticketsCurrency;
	protected String ticketsMinPrice;
	protected String eventUrl;

    protected String terminology;

    protected boolean nativeMofloEnabled = false;
    /**
     * Starts as an empty list, unlike friends and ticketTypes, which start null.
     */
    protected List<String> nativeMofloCapabilities = new ArrayList<>();

    protected String htmlDescription;
    protected String htmlTemplate;

	/**
	 * Both timestamps are epoch milliseconds. A value of 0 means unset, or that getTimeEpic could
	 * not parse the date.
	 */
	protected long startDateTimeStamp = 0;
	protected long endDateTimeStamp = 0;

	protected boolean hideMap;

    protected List<TicketType> ticketTypes;

    protected boolean isEnded = false;
    protected boolean fullyInflated = false;
    protected boolean hasDiscounts = false;
    /**
     * -1 means no value; setTicketTypes puts it back to -1 whenever the ticket list is replaced.
     */
    protected int percentageSold = -1;
    protected boolean showRemaining = true;

    protected boolean showEndDate;
    protected boolean showStartDate;

    protected boolean mofloEnabled;

    /**
     * Defaults to free; useRegisterTerminology returns true for any event where this stays false.
     */
    protected boolean isPaid = false;

    protected boolean isSeries = false;

    /**
     * Null means this event has no parent, which isSeriesParent relies on.
     */
    protected String eventParent = null;

    /**
     * These are package-private, unlike the protected fields above. Saving and charging the wallet
     * both default to enabled until set otherwise.
     */
    List<PaymentCardType> permittedCardTypes = new ArrayList<>();
    boolean saveWalletEnabled = true;
    boolean chargeWalletEnabled = true;

    String brainTreeToken;

    protected String surveyType;
    protected String surveyName;
    protected String surveyInstructions;

    String categoryId;
    String formatId;
    String priceRange;
    int edgeColor;

    /**
     * Given referral parameters, returns an eventUrl with the correct affiliate query parameters.
     */
    public String getEventUrlForAffiliate(Context context, Referrer referrer, String discount) {
        // The referral code comes from the given referrer. When the referrer is null, the stored
        // campaign referral code is used instead.
        String aff;
        if (referrer != null) {
            aff = referrer.toString();
        } else {
            aff = ActivityUtils.getCampaignRefCode(context);
        }

        String baseUrl = getEventUrl();
        // A null or empty eventUrl falls back to the configured host plus /event/ and the event
        // id.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = SharedConfig.getHost(context)
                    + "/event/"
                    + getEventId();
        }
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
        uriBuilder.appendQueryParameter("aff", aff);
        uriBuilder.appendQueryParameter("ref", aff);
        // Null and an empty string both leave out the discount parameter.
        if (!TextUtils.isEmpty(discount)) {
            uriBuilder.appendQueryParameter("discount", discount);
        }
        return uriBuilder.toString();
    }

    public boolean useRegisterTerminology() {
        // Returns true for free events, for paid events with no terminology, and for paid events
        // whose terminology is endurance_vertical in any letter case. Only paid events with some
        // other terminology return false. The emptiness check runs first, so equalsIgnoreCase is
        // never called on null.
        return !isPaid()
                || TextUtils.isEmpty(getTerminology())
                || getTerminology().equalsIgnoreCase("endurance_vertical");
    }

    public boolean isSeriesParent() {
        // A series event with no parent id counts as the parent; a series event whose eventParent
        // is set counts as a child.
        return isSeries && eventParent == null;
    }

    @Override
    public String getEventTitle() {
		return eventTitle;
	}

	public void setEventTitle(String title) {
		this.eventTitle = title;
	}

	public void setStartDate(String startDate, String startDateTimeZone) {
		this.startDate = startDate;
		// The raw string and its parsed value are stored together. When parsing fails, the
		// timestamp becomes 0 while startDate still holds the string.
		this.startDateTimeStamp = getTimeEpic(CallevikConstants.DATE_FORMAT, startDate, startDateTimeZone);
	}

	public String getVenueName() {
		return venueName;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	public String getVenueAddress() {
		return venueAddress;
	}

	public void setVenueAddress(String venueLocation) {
		this.venueAddress = venueLocation;
	}

	public String getVenueCity() {
		return venueCity;
	}

	public void setVenueCity(String venueLocation) {
		this.venueCity = venueLocation;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	@Override
	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isShowEndDate() {
        return showEndDate;
    }

    public void setShowEndDate(boolean showEndDate) {
        this.showEndDate = showEndDate;
    }

	public boolean isShowStartDate() {
		return showStartDate;
	}

	public void setShowStartDate(boolean showStartDate) {
		this.showStartDate = showStartDate;
	}

    public boolean isHideMap() {
		return hideMap;
	}

	public void setHideMap(boolean hideMap) {
		this.hideMap = hideMap;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public void setEndDate(String endDate, String endDateTimeZone) {
		// Unlike setStartDate, this keeps no end date string, only the parsed epoch value, which
		// is 0 on failure.
		this.endDateTimeStamp = getTimeEpic(CallevikConstants.DATE_FORMAT, endDate, endDateTimeZone);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

    public String getTerminology() {
        return terminology;
    }

    public void setTerminology(String terminology) {
        this.terminology = terminology;
    }

	public long getStartDateTimeStamp() {
		return startDateTimeStamp;
	}

	public void setStartDateTimeStamp(long longStartDate) {
		// Sets only the number; the startDate string is left as it was.
		this.startDateTimeStamp = longStartDate;
	}

	public long getEndDateTimeStamp() {
		return endDateTimeStamp;
	}

	public void setEndDateTimeStamp(long longEndDate) {
		this.endDateTimeStamp = longEndDate;
	}

	public List<Friend> getFriends() {
		return friends;
	}

	public void setFriends(List<Friend> friends) {
		this.friends = friends;
	}

	public void setSavedBy(int saved_by) {
		savedBy = saved_by;
	}

	public int getSavedBy() {
		return savedBy;
	}

	public void setSavingEnabled(boolean savingEnabled) {
		this.isSavingEnabled = savingEnabled;
	}

	public boolean isSavingEnabled() {
		return isSavingEnabled;
	}

	@Override
	public String getEventLogo() {
		return eventLogo;
	}

	public void setEventLogo(String eventLogo) {
		this.eventLogo = eventLogo;
	}

	public String getTicketsCurrency() {
		return ticketsCurrency;
	}

	public void setTicketsCurrency(String ticketsCurrency) {
		this.ticketsCurrency = ticketsCurrency;
	}

	public String getTicketsMinPrice() {
		return ticketsMinPrice;
	}

	public void setTicketsMinPrice(String ticketsMinPrice) {
		this.ticketsMinPrice = ticketsMinPrice;
	}

	public void setOrganizerId(String organizerId) {
		this.organizerId = organizerId;
	}

	public String getOrganizerId() {
		return organizerId;
	}

	public void setOrganizerName(String organizerName) {
		this.organizerName = organizerName;
	}

	public String getOrganizerName() {
		return organizerName;
	}

	public void setOrganizerLogo(String organizerLogo) {
		this.organizerLogo = organizerLogo;
	}

	public String getOrganizerLogo() {
		return organizerLogo;
	}

	public void setOrganizerNumFutureEvents(int organizerNumFutureEvents) {
		this.organizerNumFutureEvents = organizerNumFutureEvents;
	}

	public int getOrganizerNumFutureEvents() {
		return organizerNumFutureEvents;
	}

	public void setOrganizerNumPastEvents(int organizerNumPastEvents) {
		this.organizerNumPastEvents = organizerNumPastEvents;
	}

	public int getOrganizerNumPastEvents() {
		return organizerNumPastEvents;
	}

	public String getEventUrl() {
		return eventUrl;
	}

	public void setEventUrl(String eventUrl) {
		this.eventUrl = eventUrl;
	}

	public boolean isMofloEnabled() {
		return mofloEnabled;
	}

	public void setMofloEnabled(boolean mofloEnabled) {
		this.mofloEnabled = mofloEnabled;
	}

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public void setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    public String getHtmlTemplate() {
        return htmlTemplate;
    }

    public void setHtmlTemplate(String htmlTemplate) {
        this.htmlTemplate = htmlTemplate;
    }

    public List<String> getNativeMofloCapabilities() {
        return nativeMofloCapabilities;
    }

    public void setNativeMofloCapabilities(List<String> nativeMofloCapabilities) {
        this.nativeMofloCapabilities = nativeMofloCapabilities;
    }

    public boolean isNativeMofloEnabled() {
        return nativeMofloEnabled;
    }

    public void setNativeMofloEnabled(boolean nativeMofloEnabled) {
        this.nativeMofloEnabled = nativeMofloEnabled;
    }

    public List<TicketType> getTicketTypes() {
        return ticketTypes;
    }

    public void setTicketTypes(List<TicketType> ticketTypes) {
        this.ticketTypes = ticketTypes;
        // The stored sold percentage is reset to -1 because it may not match the new list.
        this.percentageSold = -1;
    }

    public boolean isEnded() {
        return isEnded;
    }

    public void setEnded(boolean ended) {
        isEnded = ended;
    }

    /**
     * Returns {@link #fullyInflated}
     * This is a boolean flag that indicates whether the current
     * object has been inflated from the eventId path at least once or not.
     * It is False by default.
     */
    public boolean isFullyInflated() {
        return fullyInflated;
    }

    public void setFullyInflated(boolean fullyInflated) {
        this.fullyInflated = fullyInflated;
    }

    public boolean hasDiscounts() {
        return hasDiscounts;
    }

    public void setHasDiscounts(boolean hasDiscounts) {
        this.hasDiscounts = hasDiscounts;
    }

    public boolean isShowRemaining() {
        return showRemaining;
    }

    public void setShowRemaining(boolean showRemaining) {
        this.showRemaining = showRemaining;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public boolean isSeries() {
        return isSeries;
    }

    public void setSeries(boolean series) {
        isSeries = series;
    }

    public String getEventParent() {
        return eventParent;
    }

    public void setEventParent(String eventParent) {
        this.eventParent = eventParent;
    }

    public List<PaymentCardType> getPermittedCardTypes() {
        return permittedCardTypes;
    }

    public void setPermittedCardTypes(
            List<PaymentCardType> permittedCardTypes) {
        this.permittedCardTypes = permittedCardTypes;
    }

    public boolean isChargeWalletEnabled() {
        return chargeWalletEnabled;
    }

    public void setChargeWalletEnabled(boolean chargeWalletEnabled) {
        this.chargeWalletEnabled = chargeWalletEnabled;
    }

    public boolean isSaveWalletEnabled() {
        return saveWalletEnabled;
    }

    public void setSaveWalletEnabled(boolean saveWalletEnabled) {
        this.saveWalletEnabled = saveWalletEnabled;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyInstructions(String surveyInstructions) {
        this.surveyInstructions = surveyInstructions;
    }

    public String getSurveyInstructions() {
        return surveyInstructions;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFormatId() {
        return formatId;
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
    }

    @Override
    public String getPublicObjectId() {
        // The event id doubles as the public object id, so this getter and getEventId return the
        // same value.
        return eventId;
    }

    public String getBrainTreeToken() {
        return brainTreeToken;
    }

    public void setBrainTreeToken(String brainTreeToken) {
        this.brainTreeToken = brainTreeToken;
    }

    /**
     * Parses datetime with the given formatter in the named zone and returns epoch milliseconds.
     * Null or empty input, or any exception during parsing, gives 0. TimeZone.getTimeZone reads an
     * unrecognised zone id as GMT, so a misspelt zone parses as GMT rather than failing.
     */
    private static long getTimeEpic(DateFormat dateFormatter, String datetime, String timeZone) {
        long longDate = 0;
        if (datetime != null && datetime.length() > 0) {
            Date parsedDate;
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            // This mutates the shared formatter passed in, so its zone stays set after the call;
            // the lock keeps concurrent callers from mixing its state.
            synchronized (dateFormatter) {
                dateFormatter.setTimeZone(tz);
                // Any exception here, including a parse error, is swallowed and leaves longDate at
                // 0.
                try {
                    parsedDate = dateFormatter.parse(datetime);
                    // getTime counts milliseconds from the UTC epoch; the zone only affects how
                    // the string's wall-clock time is read.
                    longDate = (parsedDate.getTime());
                } catch (Exception ignored) {
                }
            }
        }
        return longDate;
    }
}
