/*
 * Carries the details of one event (venue, schedule, organizer, pricing flags, ticket types,
 * survey and payment settings) as an Android Parcelable through GsonParcelable and as a Java
 * Serializable. Most members store a value or return it unchanged. A few members derive values.
 * The affiliate URL builder falls back to a host-based path when no event URL is set. The
 * terminology and series checks combine several flags. setStartDate and setEndDate turn
 * "yyyy-MM-dd HH:mm:ss" strings into epoch milliseconds through the shared DATE_FORMAT, which is
 * locked during each parse.
 */
package com.callevik.attendee.objects;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.objects.BaseEventDetails;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.objects.PaymentCardType;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.GsonParcelable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EventDetail extends GsonParcelable implements BaseEventDetails, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Android needs a static CREATOR to rebuild a Parcelable; this one passes the class to
     * GsonParcelable.Creator.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<EventDetail>(EventDetail.class);

    /**
     * This formatter is shared by every instance, and getTimeEpic changes its time zone before
     * each parse. After a parse, it keeps the zone from the last call.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    protected String eventTitle;

    protected String venueName;
    protected String venueAddress;

    protected String venueCity;

    protected double lat;
    protected double lng;

    protected String eventId;

    protected String timeZone;
    /**
     * Both timestamps are epoch milliseconds. A value of 0 means the date string was empty or
     * could not be parsed.
     */
    protected long startDateTimeStamp;
    protected long endDateTimeStamp;

    protected List<Friend> friends;

    protected boolean mofloEnabled;
    /**
     * Defaults to off with no capabilities. A Java-constructed instance therefore starts with an
     * empty list rather than null.
     */
    protected boolean nativeMofloEnabled = false;
    protected List<String> nativeMofloCapabilities = new ArrayList<String>();

    protected boolean isSavingEnabled;
    protected int savedBy;

    protected String eventLogo;
    protected String ticketsCurrency;
    protected String ticketsMinPrice;

    protected String description;

    protected String organizerName;
    protected String organizerLogo;
    protected String organizerId;

    protected String eventUrl;

    protected String terminology;

    protected boolean hideMap;
    protected boolean showEndDate;
    protected boolean showStartDate;

    protected List<TicketType> ticketTypes;

    protected boolean isEnded = false;
    protected boolean fullyInflated = false;
    protected boolean hasDiscounts = false;
    /**
     * Defaults to true, unlike the other flags in this group.
     */
    protected boolean showRemaining = true;

    protected boolean isPaid = false;
    protected boolean isSeries = false;
    /**
     * Null unless set. isSeriesParent treats null as "this event has no parent".
     */
    protected String eventParent = null;

    // Card types that are enabled on this event.
    List<PaymentCardType> permittedCardTypes = new ArrayList<>();

    /**
     * Both wallet options default to enabled.
     */
    boolean saveWalletEnabled = true;
    boolean chargeWalletEnabled = true;

    protected String surveyType;
    protected String surveyName;
    protected String surveyInstructions;
    String brainTreeToken;

    String categoryId;
    String formatId;
    String priceRange;
    int edgeColor;
    /**
     * HTML description of the event.
     */
    protected String htmlDescription;

    /**
     * HTML formatted event summary.
     */
    protected String htmlTemplate;

    /**
     * Format the URL so that it has the correct affiliate
     * information given the referrer.
     *
     * @param context
     * @param refCode referrer; when null the campaign ref code is used
     * @param discountCode optional discount code to append
     * @return the event URL with affiliate parameters
     */
    public String getEventUrlForAffiliate(Context context, Referrer refCode, String discountCode) {
        String referrer;
        // An explicit referrer wins. With a null referrer, the campaign ref code from
        // ActivityUtils is used instead.
        if (refCode != null) {
            referrer = refCode.toString();
        } else {
            referrer = ActivityUtils.getCampaignRefCode(context);
        }
        String url = getEventUrl();
        // An empty or null event URL is replaced by the configured host plus "/event/" and the
        // event id.
        if (TextUtils.isEmpty(url)) {
            url = SharedConfig.getHost(context) + "/event/" + getEventId();
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The same referrer value goes into both the aff and ref parameters. For referrer "abc"
        // the URL gains aff=abc and ref=abc.
        builder.appendQueryParameter("aff", referrer);
        builder.appendQueryParameter("ref", referrer);

        // The discount parameter is added only for a non-empty code. With code "SAVE" the URL also
        // ends with discount=SAVE.
        if (!TextUtils.isEmpty(discountCode)) {
            builder.appendQueryParameter("discount", discountCode);
        }

        return builder.toString();
    }

    /**
     * Whether registration wording should be used instead of ticket wording.
     *
     * @return true for free events, events without terminology, or endurance events.
     */
    public boolean useRegisterTerminology() {
        // Registration wording applies to any unpaid event, to any event with no terminology, and
        // to "endurance_vertical" in any letter case. A paid event with another non-empty
        // terminology uses ticket wording.
        return !isPaid() || TextUtils.isEmpty(getTerminology()) || getTerminology().equalsIgnoreCase("endurance_vertical");
    }

    public boolean isSeriesParent() {
        // True only for a series event whose eventParent is null. A series event that points to a
        // parent counts as a child.
        return isSeries && (eventParent == null);
    }

    @Override
    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setStartDate(String startDate, String timeZone) {
        // Only the parsed timestamp changes. The timeZone argument is used for parsing and is not
        // stored in the timeZone field.
        startDateTimeStamp = getTimeEpic(DATE_FORMAT, startDate, timeZone);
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

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenueCity() {
        return venueCity;
    }

    public void setVenueCity(String venueData) {
        this.venueCity = venueData;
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

    public void setHideMap(boolean showMap) {
        this.hideMap = showMap;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setEndDate(String endDate, String timeZone) {
        // Parses like setStartDate and leaves timeZone unchanged.
        this.endDateTimeStamp = getTimeEpic(DATE_FORMAT, endDate, timeZone);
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

    public void setStartDateTimeStamp(long startDateTimeStamp) {
        this.startDateTimeStamp = startDateTimeStamp;
    }

    public long getEndDateTimeStamp() {
        return endDateTimeStamp;
    }

    public void setEndDateTimeStamp(long endDateTimeStamp) {
        this.endDateTimeStamp = endDateTimeStamp;
    }

    public List<Friend> getFriends() {
        // Returns the stored list itself, so changes made by callers affect this object.
        return friends;
    }

    public void setFriends(List<Friend> friends) {
        this.friends = friends;
    }

    public void setSavedBy(int savedBy) {
        this.savedBy = savedBy;
    }

    public int getSavedBy() {
        return this.savedBy;
    }

    public void setSavingEnabled(boolean isSavingEnabled) {
        this.isSavingEnabled = isSavingEnabled;
    }

    public boolean isSavingEnabled() {
        return isSavingEnabled;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    public String getTicketsCurrency() {
        return ticketsCurrency;
    }

    public void setTicketsCurrency(String currency) {
        this.ticketsCurrency = currency;
    }

    public String getTicketsMinPrice() {
        return ticketsMinPrice;
    }

    public void setTicketsMinPrice(String ticketsMinPrice) {
        this.ticketsMinPrice = ticketsMinPrice;
    }

    public void setOrganizerId(String id) {
        this.organizerId = id;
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
        // Null until set, since the field has no initial value.
        return ticketTypes;
    }

    public void setTicketTypes(List<TicketType> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }

    public boolean isEnded() {
        return isEnded;
    }

    public void setEnded(boolean isEnded) {
        this.isEnded = isEnded;
    }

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

    public void setPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public boolean isSeries() {
        return isSeries;
    }

    public void setSeries(boolean isSeries) {
        this.isSeries = isSeries;
    }

    public String getEventParent() {
        return eventParent;
    }

    public void setEventParent(String eventParent) {
        this.eventParent = eventParent;
    }

    public List<PaymentCardType> getPermittedCardTypes() {
        // Returns the live list, so callers that add card types change this event's permitted set.
        return permittedCardTypes;
    }

    public void setPermittedCardTypes(List<PaymentCardType> permittedCardTypes) {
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

    public String getBrainTreeToken() {
        return brainTreeToken;
    }

    public void setBrainTreeToken(String brainTreeToken) {
        this.brainTreeToken = brainTreeToken;
    }

    /**
     * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string read in the named zone. It
     * returns 0 for a null or empty string, and also when parsing throws.
     */
    private static long getTimeEpic(DateFormat dateFormat, String dateTime, String timeZone) {
        long result = 0;
        if ((dateTime != null) && (dateTime.length() > 0)) {
            // TimeZone.getTimeZone returns GMT for an id it does not recognize, so an unknown zone
            // still parses, but as GMT.
            TimeZone timeofzone = TimeZone.getTimeZone(timeZone);
            // The lock keeps the setTimeZone and parse steps together. Without it, a parse on
            // another thread could use a zone set for a different call.
            synchronized (dateFormat) {
                dateFormat.setTimeZone(timeofzone);
                try {
                    Date date = dateFormat.parse(dateTime);
                    result = date.getTime();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    @Override
    public String getPublicObjectId() {
        return eventId;
    }
}
