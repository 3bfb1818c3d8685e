package com.callevik.attendee.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.database.BookmarkInfo;
import com.callevik.attendee.database.EventCategoryDao;
import com.callevik.attendee.database.EventDate;
import com.callevik.attendee.database.EventFormatDao;
import com.callevik.attendee.database.ImageResource;
import com.callevik.attendee.database.MobileDisplay;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.OrganizerProfile;
import com.callevik.attendee.database.Price;
import com.callevik.attendee.database.RichText;
import com.callevik.attendee.database.TicketAvailability;
import com.callevik.attendee.database.Venue;
import com.callevik.attendee.database.VenueAddress;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.ngapi.objects.TicketType;
import com.callevik.shared.utils.Tweak;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This helper class performs translation between ngapi and legacy DTOs.
 */
public class NgapiEventUtils {
    public static final transient String TAG = NgapiEventUtils.class.getSimpleName();

    // Non-breaking space.
    private static final String sNBSP = "\u00a0";

    /**
     * Translate from a {@link EventDetail} to an {@link NewEventDetails}.
     *
     * @param context a context to access the database and resources.
     * @param eventDetail an {@link EventDetail} instance.
     * @return the equivalent {@link NewEventDetails} instance.
     */
    public static NewEventDetails fromLegacyEvent(@Nullable Context context,
                                                  @NonNull EventDetail eventDetail) {
        NewEventDetails event = new NewEventDetails();
        event.setEventId(eventDetail.getEventId());
        event.setName(new RichText(eventDetail.getEventTitle(), eventDetail.getEventTitle()));
        event.setEventUrl(eventDetail.getEventUrl());

        if (eventDetail.isSeries()) {
            // A series event without a parent is treated as its own series parent, so its own id
            // becomes the series id.
            event.setSeriesId(eventDetail.getEventParent() == null ? eventDetail.getEventId() : eventDetail.getEventParent());
        }

        // Fake up a venue for now.
        Venue venue = new Venue();
        venue.setName(eventDetail.getVenueName());
        VenueAddress address = new VenueAddress();
        address.setLatitude(eventDetail.getLat());
        address.setLongitude(eventDetail.getLng());
        address.setCity(eventDetail.getVenueCity());
        address.setField1(eventDetail.getVenueAddress());
        venue.setAddress(address);
        event.setVenue(venue);

        // Fill in mostly straight map fields.
        event.setDescription(new RichText(eventDetail.getDescription(),
                                          eventDetail.getHtmlDescription()));
        MobileDisplay mobileDisplay = new MobileDisplay();
        event.setMobileDisplay(mobileDisplay);

        // ShowStart/End needs to be flipped.
        mobileDisplay.setHideStartDate(!eventDetail.isShowStartDate());
        mobileDisplay.setHideEndDate(!eventDetail.isShowEndDate());

        // Map fields.
        mobileDisplay.setHideMap(eventDetail.isHideMap());

        // Saving enabled/disabled -> bookmark tracking enable/disabled.
        mobileDisplay.setTrackingEnabled(eventDetail.isSavingEnabled());

        mobileDisplay.setPaid(eventDetail.isPaid());

        // Map the terminology.
        if (TextUtils.equals(eventDetail.getTerminology(), "endurance_vertical")) {
            mobileDisplay.setTerminology(MobileDisplay.Terminology.ENDURANCE_VERTICAL);
        }
        else {
            mobileDisplay.setTerminology(MobileDisplay.Terminology.TICKETS_VERTICAL);
        }

        // Create an image resource.
        event.setLogo(new ImageResource(null, eventDetail.getEventLogo()));
        // Zero means no edge color. Masking drops alpha, so 0xFF336699 becomes "#336699".
        if (eventDetail.getEdgeColor() != 0) {
            event.getLogo().setEdgeColor(String.format("#%06X", (0xFFFFFF & eventDetail.getEdgeColor())));
        }

        // Currency and Facebook friends.
        event.setCurrency(eventDetail.getTicketsCurrency());
        event.setFacebookFriends(eventDetail.getFriends());

        // Converting a date may be trickier.
        Calendar greg = GregorianCalendar.getInstance(TimeZone.getTimeZone(
                eventDetail.getTimeZone()),
                                                      Locale.getDefault());

        // pull it out of a calendar.
        greg.setTimeInMillis(eventDetail.getStartDateTimeStamp());
        EventDate start = new EventDate(greg);
        event.setStart(start);

        // Set up the end date.
        greg.setTimeInMillis(eventDetail.getEndDateTimeStamp());
        event.setEnd(new EventDate(greg));

        // Map the ticket flags.
        TicketAvailability availability = new TicketAvailability();
        event.setTicketAvailability(availability);

        // The legacy range is a single string, so it becomes both the minimum and the maximum.
        // Text that does not parse leaves both null.
        if (eventDetail.getPriceRange() != null) {
            // Low = high.
            try {
                Price price = new Price(eventDetail.getTicketsCurrency(),
                                        new BigDecimal(eventDetail.getPriceRange()));
                availability.setMaximum(price);
            } catch (NumberFormatException nfe) {
                availability.setMaximum(null);
            }
            availability.setMinimum(availability.getMaximum());
        }
        BookmarkInfo bookmarkInfo = new BookmarkInfo();
        event.setBookmarkInfo(bookmarkInfo);
        bookmarkInfo.setCount(eventDetail.getSavedBy());

        // Set up the category.
        if (eventDetail.getCategoryId() != null && context != null) {
            EventCategoryDao dao = EventCategoryDao.getDao(context);
            event.setCategory(dao.categoryWithId(eventDetail.getCategoryId()));
        }

        // Do format as well.
        if (eventDetail.getFormatId() != null && context != null) {
            EventFormatDao dao = EventFormatDao.getDao(context);
            event.setFormat(dao.formatWithId(eventDetail.getFormatId()));
        }

        event.setOrganizer(new OrganizerProfile());
        event.getOrganizer().setOrganizerId(eventDetail.getOrganizerId());
        event.getOrganizer().setName(eventDetail.getOrganizerName());
        event.getOrganizer().setLogo(new ImageResource(null, eventDetail.getOrganizerLogo()));

        event.getOrganizer().setNumFutureEvents(eventDetail.getOrganizerNumFutureEvents());
        event.getOrganizer().setNumPastEvents(eventDetail.getOrganizerNumPastEvents());

        return event;
    }
    /**
     * Translate from {@link NewEventDetails} to {@link EventDetail}.
     *
     * This is a mapping for legacy compatibility.
     *
     * @param context a context to access resources.
     * @param event the ngapi instance to map to a legacy instance.
     * @return the mapped instance.
     */

