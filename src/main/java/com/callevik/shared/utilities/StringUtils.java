package com.callevik.shared.utilities;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.callevik.legacy.common.logs.ELog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern WHITESPACE_REMOVE_EXPRESSION = Pattern.compile("[\\s\\u00A0\\n\\r]+");

    /**
     * Any run of whitespace becomes one space; null comes back as null, and leading and trailing
     * spaces are kept.
     */
    public static String collapseWhitespace(final String title) {
        String parsedTitle = title;
        if (parsedTitle != null) {
            parsedTitle = WHITESPACE_REMOVE_EXPRESSION.matcher(title).replaceAll(" ");
        }
        return parsedTitle;
    }

    private static final String LINKIFY_PLACEHOLDER = "%@";
    private static final String NBSP = "\u00a0";

    /**
     * Takes a template and a color, and assigns each span to a pair of placeholders
     * in the template string. The placeholder takes the form {@link #LINKIFY_PLACEHOLDER},
     * so given the string:
     * <p/>
     * {@code I agree to the %@terms%@ and the %@policy%@}
     * <p/>
     * This method expects 2 {@link ClickableSpan} instances, and will link them up to the
     * phrases 'terms' and 'policy' respectively. Spaces inside linked phrases become
     * non-breaking spaces.
     *
     * @param context The Context to use for resource operations.
     * @param resId   The string resource ID to use.
     * @param color   Link colour.
     * @param spans   A list of {@link ClickableSpan} instances to update #resId.
     * @return The linked text; if the placeholder count doesn't match the spans, the whole
     * text is linked to the first span.
     */
    public static Spannable linkifyString(Context context, @StringRes int resId, int color, ClickableSpan... spans) {
        String text = context.getString(resId);
        List<Integer> placeholderIndexes = new ArrayList<>();

        // Each index is taken after earlier placeholders are removed, so indexes point into the
        // final text.
        while (text.contains(LINKIFY_PLACEHOLDER)) {
            // Get this placeholder's index.
            placeholderIndexes.add(text.indexOf(LINKIFY_PLACEHOLDER));
            text = text.replaceFirst(LINKIFY_PLACEHOLDER, "");

            // Go through setting spaces to NBSPs.
            if (placeholderIndexes.size() % 2 == 0) {
                int pos = ((placeholderIndexes.size() / 2) - 1) * 2;
                String slice = text.substring(placeholderIndexes.get(pos), placeholderIndexes.get(pos + 1));
                String replacement = slice.replace(" ", NBSP);
                // Replaces the first occurrence of the slice, which may be earlier text than the
                // linked phrase if that same phrase appears before it.
                text = text.replaceFirst(Pattern.quote(slice), Matcher.quoteReplacement(replacement));
            }
        }

        Spannable spannable = new SpannableString(text);
        // Needs at least one span, since the mismatch branch reads spans[0].
        if (placeholderIndexes.size() != spans.length * 2) {
            ELog.e("found " + placeholderIndexes.size() + " placeholders in '" + text + "' and " + spans.length + " spans", new Exception());
            spannable.setSpan(spans[0], 0, spannable.length(), 0);
            spannable.setSpan(
                    new ForegroundColorSpan(color),
                    0, spannable.length(), 0);
        } else {
            for (ClickableSpan span : spans) {
                // Indexes are consumed in pairs, start then end, in the order the spans were
                // passed.
                int start = placeholderIndexes.remove(0);
                int end = placeholderIndexes.remove(0);
                spannable.setSpan(span, start, end, 0);
                spannable.setSpan(
                        new ForegroundColorSpan(color),
                        start, end, 0);
            }
        }

        return spannable;
    }

    public static String capitalize(String s) {
        // Splitting on dots and whitespace drops the dots; empty pieces are left as they are.
        String[] words = s.replace("_", " ").split("[.\\s]+");
        for (int i = 0; i < words.length; ++i) {
            if (words[i].isEmpty()) {
                continue;
            }
            words[i] = words[i].substring(0, 1).toUpperCase(Locale.getDefault()) +
                    words[i].substring(1).toLowerCase(Locale.getDefault());
        }
        return TextUtils.join(" ", words);
    }
}
