/*
 * Fetches system-wide reference data and checkout settings from the server and registers the
 * device for push notifications, all through request helpers inherited from ApiConnection.
 * getV3ServerData batches six GETs, maps each response by its position into a small Gson wrapper
 * class, and fails with a ConnectionException when any of the five list payloads is missing. The
 * checkout calls send country and currency codes as query parameters and unwrap the parsed
 * settings. registerPushToken builds a JSON registration from package, locale, time zone and
 * device details and then posts it.
 */
package com.callevik.shared.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.callevik.shared.activities.SharedApplication;
import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.api.transport.ServerResponse;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.CountryV3;
import com.callevik.shared.objects.EncryptionKey;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.EventFormat;
import com.callevik.shared.objects.ParcelableCurrency;
import com.callevik.shared.objects.Region;
import com.callevik.shared.objects.ServerTimeZone;
import com.callevik.shared.objects.V3ServerResponse;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.PhoneInfo;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class SystemApi extends ApiConnection {

    /**
     * Public factory for the constructor, which is protected and marked visible for testing.
     */
    public static SystemApi buildForInjection(Context context) {
        return new SystemApi(context);
    }

    @VisibleForTesting
    protected SystemApi(Context context) {
        super(context);
    }

    public V3ServerResponse getV3ServerData() throws ConnectionException {
        // The order of this list fixes the indexes read below: timezones 0, formats 1, categories
        // 2, regions 3, countries (with the mobile expansion) 4, payment public key 5. Adding or
        // reordering a request means updating every index that follows.
        List<BatchRequest> requests = Arrays.asList(
                new BatchRequest("/system/timezones/", null),
                new BatchRequest("/formats/", null),
                new BatchRequest("/categories/", null),
                new BatchRequest("/system/regions/", null),
                new BatchRequest("/system/countries/?expand=mobile", null),
                new BatchRequest("/system/payment_public_key/", null));
        // Responses are read by position, so this relies on the batch returning them in request
        // order.
        List<ServerResponse> responses = v3batchget(requests);
        TimeZoneResponse timezones = fromJson(responses.get(0), TimeZoneResponse.class);
        FormatsResponse formats = fromJson(responses.get(1), FormatsResponse.class);
        CategoriesResponse categories = fromJson(responses.get(2), CategoriesResponse.class);
        RegionsResponse regions = fromJson(responses.get(3), RegionsResponse.class);
        CountriesResponse countries = fromJson(responses.get(4), CountriesResponse.class);
        EncryptionKey encryptionKey = fromJson(responses.get(5), EncryptionKey.class);

        // Each wrapper leaves its list null when the response lacks that key, so these checks turn
        // a missing list into a NO_RESULTS error; an empty list passes.
        if (timezones.timezones == null) {
            throw new ConnectionException("no timezones", ResultStatus.NO_RESULTS, 0);
        }
        if (formats.formats == null) {
            throw new ConnectionException("no formats", ResultStatus.NO_RESULTS, 0);
        }
        if (categories.categories == null) {
            throw new ConnectionException("no categories", ResultStatus.NO_RESULTS, 0);
        }
        if (regions.regions == null) {
            throw new ConnectionException("no regions", ResultStatus.NO_RESULTS, 0);
        }
        if (countries.countries == null) {
            throw new ConnectionException("no countries", ResultStatus.NO_RESULTS, 0);
        }


        V3ServerResponse result = new V3ServerResponse(timezones.timezones,
                formats.formats, categories.categories, regions.regions,
                countries.countries, encryptionKey);
        return result;
    }


    public CountriesCurrenciesResponse getPaymentCountriesCurrencies() throws ConnectionException {
        return v3get("/checkout_settings/countries_currencies/", null,
                CountriesCurrenciesResponse.class);
    }

    /**
     * Gson fills the three fields through the no-argument constructor and does not enforce the
     * NonNull marks, which is why checkProperlyExpanded tests each field for null.
     */
    public static class CountriesCurrenciesResponse implements HasExpansions {
        @NonNull
        @SerializedName("countries")
        List<String> mCountries;

        @NonNull
        @SerializedName("currencies")
        List<String> mCurrencies;

        @NonNull
        @SerializedName("default_currencies_by_country")
        Map<String, String> mDefaults;

        public CountriesCurrenciesResponse() {
            // required for gson
        }

        public CountriesCurrenciesResponse(@NonNull List<String> countries,
                @NonNull List<String> currencies, @NonNull Map<String, String> defaults) {
            this.mCountries = countries;
            this.mCurrencies = currencies;
            this.mDefaults = defaults;
        }

        @NonNull
        public List<String> getCountries() {
            return mCountries;
        }

        @NonNull
        public List<String> getCurrencies() {
            return mCurrencies;
        }

        @NonNull
        public Map<String, String> getDefaults() {
            return mDefaults;
        }

        @Override
        public void checkProperlyExpanded(boolean nested) throws ExpansionException {
            if (mCountries == null || mCountries.isEmpty()) {
                throw new ExpansionException("countries");
            }
            if (mCurrencies == null || mCurrencies.isEmpty()) {
                throw new ExpansionException("currencies");
            }
            if (mDefaults == null || mDefaults.isEmpty()) {
                throw new ExpansionException("default_currencies_by_country");
            }
        }
    }

    /**
     * Sends the country and currency codes as query parameters and returns the methods list from
     * the wrapper. That list is null if the response has no methods key.
     */
    public List<CheckoutMethod> getCheckoutMethods(Country country, ParcelableCurrency currency)
            throws ConnectionException {
        Map<String, String> params = new ArrayMap<>(5);
        params.put("country", country.getCode());
        params.put("currency", currency.getCode());
        return v3get("/checkout_settings/methods/", params, CheckoutMethodList.class).mCheckoutMethods;
    }

    static class CheckoutMethodList {
        @SerializedName("methods")
        List<CheckoutMethod> mCheckoutMethods;
    }

    /**
     * Gson maps the lowercase server strings to these constants through their SerializedName
     * values. Server strings outside these four match none of them.
     */
    public enum CheckoutMethod {
        @SerializedName("authnet") AUTHNET,
        @SerializedName("callevik") CALLEVIK,
        @SerializedName("offline") OFFLINE,
        @SerializedName("paypal") PAYPAL,
    }


    /**
     * Each wrapper below maps one top-level JSON key to a list and leaves it null when the key is
     * absent, which getV3ServerData treats as an error.
     */
    public static class TimeZoneResponse {
        @SerializedName("timezones")
        List<ServerTimeZone> timezones;
    }

    public static class FormatsResponse {
        @SerializedName("formats")
        List<EventFormat> formats;
    }

    public static class CategoriesResponse {
        @SerializedName("categories")
        List<EventCategory> categories;
    }

    public static class RegionsResponse {
        @SerializedName("regions")
        List<Region> regions;
    }

    public static class CountriesResponse {
        @SerializedName("countries")
        List<CountryV3> countries;
    }


    /**
     * A null or empty token does nothing: no request is sent and no exception is thrown.
     */
    public void registerPushToken(final String token) throws ConnectionException {
        if (!TextUtils.isEmpty(token)) {

            ELog.i("Registering push token");
            // Stays 0 when the package lookup fails, and is sent anyway.
            int buildNumber = 0;
            try {
                PackageInfo packageInfo =
                        getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                buildNumber = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                ELog.e("can't get build number", e);
            }

            // Builds language_COUNTRY with Locale.US case mapping, so that language fr and country
            // CA give fr_CA.
            String locale = String.format("%s_%s",
                    Locale.getDefault().getLanguage().toLowerCase(Locale.US),
                    Locale.getDefault().getCountry().toUpperCase(Locale.US));
            // The string must be exactly two word characters, an underscore and two word
            // characters, or it falls back to en_US. A locale with no country gives fr_, which
            // fails, and a three-digit region such as 419 fails too.
            if (!locale.matches("\\w\\w_\\w\\w")) {
                // The new Exception only gives the error log a throwable; it is never thrown.
                ELog.e("weird locale string " + locale + " for locale " + Locale.getDefault().toString(),
                        new Exception());
                locale = "en_US";
            }

            PhoneInfo phoneInfo = PhoneInfo.getPhoneInfo(getContext());
            JsonObject registration = new JsonObject();
            registration.addProperty("device_type", "android");
            registration.addProperty("device_token", phoneInfo.getDeviceId());
            registration.addProperty("push_token", token);
            registration.addProperty("locale", locale);
            registration.addProperty("timezone", TimeZone.getDefault().getID());
            registration.addProperty("os_version", Build.VERSION.RELEASE);
            // versionCode is an int but is sent as a string.
            registration.addProperty("build_number", String.valueOf(buildNumber));
            // The app variant decides the application field: organizer or attendee.
            registration.addProperty("application", SharedApplication.isOrganizerApp(getContext())
                    ? "organizer" : "attendee");

            // The parsed response is discarded, so the caller learns only whether the post threw.
            v3postJson("/push_device_registration/", registration, "registration",
                    Object.class);
        }
    }

}