    public static EventDetail toLegacyEvent(@NonNull Context context, NewEventDetails event) {
        EventDetail detail = new EventDetail();
        detail.setEventId(event.getEventId());
        detail.setEventTitle(event.getEventTitle());

        detail.setEventUrl(event.getEventUrl());

        // A series parent gets a null parent id, the reverse of the mapping in fromLegacyEvent.
        detail.setEventParent(event.isSeriesParent() ? null : event.getSeriesId());

        // Map in the venue.
        event.setVenue(event.getVenue());
        // Venue fields are copied only when an address exists, so a venue with a name but no
        // address keeps no name.
        if (event.getVenue() != null && event.getVenue().getAddress() != null) {
            detail.setVenueName(event.getVenue().getName());
            detail.setVenueAddress(event.getVenue().getDisplayAddress());
            detail.setVenueCity(event.getVenue().getAddress().getCity());

            detail.setLat(event.getVenue().getAddress().getLatitude());
            detail.setLng(event.getVenue().getAddress().getLongitude());
        }

        // Map some flattened fields.
        detail.setShowStartDate(!event.getMobileDisplay().isHideStartDate());
        detail.setShowEndDate(!event.getMobileDisplay().isHideEndDate());

        detail.setHideMap(event.getMobileDisplay().isHideMap());

        if (event.getDescription() != null) {
            detail.setDescription(event.getDescription().getPlainText());
            detail.setHtmlDescription(event.getDescription().getHtml());
        }

        // Any other terminology, including null, leaves the legacy terminology unset.
        if (event.getMobileDisplay().getTerminology() ==
                    MobileDisplay.Terminology.ENDURANCE_VERTICAL) {
            detail.setTerminology("endurance_vertical");
        }
        else if (event.getMobileDisplay().getTerminology() ==
                         MobileDisplay.Terminology.TICKETS_VERTICAL) {
            detail.setTerminology("tickets_vertical");
        }

        detail.setSeries(!TextUtils.isEmpty(event.getSeriesId()));
        detail.setSavingEnabled(event.getMobileDisplay().isTrackingEnabled());

        detail.setEventLogo(event.getLogo() == null ? null : event.getLogo().getUrl());
        detail.setTicketsCurrency(event.getCurrency());
        detail.setPaid(event.getMobileDisplay().isPaid());

        detail.setFriends(event.getFacebookFriends());

        // getStart() is dereferenced unchecked. A missing end is stored as -1.
        detail.setTimeZone(event.getStart().getTimeZone().getID());
        detail.setStartDateTimeStamp(event.getStart().getDateInMilliseconds());
        detail.setEndDateTimeStamp(
                event.getEnd() == null ? -1 : event.getEnd().getDateInMilliseconds());

        detail.setPriceRange(CurrencyUtils.formatTicketPriceRange(context, event));
        // An event with no end date is never marked ended.
        detail.setEnded(event.getEnd() != null && event.getEnd().getDateInMilliseconds() < new Date().getTime());

        if (event.getBookmarkInfo() != null) {
            detail.setSavedBy(event.getBookmarkInfo().getCount());
        }

        int edgeColor = 0;
        if (event.getLogo() != null && event.getLogo().getEdgeColor() != null) {
            try {
                // Color.parseColor throws IllegalArgumentException on bad text, which leaves the
                // color at 0, meaning none.
                edgeColor = Color.parseColor(event.getLogo().getEdgeColor());
            } catch (IllegalArgumentException iae) {
                // Keep the default of 0.
            }
        }
        detail.setEdgeColor(edgeColor);

        if (event.getCategory() != null) {
            detail.setCategoryId(event.getCategory().getCategoryId());
        }

        if (event.getFormat() != null) {
            detail.setFormatId(event.getFormat().getFormatId());
        }

        if (event.getOrganizer() != null) {
            detail.setOrganizerName(event.getOrganizer().getName());
            detail.setOrganizerId(event.getOrganizer().getOrganizerId());
            detail.setOrganizerLogo(
                    event.getOrganizer().getLogo() != null ? event.getOrganizer().getLogo().getUrl() : null);

            detail.setOrganizerNumFutureEvents(event.getOrganizer().getNumFutureEvents());
            detail.setOrganizerNumPastEvents(event.getOrganizer().getNumPastEvents());
        }

        return detail;
    }

