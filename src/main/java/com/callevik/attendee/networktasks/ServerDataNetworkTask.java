/*
 * Refreshes reference data from the server in the background and stores it locally.
 * fetchServerData is the entry point. It does nothing while the static sRunning flag is set.
 * Otherwise it enqueues a task and asks for a janus sync, but only if forced or if shouldFetchData
 * finds the stored data out of date. runInBackground downloads one combined response, writes each
 * part through its DAO, records the locale and host it fetched for, and marks the refresh done.
 * shouldFetchData later compares against exactly those records.
 */
package com.callevik.attendee.networktasks;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.SystemApi;
import com.callevik.attendee.database.CountryDao;
import com.callevik.attendee.database.CurrencyDao;
import com.callevik.attendee.database.EventCategoryDao;
import com.callevik.attendee.database.EventFormatDao;
import com.callevik.attendee.database.RegionDao;
import com.callevik.attendee.database.ServerCurrency;
import com.callevik.attendee.database.TimeZoneDao;
import com.callevik.attendee.database.V3ServerResponse;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.ngapi.SharedConfig;
import com.callevik.utilities.ELog;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Set;

import org.json.JSONException;

/**
 * Loads misc data from the server (e.g. countries, categories, etc),
 * and then insert in to the local database.
 */
public class ServerDataNetworkTask extends CallevikNetworkTask {
    private static final String TAG = ServerDataNetworkTask.class.getSimpleName();

    private static boolean sRunning = false;

    /**
     * With force true the staleness checks are skipped, but the in-flight guard still applies. The
     * janus sync is requested with the same force flag, and only when a task is actually enqueued.
     * A call made while sRunning is set returns silently.
     */
    public static void fetchServerData(Context context, boolean force) {
        if (!sRunning) {
            if (force || shouldFetchData(context)) {
                sRunning = true;
                new ServerDataNetworkTask(context).enqueue();

                JanusNetworkTask.maybeSync(context, force);
            } else {
                ELog.i(TAG, "no reason to fetch ServerData");
            }
        }
    }

    public ServerDataNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        try {
            SystemApi systemApi = new SystemApi(getContext());
            // One request returns time zones, formats, categories, regions, countries and a key.
            // The stores run in order, so if a later step throws, the earlier stores stay written.
            V3ServerResponse v3serverData = systemApi.getV3ServerData();
            TimeZoneDao.getDao(getContext()).storeTimezones(v3serverData.getTimeZones());
            EventFormatDao.getDao(getContext()).storeFormats(v3serverData.getFormats());
            EventCategoryDao.getDao(getContext()).storeCategories(v3serverData.getCategories());
            RegionDao.getDao(getContext()).store(v3serverData.getRegions());
            CountryDao.getDao(getContext()).store(v3serverData.getCountries());
            ActivityUtils.saveEncryptionKey(getContext(), v3serverData.getKey());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                storeCurrencies();
            }

            // Reached only after every store succeeded, so after a failed run the recorded locale
            // and host keep their earlier values. shouldFetchData reads these same two keys.
            SharedPreferences settings = getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("last_category_list_fetch_locale", getLanguage(getContext()));
            editor.putString("last_category_list_fetch_host", SharedConfig.getHost(getContext()));
            editor.apply();

            // Also reached only on success, so a failed fetch leaves the SERVER_DATA refresh mark
            // untouched.
            RefreshUtils.markRefreshCompleted(getContext(), RefreshUtils.Timeout.SERVER_DATA);
        } catch (ConnectionException | JSONException e) {
            // Only these two checked exceptions are caught. The finally block posts
            // ServerDataFetched either way, so listeners cannot tell success from failure by the
            // event alone.
            ELog.w(TAG, "error fetching server data: " + e);
        } finally {
            post(new ServerDataFetched());

            // Cleared last, after the post, so a new fetch cannot start before listeners are told;
            // an unchecked exception above clears it too, so later fetches can run.
            sRunning = false;
        }
    }

    /**
     * Determines whether any misc data need to be fetched.
     */
    private static boolean shouldFetchData(Context context) {
        boolean shouldFetch = false;

        SharedPreferences settings = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);

        String fetchedLocale = settings.getString("last_category_list_fetch_locale", "");
        String fetchedHost = settings.getString("last_category_list_fetch_host", "");

        // Checks run in order and stop at the first reason found, which is the only one logged.
        // For example, stale data combined with a changed host logs just the staleness.
        if (RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.SERVER_DATA))  {
            shouldFetch = true;
            ELog.i(TAG, "server data is stale");
        } else if (!TextUtils.equals(fetchedLocale, getLanguage(context))) {
            shouldFetch = true;
            ELog.i(TAG, "server data locale has changed");
        } else if (!TextUtils.equals(fetchedHost, SharedConfig.getHost(context))) {
            shouldFetch = true;
            ELog.i(TAG, "server data host has changed");
        } else if (!EventCategoryDao.getDao(context).hasCategories()) {
            shouldFetch = true;
            ELog.i(TAG, "no categories");
        }

        return shouldFetch;
    }

    /**
     * Only the language part of the configuration's locale is used, so switching between two
     * regions of one language does not trigger a refetch.
     */
    private static String getLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.locale.getLanguage();
    }

    /**
     * This requires API 19.
     */
    @TargetApi(19)
    private void storeCurrencies() {
        // Currencies come from the device's own java.util.Currency set, not from the server
        // response. Each is stored with its code and its display name in the default locale.
        ArrayList<ServerCurrency> serverCurrencies = new ArrayList<>();

        Set<Currency> availableCurrencies = Currency.getAvailableCurrencies();
        Currency[] currencies = availableCurrencies.toArray(new Currency[availableCurrencies.size()]);

        for (Currency currency : currencies) {
            String currencyCode = currency.getCurrencyCode();
            ServerCurrency serverCurrency = new ServerCurrency(currencyCode, currency.getDisplayName());
            serverCurrencies.add(serverCurrency);
        }

        CurrencyDao dao = CurrencyDao.getDao(getContext());
        dao.storeCurrencies(serverCurrencies);
    }

    /**
     * Empty marker event, posted from the finally block after every run.
     */
    public static class ServerDataFetched {
    }
}
