/*
 * Static configuration: a log flag that stays false until setContext reads it from resources, and
 * web and API host URLs built from a server name.
 */
package com.callevik.shared.api.transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.callevik.shared.R;

public class SharedConfig {

  static boolean sPrintLogs = false;

  public static boolean printLogs() {
    return sPrintLogs;
  }

  public static void setContext(Context context) {
    sPrintLogs = context.getResources().getBoolean(R.bool.config_print_logs);
  }

  public static String getWebHost(Context context) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    String server = sharedPref.getString("server_override", context.getResources().getString(R.string.default_server));
    return String.format("https://www.%s.com", server);
  }

  public static String getApiHost(Context context) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    String server = sharedPref.getString("server_override", context.getResources().getString(R.string.default_server));
    return String.format("https://www.%sapi.com", server);
  }
}
