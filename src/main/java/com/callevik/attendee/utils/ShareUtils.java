/*
 * Builds share Intents and calendar entries for events, orders and organizers. The share builders
 * fall back to default subject and body string resources when given an id of 0 or less. They
 * assemble plain text ending in a link from ActivityUtils or the event and return an ACTION_SEND
 * Intent. The calendar methods turn an order's or an event's fields into start and end times, a
 * time zone and a location, and pass them to addToCalendar.
 */
package com.callevik.attendee.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.database.EventDate;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.OrderV3;
import com.callevik.attendee.database.OrganizerProfile;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.shared.utils.SharedShareUtils;

/**
 * Misc functions that are related to sharing things
 */
public class ShareUtils extends SharedShareUtils {

    /**
     * One hour in milliseconds, 3,600,000, used as the entry length when an order's event has no
     * end date.
     */
    private static final long ONE_HOUR = 60L * 60L * 1000L;

    /**
     * Builds the share Intent with getShareEventIntent, then hands it to the overload that takes
     * the Intent, along with the event and the analytics category.
     */
    public static void startShareEventIntent(@NonNull final Activity activity, @NonNull final EventDetail event, final @StringRes int defaultSubjectRes, final @StringRes int defaultMessageRes, @NonNull final Referrer referrer, final @Nullable Analytics.GACategory category) {

        final Intent sendIntent = ShareUtils.getShareEventIntent(activity, event, defaultSubjectRes, defaultMessageRes, referrer);
        startShareEventIntent(activity, sendIntent, event, category);
    }

    public static Intent getShareOrganizerIntent(Context context, OrganizerProfile organizerProfile, int defaultSubjectId, int defaultMessageId, Referrer referrer) {
        if (defaultSubjectId <= 0) {
            defaultSubjectId = R.string.organizer_detail_sharing_subject_line;
        }
        if (defaultMessageId <= 0) {
            defaultMessageId = R.string.organizer_detail_sharing_body;
        }

        final String shareUrl = ActivityUtils.getOrganizerUrl(context, organizerProfile, referrer);

        // The organizer name fills the format arguments of both subject and body. The shared text
        // is the body, a blank line, then the URL.
        final String sharingBody = context.getString(defaultMessageId, organizerProfile.getName());

        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(defaultSubjectId, organizerProfile.getName()));
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharingBody + "\n\n" + shareUrl);
        // FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a Context that is not an
        // Activity.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return sendIntent;
    }

    public static Intent getShareEventIntent(Context context, EventDetail event, int defaultSubjectId, int defaultMessageId, Referrer referrer) {
        if (defaultSubjectId <= 0) {
            defaultSubjectId = R.string.event_detail_sharing_subject_line;
        }
        if (defaultMessageId <= 0) {
            defaultMessageId = R.string.event_detail_sharing_body;
        }

        final String dateString = NgapiEventUtils.buildEventDisplayStartDate(context, event);

        final String addressString = AddressUtils.shortDisplayAddress(event.getVenueName(), event.getVenueAddress());

        final String shareUrl = event.getEventUrlForAffiliate(context, referrer, null);

        // The text is built as paragraphs split by blank lines: the title message, the date line,
        // the location line only when the short address is non-empty, then the event URL.
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(defaultMessageId, event.getEventTitle()))
          .append("\n\n")
          .append(context.getString(R.string.event_detail_sharing_date, dateString));

        if (!TextUtils.isEmpty(addressString)) {
            sb.append("\n\n")
                    .append(context.getString(R.string.event_detail_sharing_location, addressString));
        }

        sb.append("\n\n")
          .append(shareUrl);

        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(defaultSubjectId, event.getEventTitle()));
        sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return sendIntent;
    }

    public static void addOrderToCalendar(Activity activity, OrderV3 order, Analytics.GACategory category) {

        // A null order, or an order without an event, adds nothing.
        if (order != null && order.getEvent() != null) {

            final NewEventDetails eventDetails = order.getEvent();

            final String eventTitle = eventDetails.getEventTitle();
            final long eventStartTime = eventDetails.getStart().getDateInMilliseconds();
            long eventEndTime;
            final EventDate eventDate = eventDetails.getEnd();
            // With no end date the entry lasts one hour, so a start of 18:00 ends at 19:00.
            if (eventDate == null) {
                eventEndTime = eventStartTime + ONE_HOUR;
            } else {
                eventEndTime = eventDate.getDateInMilliseconds();
            }

            // The time zone comes from the start date first, then from the end date, and stays
            // null if neither has one.
            String timeZone = null;
            if (eventDetails.getStart().getTimeZone() != null) {
                timeZone = eventDetails.getStart().getTimeZone().getDisplayName();
            } else if (eventDate != null) {
                if(eventDate.getTimeZone() != null) {
                    timeZone = eventDate.getTimeZone().getDisplayName();
                }
            }

            String location = null;
            if (eventDetails.getVenue() != null) {
                location = eventDetails.getVenue().getDisplayAddress();
            }

            ShareUtils.addToCalendar(activity, category, eventDetails.getEventId(), eventTitle, eventStartTime, eventEndTime, timeZone, location);
        }
    }

    public static void addEventToCalendar(Activity activity, EventDetail event, Analytics.GACategory category) {

        if (event != null) {

            final String eventTitle = event.getEventTitle();
            final long eventStartTime = event.getStartDateTimeStamp();
            final long eventEndTime = event.getEndDateTimeStamp();
            final String timeZone = event.getTimeZone();

            // Joins the venue name and address with a single space.
            final String location = event.getVenueName() + " " + event.getVenueAddress();

            ShareUtils.addToCalendar(activity, category, event.getEventId(), eventTitle, eventStartTime, eventEndTime, timeZone,
                                     location);
        }

    }
}
