package com.callevik.attendee.api;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.callevik.attendee.database.DiscountCode;
import com.callevik.attendee.database.EventDate;
import com.callevik.attendee.database.Pagination;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.networktasks.CallevikNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.DebugUtils;
import com.callevik.attendee.utils.DoNotSerializeExclusionStrategy;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.R;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.SharedConfig;
import com.callevik.ngapi.objects.PaymentCardType;
import com.callevik.shared.utils.Tweak;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic API connection
 */
public class ApiConnection {
	private static final String TAG = ApiConnection.class.getSimpleName();

    /**
     * Base used for relative ngapi paths; it is prepended as is, so it must already hold whatever
     * scheme and host the full URL needs.
     */
    private String mHost;
    private String mV3Host;
    private String mApiKey;
	/**
	 * Only the language code of the device locale, such as "en". It is sent as the "locale"
	 * parameter on ngapi and v3 requests.
	 */
	private String mLocale;
    /**
     * Sent as the Bearer token on v3 requests whenever no saved auth token exists.
     */
    private String mAnonymousToken;

    /**
     * Holds the application context, so the instance does not keep an activity alive.
     */
    private Context mContext;

    /**
     * Prefixed to mV3Host whenever a v3 URL is built from a relative path.
     */
    public static final String HTTPS_PROTOCOL_STRING = "https://";

    /**
     * Fails at once with a NullPointerException, because init reads resources and strings from the
     * context.
     */
    public ApiConnection(@NonNull Context context) {
        if (context == null) throw new NullPointerException("context is required");
        init(context);
	}

