package com.callevik.ngapi;

import android.support.annotation.Nullable;

import com.callevik.utilities.ELog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Singular response structure that allows for access to server status code and response body
 */
public class ServerResponse {

    private static final String TAG = ServerResponse.class.getSimpleName();
    private final ResponseBody mResponseBody;
    private final ResultStatus mResultStatus;
    private final int mResponseCode;
    // Initialized empty to avoid null handling when headers are requested before being set.
    private Map<String, String> mHeaders = new HashMap<>();

    /**
     * Constructor for responses without a body, e.g. when the request could not be
     * completed. The response body is null and the http status code is 0.
     *
     * @param result The ResultStatus from a service, usually hand-rolled
     */
    public ServerResponse(ResultStatus result) {
        mResponseBody = null;
        mResultStatus = result;
        // 0 marks that no HTTP exchange finished.
        mResponseCode = 0;
    }


    /**
     * Standard constructor.
     *
     * @param response   ResponseBody object created from response
     * @param result     ResultStatus wrapper for server status code
     * @param statusCode int representing the http status code
     */
    public ServerResponse(ResponseBody response, ResultStatus result, int statusCode) {
        mResponseBody = response;
        mResultStatus = result;
        mResponseCode = statusCode;
    }

    /**
     * @return the ResultStatus of the query
     */
    public ResultStatus getServerResponseCode() {
        return mResultStatus;
    }

    /**
     * @return the response body as a String
     */
    public @Nullable String getResourceString() {
        String result = null;
        if (mResponseBody != null) {
            try {
                result = mResponseBody.string();
            } catch (IOException e) {
                ELog.w("ServerResponse", "error", e);
            } finally {
                mResponseBody.close();
            }
        }
        return result;
    }

    /**
     * @return the response body as a Reader
     * @throws IOException
     */
    public @Nullable Reader getResourceReader() throws IOException {
        // The reader streams the body; the caller must close it or call close() to free the
        // connection.
        return mResponseBody == null ? null : mResponseBody.charStream();
    }


    /**
     * Outputs response stream as JsonObject.  Ensure that the response is appropriate
     * for constructing to JSON.
     *
     * @return the response body as a JsonObject or null (we catch ClassCastException,
     * IO exceptions over JSON parsing)
     */
    public @Nullable
    JsonObject getJsonObject() {
        JsonObject result = null;
        Reader reader = null;
        try {
            reader = getResourceReader();
            if (reader != null) {
                JsonParser parser = new JsonParser();
                // A top-level JSON array or primitive throws ClassCastException here, so null is
                // returned.
                result = (JsonObject) parser.parse(reader);
            }
        } catch (IOException | JsonParseException | ClassCastException ioe) {
            // Every parse or read failure yields null rather than an exception.
            ELog.w(TAG, "Can't parse response body: " + ioe);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ELog.w(TAG, "can't close reader: " + e);
                }
            }
        }
        return result;
    }

    /**
     * Returns the HTTP response code derived from communication with the server.
     *
     * @return int representing the http response code seen in the communication with the server.
     */
    public int getHttpResponseCode() {
        return mResponseCode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    /**
     * Close the response body.
     */
    public void close() {
        if (mResponseBody != null) {
            mResponseBody.close();
        }
    }
}
