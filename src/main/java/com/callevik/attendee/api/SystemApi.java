/*
 * Fetches the app's reference data from the server in one batched call and bundles it into a
 * V3ServerResponse. getV3ServerData sends six GET requests together and parses each reply by its
 * position into a small Gson wrapper class. It then checks that every parsed list and the key are
 * present before building the result. The wrapper classes only unwrap the single named JSON array
 * in each reply.
 */
package com.callevik.attendee.api;

import android.content.Context;

import com.callevik.attendee.database.CountryV3;
import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.database.EventFormat;
import com.callevik.attendee.database.Region;
import com.callevik.attendee.database.ServerTimeZone;
import com.callevik.attendee.database.V3ServerResponse;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.objects.EncryptionKey;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class SystemApi extends ApiConnection {

    public final static transient String TAG = SystemApi.class.getName();

    public SystemApi(Context appContext) {
        super(appContext);
    }

    /**
     * Throws ConnectionException with ResultStatus.NO_RESULTS and code 0 when any part is missing.
     * An empty list that is present still passes the checks.
     */
    public V3ServerResponse getV3ServerData() throws ConnectionException {
        // The order of this list is a contract. The parsing below reads responses by index, so
        // index 0 must be timezones, 1 formats, and so on up to 5 for the key. Adding or
        // reordering a request means updating the matching get calls.
        List<ApiConnection.BatchRequest> batchRequests = Arrays.asList(
                new ApiConnection.BatchRequest("/system/timezones/", null),
                new ApiConnection.BatchRequest("/formats/", null),
                new ApiConnection.BatchRequest("/categories/", null),
                new ApiConnection.BatchRequest("/system/regions/", null),
                new ApiConnection.BatchRequest("/system/countries/?expand=mobile", null),
                new ApiConnection.BatchRequest("/system/purchase-public-key/", null));
        List<ServerResponse> responses = v3batchget(batchRequests);
        TimeZoneResponse timezones = fromJson(responses.get(0), TimeZoneResponse.class);
        FormatsResponse formats = fromJson(responses.get(1), FormatsResponse.class);
        CategoriesResponse categories = fromJson(responses.get(2), CategoriesResponse.class);
        RegionsResponse regions = fromJson(responses.get(3), RegionsResponse.class);
        CountriesResponse countries = fromJson(responses.get(4), CountriesResponse.class);
        EncryptionKey encryptionKey = fromJson(responses.get(5), EncryptionKey.class);

        // Each check looks only for null, which is what a Gson field keeps when its JSON key is
        // absent. The first missing part stops the method.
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
        if (encryptionKey == null) {
            throw new ConnectionException("no key", ResultStatus.NO_RESULTS, 0);
        }

        return new V3ServerResponse(timezones.timezones, formats.formats, categories.categories,
                regions.regions, countries.countries, encryptionKey);
    }

    /**
     * Gson fills the list from the JSON key named in SerializedName, and the other four wrappers
     * follow the same pattern.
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
}