    /**
     * Create a {@link OrganizerProfile} out of a legacy {@link EventDetail}.
     *
     * @param legacy the legacy instance.
     * @return the upcoming update {@link OrganizerProfile} fields.
     */
    @NonNull
    public static OrganizerProfile getOrganizerProfile(EventDetail legacy) {
        OrganizerProfile profile = new OrganizerProfile();
        profile.setName(legacy.getOrganizerName());
        profile.setLogo(new ImageResource(null, legacy.getOrganizerLogo()));
        profile.setNumFutureEvents(legacy.getOrganizerNumFutureEvents());
        profile.setNumPastEvents(legacy.getOrganizerNumPastEvents());
        profile.setOrganizerId(legacy.getOrganizerId());

        return profile;
    }

    /**
     * Check Google Play services, the currency, and the brain tree token to see if this event
     * permits Google Wallet.
     *
     * @param context the caller's context.
     * @param event the event to check.
     * @param totalPrice the total price to charge.
     *
     * @return true if Google wallet should be offered.
     */

    public static boolean eventPermitsGoogleWallet(Context context, EventDetail event, BigDecimal totalPrice) {

        // Requires Play services, a non-empty Braintree token and tickets priced in USD exactly.
        return event != null
                       && GoogleClientHelper.hasGooglePlayServices(context)
                       && !TextUtils.isEmpty(event.getBrainTreeToken())
                       && TextUtils.equals(event.getTicketsCurrency(), "USD");
    }

