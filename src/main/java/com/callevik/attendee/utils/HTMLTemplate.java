/*
 * Renders HTML from a template asset: the file is read once, line by line, into a static cache,
 * and render replaces the content and size markers in that cached text.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HTMLTemplate {
    private static final String TAG = "HTMLTemplate";
    private static final String HTML_TEMPLATE_FILENAME = "defaultTicketTypeTemplate.html";

    private static final String PLACEHOLDER = "{{placeholder}}";
    private static final String SIZE = "{{size}}";

    /**
     * Static, so one cached copy is shared by all callers for the life of the process.
     */
    private static String mTemplate;

    /**
     * Content is substituted first, so a {{size}} marker inside the content is also replaced by
     * size.
     */
    public static String render(Context context, String size, String content) {
        return getHtmlTemplate(context)
                .replace(PLACEHOLDER, content)
                .replace(SIZE, size);
    }

    /**
     * Each line is rejoined with '\n', so '\r' line endings are normalized. On a read failure the
     * stack trace is printed, mTemplate stays null and null is returned, so the next call reads
     * the asset again.
     */
    private static String getHtmlTemplate(Context context) {
        if (mTemplate == null) {
            AssetManager am = context.getAssets();
            try {
                InputStream inputStream = am.open(HTML_TEMPLATE_FILENAME);
                StringBuilder inputStringBuilder = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = bufferedReader.readLine();
                while (line != null) {
                    inputStringBuilder.append(line).append('\n');
                    line = bufferedReader.readLine();
                }
                mTemplate = inputStringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mTemplate;
    }

}
