/*
 * Holds app-wide settings taken from Android resources and the default shared preferences. It
 * keeps a static log flag, set from a Context, and builds the API host address from a stored
 * preference or a bundled default.
 */
package com.callevik.ngapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedConfig {

    public static final String COM_TLD = ".com";

    /**
     * False until setContext runs; printLogs only reads it.
     */
    static boolean sPrintLogs;

    public static boolean printLogs() {
        return sPrintLogs;
    }

    public static void setContext(Context context) {
        sPrintLogs = context.getResources().getBoolean(R.bool.config_print_logs);
    }

    public static String getHost(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference wins when it has been set; otherwise the server name comes from the
        // default_server string resource.
        String server = sharedPref.getString(
                "debug_ngapi_server",
                context.getResources().getString(R.string.default_server));
        // The stored value is treated as a bare host name, and the https scheme is put in front of
        // it.
        return String.format("https://%s", server);
    }

    // Host without scheme, with "qa5" mapped to "qa" and the ".com" suffix turned into "api.com".
    public static String getV3Host(Context context) {
        return getHost(context)
                .replace("https://", "")
                .replace("qa5", "qa")
                .replace(COM_TLD, "api.com");
    }
}
