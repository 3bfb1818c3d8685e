package com.callevik.shared.utilities;

import android.net.Uri;

import com.callevik.legacy.common.logs.ELog;

public class UriUtils {

    /**
     * Sanitizes URIs by removing certain personally identifiable information.
     *
     * @param uri The Uri to be sanitized.
     * @return the sanitized URI.
     */
    public static Uri sanitizeUri(Uri uri) {

        // Null is returned unchanged.
        if (uri == null) uri = null;
        else {
            try {
                // Only the path is kept, so scheme and host are dropped from the result.
                Uri parseUri = Uri.parse(uri.getPath());
                Uri.Builder outputUri = parseUri.buildUpon().clearQuery();
                for (String field : uri.getQueryParameterNames()) {

                    // These values are masked; the "random" parameter is left out entirely.
                    if (field.equals("email") || field.equals("reset_token") || field.equals("password")) {
                        outputUri.appendQueryParameter(field, "XXXXX");
                    } else if (!field.equals("random")) {
                        // With repeated parameter names only the first value is kept, appended
                        // once per occurrence.
                        outputUri.appendQueryParameter(field, uri.getQueryParameter(field));
                    }
                }
                uri = outputUri.build();
            } catch (Exception error) {
                ELog.e("error sanitizing uri", error);
                uri = Uri.EMPTY;
            }


        }
        return uri;
    }

    /**
     * Deep-links have multiple forms that are registered by this application.  Some have a scheme,
     * some don't.  This method strips out the scheme, leading slashes and an "callevik/" prefix
     * so that every form ends up in the same format.
     *
     * @return a normalized {@link Uri}
     */
    public static Uri normalizeUri(Uri uri) {
        if (uri == null) uri = Uri.parse("");
        else {
            String uriString = uri.toString();

            if (uriString.contains(":")) uriString = uriString.substring(uriString.indexOf(':') + 1);

            while (uriString.startsWith("/")) uriString = uriString.substring(1);

            if (uriString.startsWith("callevik/"))
                uriString = uriString.substring("callevik/".length());

            uri = Uri.parse(uriString);
        }
        return uri;
    }
}
