/*
 * Routes an incoming deep-link intent to a screen. onCreate hands the intent to handleIntent,
 * which derives a Uri, records any external referrer for analytics, and asks screenForUri for a
 * ScreenBuilder. screenForUri sends http and https schemes to screenForHttpUri and every other Uri
 * to screenForNativeUri, both supplied by subclasses, then attaches the query parameters as a
 * bundle. A static map, built once from the SharedScreen values and keyed by each screen's url,
 * backs lookup, which screenFromScreenUri uses to match the first path segment.
 */
package com.callevik.shared.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.callevik.attendee.activities.CreatePasswordFragment;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.utilities.ELog;
import com.callevik.utilities.ScreenInterface;
import com.callevik.utilities.SharedScreen;
import com.google.android.gms.appindexing.AndroidAppUri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 *  The entry point for external deep links.
 */
public abstract class SharedDeepLinkActivity extends Activity {

    public static final transient String TAG = SharedDeepLinkActivity.class.getSimpleName();
    public static final String ORIGINAL_URL = "ORIGINAL_URL";
    /**
     * Shared by every subclass and filled only by the static block below. Screens with a null url
     * are left out, and a later screen with the same url replaces an earlier one.
     */
    protected static Map<String, ScreenInterface> sLookup = new HashMap<>();

