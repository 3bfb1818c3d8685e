package com.callevik.attendee.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callevik.attendee.utils.Analytics;
import com.callevik.utilities.ELog;

/**
 * When a user chooses an app to share with, via the {@link Intent#ACTION_SEND} intent, an instance of
 * this class will be called with the chosen app details. This information is merged with data to track
 * an analytics event.
 */
public class ShareChooserResolutionReceiver extends BroadcastReceiver{
    public static final transient String TAG = ShareChooserResolutionReceiver.class.getSimpleName();

    public static final String INNER_BUNDLE_BUNDLE_KEY = "inner_bundle";
    public static final String GA_CATEGORY_BUNDLE_KEY = "ga_category";
    public static final String GA_ACTION_BUNDLE_KEY = "ga_action";
    public static final String EVENT_ID_BUNDLE_KEY = "event_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            try {
                Bundle innerBundle = intent.getBundleExtra(INNER_BUNDLE_BUNDLE_KEY);
                // A missing inner bundle or a wrong type throws, and the catch below logs it
                // instead of crashing the receiver.
                Analytics.GACategory category = (Analytics.GACategory) innerBundle.getSerializable(GA_CATEGORY_BUNDLE_KEY);
                Analytics.GAAction action = (Analytics.GAAction) innerBundle.getSerializable(GA_ACTION_BUNDLE_KEY);
                String eventId = innerBundle.getString(EVENT_ID_BUNDLE_KEY);

                // EXTRA_CHOSEN_COMPONENT holds the app the user picked; without one, nothing is
                // logged.
                ComponentName chosen = (ComponentName) intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
                if (chosen != null) {
                    String chosenPackage = chosen.getPackageName();
                    // The chosen package name is logged in the label slot of the analytics event.
                    Analytics.logGAEvent(context, category, action, chosenPackage, eventId);

                }
            } catch (Exception e) {
                ELog.e(TAG, "failed in recording share analytics", e);
            }
        }
    }
}
