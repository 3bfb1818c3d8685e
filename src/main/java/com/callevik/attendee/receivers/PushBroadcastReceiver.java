/*
 * Handles Parse push messages end to end: it turns incoming payloads into notifications and sync
 * requests, and acts on taps. onReceive sends the app's own PUSH_OPEN and PUSH_DELETE broadcasts
 * to onPushOpen and onPushDismiss and leaves everything else to the Parse base class.
 * onPushReceive reads the JSON payload and may show a notification and start saved-event or ticket
 * syncs. showNotification attaches pending intents that carry the same payload back, so a tap
 * re-enters onReceive. onPushOpen then logs analytics, stores utm_ campaign values and opens the
 * matching screen.
 */
package com.callevik.attendee.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.AttendeeDeepLinkActivity;
import com.callevik.attendee.activities.Screen;
import com.callevik.attendee.database.DiscoveryLocation;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.FusedLocationProvider;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SearchParameters;
import com.callevik.utilities.ELog;
import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PushBroadcastReceiver extends ParsePushBroadcastReceiver {
    /**
     * Extra key holding the payload as a JSON string. The pending intents built here store the
     * payload under the same key, so getDataFromIntent reads both incoming pushes and notification
     * taps.
     */
    private static final String JSON_KEY = "com.parse.Data";

    /**
     * Custom actions carried by this receiver's own notification intents; onReceive handles them
     * before the Parse base class sees the intent.
     */
    public static final String PUSH_OPEN = "com.callevik.attendee.push.OPEN";
    public static final String PUSH_DELETE = "com.callevik.attendee.push.DELETE";

    private static final String REFERRER = "ref";
    private static final String ALERT = "alert";
    private static final String EVENT_ID = "eid";
    private static final String ORGANZIER_ID = "oid";
    private static final String URL = "url";
    private static final String CHANNEL = "channel";
    private static final String SEARCH = "search";
    private static final String SYNC_SAVED = "sync_saved";
    private static final String SYNC_ORDERS = "sync_orders";

    private static final transient String TAG = PushBroadcastReceiver.class.getSimpleName();

    /**
     * Shared source of request codes and notification ids. Random values keep each notification
     * and its intents separate instead of replacing earlier ones.
     */
    private static Random sRandom = new Random();

    public PushBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case PUSH_OPEN:
                onPushOpen(context, intent);
                break;
            case PUSH_DELETE:
                onPushDismiss(context, intent);
                break;
            // Any other action, including incoming pushes, goes to the Parse base class, which
            // routes received pushes to onPushReceive.
            default:
                super.onReceive(context, intent);
        }
    }

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        JSONObject json = getDataFromIntent(intent);
        if (json != null) {
            String alert = json.optString(ALERT);
            String search = json.optString(SEARCH);

            // A push with a search term is handled only when a discovery location is known or
            // location services are available. Otherwise the whole payload, sync flags included,
            // is dropped. Pushes without a search term always pass this check.
            if (TextUtils.isEmpty(search)
                    || DiscoveryLocation.getInstance().hasLocation()
                    || FusedLocationProvider.isLocationServiceAvailable()) {
                if (!TextUtils.isEmpty(alert)) {
                    showNotification(context, alert, json);


                    Analytics.logGAEvent(context, Analytics.GACategory.NOTIFICATION,
                            Analytics.GAAction.PUSH_RECEIVED,
                            json.optString("utm_campaign"), json.optString(EVENT_ID));
                }

                // Sync flags act whether or not there is an alert, and only the key's presence
                // counts: {"sync_saved": false} shows no notification yet still syncs saved
                // events.
                if (json.has(SYNC_SAVED)) {
                    SavedEventsSyncNetworkTask.syncSavedEvents(context);
                }

                if (json.has(SYNC_ORDERS)) {
                    TicketsNetworkTask.fetchTickets(context, false);
                }
            } else {
                ELog.i(TAG, "no location permission, refusing to show search notification");
            }
        }
    }

    @Override
    public void onPushOpen(Context context, Intent intent) {
        ParseAnalytics.trackAppOpenedInBackground(intent);

        JSONObject json = getDataFromIntent(intent);
        if (json != null) {
            String eventId = json.optString(EVENT_ID);
            String organizerId = json.optString(ORGANZIER_ID);
            String urlString = json.optString(URL);
            String search = json.optString(SEARCH);
            String channel = json.optString(CHANNEL);

            Referrer referrer = new Referrer(json.optString(REFERRER));
            Analytics.logGAEvent(context, Analytics.GACategory.NOTIFICATION, Analytics.GAAction.PUSH_CLICKED, json.optString("utm_campaign"), json.optString(EVENT_ID));

            // stash campaign parameters if there are any
            Uri.Builder builder = Uri.parse("https://www.callevik.com/").buildUpon();

            // Every key starting with utm_ is copied as a query parameter onto the fixed base
            // address. For example, utm_source=mail and utm_campaign=x become two query
            // parameters; with no utm_ keys the bare address is passed on.
            Iterator<String> keysIterator = json.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                if (key.startsWith("utm_")) {
                    builder.appendQueryParameter(key, json.optString(key));
                }
            }
            Analytics.setCampaignParams(context, builder.build());

            // Only the first non-empty target is used, in this order: event id, organizer id,
            // search term, channel, then url as the fallback. A payload with both eid and oid
            // opens the event.
            if (!TextUtils.isEmpty(eventId)) {
                new ScreenBuilder(Screen.EVENT, referrer)
                        .setObjectId(eventId)
                        .openAsNewStack(context);
            } else if (!TextUtils.isEmpty(organizerId)) {
                new ScreenBuilder(Screen.ORGANIZER, referrer)
                        .setObjectId(organizerId)
                        .openAsNewStack(context);
            } else if (!TextUtils.isEmpty(search)) {
                SearchParameters parameters = new SearchParameters();
                parameters.setQuery(search);
                // The search screen receives the query together with the current discovery
                // location.
                parameters.updateFromDiscoveryLocation();

                new ScreenBuilder(Screen.SEARCH, referrer)
                        .putExtra("search_filter", (Parcelable) parameters)
                        .openAsNewStack(context);

            } else if (!TextUtils.isEmpty(channel)) {
                Intent main = ScreenBuilder.mainActivity(context);
                main.putExtra("channel", channel);
                context.startActivity(main);
            } else {
                // Fallback when none of the other targets is set: the url value is handed to the
                // deep-link handler.
                AttendeeDeepLinkActivity.openUri(context, Uri.parse(urlString));
            }
        }
    }

    @Override
    protected void onPushDismiss(Context context, Intent intent) {
        ELog.i(TAG, "dismissed");
    }

    private static PendingIntent getPendingContentIntent(@NonNull Context context, @NonNull JSONObject json) {
        // The explicit action plus setPackage keeps this broadcast inside the app, where onReceive
        // recognises PUSH_OPEN. The full payload travels along so the tap handler can parse it
        // again.
        Intent intent = new Intent(PUSH_OPEN);
        Bundle extras = new Bundle();
        extras.putString(JSON_KEY, json.toString());

        intent.putExtras(extras);
        intent.setPackage(context.getPackageName());

        // A random request code makes this PendingIntent distinct from other notifications'
        // intents, so FLAG_UPDATE_CURRENT does not overwrite another notification's payload.
        return PendingIntent.getBroadcast(context, sRandom.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getPendingDeleteIntent(@NonNull Context context, @NonNull JSONObject json) {
        // Built the same way as the content intent, but with PUSH_DELETE, so swiping the
        // notification away reaches onPushDismiss.
        Intent intent = new Intent(PUSH_DELETE);
        Bundle extras = new Bundle();
        extras.putString(JSON_KEY, json.toString());

        intent.putExtras(extras);
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(context, sRandom.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showNotification(@NonNull Context context, @NonNull String alert,
                                  @NonNull JSONObject json) {

        PendingIntent pending = getPendingContentIntent(context, json);
        PendingIntent delete = getPendingDeleteIntent(context, json);

        int accentColor = EventNotificationAlertReceiver.getAccentColorBasedOnBuild(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Auto-cancel removes the notification when tapped. The light blinks in the accent color,
        // 300 ms on and 1000 ms off.
        builder
                .setContentTitle(context.getString(R.string.app_label))
                .setContentText(alert)
                .setTicker(alert)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setContentIntent(pending)
                .setDeleteIntent(delete)
                .setColor(accentColor)
                .setLights(accentColor, 300, 1000)
                .setDefaults(Notification.DEFAULT_VIBRATE| Notification.DEFAULT_SOUND)
                .setAutoCancel(true);

        // custom style for really long messages
        if (alert.length() > 38) {
            // Alerts longer than 38 characters get BigTextStyle so the full text shows when
            // expanded; a 38-character alert keeps the single-line style.
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(alert);
            builder.setStyle(style);
        }

        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id means each push adds a new notification instead of replacing the previous
        // one.
        manager.notify(sRandom.nextInt(), builder.build());
    }

    @Nullable
    private JSONObject getDataFromIntent(Intent intent) {
        // Returns null when the intent, its extras or the payload string is missing, or when the
        // string is not valid JSON. Both callers skip all work on null.
        JSONObject data = null;
        if (intent != null && intent.getExtras() != null &&
                intent.getExtras().getString(JSON_KEY) != null) {
            try {
                data = new JSONObject(intent.getExtras().getString(JSON_KEY));
                ELog.i(TAG, "Push payload is JSON (" + data + ")");
            } catch (JSONException | NullPointerException ex) {
                ELog.i(TAG, "Push payload is unparsable (" + intent.getExtras().getString(JSON_KEY) + ")");
            }
        } else {
            ELog.i(TAG, "Push payload is null");
        }

        return data;
    }
}