    /**
     * Runs the callable, retrying it when it fails with a non-permanent connection error.
     */
    public static <T> T autoRetry(Context context, Callable<T> callable) throws ConnectionException {
        // Up to 6 attempts in all. tryCount 1 through 5 fail and loop again; when tryCount 6
        // fails, 6 > 5 and the error is rethrown. There is no delay between attempts.
        int retryCount = 5;
        for (int tryCount = 1; ; tryCount++) {
            try {
                // When this tweak is enabled, the callable runs twice more before the call whose
                // result is returned. A ConnectionException from those extra calls also counts as
                // a failed attempt.
                if (Tweak.PURCHASE_REPLAY.enabled(context)) {
                    callable.call();
                    callable.call();
                }
                return callable.call();
            } catch (ConnectionException e) {
                // An error whose isPermanent() is true is rethrown on the first attempt, without a
                // retry.
                if (e.isPermanent() || tryCount > retryCount) {
                    throw e;
                }
            } catch (Exception e) {
                // Any other checked or unchecked failure ends the loop at once, wrapped unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    private void init(Context context) {
        // The locale is read from the context passed in, before only its application context is
        // kept.
        Locale locale = context.getResources().getConfiguration().locale;

        mContext = context.getApplicationContext();
        mHost = SharedConfig.getHost(context);
        mV3Host = SharedConfig.getV3Host(context);
        mApiKey = CallevikConstants.getApiKey(context);
        mLocale = locale.getLanguage();
        mAnonymousToken = context.getString(R.string.anonymous_oauth_token);
    }

    /**
     * Appends certain required API parameters.
     */
    private void addCommonParameters(Map<String, String> paramMap) {
        // Uses put, so it overwrites any "api_key", "locale" or "timezone" the caller put in the
        // map. The map is changed in place, so the caller sees these keys afterwards.
        paramMap.put("api_key", mApiKey);
        paramMap.put("locale", mLocale);
        final TimeZone timeZone = TimeZone.getDefault();
        // Default time zone ID such as "Europe/London", sent so the server can localise times.
        final String timeZoneId = timeZone.getID();

        if (timeZoneId != null) {
            paramMap.put("timezone", timeZoneId);
        }
    }

    /**
     * Copies the same common parameters into a JSON body by filling a temporary map first. A
     * JSONException on one entry is printed and the remaining entries are still copied.
     */
    private void addCommonParameters(JSONObject jsonParams) {
        Map<String, String> params = new HashMap<>();
        addCommonParameters(params);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                jsonParams.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches a resource from the NG API.
     * @return the server response
     */
    protected ServerResponse getFromServer(String url,
                                           Map<String, String> params) throws ConnectionException {

        // A null map is replaced with an empty one so the common parameters still get added.
        if (params == null) {
            params = new HashMap<>();
        }

        // adds some common params
        addCommonParameters(params);

        // relative paths go to the ngapi host
        if (url.startsWith("/")) {
            url = mHost + url;
        }

        // Extracts base URL and query params.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        // Parameters whose value is null are left out of the query string rather than sent empty.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(uriBuilder.build().toString()).get();

        // The query already holds api_key, locale and timezone; sendNgapiRequest adds only the
        // auth header.
        return sendNgapiRequest(requestBuilder);
    }

    private void logApiTime(String verb, String url, long ms) {
        // Sent to analytics as a timing with a label such as "API ngapi GET" and the URL as the
        // variable.
        Analytics.sendTiming(getContext(), "API " + verb, ms, url, "");
    }

    /**
     * Unlike the ngapi helpers, this adds only "locale"; it adds no api_key or timezone. The
     * caller's map is changed in place.
     */
    ServerResponse v3get(@NonNull String next, @Nullable Map<String, String> params) throws ConnectionException {

        if (params == null) {
            params = new HashMap<>();
        }

        // adds locale param
        //  note: no api key required for v3
        params.put("locale", mLocale);

        // use a different host
        if (next.startsWith("/")) {
            next = HTTPS_PROTOCOL_STRING + mV3Host + "/v3" + next;
        }

        // Extracts base URL and query params.
        Uri.Builder uriBuilder = Uri.parse(next).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(uriBuilder.build().toString()).get();

        return sendV3Request(requestBuilder, null);
    }

    /**
     * Sends a POST request
     * @param url can include resource and/or params
     * @param formParams can be null or empty. Additional map of form parameters added to the request
     * @return the server response
     * @throws ConnectionException
     */
    ServerResponse postToServer(String url, Map<String, String> formParams) throws ConnectionException {

        // The common parameters are added to the caller's map and sent as form fields, not in the
        // query string.
        if (url.startsWith("/")) {
            url = mHost + url;
        }

        if (formParams == null) {
            formParams = new HashMap<>();
        }

        addCommonParameters(formParams);

        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> param : formParams.entrySet()) {
            // Unlike v3post, each value is passed to the form builder as it is, with no check for
            // null.
            formBuilder.add(param.getKey(), param.getValue());
        }

        Request.Builder requestBuilder = new Request.Builder().url(url).post(formBuilder.build());

        return sendNgapiRequest(requestBuilder);
    }

    ServerResponse v3post(String next, Map<String, String> params) throws ConnectionException {
        // adds locale param
        //  note: no api key required for v3
        if (params == null) {
            params = new HashMap<>();
        }

        params.put("locale", mLocale);

        // use a different host
        if (next.startsWith("/")) {
            next = HTTPS_PROTOCOL_STRING + mV3Host + "/v3" + next;
        }

        // Adds form parameters.
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is logged with a stack trace for context and then sent as an empty
            // string, so the key still reaches the server.
            if (param.getValue() == null) {
                ELog.e(TAG, "value for post key " + param.getKey() + " to url " + next + " is null", new Exception());
                formBuilder.add(param.getKey(), "");
            } else {
                formBuilder.add(param.getKey(), param.getValue());
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(next).post(formBuilder.build());

        return sendV3Request(requestBuilder, null);
    }

    /**
     * Sends the object's JSON text as the body; no locale or other common parameter is added.
     */
    ServerResponse v3post(String next, JsonObject body) throws ConnectionException {
        return v3post(next, body.toString());
    }

    /**
     * Posts the raw text with the JSON media type. This overload adds no locale parameter, unlike
     * the form overload.
     */
    @Deprecated
    ServerResponse v3post(String next, String body) throws ConnectionException {
        // use a different host
        if (next.startsWith("/")) {
            next = HTTPS_PROTOCOL_STRING + mV3Host + "/v3" + next;
        }

        RequestBody requestBody = RequestBody.create(HttpConnectionUtility.JSON, body);
        Request.Builder requestBuilder = new Request.Builder().url(next).post(requestBody);

        return sendV3Request(requestBuilder, null);
    }

    /**
     * Sends a bodyless DELETE through the same v3 auth and error handling as the other v3 helpers.
     */
    ServerResponse v3delete(String next) throws ConnectionException {
        // use a different host
        if (next.startsWith("/")) {
            next = HTTPS_PROTOCOL_STRING + mV3Host + "/v3" + next;
        }

        Request.Builder requestBuilder = new Request.Builder().url(next).delete();

        return sendV3Request(requestBuilder, null);
    }

    /**
     * One GET inside a v3 batch: a path that starts with "/" and optional query parameters. The
     * batch copies the map, so it is never changed.
     */
    public static class BatchRequest {
        String path;
        Map<String, String> params;
        public BatchRequest(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    /**
     * One element of the batch reply array. Its status code and body text become a separate
     * ServerResponse; the headers are decoded but not used here.
     */
    public static class BatchResponse {
        @SerializedName("code") int code;
        @SerializedName("headers") Map<String,String> headers;
        @SerializedName("body") String body;
    }

    protected List<ServerResponse> v3batchget(List<BatchRequest> requests) throws ConnectionException {

        // Build request
        JSONArray batchJson = new JSONArray();
        StringBuilder urlList = new StringBuilder(100);
        urlList.append("batch: ");
        for (BatchRequest req : requests) {
            // Null entries are skipped. They add neither a batch item nor a log entry.
            if (req == null) {
                continue;
            }
            String url = req.path;
            Map<String, String> params = req.params;
            urlList.append(Uri.parse(url).getPath().replaceAll("\\d+","*")).append(" ");

            if (params == null) {
                params = new HashMap<>();
            } else {
                // A copy, so adding "locale" does not change the caller's BatchRequest.
                params = new HashMap<>(params);
            }

            // adds locale param
            //  note: no api key required for v3
            params.put("locale", mLocale);

            // Extracts base URL and query params.
            Uri.Builder requestUrlBuilder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    requestUrlBuilder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            JSONObject batchItem = new JSONObject();

            try {
                batchItem.put("method", "GET");
                // Drops the first character, which for the expected "/" paths is the leading
                // slash. Example: "/events/12/?locale=en" becomes "events/12/?locale=en".
                batchItem.put("relative_url", requestUrlBuilder.toString().substring(1));
                batchJson.put(batchItem);
            } catch (JSONException e) {
                // An item that fails to serialise is logged and left out, and the batch is still
                // sent.
                ELog.w(TAG, "can't make batch request", e);
            }
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        // All sub-requests go as a single form field named "batch" holding the JSON array text.
        formBuilder.add("batch", batchJson.toString());
        String next = HTTPS_PROTOCOL_STRING + mV3Host + "/v3/batch/";
        Request.Builder requestBuilder = new Request.Builder().url(next).post(formBuilder.build());

        // Passing the label makes the timing log "v3 GET" with the batch label instead of the POST
        // to /v3/batch/.
        ServerResponse serverResponse = sendV3Request(requestBuilder, urlList.toString());
        Type collectionType = new TypeToken<List<BatchResponse>>(){}.getType();
        // The reply must be a JSON array of code/headers/body objects. fromJson closes the batch
        // response after decoding it.
        List<BatchResponse> batch = fromJson(serverResponse, collectionType);
        List<ServerResponse> ret = new ArrayList<>();
        for (BatchResponse item : batch) {
            // Each item's body is rewrapped as a JSON response body, so callers can decode it with
            // fromJson like a normal response.
            ret.add(HttpConnectionUtility.getServerResponse(item.code, ResponseBody.create(HttpConnectionUtility.JSON, item.body)));
        }
        return ret;
    }

    /**
     * Sends a POST request with a JSON body
     * @param url can include resource and/or params
     * @param jsonParams to include in the body of the request
     * @param extraHeaders additional headers to add (may be null)
     * @return the server response
     * @throws ConnectionException
     */
    ServerResponse postToServer(String url, JSONObject jsonParams, Map<String, String> extraHeaders) throws ConnectionException {

        if (url.startsWith("/")) {
            url = mHost + url;
        }

        // A null body becomes an empty object, so the request still carries the common parameters.
        if (jsonParams == null) {
            jsonParams = new JSONObject();
        }

        // For JSON posts, api_key, locale and timezone go inside the body object, not the URL.
        addCommonParameters(jsonParams);

        // Adds the JSON body
        RequestBody body = RequestBody.create(HttpConnectionUtility.JSON, jsonParams.toString());
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        if (extraHeaders != null) {
            for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                // addHeader appends, so a header name already set adds a second value rather than
                // replacing it.
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }

        return sendNgapiRequest(requestBuilder);
    }

    /**
     * Sends a PUT request with a JSON body
     * @param url can include resource and/or params
     * @param json to include in the body of the request
     * @param extraHeaders additional headers to add (may be null)
     * @return the server response
     * @throws ConnectionException
     */
    ServerResponse putToServer(String url, String json, Map<String, String> extraHeaders) throws ConnectionException {
        if (url.startsWith("/")) {
            url = mHost + url;
        }

        // The body is sent as given; no common parameters are added to PUT requests.
        RequestBody body = RequestBody.create(HttpConnectionUtility.JSON, json);

        Request.Builder requestBuilder = new Request.Builder().url(url).put(body);
        if (extraHeaders != null) {
            for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }

        return sendNgapiRequest(requestBuilder);
    }

    /**
     * Returns only when the server status is SUCCESS; in every other case it throws. Both send
     * paths call it before logging and returning, so callers of the helpers only ever receive
     * successful responses.
     */
    public void handleServerError(ServerResponse serverResponse) throws ConnectionException {
        if (serverResponse.getServerResponseCode() == ResultStatus.SUCCESS) {
            return;
        }

        // Status codes below 400, 5xx and 404 are not decoded for error details. The response is
        // closed and a ConnectionException carrying it is thrown.
        if (serverResponse.getHttpResponseCode() < 400
                || serverResponse.getHttpResponseCode() >= 500
                || serverResponse.getHttpResponseCode() == 404) {
            serverResponse.close();
            throw new ConnectionException("bad server response", serverResponse);
        }

        // For the remaining 4xx codes the body is parsed as JSON to find a message and field
        // errors.
        JsonObject errorJson = serverResponse.getJsonObject();
        if (errorJson == null) {
            // An unparseable 401 is still treated as an invalid token: subscribers are notified
            // before the throw.
            if (serverResponse.getHttpResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                EventBusHelper.getEventBus().post(new CallevikNetworkTask.UnauthorizedTokenBroadcast());
                throw new ConnectionException("", ResultStatus.INVALID_AUTHORIZATION, HttpURLConnection.HTTP_UNAUTHORIZED);
            }
            throw new ConnectionException("Cannot parse server response as JSON", ResultStatus.JSON_ISSUE, serverResponse.getHttpResponseCode());
        }

        JsonObject errorDetailJson = null;

        String errorMessage = "";
        // Works out the message from one of four body shapes. First shape: no "error", or a null
        // one; then a primitive "message" is used, otherwise the whole JSON text.
        if (errorJson.get("error") == null || errorJson.get("error").isJsonNull()) {
            if (errorJson.get("message") instanceof JsonPrimitive) {
                errorMessage = errorJson.get("message").getAsString();
            } else {
                ELog.e(TAG, "no error stanza in error json: " + errorJson.toString(), new Exception());
                errorMessage = errorJson.toString();
            }
        } else if (errorJson.get("error") instanceof JsonObject && ((JsonObject) errorJson.get("error")).has("__all__")) {
            // v2 error message with "all" part
            errorDetailJson = (JsonObject) errorJson.get("error");
            JsonArray messageArray = errorDetailJson.getAsJsonArray("__all__");
            errorMessage = messageArray.get(0).getAsString();
        } else if (errorJson.get("error") instanceof JsonObject) {
          // v3 per-field error
          JsonPrimitive errorJsonPrimitive = ((JsonObject)errorJson.get("error")).getAsJsonPrimitive("message");
          if (errorJsonPrimitive == null) {
            errorMessage = "";
          }
          else {
              errorMessage = errorJsonPrimitive.getAsString();
          }
        } else {
            // v2 error message in the error body
            errorMessage = errorJson.getAsJsonPrimitive("error").getAsString();
            errorDetailJson = errorJson.get("error_detail") == null || errorJson.get("error_detail").isJsonNull() ? null : errorJson.getAsJsonObject("error_detail");
        }

        // "INVALID_AUTH" on a 400 or 401 is reported as a 401 INVALID_AUTHORIZATION, after the
        // unauthorized-token broadcast is posted.
        if ((serverResponse.getHttpResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST || serverResponse.getHttpResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) &&
            TextUtils.equals(errorMessage, "INVALID_AUTH")) {
            EventBusHelper.getEventBus().post(new CallevikNetworkTask.UnauthorizedTokenBroadcast());
            throw new ConnectionException(errorMessage, ResultStatus.INVALID_AUTHORIZATION, HttpURLConnection.HTTP_UNAUTHORIZED);
        }

        // A 429 is logged with a stack trace and thrown with the message, before any field errors
        // are looked at.
        if (serverResponse.getHttpResponseCode() == 429) {
            // rate-limited
            ELog.e(TAG, "client was rate-limited", new Exception());
            throw new ConnectionException(errorMessage, serverResponse);
        }

        // Example: {"error": "X", "error_detail": {"ARGUMENTS_ERROR": {"email": ["INVALID"]}}}
        // gives an ArgumentsException mapping "email" to the parsed "INVALID". A non-object
        // ARGUMENTS_ERROR falls through to the checks below.
        if (errorDetailJson != null && errorDetailJson.has("ARGUMENTS_ERROR")) {
            final JsonElement jsonElement = errorDetailJson.get("ARGUMENTS_ERROR");
            // parse entity validation errors into a hashmap
            if (jsonElement instanceof JsonObject) {
                HashMap<String, ArgumentsException.ArgumentsErrorCode> argumentErrors = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) jsonElement).entrySet()) {
                    JsonElement value = entry.getValue();
                    // When a field has several messages, only the first is kept. A non-array value
                    // or an empty array is passed to parse as raw JSON text, so string values keep
                    // their quotes.
                    String e = value instanceof JsonArray && ((JsonArray) value).size() > 0 ? ((JsonArray) value).get(0).getAsString() : value.toString();
                    argumentErrors.put(entry.getKey(), ArgumentsException.ArgumentsErrorCode.parse(e));
                }
                ArgumentsException e = new ArgumentsException(errorMessage, serverResponse.getServerResponseCode(), serverResponse.getHttpResponseCode(), argumentErrors);
                throw e;
            }
        }
        // Here the keys of the error object, apart from "__all__" itself, are field names. The
        // first message of each field becomes its error code.
        if (errorDetailJson != null && errorDetailJson.has("__all__")) {
            // parse entity validation errors into a hashmap
            HashMap<String, ArgumentsException.ArgumentsErrorCode> argumentErrors = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : errorDetailJson.entrySet()) {
                if (!entry.getKey().equals("__all__")) {
                    JsonElement value = entry.getValue();
                    String e = value instanceof JsonArray ? ((JsonArray) value).get(0).getAsString() : value.toString();
                    argumentErrors.put(entry.getKey(), ArgumentsException.ArgumentsErrorCode.parse(e));
                }
            }
            ArgumentsException e = new ArgumentsException(errorMessage, serverResponse.getServerResponseCode(), serverResponse.getHttpResponseCode(), argumentErrors);
            throw e;
        }

        // Every other 4xx error ends here as a plain ConnectionException carrying the message and
        // the response.
        throw new ConnectionException(errorMessage, serverResponse);
    }

    protected Gson gson() {
        // Java field names map to lower-case underscore JSON names, for example eventName to
        // event_name.
        GsonBuilder serializer = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        serializer.registerTypeAdapter(PaymentCardType.class, new PaymentCard.PaymentCardDeserializer());
        serializer.registerTypeAdapter(EventDate.class, new EventDate.EventDateDeserializer());
        serializer.registerTypeAdapter(Date.class, new JavaDateDeserializer());
        serializer.registerTypeAdapter(DiscountCode.class, new DiscountCode.DiscountCodeJsonSerializer());

        // do not serialize fields with @DoNotSerialize
        serializer.addSerializationExclusionStrategy(new DoNotSerializeExclusionStrategy());

        // Patches run every time gson() is called and in the order they were registered. A patch
        // added later affects every Gson built after it.
        for (CustomGsonBuilderPatch adder : sCustomGsonBuilderPatches) {
            adder.patchCustomGsonBuilder(serializer);
        }
        return serializer.create();
    }

    /**
     * deserialize a server response
     * @param sr server response
     * @param c class to deserialize output as
     * @param <T> class type of parse output
     * @return an instance with the response parsed into it
     */
    @NonNull
    protected <T> T fromJson(ServerResponse sr, Class<T> c) throws ConnectionException {
        return fromJson(sr, c, false);
    }

    /**
     * deserialize a server response
     * @param sr server response
     * @param c class to deserialize output as
     * @param <T> class type of parse output
     * @return an instance with the response parsed into it
     */
    @NonNull
    protected <T> T fromJson(ServerResponse sr, Class<T> c, boolean requireCompleteness) throws ConnectionException {
        // Two-argument form that lets the caller ask for complete expansions.
        Reader reader = null;
        T result;
        try {
            reader = sr.getResourceReader();
            // A response with no body is a JSON_ISSUE error. It is marked with false, which the
            // constructor receives alongside the status.
            if (reader == null) {
                throw new ConnectionException("Response is null", ResultStatus.JSON_ISSUE, null, false);
            }
            result = gson().fromJson(reader, c);
            // Results that implement HasExpansions are checked right after parsing, so a missing
            // expansion fails here and not later when a field is read.
            if (result instanceof HasExpansions) {
                ((HasExpansions)result).checkProperlyExpanded(requireCompleteness);
            }
        } catch (HasExpansions.ExpansionException e) {
            sr.close();
            ELog.e(TAG, "Expansion failed: " + e.getMessage(), e);
            throw e;
        } catch (IOException | JsonParseException e) {
            sr.close();
            throw new ConnectionException("JSON parse failed", ResultStatus.JSON_ISSUE, e, false);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ELog.e(TAG, "error closing reader", e);
                }
            }
            // The response is closed whether parsing succeeds or fails, so callers must not read
            // it again after calling this.
            sr.close();
        }

        return result;
    }

