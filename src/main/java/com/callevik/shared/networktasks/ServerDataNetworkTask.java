/*
 * Downloads shared reference data (time zones, event formats, categories, regions, countries and a
 * payment key) and stores it locally. fetchServerData queues a task only when no run is flagged as
 * active and either a fetch is forced or shouldFetchData finds the data stale, from another locale
 * or host, or missing categories or formats. It also starts a Janus sync at the same time. After
 * storing the data, runInBackground records the language and web host used, so that
 * shouldFetchData can spot later changes. It posts ServerDataFetched whether the fetch succeeded
 * or failed, then clears the flag.
 */
package com.callevik.shared.networktasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.database.CountryDao;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.database.EventFormatDao;
import com.callevik.shared.database.RegionDao;
import com.callevik.shared.database.TimeZoneDao;
import com.callevik.shared.objects.V3ServerResponse;
import com.callevik.shared.utilities.DebugUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikComponent;
import com.callevik.shared.utilities.RefreshUtils;
import com.callevik.shared.utilities.SettingsUtils;

import org.json.JSONException;

public class ServerDataNetworkTask extends CallevikNetworkTask {
    private static boolean sRunning = false;

    /**
     * The event bus message that is used to indicate server data has been fetched.  If you're
     * interested in knowing when this has finished, then subscribe to this on the event bus.
     */
    public static class ServerDataFetched {
    }

    /**
     * forceJanusFetch also forces the server data fetch, and a Janus sync is only attempted here
     * when server data is being fetched.
     */
    public static void fetchServerData(Context context, boolean forceJanusFetch) {
        if (!sRunning) {
            if (forceJanusFetch || shouldFetchData(context)) {
                sRunning = true;
                new ServerDataNetworkTask(context).enqueue();
                // maybeSync applies its own running flag and refresh checks, so it may queue
                // nothing.
                JanusNetworkTask.maybeSync(context, forceJanusFetch);
            } else {
                ELog.i("no reason to fetch ServerData");
            }
        }
    }

    public ServerDataNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        try {
            // The server call comes before any store, so a ConnectionException or JSONException
            // from it leaves all local data unchanged.
            V3ServerResponse response = CallevikComponent.getComponent().getSystemApi().getV3ServerData();
            TimeZoneDao.getDao(getContext()).storeTimezones(response.getTimeZones());
            EventFormatDao.getDao(getContext()).storeFormats(response.getFormats());
            EventCategoryDao.getDao(getContext()).storeCategories(response.getCategories());
            RegionDao.getDao(getContext()).store(response.getRegions());
            CountryDao.getDao(getContext()).store(response.getCountries());
            SettingsUtils.savePaymentEncryptionKey(getContext(), response.getPaymentKey());

            // These keys and the file name must match those read in shouldFetchData, or every call
            // would see a locale or host change and fetch again.
            SharedPreferences settings = getContext().getSharedPreferences("app_settings", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("last_category_list_fetch_locale", getLanguage(getContext()));
            editor.putString("last_category_list_fetch_host", SharedConfig.getWebHost(getContext()));
            editor.apply();

            // During tests the refresh time is not recorded, and shouldFetchData also skips the
            // staleness check then.
            if (!DebugUtils.isRunningTests()) {
                RefreshUtils.markRefreshCompleted(getContext(), RefreshUtils.Timeout.SERVER_DATA);
            }

        } catch (ConnectionException | JSONException e) {
            ELog.w("error fetching server data: " + e);
        } finally {
            // Posted on failure too, so subscribers cannot assume the stored data was updated.
            post(new ServerDataFetched());
            // Cleared on every exit, including an unchecked exception, so later fetches can run.
            sRunning = false;
        }
    }

    /**
     * Checks run in order and the first match decides. On a first run the stored locale is "",
     * which never equals a real language code, so a fetch happens. For example, data fetched under
     * "en" followed by a switch to "fr" makes the locale check true.
     */
    private static boolean shouldFetchData(Context context) {
        boolean shouldFetchData = false;
        SharedPreferences settings = context.getSharedPreferences("app_settings", 0);
        String lastFetchLocale = settings.getString("last_category_list_fetch_locale", "");
        String lastFetchHost = settings.getString("last_category_list_fetch_host", "");
        if (!DebugUtils.isRunningTests() && RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.SERVER_DATA)) {
            ELog.i("server data is stale");
            shouldFetchData = true;
        } else if (!TextUtils.equals(lastFetchLocale, getLanguage(context))) {
            ELog.i("server data locale has changed");
            shouldFetchData = true;
        } else if (!TextUtils.equals(lastFetchHost, SharedConfig.getWebHost(context))) {
            ELog.i("server data host has changed");
            shouldFetchData = true;
        } else if (EventCategoryDao.getDao(context).allCategories().isEmpty()) {
            ELog.i("no categories");
            shouldFetchData = true;
        } else if (EventFormatDao.getDao(context).allFormats().isEmpty()) {
            ELog.i("no formats");
            shouldFetchData = true;
        }
        return shouldFetchData;
    }

    /**
     * Returns only the language code, so moving between regions that share a language (en_US to
     * en_GB) does not trigger a new fetch.
     */
    private static String getLanguage(Context context) {
        Resources r = context.getResources();
        return r.getConfiguration().locale.getLanguage();
    }
}
