package com.callevik.shared.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class with helper methods to help with opening Chrome.
 */

public class OpenInChromeUtils {
    /**
     * Opens a URL in a Chrome custom tab
     * @param context Context used to start the activity
     * @param url URL to open
     */
    public static void openUrlInChromeCustomTab(@NonNull Context context, @NonNull String url, boolean supportsMultiWindow) {
        Uri uri = Uri.parse(url);

        // Multi-window mode needs API 24 (N). LAUNCH_ADJACENT with NEW_TASK opens the page in the
        // other pane instead of a custom tab.
        if (supportsMultiWindow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context instanceof Activity && ((Activity)context).isInMultiWindowMode()) {
            // If we're in multi-window mode on a device that supports it, launch a new activity outside of custom tab.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);

            context.startActivity(intent);
        } else {
            // Establish custom tab intent.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);

            // Add share action to menu item
            builder.addDefaultShareMenuItem();

            CustomTabsIntent customTabsIntent = builder.build();

            PackageManager packageManager = context.getPackageManager();

            // Initially we want to grab general apps that might handle this intent.
            Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.events-site.example"));
            List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0);

            // Now we search for installed apps that can handle the web intent
            List<Intent> targetIntents = new ArrayList<>();
            for (ResolveInfo currentInfo : resolvedActivityList) {
                String packageName = currentInfo.activityInfo.packageName;
                // Skip our own apps, we ALWAYS want to launch in chrome custom tab
                if (packageName.contains("com.callevik")) {
                    continue;
                }

                Intent targetIntent = new Intent(Intent.ACTION_VIEW, uri);
                targetIntent.setPackage(packageName);
                targetIntent.setData(uri);
                // Copying the custom tab extras lets browsers that support custom tabs render one.
                targetIntent.putExtras(customTabsIntent.intent.getExtras());
                targetIntents.add(targetIntent);
            }

            if (targetIntents.size() == 0) {
                // If we couldn't find any apps on this device that handle the web intent, just call the intent with google chrome package
                Intent targetIntent = new Intent(Intent.ACTION_VIEW);
                // This throws ActivityNotFoundException if Chrome is not installed.
                targetIntent.setPackage("com.android.chrome");
                targetIntent.setData(uri);
                context.startActivity(targetIntent);
            } else if (targetIntents.size() == 1) {
                // Launch the only target intent
                context.startActivity(targetIntents.get(0));
            } else {
                // If there is more than one target, go ahead and launch the chooser with the list of intents related to web.
                Intent activityChooserIntent = Intent.createChooser(targetIntents.remove(0), "");
                activityChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[targetIntents.size()]));
                context.startActivity(activityChooserIntent);
            }
        }
    }
}