    /**
     * deserialize a server response
     * @param sr server response
     * @param collectionType collection to deserialize output as
     * @param <T> class type of parse output
     * @return an instance with the response parsed into it
     */
    protected <T> T fromJson(ServerResponse sr, Type collectionType) throws ConnectionException {
        // Same as the Class overload, for generic types such as List<BatchResponse>. It runs no
        // expansion check.
        Reader reader = null;
        try {
            reader = sr.getResourceReader();
            if (reader == null) {
                throw new ConnectionException("Response is null", ResultStatus.JSON_ISSUE, null, false);
            }
            return gson().fromJson(reader, collectionType);
        } catch (JsonParseException | IOException e) {
            throw new ConnectionException("JSON parse failed", ResultStatus.JSON_ISSUE, e, false);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ELog.e(TAG, "error closing reader", e);
                }
            }
            sr.close();
        }
    }

    public String getAuthToken() {
        return AuthUtils.getSavedAuthToken(getContext());
    }

    public Context getContext(){
        return mContext;
    }

    /**
     * add the auth header and send a request to ngapi.
     */
    private ServerResponse sendNgapiRequest(Request.Builder requestBuilder) throws ConnectionException {
        // The ngapi token header is added only when a saved token exists; otherwise the request is
        // sent with no auth header.
        if (!TextUtils.isEmpty(getAuthToken())) {
            requestBuilder.addHeader("X-Eb-Auth-Token", getAuthToken());
        }

        // Timing starts before build(), and the finally block records it whether the call succeeds
        // or throws.
        Long timeStamp1 = System.currentTimeMillis();
        Request request = requestBuilder.build();

        ServerResponse response = null;
        try {
            response = HttpConnectionUtility.sendRequest(mContext, request);
            handleServerError(response);
            // Called on success too; it logs only when the HTTP code is in the error range it
            // checks.
            logNetworkError(response.getHttpResponseCode(), response.getServerResponseCode(), request);
        } catch (ConnectionException e) {
            // On failure the response is closed here, so nothing is left open when the exception
            // reaches the caller.
            if (response != null) {
                // a response was received, so close it
                response.close();
            }
            logNetworkError(e.getHttpStatusCode(), e.getStatus(), request);
            throw e;
        } finally {
            Long timeStamp2 = System.currentTimeMillis();
            // Logged as "ngapi " plus the verb, with the full URL as the timing variable.
            logApiTime("ngapi " + request.method(), request.url().toString(), timeStamp2 - timeStamp1);
        }
        return response;
    }

    private ServerResponse sendV3Request(Request.Builder requestBuilder, String logAs) throws ConnectionException {
        String authToken;
        // The v3 API always gets a Bearer token: the user's when one is saved, else the anonymous
        // token.
        if (TextUtils.isEmpty(getAuthToken())) {
            authToken = mAnonymousToken;
        } else {
            authToken = getAuthToken();
        }
        requestBuilder.addHeader("Authorization", "Bearer " + authToken);
        Request request = requestBuilder.build();

        Long timeStamp1 = System.currentTimeMillis();
        ServerResponse response;
        try {
            response = HttpConnectionUtility.sendRequest(mContext, request);
            handleServerError(response);
            logNetworkError(response.getHttpResponseCode(), response.getServerResponseCode(), request);
        } catch (ConnectionException e) {
            logNetworkError(e.getHttpStatusCode(), e.getStatus(), request);
            throw e;
        } finally {
            Long timeStamp2 = System.currentTimeMillis();
            // When logAs is given, the verb is reported as GET and logAs replaces the URL.
            // v3batchget uses this so its POST is logged as a GET.
            logApiTime("v3 " + (logAs == null ? request.method() : "GET"),
                       logAs == null ? request.url().toString() : logAs,
                       timeStamp2 - timeStamp1);
        }

        return response;
    }

    private void logNetworkError(int httpCode, ResultStatus infoStatus, Request request) {
        // Logs codes below 200 and 400 and above, except 404. Example: 500 and 0 are logged; 404
        // and 302 are not.
        if (httpCode < 200 || (httpCode >= 400 && httpCode != 404)) {
            // The full URL goes to the local log and Crashlytics. The analytics hit gets the URL
            // passed through Analytics.scrubUrl.
            final String msg = String.format("Network error: %s (%s) calling %s %s", infoStatus, httpCode, request.method(), request.url().toString());
            ELog.w(TAG, msg);
            Crashlytics.log(msg);
            final String reason = String.format("Network error: %s (%s) calling %s %s", infoStatus, httpCode, request.method(), Analytics.scrubUrl(request.url().toString()));
            // Analytics hits are skipped while tests run, and runtime failures from the tracker
            // are swallowed so logging never breaks a request.
            if (!DebugUtils.runningTests) {
                try {
                    Analytics.getGATracker(getContext()).send(new HitBuilders.ExceptionBuilder().setDescription(reason).setFatal(false).build());
                } catch (RuntimeException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * some applications want to do some customization of the gson settings, available in this list.
     */
    private static List<CustomGsonBuilderPatch> sCustomGsonBuilderPatches = new ArrayList<>();
    public static void addCustomGsonBuilderPatch(CustomGsonBuilderPatch adder) {
        sCustomGsonBuilderPatches.add(adder);
    }

    /**
     * interface for users wishing to register deserializers or other hooks onto the gson builder
     */
    public interface CustomGsonBuilderPatch {
        /**
         * Receives the builder after the built-in adapters and the exclusion strategy are set,
         * just before create().
         */
        void patchCustomGsonBuilder(GsonBuilder builder);
    }

    /**
     * Registered for java.util.Date. A trailing "Z" chooses between the two patterns; a string
     * that fits neither raises JsonParseException, which fromJson turns into a JSON_ISSUE error.
     */
    class JavaDateDeserializer implements JsonDeserializer<Date> {
        static final String NGAPI_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext jsonContext) throws JsonParseException {
            final String myDate = json.getAsString();

            DateFormat localFormat;
            Date date;
            // Strings ending in "Z" are parsed as UTC in the ISO pattern with a literal 'T'
            // separator.
            if (myDate.endsWith("Z")) {
                localFormat = new SimpleDateFormat(UTC_DATE_FORMAT, Locale.US);
                localFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    date = localFormat.parse(myDate);
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
            } else {
                // Other strings use the space-separated pattern. No zone is set, so they are read
                // in the device's default time zone.
                localFormat = new SimpleDateFormat(NGAPI_DATE_FORMAT, Locale.US);
                try {
                    date = localFormat.parse(myDate);
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
            }

            return date;
        }
    }

    /**
     * queries all of the objects for a given URL
     * @param klass The Class to return an array of
     * @param url a base URL
     * @return an entire set of items from the API
     * @throws ConnectionException
     */
    public <T> List<T> getAllObjects(String url, String jsonKey, Class<T> klass) throws ConnectionException {
        ServerResponse serverResponse;
        JsonObject jsonResponse;

        // Walks a paged v3 list. Each pass requests the next page and adds its items, until the
        // server's page number reaches its page count.
        int pageNo = 1;
        List<T> objects = null;
        do {
            Uri.Builder requestUrlBuilder = Uri.parse(url).buildUpon();
            // The page number is added to the query, and v3get then adds "locale" and makes a
            // relative path absolute.
            requestUrlBuilder.appendQueryParameter("page", String.valueOf(pageNo));
            String requestUrl = requestUrlBuilder.build().toString();

            serverResponse = v3get(requestUrl, null);
            jsonResponse = fromJson(serverResponse, JsonObject.class);

            // A body without "pagination", or one with an empty-named key, is rejected as
            // JSON_ISSUE with HTTP code 0.
            if (!jsonResponse.has("pagination") || jsonResponse.has("")) {
                // insurance against parse issues
                ELog.e(TAG, "got strange json response " + jsonResponse.toString(), new Exception());
                throw new ConnectionException("invalid JSON format", ResultStatus.JSON_ISSUE, 0);
            }
            Pagination pagination = gson().fromJson(jsonResponse.getAsJsonObject("pagination"), Pagination.class);
            if (objects == null) {
                // The list is created from the first page only, sized by the total object count
                // the server reports.
                objects = new ArrayList<>(pagination.getObjectCount());
            }
            // An empty array of klass is made only to get the runtime T[] class, so Gson can
            // decode the jsonKey array into that element type.
            T[] model = (T[]) Array.newInstance(klass, 0);
            T[] morePlaces = (T[]) gson().fromJson(jsonResponse.getAsJsonArray(jsonKey), model.getClass());
            for (T place : morePlaces) {
                if (place instanceof HasExpansions) {
                    ((HasExpansions)place).checkProperlyExpanded(true);
                }
                objects.add(place);
            }

            // Example: page_count 3 requests pages 1, 2 and 3 and returns after the third. With
            // page_count 0, the first page ends the loop.
            if (pagination.getPageNumber() >= pagination.getPageCount()) {
                return objects;
            }
            // The next page follows the page number the server reported, not the local counter.
            pageNo = pagination.getPageNumber() + 1;
        } while (true);
    }

}
