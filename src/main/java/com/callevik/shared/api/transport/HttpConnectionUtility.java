/*
 * Runs a blocking HTTP call through OkHttp and turns either the response or the thrown exception
 * into a ServerResponse that carries a ResultStatus. sendRequest uses the mock client while
 * MockHttpClient.doMock is set. Otherwise it gets a client from HttpClientFactory, executes the
 * request on the calling thread, copies the response headers into a map and passes the code, body
 * and headers to getServerResponse. The user agent lives in a static field shared by the whole
 * process, so setUserAgent changes what every later caller of getUserAgent sees.
 */
package com.callevik.shared.api.transport;

import android.content.Context;
import android.support.annotation.Nullable;

import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.HttpClientFactory;
import com.callevik.shared.utilities.MockHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.callevik.shared.api.transport.ResultStatus.BAD_REQUEST;
import static com.callevik.shared.api.transport.ResultStatus.HTTP_ILLEGAL_STATE;
import static com.callevik.shared.api.transport.ResultStatus.HTTP_UNKNOWN_HOST_NAME;
import static com.callevik.shared.api.transport.ResultStatus.INPUT_STREAM_CONVERSION_ISSUE;
import static com.callevik.shared.api.transport.ResultStatus.INVALID_AUTHORIZATION;
import static com.callevik.shared.api.transport.ResultStatus.NETWORK_HOST_CONNECT_ISSUE;
import static com.callevik.shared.api.transport.ResultStatus.NETWORK_SOCKET_TIMEOUT;
import static com.callevik.shared.api.transport.ResultStatus.RESOURCE_UNAVAILABLE;
import static com.callevik.shared.api.transport.ResultStatus.SSL_CERTIFICATE_ERROR;
import static com.callevik.shared.api.transport.ResultStatus.SUCCESS;
import static com.callevik.shared.api.transport.ResultStatus.UNSUCCESS;

public class HttpConnectionUtility {
    /**
     * HTTP codes that getServerResponse maps to their own statuses.
     */
    public static final int HTTP_RESP_OK = 200;
    public static final int HTTP_RESP_CREATED = 201;
    public static final int HTTP_RESP_NO_CONTENT = 204;
    public static final int HTTP_BAD_REQUEST = 400;
    public static final int HTTP_API_UNAUTHORIZED_ERROR = 401;
    public static final int HTTP_RESOURCE_NOT_FOUND = 404;

    /**
     * Holds a default until setUserAgent replaces it.
     */
    private static String sUserAgent = "Callevik Android";

    /**
     * Shared content types for building OkHttp request bodies.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Used to map a HTTP response code to an internal status
     *
     * @param responseCode the HTTP response code
     * @param body The HTTP response body
     */
    public static ServerResponse getServerResponse(int responseCode, ResponseBody body,
                                                   @Nullable Map<String, String> headers) {
        // 200, 201 and 204 give SUCCESS, 401 gives INVALID_AUTHORIZATION, 404 gives
        // RESOURCE_UNAVAILABLE and 400 gives BAD_REQUEST. Any other code, such as 302, 403 or 500,
        // gives UNSUCCESS. The raw code is kept as well, which lets ConnectionException decide
        // permanence from it later.
        ServerResponse responseBody;
        if (responseCode == HTTP_RESP_OK) {
            responseBody = new ServerResponse(body, SUCCESS, responseCode, headers);
        } else if (responseCode == HTTP_RESP_CREATED) {
            responseBody = new ServerResponse(body, SUCCESS, responseCode, headers);
        } else if (responseCode == HTTP_RESP_NO_CONTENT) {
            responseBody = new ServerResponse(body, SUCCESS, responseCode, headers);
        } else if (responseCode == HTTP_API_UNAUTHORIZED_ERROR) {
            responseBody = new ServerResponse(body, INVALID_AUTHORIZATION, responseCode, headers);
        } else if (responseCode == HTTP_RESOURCE_NOT_FOUND) {
            responseBody = new ServerResponse(body, RESOURCE_UNAVAILABLE, responseCode, headers);
        } else if (responseCode == HTTP_BAD_REQUEST) {
            responseBody = new ServerResponse(body, BAD_REQUEST, responseCode, headers);
        } else {
            responseBody = new ServerResponse(body, UNSUCCESS, responseCode, headers);
        }
        return responseBody;
    }

    public static void setUserAgent(String apiUserAgent) {
        sUserAgent = apiUserAgent;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }

    /**
     * execute() blocks the calling thread until the response headers arrive or an exception is
     * thrown. Each exception caught below becomes a status-only ServerResponse instead of
     * propagating.
     */
    public static ServerResponse sendRequest(Context context, Request request) {
        ServerResponse returnValue = null;
        if (MockHttpClient.doMock) {
            returnValue = MockHttpClient.instance(context).mock(request);
        } else {
            OkHttpClient client = HttpClientFactory.getOkHttpClient(context, false);
            try {
                Response response = client.newCall(request).execute();
                Headers responseHeaders = response.headers();
                // The map keeps one value per header name, so when a name repeats (for example
                // several Set-Cookie lines), the last value read overwrites the earlier ones.
                Map<String, String> allHeaders = new HashMap<>(responseHeaders.size());
                for (int i = 0; i < responseHeaders.size(); i++){
                    allHeaders.put(responseHeaders.name(i), responseHeaders.value(i));
                }
                // The response body is not read or closed here; it is handed to the
                // ServerResponse.
                returnValue = getServerResponse(response.code(), response.body(), allHeaders);
            } catch (SocketTimeoutException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(NETWORK_SOCKET_TIMEOUT);
            } catch (IllegalStateException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(HTTP_ILLEGAL_STATE);
            } catch (UnknownHostException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(HTTP_UNKNOWN_HOST_NAME);
            } catch (SSLPeerUnverifiedException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(SSL_CERTIFICATE_ERROR);
            } catch (SSLHandshakeException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(SSL_CERTIFICATE_ERROR);
            } catch (IllegalArgumentException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(NETWORK_HOST_CONNECT_ISSUE);
            } catch (IOException e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(INPUT_STREAM_CONVERSION_ISSUE);
            }  catch (Exception e) {
                ELog.d(e.getClass().getSimpleName(), e);
                returnValue = new ServerResponse(UNSUCCESS);
            }
        }
        return returnValue;
    }
}
