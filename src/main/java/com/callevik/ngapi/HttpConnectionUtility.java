/*
 * Builds NGAPI URLs, sends OkHttp requests and turns each outcome into a ServerResponse.
 * sendRequest is the path to the network: it either hands the request to the mock client or runs
 * it synchronously, then maps the HTTP status through getServerResponse to a ResultStatus.
 * Exceptions raised by the real call do not escape; each is caught and turned into a body-less
 * ServerResponse with its own ResultStatus. The user agent string is process-wide static state
 * shared by all callers.
 */
package com.callevik.ngapi;

import android.content.Context;
import android.net.Uri;

import com.callevik.utilities.ELog;
import com.callevik.utilities.HttpClientFactory;
import com.callevik.utilities.MockHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpConnectionUtility {
    private static final String TAG = HttpConnectionUtility.class.getSimpleName();
    /**
     * Static and changed through setUserAgent, so a change is seen by every later getUserAgent
     * call in the process.
     */
    private static String sUserAgent = "Callevik Android NGAPI Library";

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TEXT
            = MediaType.parse("text/plain; charset=utf-8");
    public static final MediaType OCTET_STREAM
            = MediaType.parse("application/octet-stream");


    /**
     * Only the email is URL-encoded; with base B, key K, email 'a b@x' and version 2 the result is
     * B/ngapi/user/a%20b%40x?api_key=K&v=2, and the &v part is dropped when the version is null or
     * empty.
     */
    public static String constructUrlForGettingEmailStatus(String baseUrl, String apiKey, String userEmail, String apiVersion){
        StringBuilder sb = new StringBuilder(baseUrl)
                .append(CallevikConstants.EMAIL_RESOURCE_PATH)
                .append(Uri.encode(userEmail))
                .append("?")
                .append(CallevikConstants.API_KEY_PARAM_KEY).append(apiKey);
        if ((apiVersion != null) && (apiVersion.length() > 0)) {
            sb.append("&")
                .append(CallevikConstants.API_VERSION_PARAM_KEY).append(apiVersion);
        }
        return sb.toString();
    }

    /**
     * Same email encoding as above, but client and key are appended as given; base B, email E,
     * client C and key K give B/ngapi/user/E/password?client=C&api_key=K.
     */
    public static String constructUrlForResettingPassword(String baseUrl, String apiKey, String userEmail, String client) {
        StringBuilder sb = new StringBuilder(baseUrl)
                .append(CallevikConstants.EMAIL_RESOURCE_PATH)
                .append(Uri.encode(userEmail))
                .append("/")
                .append("password").append("?")
                .append("client").append("=").append(client)
                .append("&")
                .append(CallevikConstants.API_KEY_PARAM_KEY).append(apiKey);

        return sb.toString();
    }


    /**
     * Maps 200, 201 and 204 to SUCCESS, 401, 404 and 400 to their own statuses, and any other
     * code, e.g. 500, to UNSUCCESS; the body is passed on unread and the ServerResponse becomes
     * responsible for it.
     */
    public static ServerResponse getServerResponse(int httpResponseCode, ResponseBody resp) {

        ServerResponse serverResponse;

        if (httpResponseCode == CallevikConstants.HTTP_RESP_OK){
            serverResponse = new ServerResponse(resp, ResultStatus.SUCCESS, httpResponseCode);
        }
        else if (httpResponseCode == CallevikConstants.HTTP_RESP_CREATED){
            serverResponse = new ServerResponse(resp, ResultStatus.SUCCESS, httpResponseCode);
        } else if (httpResponseCode == CallevikConstants.HTTP_RESP_NO_CONTENT){
            serverResponse = new ServerResponse(resp, ResultStatus.SUCCESS, httpResponseCode);
        }
        else if (httpResponseCode == CallevikConstants.HTTP_API_UNAUTHORIZED_ERROR){
            serverResponse = new ServerResponse(resp, ResultStatus.INVALID_AUTHORIZATION, httpResponseCode);
        }
        else if (httpResponseCode == CallevikConstants.HTTP_RESOURCE_NOT_FOUND){
            serverResponse = new ServerResponse(resp, ResultStatus.RESOURCE_UNAVAILABLE, httpResponseCode);
        }
        else if (httpResponseCode == CallevikConstants.HTTP_BAD_REQUEST){
            serverResponse = new ServerResponse(resp, ResultStatus.BAD_REQUEST, httpResponseCode);
        }
        else {
            serverResponse = new ServerResponse(resp, ResultStatus.UNSUCCESS, httpResponseCode);
        }

        return serverResponse;
    }

    /**
     *
     * @param context the context used to send the request
     * @param url the full url to make the GET request
     * @return the ServerResponse
     */
    @Deprecated
    public static ServerResponse getFromUrl(Context context, String url){

        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();

        return HttpConnectionUtility.sendRequest(context, builder.build());

    }


    /**
     * sets the user agent.
     * @param userAgent the user agent
     */
    public static void setUserAgent(String userAgent){
        sUserAgent = userAgent;
    }

    /**
     * get the user agent
     * @return the user agent
     */
    public static String getUserAgent(){
        return sUserAgent;
    }

    public static ServerResponse sendRequest(Context context, Request request) {
        ServerResponse serverResponse;

        // When mocking is switched on, the real client is not built and the mock's answer is
        // returned as is.
        if (MockHttpClient.doMock) {
            serverResponse = MockHttpClient.instance(context).mock(request);
            return serverResponse;
        }

        OkHttpClient httpClient = HttpClientFactory.getOkHttpClient(context);

        // The specific IOException subclasses caught below must stay above the IOException catch,
        // or Java rejects them as unreachable; each failure branch yields a response with code 0
        // and no body.
        try {
            // execute() blocks the calling thread until the response arrives or the call fails.
            Response response = httpClient.newCall(request)
                    .execute();

            // The response body is not read or closed here; it travels inside the ServerResponse.
            serverResponse = getServerResponse(response.code(), response.body());
        }
        catch (SocketTimeoutException ex){
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.NETWORK_SOCKET_TIMEOUT);
        }

        catch (IllegalStateException ex){
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.HTTP_ILLEGAL_STATE);
        }
        catch (UnknownHostException ex){
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.HTTP_UNKNOWN_HOST_NAME);
        }
        catch(SSLPeerUnverifiedException ex){
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.SSL_CERTIFICATE_ERROR);
        }
        catch(SSLHandshakeException ex){
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.SSL_CERTIFICATE_ERROR);
        }
        catch(IllegalArgumentException ex){
            // may be due to incorrect url
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.NETWORK_HOST_CONNECT_ISSUE);
        }
        catch (IOException ioe){
            // Any other I/O failure not matched by the subclasses above is reported as an input
            // stream issue.
            ELog.d(TAG, ioe.getClass().getSimpleName(), ioe);
            serverResponse = new ServerResponse(ResultStatus.INPUT_STREAM_CONVERSION_ISSUE);
        }
        catch (Exception ex){
            // Last resort for remaining exceptions, reported as a plain UNSUCCESS.
            ELog.d(TAG, ex.getClass().getSimpleName(), ex);
            serverResponse = new ServerResponse(ResultStatus.UNSUCCESS);
        }

        return serverResponse;
    }



}
