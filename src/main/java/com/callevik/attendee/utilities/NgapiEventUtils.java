package com.callevik.attendee.utilities;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.TicketType;
import com.callevik.shared.objects.BookmarkInfo;
import com.callevik.shared.objects.DisplaySettings;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.MobileDisplay;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.objects.Price;
import com.callevik.shared.objects.RichText;
import com.callevik.shared.objects.TicketAvailability;
import com.callevik.shared.objects.Venue;
import com.callevik.shared.objects.VenueAddress;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.callevik.shared.utilities.Tweak;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NgapiEventUtils {

    private static final String sNBSP = "\u00A0";

    public static NewEventDetails fromLegacyEvent(@NonNull final EventDetail oldEvent) {
        NewEventDetails newEvent = new NewEventDetails();
        newEvent.setEventId(oldEvent.getEventId());
        newEvent.setName(new RichText(oldEvent.getEventTitle(), oldEvent.getEventTitle()));
        newEvent.setEventUrl(oldEvent.getEventUrl());
        if (oldEvent.isSeries()) {
            // A series event without a parent is taken to be the parent itself, so its own id
            // becomes the series id.
            newEvent.setSeriesId(oldEvent.getEventParent() == null ? oldEvent.getEventId() : oldEvent.getEventParent());
        }

        Venue venue = new Venue();
        venue.setName(oldEvent.getVenueName());

        VenueAddress address = new VenueAddress();
        address.setLatitude(oldEvent.getLat());
        address.setLongitude(oldEvent.getLng());
        address.setCity(oldEvent.getVenueCity());
        address.setField1(oldEvent.getVenueAddress());
        venue.setAddress(address);
        newEvent.setVenue(venue);

        newEvent.setDescription(new RichText(oldEvent.getDescription(), oldEvent.getHtmlDescription()));

        DisplaySettings displaySettings = new DisplaySettings();
        newEvent.setDisplaySettings(displaySettings);
        displaySettings.setShowStartDate(oldEvent.isShowStartDate());
        displaySettings.setShowEndDate(oldEvent.isShowEndDate());
        // The old model stores hide-map, the new one show-map.
        displaySettings.setShowMap(!oldEvent.isHideMap()); // note inversion
        if (TextUtils.equals(oldEvent.getTerminology(), "endurance_vertical")) {
            displaySettings.setTerminology(DisplaySettings.Terminology.ENDURANCE_VERTICAL);
        } else {
            displaySettings.setTerminology(DisplaySettings.Terminology.TICKETS_VERTICAL);
        }

        MobileDisplay mobileDisplayd = new MobileDisplay();
        newEvent.setMobileDisplay(mobileDisplayd);
        mobileDisplayd.setTrackingEnabled(oldEvent.isSavingEnabled());
        mobileDisplayd.setPaid(oldEvent.isPaid());

        newEvent.setLogo(new ImageResource(null, oldEvent.getEventLogo()));
        if (oldEvent.getEdgeColor() != 0) {
            // Only the low 24 bits are kept, e.g. 0xFF336699 becomes "#336699"; a colour of 0 is
            // treated as unset and gives no edge colour.
            newEvent.getLogo().setEdgeColor(String.format("#%06X", (0xFFFFFF & oldEvent.getEdgeColor()))); // mask off alpha
        }

        newEvent.setCurrency(oldEvent.getTicketsCurrency());
        newEvent.setFacebookFriends(oldEvent.getFriends());

        // One calendar object is set as both start and end; if the setters keep the reference,
        // start ends up holding the end time.
        Calendar eventCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone(oldEvent.getTimeZone()), Locale.getDefault());
        eventCalendar.setTimeInMillis(oldEvent.getStartDateTimeStamp());
        newEvent.setStart(eventCalendar);
        eventCalendar.setTimeInMillis(oldEvent.getEndDateTimeStamp());
        newEvent.setEnd(eventCalendar);

        TicketAvailability ticketAvailability = new TicketAvailability();
        newEvent.setTicketAvailability(ticketAvailability);
        if (oldEvent.getPriceRange() != null) {
            try {
                ticketAvailability.setMaximum(new Price(oldEvent.getTicketsCurrency(), new BigDecimal(oldEvent.getPriceRange())));
            } catch (NumberFormatException nfe) {
                // A non-numeric range leaves the maximum null, and the minimum copied below is
                // then null too.
                ticketAvailability.setMaximum(null); // Handle non-numeric ranges such as "Free"
            }
            // The legacy event has a single price range value, so minimum and maximum are set
            // equal.
            ticketAvailability.setMinimum(ticketAvailability.getMaximum());
        }

        BookmarkInfo bookmarkInfo = new BookmarkInfo();
        newEvent.setBookmarkInfo(bookmarkInfo);
        bookmarkInfo.setCount(oldEvent.getSavedBy());

        newEvent.setCategoryId(oldEvent.getCategoryId());
        newEvent.setFormatId(oldEvent.getFormatId());

        newEvent.setOrganizer(new OrganizerProfile());
        newEvent.getOrganizer().setOrganizerId(oldEvent.getOrganizerId());
        newEvent.getOrganizer().setName(oldEvent.getOrganizerName());
        newEvent.getOrganizer().setLogo(new ImageResource(null, oldEvent.getOrganizerLogo()));

        return newEvent;
    }

    public static EventDetail toLegacyEvent(@NonNull final Context context, final NewEventDetails newEvent) {
        EventDetail oldEvent = new EventDetail();
        oldEvent.setEventId(newEvent.getEventId());
        oldEvent.setEventTitle(newEvent.getEventTitle());
        oldEvent.setEventUrl(newEvent.getEventUrl());
        // A series parent gets no parent id; a child gets the id of its series.
        oldEvent.setEventParent(newEvent.isSeriesParent() ? null : newEvent.getSeriesId());

        newEvent.setVenue(newEvent.getVenue());
        if (newEvent.getVenue() != null) {
            oldEvent.setVenueName(newEvent.getVenue().getName());
            oldEvent.setVenueAddress(newEvent.getVenue().getDisplayAddress());
            // Assumes a venue always has an address; a venue with a null address throws here.
            oldEvent.setVenueCity(newEvent.getVenue().getAddress().getCity());
            oldEvent.setLat(newEvent.getVenue().getAddress().getLatitude());
            oldEvent.setLng(newEvent.getVenue().getAddress().getLongitude());
        }

        oldEvent.setShowStartDate(newEvent.getDisplaySettings().showStartDate());
        oldEvent.setShowEndDate(newEvent.getDisplaySettings().showEndDate());
        oldEvent.setHideMap(!newEvent.getDisplaySettings().showMap()); // note inversion

        oldEvent.setDescription(newEvent.getDescription().getPlainText());
        oldEvent.setHtmlDescription(newEvent.getDescription().getHtml());

        if (newEvent.getDisplaySettings().getTerminology() == DisplaySettings.Terminology.ENDURANCE_VERTICAL) {
            oldEvent.setTerminology("endurance_vertical");
        } else if (newEvent.getDisplaySettings().getTerminology() == DisplaySettings.Terminology.TICKETS_VERTICAL) {
            // Any other terminology leaves the legacy field unset.
            oldEvent.setTerminology("tickets_vertical");
        }

        oldEvent.setSeries(!TextUtils.isEmpty(newEvent.getSeriesId()));
        oldEvent.setSavingEnabled(newEvent.getMobileDisplay().isTrackingEnabled());
        oldEvent.setEventLogo(newEvent.getLogo() == null ? null : newEvent.getLogo().getUrl());
        oldEvent.setTicketsCurrency(newEvent.getCurrency());
        oldEvent.setPaid(newEvent.getMobileDisplay().isPaid());
        oldEvent.setFriends(newEvent.getFacebookFriends());
        oldEvent.setTimeZone(newEvent.getStart().getTimeZone().getID());
        oldEvent.setStartDateTimeStamp(newEvent.getStart().getTimeInMillis());
        oldEvent.setEndDateTimeStamp(newEvent.getEnd().getTimeInMillis());

        oldEvent.setPriceRange(CurrencyUtils.formatTicketPriceRange(context, newEvent));

        // An event counts as ended once its end time is before the device clock at conversion
        // time.
        oldEvent.setEnded(newEvent.getEnd().getTimeInMillis() < new Date().getTime());

        if (newEvent.getBookmarkInfo() != null) {
            oldEvent.setSavedBy(newEvent.getBookmarkInfo().getCount());
        }

        int serverColor = 0;
        if (newEvent.getLogo() != null && newEvent.getLogo().getEdgeColor() != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                // which leaves the edge colour at 0, the same value read as unset on the way back.
                serverColor = Color.parseColor(newEvent.getLogo().getEdgeColor());
            } catch(IllegalArgumentException iae) {
                // ignore, use 0
            }
        }
        oldEvent.setEdgeColor(serverColor);
        oldEvent.setCategoryId(newEvent.getCategoryId());
        oldEvent.setFormatId(newEvent.getFormatId());

        oldEvent.setOrganizerName(newEvent.getOrganizer().getName());
        oldEvent.setOrganizerId(newEvent.getOrganizer().getOrganizerId());
        oldEvent.setOrganizerLogo(newEvent.getOrganizer().getLogo() != null ? newEvent.getOrganizer().getLogo().getUrl() : null);

        return oldEvent;
    }

    @NonNull
    public static OrganizerProfile getOrganizerProfile(EventDetail oldEvent) {
        OrganizerProfile profile = new OrganizerProfile();
        profile.setName(oldEvent.getOrganizerName());
        profile.setLogo(new ImageResource(null, oldEvent.getOrganizerLogo()));
        profile.setOrganizerId(oldEvent.getOrganizerId());
        return profile;
    }

    /**
     * Determines whether google wallet can be shown for an event
     * @param context {@link android.content.Context activity context}
     * @param ed {@link com.callevik.attendee.objects.EventDetail event details}, may be null
     * @param gross {@link java.math.BigDecimal cost of event}
     * @return boolean yes you can show it, false otherwise
     */
    public static boolean eventPermitsGoogleWallet(final Context context, final EventDetail ed, final BigDecimal gross) {
        // Each flag requires the previous one, so a null event short-circuits before
        // getBrainTreeToken is called.
        boolean hasGooglePlayServices = ed != null && GoogleClientHelper.hasGooglePlayServices(context);
        boolean hasToken = hasGooglePlayServices && !TextUtils.isEmpty(ed.getBrainTreeToken());
        // Only events priced in US dollars qualify; the gross argument is not consulted.
        boolean showGoogleWallet = hasToken && TextUtils.equals(ed.getTicketsCurrency(), "USD");
        return showGoogleWallet;
    }

    /**
     * If event is aiming at native purchase flow, is enough check performed to determine if Android can handle
     * it properly.
     * @param context {@link android.content.Context androidSDK plumbing}
     * @param ed {@link com.callevik.attendee.objects.EventDetail eventd details}
     * @return list of capabilities the event requires that the app does not support
     */
    public static List<String> missingNativePurchaseCapabilities(final Context context, final EventDetail ed) {
        final List<String> ngapiCapabilities = new ArrayList<String>(ed.getNativeMofloCapabilities());
        final List<String> unsupportedCapabilities = new ArrayList<String>(CallevikConstants.MOFLO_CAPABILITIES);
        // Capabilities the event needs minus those listed in MOFLO_CAPABILITIES; anything left is
        // reported as missing.
        ngapiCapabilities.removeAll(unsupportedCapabilities);
        return ngapiCapabilities;
    }

    /**
     * Diagnostic tool, when the result is null then the event should go down "native" non webview flow.
     * @param context {@link android.content.Context application} or {@link android.app.Activity activity} context
     * @param ed the event to check
     * @param showDebugToast unused
     * @return reason the event can't go down the native flow, otherwise null
     */
    public static String reasonEventCantNative(final Context context, final EventDetail ed, final boolean showDebugToast) {
        final List<String> missingCapabilities = missingNativePurchaseCapabilities(context, ed);
        String status = null;
        // Checks run in order and only the first failing reason is reported.
        if (!ed.isNativeMofloEnabled()) {
            status = "Flag Disabled";
        } else if (ed.isPaid() && (ed.getPermittedCardTypes() == null || ed.getPermittedCardTypes().isEmpty())) {
            status = "No Permitted Card Types";
        } else if (!missingCapabilities.isEmpty()) {
            status = "Capabilities Mismatch";
        }

        // Forcing native overrides any reason.
        if (status != null && Tweak.FORCE_NATIVE.enabled(context)) {
            status = null;
        }

        return status;
    }

    /**
     * Formats the ticket price range of an event.
     *
     * @param context being used to translate all the values
     * @param ed that shows ticket price range.
     * @return string to show for ticket price range
     */
    public static String formatTicketPriceRange(final Context context, @NonNull final EventDetail ed) {
        String priceRange;

        // If the event isn't paid return free event.
        if (!ed.isPaid()) {
            priceRange = context.getString(R.string.event_price_free);

            // Ticket price range was returned on the EventDetail by the server, use that.
        } else if (ed.getPriceRange() != null) {
            priceRange = ed.getPriceRange();
        } else {

            // Is the objects had JSONArray of items loaded into the class intelligently
            // figure out the max / min range on a ticket.
            if (ed.getTicketTypes() != null && !ed.getTicketTypes().isEmpty()) {
                BigDecimal maximum = null;
                BigDecimal minimum = null;
                for (TicketType ticketType : ed.getTicketTypes()) {
                    if (ticketType.isForSale()) {
                        // Assumes every for-sale ticket type has a numeric cost; otherwise this
                        // throws NumberFormatException.
                        BigDecimal cost = new BigDecimal(ticketType.getCost());
                        if (minimum == null || minimum.compareTo(cost) > 0) {
                            minimum = cost;
                        }

                        if (maximum == null || maximum.compareTo(cost) < 0) {
                            maximum = cost;
                        }
                    }
                }

                if (minimum != null) {
                    // A zero maximum means all for-sale types are free, shown as the donations
                    // text; doubleValue avoids the scale mismatch of equals, e.g. 0 vs 0.00.
                    if (maximum.doubleValue() == 0) {
                        return context.getString(R.string.event_price_donations);
                    } else {
                        // BigDecimal.equals compares scale too, so "10" and "10.00" are shown as a
                        // range.
                        if (maximum.equals(minimum)) {
                            return CurrencyUtils.formatCurrency(ed.getTicketsCurrency(), maximum, true, true);
                        } else {
                            // Non-breaking spaces around the dash stop the range from wrapping
                            // between its ends.
                            return String.format("%s%s-%s%s",
                                                 CurrencyUtils.formatCurrency(ed.getTicketsCurrency(), minimum, true, true),
                                                 sNBSP,
                                                 sNBSP,
                                                 CurrencyUtils.formatCurrency(ed.getTicketsCurrency(), maximum, true, true));
                        }
                    }
                }
            }

            // If the ticket price range hasn't been initialized by the admin or types, do from.
            String ticketsMinPrice = ed.getTicketsMinPrice();
            // A missing or non-numeric minimum price is shown as a "from" price of 0; this path
            // also runs when no type is for sale.
            if (ticketsMinPrice == null || !CurrencyUtils.isNumber(ticketsMinPrice)) {
                ticketsMinPrice = "0";
            }

            priceRange = String.format("%s %s", context.getString(R.string.event_price_from),
                                       CurrencyUtils.formatCurrency(ed.getTicketsCurrency(), ticketsMinPrice, true, true));
        }

        return priceRange;
    }
    
    
    /**
     * Format a string that is a representation of the event's start date
     *
     * @param ed - the event
     * @return - string
     */
    public static String buildEventDisplayStartDate(final EventDetail ed) {
        String valueResponse = "";
        // A FULL date format includes the weekday, e.g. Monday, January 14, 2013 in US English.
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        final TimeZone timeZone = TimeZone.getTimeZone(ed.getTimeZone());
        valueResponse = buildDateString(dateFormat, ed.getStartDateTimeStamp(), timeZone);
        return valueResponse;
    }

    /**
     * Format a string that represents longs showing
     *
     * DateString Format: Monday, January 14, 2013
     *
     * If you pass in a context: at 9:45PM
     * else: 9:45PM
     *
     * @param timeEpic time represented in a long of milliseconds.
     * @param timeZone to get the date and time represented as.
     *
     * @return formatted date and times to use to display.
     */
    public static String buildDateTimeString(final Context context, final DateFormat dateFormat, final long timeEpic, final TimeZone timeZone) {
        StringBuilder response = new StringBuilder();

        // Build the Date Information...
        response.append(buildDateString(dateFormat, timeEpic, timeZone));
        // The space is appended whether or not the time part follows a context-supplied word.
        response.append(" ");

        // Build the optional Time Information
        if(context != null) {
            response.append(context.getString(R.string.list_event_date_at_time));
            response.append(" ");
        }
        response.append(buildTimeString(timeEpic, timeZone));

        return response.toString();
    }

    /**
     * Format a language friendly date that shows the month of the day as a word
     * followed by the day, a comma, and the year.
     *
     * DateString Format: Friday, January 15, 2013
     *
     * @param dateFormat -- what format it should take
     * @param timeEpic -- epic time to work with
     * @param timeZone -- what to do the epic date time stamps in
     * @return showable string
     */
    private static String buildDateString(DateFormat dateFormat, final long timeEpic, final TimeZone timeZone) {
        // Create date from epic
        final Date date = new Date(timeEpic);

        // Set the time zone to the languaged String
        dateFormat.setTimeZone(timeZone);

        // Return the representation of the string
        return dateFormat.format(date);
    }

    /**
     * Format a language friendly short time.
     *
     * TimeString Format: 8:00PM
     *
     * @param timeEpic -- epic time to work with
     * @param timeZone -- what to do the epic date time stamps in
     * @return showable string
     */
    private static String buildTimeString(final long timeEpic, final TimeZone timeZone) {
        // Create date from epic
        final Date date = new Date(timeEpic);

        // Set the time zone to the languaged String
        final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        // A new formatter per call, so the time zone set here does not touch any shared instance.
        timeFormat.setTimeZone(timeZone);

        // Return the representation of the string
        return timeFormat.format(date);
    }

    public static String getEventDisplayDate(final EventDetail event, final boolean showTime, final boolean ignoreStartDate) {
        String displayDate = "";

        // With ignoreStartDate true the range is built even when the event hides its start date;
        // otherwise the result is an empty string.
        if (ignoreStartDate || event.isShowStartDate()) {
            final TimeZone tz = TimeZone.getTimeZone(event.getTimeZone());
            final Date startDate = new Date(event.getStartDateTimeStamp());
            final Date endDate = new Date(event.getEndDateTimeStamp());

            displayDate = DateUtils.getDisplayRange(startDate, endDate, tz, showTime);
        }

        return displayDate;
    }
}
