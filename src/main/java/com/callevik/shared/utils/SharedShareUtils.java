/*
 * Builds and launches Android intents for sharing an event as plain text and for adding it to the
 * device calendar, logging analytics along the way. The share path runs getShareEventIntent to
 * compose a subject and body from the event. createSharingChooser then wraps that intent in a
 * system chooser; on API 22 and later it also attaches a broadcast PendingIntent, so
 * ShareChooserResolutionReceiver is told which target was picked, along with the analytics
 * category, action and event id. startShareEventIntent ties these steps together and logs a share
 * attempt after launching the chooser. addToCalendar stands alone: it builds a calendar insert
 * intent, logs the add-to-calendar event unconditionally, and shows a toast when no app takes the
 * intent.
 */
package com.callevik.shared.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.receivers.ShareChooserResolutionReceiver;
import com.callevik.attendee.utils.AddressUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.DateUtils;
import com.callevik.attendee.utils.Referrer;
import com.callevik.ngapi.R;
import com.callevik.ngapi.objects.BaseEventDetails;

import java.util.List;

public class SharedShareUtils {
    public static final transient String     TAG = SharedShareUtils.class.getSimpleName();

    /**
     * Convenience overload that composes the share intent from the event and two string resources,
     * then hands off to the overload below. Passing 0 for either resource selects the default
     * wording, as handled in getShareEventIntent.
     */
    public static void startShareEventIntent(@NonNull Activity activity, @NonNull NewEventDetails event, @StringRes int shareSubject, @StringRes int shareBody, @NonNull Referrer referrer, @Nullable Analytics.GACategory GACategory) {
        Intent shareEventIntent = getShareEventIntent(activity, event, shareSubject, shareBody, referrer);
        startShareEventIntent(activity, shareEventIntent, event, GACategory);
    }

    /**
     * The chooser is launched first and the attempt logged afterwards, and only when a category is
     * given; the chooser's callback bundle still carries whatever category was passed, null
     * included.
     */
    public static void startShareEventIntent(@NonNull Activity activity, @NonNull Intent shareEventIntent, @NonNull BaseEventDetails event, @Nullable Analytics.GACategory GACategory) {
        Intent shareChooser = createSharingChooser(
            shareEventIntent,
            activity.getResources().getString(R.string.share_with_friends),
            activity,
            GACategory,
            Analytics.GAAction.SHARE,
            event.getEventId()
        );
        activity.startActivity(shareChooser);
        if (GACategory != null) {
            Analytics.logGAEvent(activity, GACategory, Analytics.GAAction.SHARE_ATTEMPT, null, event.getEventId());
        }
    }

    public static Intent createSharingChooser(@NonNull Intent intent, String title, @NonNull Activity activity, Analytics.GACategory gaCategory, Analytics.GAAction gaAction, String eventId) {
        Intent chooser;
        // The three-argument createChooser that takes an IntentSender exists only from API 22, so
        // older devices get a plain chooser and the chosen target is never reported.
        if (Build.VERSION.SDK_INT < 22) {
            chooser = Intent.createChooser(intent, title);
        } else {
            // the receiver is notified with the chosen share target
            Intent callBackIntent = new Intent(activity, ShareChooserResolutionReceiver.class);
            // The analytics fields are nested in one Bundle stored under "inner_bundle"; the
            // receiver has to read them back with these same keys.
            Bundle extras = new Bundle();
            extras.putSerializable("ga_category", gaCategory);
            extras.putSerializable("ga_action", gaAction);
            extras.putString("event_id", eventId);
            callBackIntent.putExtra("inner_bundle", extras);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every share reuse one PendingIntent
            // and overwrite its extras, so the receiver sees the values from the most recent
            // share.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, callBackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            chooser = Intent.createChooser(intent, title, pendingIntent.getIntentSender());
        }
        return chooser;
    }

    public static Intent getShareEventIntent(Context context, NewEventDetails eventDetails, int shareSubjectStringRes, int shareBodyStringRes, Referrer referrer) {
        // Resource ids of zero or below count as not given and are replaced by the default subject
        // and body strings.
        if (shareSubjectStringRes <= 0) {
            shareSubjectStringRes = R.string.event_detail_sharing_subject_line;
        }
        if (shareBodyStringRes <= 0) {
            shareBodyStringRes = R.string.event_detail_sharing_body;
        }

        String eventDate = DateUtils.getEventDisplayDateForOrganizer(context, eventDetails);
        String eventAddress = AddressUtils.shortDisplayAddress(eventDetails);
        String eventUrl = eventDetails.getEventUrl();

        // Body layout: the intro formatted with the title, a blank line, then the date line. Next
        // come a blank line and the location line, only when the short address is non-empty, and
        // finally a blank line and the event URL. With no address the body is therefore intro,
        // date and URL, separated by blank lines.
        StringBuilder emailBody = new StringBuilder();
        emailBody.append(context.getString(shareBodyStringRes, eventDetails.getEventTitle()));
        emailBody.append("\n\n");
        emailBody.append(context.getString(R.string.event_detail_sharing_date, eventDate));
        if (!TextUtils.isEmpty(eventAddress)) {
            emailBody.append("\n\n");
            emailBody.append(context.getString(R.string.event_detail_sharing_location, eventAddress));
        }

        emailBody.append("\n\n");
        emailBody.append(eventUrl);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(shareSubjectStringRes, eventDetails.getEventTitle()));
        sendIntent.putExtra(Intent.EXTRA_TEXT, emailBody.toString());
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return sendIntent;
    }

    public static void addToCalendar(Activity activity, Analytics.GACategory gaCategory, String eventObjectId, String title, long startTimeInMilliseconds, long endTimeInMilliseconds, String timeZone, String address) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        // A start or end time of 0 is treated as unset and left out of the intent; a null time
        // zone or address is likewise left out.
        if (startTimeInMilliseconds != 0) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeInMilliseconds);
        }
        if (endTimeInMilliseconds != 0) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeInMilliseconds);
        }
        if (timeZone != null) {
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
        }
        if (address != null) {
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, address);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package manager is asked up front whether any activity handles the insert;
        // startActivity is still wrapped to catch ActivityNotFoundException.
        List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(intent, 0);
        // Logged before the outcome is known, so this counts attempts, including ones that end in
        // the toast below.
        Analytics.logGAEvent(activity, gaCategory, Analytics.GAAction.ADD_TO_CAL, null, eventObjectId);
        if (activities != null && activities.size() > 0) {
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
                // no calendar app handler available
            }
        }
        // Reached when no handler was found or startActivity threw; a successful launch returns
        // early above.
        Toast.makeText(activity, activity.getString(R.string.event_detail_cannot_save_event_to_calendar), Toast.LENGTH_SHORT).show();

    }
}