    /**
     * Returns a list of MOFLO capabilities that are not available.
     *
     * @param context the application context.
     * @param event the event.
     * @return a list of MOFLO capabilities not present.
     */
    public static List<String> missingNativePurchaseCapabilities(Context context,
                                                                 EventDetail event) {
        // Copies both lists so removeAll leaves the event's list and the constant untouched.
        // Duplicates in the event list are all removed together.
        List<String> requiredCapabilities = new ArrayList<>(event.getNativeMofloCapabilities());
        List<String> supportedCapabilities =
                new ArrayList<>(CallevikConstants.MOFLO_CAPABILITIES);

        requiredCapabilities.removeAll(supportedCapabilities);

        return requiredCapabilities;
    }

    /**
     * Convenience method that will check if the specified event is "native purchasable".  If not, returns the reason
     * that the event cannot be made purchasable.  Always returns null if the force native tweak is enabled.
     *
     * @param context the application context.
     * @param eventDetail the event to check.
     * @param showDebugToast not used.
     * @return the reason why.
     */
    public static String reasonEventCantNative(Context context,
                                               EventDetail eventDetail,
                                               boolean showDebugToast) {
        // Computed even when the checks below never need it, and they are checked in order so only
        // the first failing reason is reported.
        List<String> missingMoflos = missingNativePurchaseCapabilities(context, eventDetail);

        String reason = null;
        if (!eventDetail.isNativeMofloEnabled()) {
            reason = "Flag Disabled";
        }
        else if (eventDetail.isPaid() && (eventDetail.getPermittedCardTypes() == null || eventDetail
                                                                       .getPermittedCardTypes()
                                                                       .isEmpty())) {
            reason = "No Permitted Card Types";
        }
        else if (!missingMoflos.isEmpty()) {
            reason = "Capabilities Mismatch";
        }

        // The force-native tweak suppresses any reason.
        return reason == null || Tweak.FORCE_NATIVE.enabled(context) ? null : reason;
    }

    //region static helpers.