    static {
        for (ScreenInterface screen : SharedScreen.values()) {
            if (screen.getUrl() != null) {
                sLookup.put(screen.getUrl(), screen);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        ELog.i(TAG, "onCreate " + intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent startIntent) {
        Uri uri = getUri(startIntent);
        ELog.i(TAG, "opening url in SchemeStartActivity " + uri + " from intent " + startIntent);
        Crashlytics.log("opening url in SchemeStartActivity " + uri + " from intent " + startIntent);

        // Reads extras straight from startIntent and runs before routing, whether or not a screen
        // matches.
        googleAnalyticsTracking(startIntent);

        // The referrer is passed in already extracted here, so the null fallback inside
        // screenForUri is not used on this path.
        ScreenBuilder screenBuilder = screenForUri(uri, extractReferrer(uri));
        if (screenBuilder != null) {
            screenBuilder.putExtra(ORIGINAL_URL, uri);
            // Only the create-password screen is opened on top of the existing stack; every other
            // match starts a new stack.
            if (screenBuilder.getScreen().getFragmentClass() == CreatePasswordFragment.class) {
                // open on top of the current stack instead of replacing it
                screenBuilder.openAtTop(this);
            } else {
                screenBuilder.openAsNewStack(this);
            }
        } else {
            // Reached when no screen matched or routing threw, because screenForUri returns null
            // in both cases.
            startActivity(ScreenBuilder.mainActivity(this));
        }
    }

    /**
     * Never returns null. A null intent or missing data gives an empty Uri, and an intent in the
     * notification-preferences category is rewritten to settings-push, which replaces any data it
     * carried.
     */
    protected Uri getUri(Intent startIntent) {
        Uri uri;
        if (startIntent != null) {
            uri = startIntent.getData();
        } else {
            uri = Uri.parse("");
        }

        if (uri == null) {
            uri = Uri.parse("");
        }

        if (startIntent != null
                && (startIntent.getCategories() != null)
                && startIntent.getCategories().contains(Intent.CATEGORY_NOTIFICATION_PREFERENCES)) {
            uri = Uri.parse("settings-push");
        }

        return uri;
    }

    @Nullable
    public ScreenBuilder screenForUri(@NonNull Uri uri, Referrer referrer) {
        // Callers may pass null, in which case the referrer is read from the uri's referrer query
        // parameter.
        if (referrer == null) {
            referrer = extractReferrer(uri);
        }

        try {
            ScreenBuilder screenBuilder;
            // The scheme check is a case-insensitive prefix test, so HTTP and https both go to the
            // http handler. A Uri with no scheme goes to the native handler.
            if (uri.getScheme() != null && uri.getScheme().toLowerCase(Locale.US).startsWith("http")) {
                screenBuilder = screenForHttpUri(uri, referrer);
            } else {
                screenBuilder = screenForNativeUri(uri, referrer);
            }

            // Extract out any possible URI params and put them in the fragment_uriparams bundle.
            // The query string is wrapped in a temporary uri so its parameters can be parsed.
            if (screenBuilder != null) {
                Bundle bundle = new Bundle();
                Uri stupidlyCreatedUri = Uri.parse("temp://?" + uri.getEncodedQuery());
                Set<String> paramNames = stupidlyCreatedUri.getQueryParameterNames();
                for (String paramName : paramNames) {
                    // A repeated parameter keeps only its first value, because getQueryParameter
                    // returns the first occurrence.
                    bundle.putString(paramName, stupidlyCreatedUri.getQueryParameter(paramName));
                }

                screenBuilder.putExtra("fragment_uriparams", bundle);
            }

            return screenBuilder;
        } catch (Exception e){
            ELog.e(TAG, "can't deal with deep link " + uri, e);
            return null;
        }
    }

    @Nullable
    protected abstract ScreenBuilder screenForHttpUri(Uri uri, Referrer referrer);

    @Nullable
    protected abstract ScreenBuilder screenForNativeUri(Uri uri, Referrer referrer);

    /**
     * Process a Uri as though it were a screenlink://. Implementing devices can use this on supported
     * URL segments
     * @param uri Uri to parse
     * @return ScreenBuilder if the Uri is valid and contains a screenlink
     */
    @Nullable
    protected ScreenBuilder screenFromScreenUri(@NonNull Uri uri, @NonNull Referrer referrer) {
        // Splits the raw string instead of using Uri path parsing, so the action is everything
        // before the first slash. For example, "event/42?x=1" gives the segments event and 42, and
        // the modifier 42.
        String rawUri = uri.toString();
        String[] path = rawUri.split("\\?");
        String[] segs = path[0].split("/");
        // split drops trailing empty strings, so this only happens when the part before ? is all
        // slashes. An empty string still yields one empty segment, which goes on to lookup.
        if (segs.length == 0) {
            ELog.i(TAG, "no path segments on " + uri);
            return null;
        }

        ScreenInterface screen = lookup(segs[0]);
        if (screen == null) {
            ELog.i(TAG, "no screen matched action " + segs[0]);
            return null;
        }
        ELog.i(TAG, "matched to " + screen);

        // The second segment, if present, becomes the object id; any further segments are ignored.
        String modifier = null;
        if (segs.length > 1) {
            modifier = segs[1];
        }

        return new ScreenBuilder(screen, referrer).setObjectId(modifier);

    }

    protected Referrer extractReferrer(Uri uri) {
        // wrap the query string in a temporary uri so its parameters can be parsed
        String rawUri = uri.getEncodedQuery();
        Uri newUri = Uri.parse("temp://?" + rawUri);

        String clickType = newUri.getQueryParameter("referrer");


        Referrer referrer;
        // A missing or empty referrer parameter gives a "urlx" referrer with an empty second
        // value. Otherwise the parameter value is passed to the one-argument constructor.
        if (TextUtils.isEmpty(clickType)) {
            referrer = new Referrer("urlx", "");
        } else {
            referrer = new Referrer(clickType);
        }
        return referrer;
    }

    /**
     * Given a uri, strip off the scheme, any leading slashes and a leading
     * "callevik/" segment, and return whatever is left.
     * @param uri Uri to normalize
     * @return normalized Uri
     */
    protected String normalizeUri(Uri uri) {
        String result = uri.toString();
        result = result.replaceFirst("^[\\w\\d\\-\\_]*:", "");
        result = result.replaceFirst("^/+", "");
        if(result.startsWith("callevik/")){
            result = result.substring("callevik/".length());
        }
        ELog.i(TAG, "parsed " + uri.toString() + " to " + result);
        return result;
    }

    protected void googleAnalyticsTracking(Intent startIntent){

        String referrer;
        //Log outside referral
        referrer = startIntent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        // Browser referrers are logged and sent unchanged. A referrer from the Google search app
        // is replaced by its deep-link Uri, and one from the app crawler is dropped. Any other app
        // or scheme is sent as received.
        if (!TextUtils.isEmpty(referrer)) {
            Uri referUri = Uri.parse(referrer);

            // Referral is from a web page
            if("http".equals(referUri.getScheme()) ||
                    "https".equals(referUri.getScheme())) {
                ELog.i(TAG, "App opened from browser");
            } else if ("android-app".equals(referUri.getScheme())){
                // Referral is from an app

                AndroidAppUri appUri = AndroidAppUri.newAndroidAppUri(referUri);
                String source = appUri.getPackageName();

                //whitelist known referrers
                if("com.google.android.googlequicksearchbox".equals(source)){
                    //use internal uri
                    referrer = appUri.getDeepLinkUri().toString();

                } else if("com.google.appcrawler".equals(source)){
                    //ignore referrer
                    referrer = null;
                }
            }

            if(referrer != null){
                ELog.i(TAG, "deep link referrer is " + referrer);
                Analytics.getGATracker(this).setReferrer(referrer);
            }
        }

    }

    @Nullable
    protected static ScreenInterface lookup(String action) {
        // The match is exact and case-sensitive on the url key, and the result is null when no
        // screen has that url.
        return sLookup.get(action);
    }
}
