package com.callevik.shared.api.transport;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.callevik.shared.R;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.DebugUtils;
import com.callevik.shared.utilities.DoNotSerializeExclusionStrategy;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.EventBusHelper;
import com.callevik.shared.utilities.Tweak;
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
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
 * Encapsulates communication with the EB servers.
 */
public class ApiConnection {
    private Context mContext;
    private String mLocale;
    private String mAnonymousToken;

    /**
     * Constructs an ApiConnection object.
     *
     * @param context The context to use when making requests.
     */
    public ApiConnection(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context is required");
        }
        init(context);
    }

    /**
     * Each pass makes one call, or three when PURCHASE_REPLAY is on, and retries only
     * non-permanent ConnectionExceptions. Since attempt starts at 1 and passes while attempt <=
     * RETRY_ATTEMPTS, a failing call runs up to 6 times before the last exception is rethrown.
     */
    public static <T> T autoRetry(Context context, Callable<T> callable) throws ConnectionException {
        // attempt a request several times before giving up
        final int RETRY_ATTEMPTS = 5;
        int attempt = 1;
        while (true) {
            try {
                // The two replay calls are inside the same try, so a ConnectionException from
                // either of them also counts as a failed attempt and starts the next pass.
                if (Tweak.PURCHASE_REPLAY.enabled(context)) {
                    // Attempt a replay of purchases by resending the original purchase twice.
                    callable.call();
                    callable.call();
                }
                return callable.call();
            } catch (ConnectionException e) {
                if (e.isPermanent()) {
                    // no sense retrying it, it's not going away
                    throw e;
                }
                // attempt is raised before the next pass, so the sixth failure finds attempt at 6
                // and rethrows.
                if (attempt <= RETRY_ATTEMPTS) {
                    attempt++;
                    // continue
                } else {
                    // re-throw the existing exception.
                    throw e;
                }
            } catch (Exception e) {
                // Any other checked or runtime exception is wrapped at once and never retried.
                throw new RuntimeException(e);
            }
        }
    }

    private void init(Context context) {
        // The locale is read from the given context before it is swapped for the application
        // context. Only the language code is kept, such as "en" for an English locale, and it is
        // sent as the "locale" parameter.
        Locale locale = context.getResources().getConfiguration().locale;
        mContext = context.getApplicationContext();
        mLocale = locale.getLanguage();
        mAnonymousToken = context.getString(R.string.anonymous_oauth_token);
    }

    /**
     * Makes a GET request to the specified url and deserializes the contents as the specified class.
     *
     * @param url The url to request from.
     * @param klass The model class to deserialize to.
     * @return The deserialized instance.
     * @throws ConnectionException
     */
    protected <T> T getFromServer(String url, @NonNull Class<T> klass) throws ConnectionException {
        return fromJson(getFromServer(url), klass);
    }

    /**
     * Make a GET request to the specified url and return the server response.
     *
     * @param url The url to request from.
     * @return The server response.
     * @throws ConnectionException
     */
    private ServerResponse getFromServer(String url) throws ConnectionException {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        // The time is taken before the request is sent, so the logged time covers sending plus
        // error handling.
        Long timeStamp1 = System.currentTimeMillis();
        Request request = requestBuilder.build();
        ServerResponse sr = null;
        try {
            // sr stays null if sendRequest itself throws, hence the null check before closing.
            sr = HttpConnectionUtility.sendRequest(mContext, request);
            handleServerError(sr);
            logNetworkError(sr.getHttpResponseCode(), sr.getServerResponseCode(), request);
        } catch (ConnectionException e) {
            if (sr != null) {
                sr.close();
            }
            logNetworkError(e.getHttpStatusCode(), e.getStatus(), request);
            throw e;
        } finally {
            Long timeStamp2 = System.currentTimeMillis();

            // This runs in finally, so the timing is logged for failed requests too.
            logApiTime("http " + request.method(), request.url().toString(), timeStamp2 - timeStamp1);
        }
        return sr;
    }

    private void logApiTime(String verb, String url, long timing) {
        Analytics.sendTiming(getContext(),
                "API " + verb, timing, url, "");
    }

    /**
     * Makes a GET request to the specified V3 endpoint and params, and convert it to a model object
     *
     * @param url The url to request from.
     * @param klass The model class to deserialze to.
     * @return The deserialized instance.
     * @throws ConnectionException
     */
    protected <T> T v3get(@NonNull String url, @Nullable Map<String, String> paramMap,
                          @NonNull Class<T> klass) throws ConnectionException {
        return fromJson(v3get(url, paramMap), klass);
    }

    /**
     * Make a GET request to the specified V3 endpoint and params, and return a server response.
     *
     * @param url The url to request from.
     * @return The server response.
     * @throws ConnectionException
     */
    private ServerResponse v3get(@NonNull String url, @Nullable Map<String, String> paramMap)
            throws ConnectionException {
        // add locale to request from server
        if (paramMap == null) {
            paramMap = new HashMap<String, String>();
        }
        // This adds "locale" to the caller's map when one is passed, replacing any "locale" value
        // already in it.
        paramMap.put("locale", mLocale);

        Uri.Builder builder;
        // A leading "/" marks a path relative to the API host, so "/events/1/" becomes host +
        // "/v3/events/1/". Any other string is used as a full url.
        if (url.startsWith("/")) {
            builder = Uri.parse(SharedConfig.getApiHost(getContext()) + "/v3" + url)
                    .buildUpon();
        } else {
            builder = Uri.parse(url).buildUpon();
        }
        for (Map.Entry<String, String> param : paramMap.entrySet()) {
            // Parameters with null values are left out of the query string, unlike v3post, which
            // sends them as empty values.
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder requestBuilder = new Request.Builder().url(builder.build().toString()).get();
        return sendV3Request(requestBuilder, null);
    }


    /**
     * Makes a POST request to the specified V3 endpoint and params, and convert it to a model object, if the response returns something.
     *
     * @param url The url to request from.
     * @param klass The model class to deserialze to. If class is null, null is returned.
     * @return The deserialized instance, or null if null class passed.
     * @throws ConnectionException
     */
    protected <T> T v3post(@NonNull String url, @Nullable Map<String, String> paramMap, @Nullable Class<T> klass)
            throws ConnectionException {
        T object;
        if (klass == null) {
            // With no class given, the body is still parsed, so invalid JSON still throws and the
            // response is still closed. The result is thrown away.
            fromJson(v3post(url, paramMap), Object.class);
            object = null;
        } else {
            object = fromJson(v3post(url, paramMap), klass);
        }
        return object;
    }

    /**
     * Makes a POST request to the specified V3 endpoint and params, and convert it to a model object, if the response returns something.
     *
     * @param url The url to request from.
     * @param klass The model class to deserialze to. If class is null, null is returned.
     * @return The deserialized instance, or null if null class passed.
     * @throws ConnectionException
     */
    protected <T> T v3post(@NonNull String url, @Nullable Map<String, String> paramMap, @Nullable Class<T> klass, boolean verifyResponseAsList)
            throws ConnectionException {
        T object;
        if (klass == null) {
            // As in the three-argument form, a null class still parses and closes the response but
            // returns null.
            fromJson(v3post(url, paramMap), Object.class, verifyResponseAsList);
            object = null;
        } else {
            object = fromJson(v3post(url, paramMap), klass, verifyResponseAsList);
        }
        return object;
    }

    /**
     * Makes a POST request to the specified V3 endpoint and params, and returns a server response object.
     *
     * @param url The url to request from.
     * @return The server response.
     * @throws ConnectionException
     */
    private ServerResponse v3post(String url, Map<String,String> paramMap) throws ConnectionException {
        // add locale to request from server
        if (paramMap == null) {
            // A null map is replaced so that "locale" is always sent. A caller's own map gets the
            // "locale" entry added to it.
            paramMap = new HashMap<String, String>();
        }
        paramMap.put("locale", mLocale);

        if (url.startsWith("/")) {
            url = SharedConfig.getApiHost(getContext()) + "/v3" + url;
        }
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> param : paramMap.entrySet()) {
            // A null value is logged with a stack trace and sent as an empty string, so the key
            // still reaches the server.
            if (param.getValue() == null) {
                // this is probably going to cause the server to freak, but at least we will know
                ELog.e("value for post key " + param.getKey() + " to url " + url + " is null", new Exception());
                bodyBuilder.add(param.getKey(), "");
            } else {
                bodyBuilder.add(param.getKey(), param.getValue());
            }
        }
        Request.Builder requestBuilder = new Request.Builder().url(url).post(bodyBuilder.build());
        return sendV3Request(requestBuilder, null);
    }

    /**
     * Makes a POST request to the specified V3 endpoint, marshalling the specified string as the
     * json body. returns a server response object.
     *
     * @param url The url to request from.
     * @param json The json string, which should already be marshaled.
     * @return The server response.
     * @throws ConnectionException
     */
    private ServerResponse v3post(String url, String json) throws ConnectionException {
        if (url.startsWith("/")) {
            url = SharedConfig.getApiHost(getContext()) + "/v3" + url;
        }
        // The body is sent as given, with the JSON media type from HttpConnectionUtility. It is
        // not checked or re-encoded here.
        RequestBody body = RequestBody.create(HttpConnectionUtility.JSON, json);
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        return sendV3Request(requestBuilder, null);
    }

    /**
     * Makes a DELETE request to the specified V3 endpoint.
     *
     * @param url The url to request from.
     * @throws ConnectionException
     */
    protected void v3delete(String url) throws ConnectionException {
        // The response is parsed as a plain Object and dropped, which still closes it and raises
        // JSON_ISSUE on an unparseable body.
        v3delete(url, Object.class);
    }

    protected <T> T v3delete(String url, Class<T> klass) throws ConnectionException {
        if (url.startsWith("/")) {
            url = SharedConfig.getApiHost(getContext()) + "/v3" + url;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url).delete();
        return fromJson(sendV3Request(requestBuilder, null), klass);
    }

    /**
     * Makes a batch GET request to the specified V3 endpoint requests, returning server responses for each request
     *
     * @param requests The V3 endpoints to request (i.e. events/234/, users/3323/, etc)
     * @return The server response.
     * @throws ConnectionException
     */
    protected List<ServerResponse> v3batchget(List<BatchRequest> requests) throws ConnectionException {
        // setup log url
        JSONArray requestArray = new JSONArray();
        StringBuilder sb = new StringBuilder(100);
        sb.append("batch: ");

        for (BatchRequest batchRequest : requests) {
            // Null entries are skipped, so the returned list can be shorter than requests and its
            // indices may not line up with it.
            if (batchRequest == null) {
                continue;
            }

            // add locale to request from server
            Uri endpointUri = Uri.parse(batchRequest.mPath);
            sb.append(endpointUri.getPath().replaceAll("\\d+", "*")).append(" ");

            // The caller's params are copied, so the "locale" entry is not added to the
            // BatchRequest's own map.
            Map<String, String> sendParams = new HashMap<String, String>();
            if (batchRequest.mParams != null) {
                sendParams.putAll(batchRequest.mParams);
            }
            sendParams.put("locale", mLocale);
            Uri.Builder builder = Uri.parse(batchRequest.mPath).buildUpon();
            for (Map.Entry<String, String> param : sendParams.entrySet()) {
                if (param.getValue() != null) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            JSONObject jsonRequest = new JSONObject();

            try {
                jsonRequest.put("method", "GET");
                // substring(1) drops the first character, which expects mPath to start with "/".
                // For example "/events/234/?locale=en" becomes "events/234/?locale=en".
                jsonRequest.put("relative_url", builder.toString().substring(1));
                requestArray.put(jsonRequest);
            } catch (JSONException e) {
                // this should never happen for JSONObjects so log as warning
                ELog.w("can't make batch request", e);
            }
        }

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("batch", requestArray.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(SharedConfig.getApiHost(getContext()) + "/v3/batch/")
                .post(bodyBuilder.build());
        // Passing a log label makes the timing show as "v3 GET" under that label instead of the
        // batch POST url.
        ServerResponse sr = sendV3Request(requestBuilder, sb.toString());
        Type type = new TypeToken<List<BatchResponse>>(){}.getType();
        // This parse also closes the batch response. Each entry's body is rewrapped below as its
        // own ServerResponse, in the order the server returned them.
        List<BatchResponse> batchResponses =  fromJson(sr, type);

        List<ServerResponse> serverResponses = new ArrayList<ServerResponse>();
        for (BatchResponse batchResponse : batchResponses) {
            serverResponses.add(HttpConnectionUtility.getServerResponse(batchResponse.mCode,
                    ResponseBody.create(HttpConnectionUtility.JSON, batchResponse.mBody),
                    batchResponse.mHeaders));
        }
        return serverResponses;
    }

    public void handleServerError(ServerResponse sr) throws ConnectionException {
        // Checks run in order: success returns first, then 301, 0, 503, then 4xx other than 404.
        // Every other code, including 404 and other 5xx, falls to the final generic error.
        if (sr.getServerResponseCode() == ResultStatus.SUCCESS) {
            return;
        }
        if (sr.getHttpResponseCode() == 301) {
            throw new RedirectException(sr);
        } else if (sr.getHttpResponseCode() == 0) {
            // no http status at all means no usable connection
            throw new ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE, sr);
        } else if (sr.getHttpResponseCode() == 503) {
            throw new ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR, sr);
        } else if (sr.getHttpResponseCode() >= 400 && sr.getHttpResponseCode() < 500 &&
                sr.getHttpResponseCode() != 404) {
            // Has a valid response, but the response contains an error message to retrieve
            JsonObject jsonObject = sr.getJsonObject();
            // A 4xx body that is not JSON gives JSON_ISSUE with the HTTP code kept.
            if (jsonObject == null) {
                throw new ConnectionException("Cannot parse server response as JSON", ResultStatus.JSON_ISSUE, sr.getHttpResponseCode());
            }
            JsonObject errorDetail = null;
            String errorMessage = null;
            // With no "error" key, the whole JSON object becomes the message, so the checks below
            // still have a string to work with.
            if (jsonObject.get("error") == null || jsonObject.get("error").isJsonNull()) {
                ELog.e("no error stanza in error json: " + jsonObject.toString(), new Exception());
                errorMessage = jsonObject.toString();
            } else {
                errorMessage = jsonObject.getAsJsonPrimitive("error").getAsString();
                errorDetail = jsonObject.get("error_detail") == null || jsonObject.get("error_detail").isJsonNull() ? null : jsonObject.getAsJsonObject("error_detail");
            }
            // INVALID_AUTH on either 400 or 401 posts the unauthorized broadcast before throwing,
            // and the exception always carries 401.
            if ((sr.getHttpResponseCode() == 400 ||
                    sr.getHttpResponseCode() == 401) &&
                    TextUtils.equals(errorMessage, "INVALID_AUTH")) {
                CallevikNetworkTask.UnauthorizedTokenBroadcast broadcast = new CallevikNetworkTask.UnauthorizedTokenBroadcast();
                EventBusHelper.getEventBus().post(broadcast);
                throw new ConnectionException(errorMessage, ResultStatus.INVALID_AUTHORIZATION, 401);
            } else if (sr.getHttpResponseCode() == 429) {
                // 429 = Too Many Requests. this is bad.
                ELog.e("client was rate-limited", new Exception());
                throw new ConnectionException(errorMessage, sr);
            }
            else if (errorDetail != null && errorDetail.has("ARGUMENTS_ERROR")) {
                JsonElement error = errorDetail.get("ARGUMENTS_ERROR");
                if (error instanceof JsonObject) {
                    JsonObject errors = (JsonObject) error;
                    HashMap<String, ArgumentsException.ArgumentsErrorCode> errorMap = new HashMap<String, ArgumentsException.ArgumentsErrorCode>();
                    String fieldName;
                    for (Map.Entry<String, JsonElement> entry : errors.entrySet()) {
                        fieldName = entry.getKey();
                        JsonElement value = entry.getValue();
                        String errorString;
                        if (value instanceof JsonArray && ((JsonArray) value).size() > 0) {
                            // only the first entry of the array is used as the error string
                            errorString = ((JsonArray) value).get(0).getAsString();
                        } else {
                            // A non-array value or an empty array is used in its JSON form, so
                            // a string keeps its surrounding quotes.
                            errorString = value.toString();
                        }
                        ArgumentsException.ArgumentsErrorCode errorValue = ArgumentsException.ArgumentsErrorCode.parse(errorString, fieldName);
                        // One entry per field name, each mapped to the code parsed from its error
                        // string.
                        errorMap.put(fieldName, errorValue);
                    }
                    throw new ArgumentsException(errorMessage, sr.getServerResponseCode(), sr.getHttpResponseCode(),
                            errorMap);
                }

            }
            throw new ConnectionException(errorMessage, sr);
        } else {
            // Bad response from server, we're not sure what happened
            sr.close();
            throw new ConnectionException("bad server response", sr);
        }
    }

    /**
     * A new Gson is built on every call, so patches registered later still apply to later calls.
     */
    public static Gson gson() {
        // Fields map to snake case, so mEventName-style Java names need @SerializedName when they
        // don't fit this policy.
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.registerTypeAdapter(GregorianCalendar.class, new DateUtils.CalendarTypeAdapter());
        builder.registerTypeAdapter(Calendar.class, new DateUtils.CalendarTypeAdapter());
        builder.registerTypeAdapter(Date.class, new JavaDateDeserializer());
        builder.addSerializationExclusionStrategy(new DoNotSerializeExclusionStrategy());
        // Patches run after the built-in adapters, so a patch can replace the adapter for the same
        // type.
        for (CustomGsonBuilderPatch adder : sCustomGsonBuilderPatches) {
            adder.patchCustomGsonBuilder(builder);
        }
        return builder.create();
    }

    @VisibleForTesting
    public static class JavaDateDeserializer implements JsonDeserializer<Date> {
        /**
         * The trailing 'Z' is a literal, not a zone pattern, which is why the zone is set to UTC
         * below. For example "2016-01-02T03:04:05Z" parses as that moment in UTC.
         */
        final static String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

        @Override
        public Date deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String myDate = json.getAsString();
            try {
                // A new SimpleDateFormat is made per call because instances are not thread-safe
                // and gson() output may be shared. Locale.US keeps the digits and parsing stable
                // whatever the device locale is.
                DateFormat sourceFormat = new SimpleDateFormat(UTC_DATE_FORMAT, Locale.US);
                sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Following date formatter will correctly convert UTC time to local timezone
                return sourceFormat.parse(myDate);
            } catch (ParseException e) {
                // The ParseException is wrapped so callers of fromJson see it as JSON_ISSUE.
                throw new JsonParseException(e);
            }
        }
    }

    @NonNull
    protected <T> T fromJson(ServerResponse sr, Class<T> klass) throws ConnectionException {
        return fromJson(sr, klass, false);
    }

    @NonNull
    private <T> T fromJson(ServerResponse sr, Class<T> klass, boolean verifyResponseAsList) throws ConnectionException {
        Reader reader = null;
        T object;
        try {
            reader = sr.getResourceReader();
            // A missing body is reported as JSON_ISSUE rather than being parsed as empty.
            if (reader == null) {
                throw new ConnectionException("Response is null", ResultStatus.JSON_ISSUE, null, false);
            }
            object = gson().fromJson(reader, klass);
            // For expansion-aware models, verifyResponseAsList is passed through to the expansion
            // check. An ExpansionException is logged and rethrown as it is.
            if (object instanceof HasExpansions) {
                ((HasExpansions) object).checkProperlyExpanded(verifyResponseAsList);
            }
        } catch (HasExpansions.ExpansionException ee) {
            sr.close();
            ELog.e("Expansion failed: " + ee.getMessage(), ee);
            throw ee;
        } catch (IOException | JsonParseException e) {
            sr.close();
            throw new ConnectionException("JSON parse failed", ResultStatus.JSON_ISSUE, e, false);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch(IOException e) {
                    ELog.e("error closing reader", e);
                }
            }
            // The response is always closed here, whether parsing succeeded or failed. The earlier
            // close calls in the catch blocks come before it.
            sr.close();
        }
        return object;
    }

    /**
     * This is the same as the Class form but for generic types such as List<BatchResponse>, and it
     * skips the expansion check.
     */
    private <T> T fromJson(ServerResponse sr, java.lang.reflect.Type collectionType) throws ConnectionException {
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
                } catch(IOException e) {
                    ELog.e("error closing reader", e);
                }
            }
            sr.close();
        }
    }

    /**
     * Retrieves the current authorization token.
     *
     * @return The authorization token, if logged-in.
     */
    public String getAuthToken() {
        return AuthUtils.getSavedAuthToken(getContext());
    }

    /**
     * Get cached context
     *
     * @return The application context.
     */
    protected Context getContext() {
        return mContext;
    }

    /**
     * Sends a V3 request authorized with the user's token, or the anonymous token if not logged-in.
     *
     * @param requestBuilder The request to send.
     * @param logAs The url to log the timing as, or null to log the request's own method and url.
     * @return The server response.
     * @throws ConnectionException
     */
    private ServerResponse sendV3Request(Request.Builder requestBuilder, String logAs) throws ConnectionException {
        String oauthToken;
        // An empty or missing saved token falls back to the anonymous token, so every V3 request
        // carries a Bearer header.
        if (TextUtils.isEmpty(getAuthToken())) {
            oauthToken = mAnonymousToken;
        } else {
            oauthToken = getAuthToken();
        }
        requestBuilder.addHeader("Authorization", "Bearer " + oauthToken);
        Request request = requestBuilder.build();
        Long timeStamp1 = System.currentTimeMillis();
        ServerResponse sr;
        try {
            sr = HttpConnectionUtility.sendRequest(mContext, request);
            handleServerError(sr);
            logNetworkError(sr.getHttpResponseCode(), sr.getServerResponseCode(), request);
        } catch (ConnectionException e) {
            logNetworkError(e.getHttpStatusCode(), e.getStatus(), request);
            throw e;
        } finally {
            Long timeStamp2 = System.currentTimeMillis();

            // When logAs is set, the method is always logged as "GET" with logAs as the url.
            logApiTime("v3 " + (logAs == null ? request.method() : "GET"),
                    logAs == null ? request.url().toString() : logAs, timeStamp2 - timeStamp1);
        }
        return sr;
    }

    private void logNetworkError(int httpResponseCode, ResultStatus status, Request request) {
        // successful responses and 404s are not reported
        if ((httpResponseCode < 200 || httpResponseCode >= 400) && httpResponseCode != 404) {
            // The full url goes only to the local log and Crashlytics. The analytics copy below
            // uses the scrubbed url.
            String description = String.format("Network error: %s (%s) calling %s %s", status,
                    Integer.valueOf(httpResponseCode), request.method(), request.url().toString());
            ELog.w(description);
            if (DebugUtils.isCrashlyticsEnabled(getContext())) {
                Crashlytics.log(description);
            }
            // analytics only receives the scrubbed url
            description = String.format("Network error: %s (%s) calling %s %s", status,
                    Integer.valueOf(httpResponseCode), request.method(), Analytics.scrubUrl(request.url().toString()));
            if (!DebugUtils.isRunningTests()) {
                // A failure to send to analytics is ignored, so error reporting never replaces the
                // original ConnectionException.
                try {
                    Analytics.getGATracker(getContext())
                            .send(new HitBuilders.ExceptionBuilder().setDescription(description).setFatal(false).build());
                } catch (RuntimeException e) {
                    // failing to report to analytics is not fatal
                }
            }
        }
    }

    /**
     * This is one entry of the batch endpoint's reply. mBody holds the inner response as a string,
     * which is rewrapped as a JSON body.
     */
    public static class BatchResponse {
        @SerializedName( "body" )
        String mBody;

        @SerializedName( "headers" )
        Map<String,String> mHeaders;

        @SerializedName( "code" )
        int mCode;
    }

    /**
     * body response for list style requests
     * some v3 list-like endpoints also have pagination
     */
    public static class PaginatedList {
        @SerializedName("pagination")
        Pagination mPagination;

        public Pagination getPagination() {
            return mPagination;
        }
    }
    public static class BatchRequest {
        String mPath;
        Map<String, String> mParams;

        public BatchRequest(String path, Map<String, String> params) {
            mPath = path;
            mParams = params;
        }
    }

    /*
    * android compat packages make it hard to just add gson type adapters in the normal way
    * (i.e. ApiConnection.gson() can't know about it since it is in android-compat)
    * so the following "registry" type thing allows a static member to be set with a GsonBuilder patcher that allows
    * users of android compat to dynamically add their own type adapter to the gson builder without having to
    * be inside android-compat itself.
    *
    * (note that we can't just do all the serialization by hand with JsonObjects and JsonArrays since
    * we require subclassing :(
    */
    private static List<CustomGsonBuilderPatch> sCustomGsonBuilderPatches = new ArrayList<CustomGsonBuilderPatch>();
    public interface CustomGsonBuilderPatch {
        public void patchCustomGsonBuilder(GsonBuilder gsonBuilder);
    }
    public static void addCustomGsonBuilderPatch(CustomGsonBuilderPatch customGsonBuilderPatch) {
        sCustomGsonBuilderPatches.add(customGsonBuilderPatch);
    }

    /*
     * Gets all objects when a paging continuation token is provided...A helper function for V3
     * You are almost definitely doing something wrong if you need to call this method!
     */
     protected <T> List<T> getAllObjects(String url, @Nullable Map<String, String> queryParams,
                                         String nodeName, Class<T> typeClass, int maxPages)
             throws ConnectionException {
        List<T> resultObjects = null;

        String continuationToken = null;
        int pages = 0;
        // maxPages caps the number of requests. With maxPages <= 0 no request is made and null is
        // returned.
        while (maxPages > pages) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (continuationToken != null) {
                builder.appendQueryParameter("continuation", continuationToken);
            }

            // The caller's queryParams map also receives "locale" from v3get on each page.
            JsonObject responseJson = v3get(builder.build().toString(), queryParams, JsonObject.class);
            Pagination pagination = gson().fromJson(responseJson.getAsJsonObject("pagination"), Pagination.class);
            if (resultObjects == null) {
                // Capacity is sized from the first page's object count and is only a hint for the
                // list.
                resultObjects = new ArrayList<T>(pagination == null ? 0 : pagination.getObjectCount());
            }

            // The empty array only supplies the T[] runtime class so that Gson can parse the node
            // as an array of typeClass.
            T[] objects = (T[]) Array.newInstance(typeClass, 0);
            objects = (T[]) gson().fromJson(responseJson.getAsJsonArray(nodeName), objects.getClass());
            for (T object : objects) {
                if (object instanceof HasExpansions) {
                    ((HasExpansions) object).checkProperlyExpanded(true);
                }
                resultObjects.add(object);
            }

            // A missing pagination block or a null continuation token ends the loop even if pages
            // remain below maxPages.
            if (pagination == null || pagination.getContinuationToken() == null) {
                break;
            } else {
                continuationToken = pagination.getContinuationToken();
            }
            ++pages;
        }

        return resultObjects;
    }

    /**
     *  Returns a page of a paginated V3 object, i.e. attendees or errors...
     *  This will return the page following the given pagination, or the first page if none is given.
     * @param url
     * @param queryParams
     * @param typeClass
     * @param <T>
     * @return
     * @throws ConnectionException
     */
    protected <T> PageResponse<T> getObjectPage(String url, @Nullable Map<String, String> queryParams,
                                                String nodeName, Class<T> typeClass,
                                                Pagination pagination)
            throws ConnectionException {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The page parameters go into queryParams, not the url builder, so a non-null queryParams
        // map is changed in place.
        if (pagination != null) {
            if (queryParams == null) {
                queryParams = new HashMap<String, String>();
            }
            queryParams.putAll(paginatedParams(pagination, null));
        }

        JsonObject responseJson = v3get(builder.build().toString(), queryParams, JsonObject.class);
        Pagination newPagination = gson().fromJson(responseJson.getAsJsonObject("pagination"), Pagination.class);
        // Only the one page is fetched. The returned pagination is what a caller passes back to
        // get the next page.
        List<T> objects = new ArrayList<T>(newPagination == null ? 0 : newPagination.getObjectCount());

        T[] returnedObjects = (T[]) Array.newInstance(typeClass, 0);
        returnedObjects = (T[]) gson().fromJson(responseJson.getAsJsonArray(nodeName), returnedObjects.getClass());
        for (T object : returnedObjects) {
            if (object instanceof HasExpansions) {
                ((HasExpansions) object).checkProperlyExpanded(true);
            }
            objects.add(object);
        }
        return new PageResponse<T>(newPagination, objects);
    }


    /**
     * Makes a POST request to the specified V3 endpoint and JSON Element, and convert it to a model object, if the response returns something.
     *
     * @param url The url to request from.
     * @param jsonObject The JSON object to send.
     * @param klass The model class to deserialze to. If class is null, null is returned.
     * @return The deserialized instance, or null if null class passed.
     * @throws ConnectionException
     */
    protected <T> T v3postJson(@NonNull String url, @NonNull JsonElement jsonObject, @Nullable Class<T> klass) throws ConnectionException {
        T object;
        if (klass == null) {
            // The null-class path still parses the reply, which validates it and closes the
            // response.
            fromJson(v3post(url, jsonObject.toString()), Object.class);
            object = null;
        } else {
            object = fromJson(v3post(url, jsonObject.toString()), klass);
        }
        return object;
    }

    /**
     * Makes a POST request to the specified V3 endpoint, using the POST data of a JSON-object
     * wrapped under the given top-level key.
     *
     * @param url The url to request from.
     * @return The deserialized instance.
     * @throws ConnectionException
     */
    protected <T> T v3postJson(@NonNull String url, @NonNull JsonElement jsonObject, @NonNull String topLevel, @Nullable Class<T> klass) throws ConnectionException {
        // This wraps the element under one key, so topLevel "event" sends {"event": jsonObject}.
        JsonObject object = new JsonObject();
        object.add(topLevel, jsonObject);
        return v3postJson(url, object, klass);
    }

    /**
     * Each comma-separated member gets the prefix, so "venue,organizer" with "event" gives
     * "event.venue,event.organizer".
     */
    protected String prefixExpansion(String expansion, String topLevelExpansion) {
        List<String> expansions = new ArrayList<String>();
        for (String member : TextUtils.split(expansion, ",")) {
            expansions.add(topLevelExpansion + "." + member);
        }
        return TextUtils.join(",", expansions);
    }

    protected JsonArray jsonArrayExpansion(String expansion) {
        JsonArray array = new JsonArray();
        for (String member: TextUtils.split(expansion, ",")) {
            array.add(member);
        }
        return array;
    }

    protected JsonArray jsonStringArray(String ... values) {
        JsonArray array = new JsonArray();

        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    protected Map<String,String> paginatedParams(Pagination pagination, String expansion) {
        Map<String,String> params = new HashMap<String, String>();
        if (pagination != null) {
            // A continuation token takes priority over page numbers. Otherwise the next page is
            // requested only while one remains, so page 2 of 5 sends page=3 and page 5 of 5 sends
            // nothing.
            if (pagination.getContinuationToken() != null) {
                params.put("continuation", pagination.getContinuationToken());
            } else if (pagination.getPageNumber() < pagination.getPageCount()) {
                params.put("page", String.valueOf(pagination.getPageNumber() + 1));
            }
        }
        if (expansion != null) {
            params.put("expand", expansion);
        }
        return params;
    }
}