    /**
     * Returns the ticket price range for an event according to the ticket types for this event. If
     * there are none we use the min price.
     * We return the minimum price and the maximum price. These are not necessarily on the same
     * ticket type.
     *
     * @param context the application context.
     * @param event the event.
     * @return the range.
     */
    public static String formatTicketPriceRange(Context context, @NonNull EventDetail event) {
        String priceRange;

        // Free events skip price computation entirely.
        if (event.isPaid()) {
            if (event.getPriceRange() != null) {
                // Prefer the price range, should it exist.
                return event.getPriceRange();
            }
            BigDecimal minimumTicketPrice = null;
            BigDecimal maximumTicketPrice = null;

            List<TicketType> ticketTypeList = event.getTicketTypes();
            if (ticketTypeList != null && !ticketTypeList.isEmpty()) {
                // For each ticket type compute the minimum and the maximum amending the values each
                // time the current value of a ticket type is below or above the current value (with
                // appropriate null checks).
                for (TicketType ticketType : ticketTypeList) {
                    if (ticketType.isForSale()) {
                        // A cost string that is not numeric throws NumberFormatException from
                        // here.
                        BigDecimal ticketTypeCost = new BigDecimal(ticketType.getCost());
                        if (minimumTicketPrice == null ||
                                    minimumTicketPrice.compareTo(ticketTypeCost) > 0) {
                            minimumTicketPrice = ticketTypeCost;
                        }
                        if (maximumTicketPrice == null ||
                                    maximumTicketPrice.compareTo(ticketTypeCost) < 0) {
                            maximumTicketPrice = ticketTypeCost;
                        }
                    }
                }
            }

            // Reached when there are no ticket types or none are for sale. A missing or
            // non-numeric minimum shows "from 0".
            if (minimumTicketPrice == null) {
                // No ticket type for sale: show "from" the minimum price.
                String minTicketPrice = event.getTicketsMinPrice();
                minTicketPrice = minTicketPrice != null && CurrencyUtils.isNumber(minTicketPrice) ?
                                         minTicketPrice : "0";
                priceRange = String.format("%s %s", context.getString(R.string.event_price_from),
                                           CurrencyUtils.formatCurrency(event.getTicketsCurrency(),
                                                                        minTicketPrice,
                                                                        true,
                                                                        true));
            }
            else if (maximumTicketPrice.doubleValue() == 0) {
                // all free donation tickets
                priceRange = context.getString(R.string.event_price_donations);
            }
            else if (maximumTicketPrice.equals(minimumTicketPrice)) {
                // Single price for all ticket types on sale.
                priceRange = CurrencyUtils.formatCurrency(event.getTicketsCurrency(),
                                                          maximumTicketPrice,
                                                          true,
                                                          true);
            }
            else {// default to range between min and max ticket sell prices left to right
                // Non-breaking spaces keep the range on one line, for example "$5 - $20".
                priceRange = String.format("%s%s-%s%s",
                                           CurrencyUtils.formatCurrency(event.getTicketsCurrency(),
                                                                        minimumTicketPrice,
                                                                        true,
                                                                        true),
                                           sNBSP,
                                           sNBSP,
                                           CurrencyUtils.formatCurrency(event.getTicketsCurrency(),
                                                                        maximumTicketPrice,
                                                                        true,
                                                                        true));
            }
        }
        else {
            priceRange = context.getString(R.string.event_price_free);
        }
        return priceRange;
    }


    /**
     * Return a string with the start date of this event in the full date format, in the event's
     * time zone.
     *
     * @param context a context, should we need one.
     * @return the desired display string.
     */
    public static String buildEventDisplayStartDate(Context context, EventDetail event) {
        // The format follows the device locale while the time zone follows the event.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());

        TimeZone timeZone = TimeZone.getTimeZone(event.getTimeZone());
        return buildDateString(dateFormat, event.getStartDateTimeStamp(), timeZone);
    }

    public static String buildDateTimeString(Context context,
                                             DateFormat dateFormat,
                                             long timeEpic,
                                             TimeZone timeZone) {
        StringBuilder response = new StringBuilder();

        response.append(buildDateString(dateFormat, timeEpic, timeZone));
        response.append(" ");

        // Without a context the "at" word is omitted, giving "date time".
        if (context != null) {
            response.append(context.getString(R.string.list_event_date_at_time));
            response.append(" ");
        }
        response.append(buildTimeString(timeEpic, timeZone));

        return response.toString();
    }

    private static String buildDateString(DateFormat dateFormat,
                                          long timeEpic,
                                          TimeZone timeZone) {
        Date date = new Date(timeEpic);

        // setTimeZone changes the passed-in format, so callers sharing one DateFormat across
        // threads or zones see it altered.
        dateFormat.setTimeZone(timeZone);

        return dateFormat.format(date);
    }

    private static String buildTimeString(long timeEpic, TimeZone timeZone) {
        Date date = new Date(timeEpic);

        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        timeFormat.setTimeZone(timeZone);

        return timeFormat.format(date);
    }

    public static String getEventDisplayDate(EventDetail event, boolean showTime, boolean ignoreStartDateSetting) {
        String startDateStr = "";
        // Returns an empty string when the start date is hidden, unless the setting is ignored.
        if (ignoreStartDateSetting || event.isShowStartDate()) {
            TimeZone timeZone = TimeZone.getTimeZone(event.getTimeZone());
            Date eventStartDate = new Date(event.getStartDateTimeStamp());
            Date eventEndDate = new Date(event.getEndDateTimeStamp());
            startDateStr = DateUtils.getDisplayRange(eventStartDate, eventEndDate, timeZone, showTime);
        }
        return startDateStr;
    }
    //endregion
}
