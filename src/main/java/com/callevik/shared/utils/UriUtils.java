package com.callevik.shared.utils;

import android.net.Uri;

import com.callevik.utilities.ELog;

import java.util.Set;

/**
 * Helpers that reshape incoming uris for logging and routing.
 */
public class UriUtils {
    private static final transient String TAG = UriUtils.class.getSimpleName();

    /**
     * Returns a copy without scheme or host, with sensitive query values masked and "random"
     * dropped; on any error an empty uri comes back.
     */
    public static Uri sanitizeUri(Uri uri) {
        if(uri == null) return null;
        try {
            Uri.Builder clean = Uri.parse(uri.getPath()).buildUpon().clearQuery();
            Set<String>  keys  = uri.getQueryParameterNames();

            for (String key : keys) {
                // The key is kept but its value is replaced so logs still show the parameter was
                // there.
                if (key.equals("email") || key.equals("reset_token") || key.equals("password")) {
                    clean.appendQueryParameter(key, "XXXXX");
                } else if (!key.equals("random")) {
                    clean.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }

            uri = clean.build();
        } catch(Exception e) {
            // the unsanitized uri may hold credentials, so it is not logged
            ELog.e(TAG, "error sanitizing uri", e);
            uri = Uri.EMPTY;
        }
        return uri;
    }

    public static Uri normalizeUri(Uri uri) {
        if (uri == null) {
            // A null uri yields an empty uri rather than null.
            return Uri.parse("");
        }
        String path = uri.toString();

        // Strip prefix "callevik-...:"
        if (path.contains(":")) {
            // Everything after the first colon is kept, including later colons.
            path = path.substring(path.indexOf(':') + 1);
        }

        // Strip leading "/"
        while (path.startsWith("/")) {
            path = path.substring(1);
        }

        // Strip subtle other prefix
        final String eb = "callevik/";
        // Only one leading "callevik/" is removed.
        if (path.startsWith(eb)) {
            path = path.substring(eb.length());
        }

        return Uri.parse(path);
    }
}
