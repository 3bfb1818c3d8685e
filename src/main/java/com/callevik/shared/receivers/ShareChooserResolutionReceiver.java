/*
 * Receives the broadcast sent after the user picks a target in a share chooser. It reads the
 * analytics category and action from a nested bundle and logs a GA event naming the chosen app's
 * package. Senders must put those values in a bundle stored under INNER_BUNDLE_BUNDLE_KEY. The
 * chosen component is read from the Intent.EXTRA_CHOSEN_COMPONENT extra.
 */
package com.callevik.shared.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;

/**
 * BroadCastReceiver class to log the choice made by the user while Sharing Events.
 */
public class ShareChooserResolutionReceiver extends BroadcastReceiver
{
    public static final String GA_CATEGORY_BUNDLE_KEY = "ga_category";
    public static final String GA_ACTION_BUNDLE_KEY = "ga_action";
    public static final String EVENT_ID_BUNDLE_KEY = "event_id";
    public static final String INNER_BUNDLE_BUNDLE_KEY = "inner_bundle";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (context == null || intent == null)
        {
            return;
        }

        try
        {
            // A missing inner bundle, missing extras or a value of the wrong type throws here; the
            // catch below logs the exception so it does not escape onReceive.
            Bundle innerBundle = intent.getBundleExtra(INNER_BUNDLE_BUNDLE_KEY);
            Analytics.GACategory gaCategory = (Analytics.GACategory) innerBundle.getSerializable(GA_CATEGORY_BUNDLE_KEY);
            Analytics.GAAction gaAction = (Analytics.GAAction) innerBundle.getSerializable(GA_ACTION_BUNDLE_KEY);
            innerBundle.getString(EVENT_ID_BUNDLE_KEY);
            ComponentName clickedComponentName = (ComponentName) intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
            // No event is logged when the broadcast carries no chosen component.
            if(clickedComponentName!=null)
            {
                String clickedApplication = clickedComponentName.getPackageName();
                // Record GA tracking event here for Organic Shares
                Analytics.logGAEvent(context, gaCategory, gaAction, clickedApplication);
            }
        }
        catch (Exception e)
        {
            //Never miss a crash log here
            ELog.e("failed in recording share analytics", e);
        }

    }
}
