/*
 * Wraps an OkHttp response body together with its ResultStatus, HTTP code and headers, and reads
 * the body as a String, a Reader or a Gson JsonObject. The body is a one-shot stream:
 * getResourceString and getJsonObject each consume and close it, so only one read should be made
 * per response. Callers that read nothing should call close. The single-argument constructor
 * builds a body-less response with no headers and code 0, whose readers return null.
 */
package com.callevik.shared.api.transport;

import android.support.annotation.Nullable;

import com.callevik.legacy.common.logs.ELog;
import com.callevik.legacy.network.utilities.transport.ResultStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ServerResponse {

  private final ResultStatus mResultStatus;

  private final ResponseBody mResponseBody;

  private final int mResponseCode;

  /**
   * Headers are copied into this map, so later changes to the caller's map do not show here;
   * getHeader lookups match case exactly because this is a plain HashMap.
   */
  private final Map<String, String> mHeaders = new HashMap<>();

  public ServerResponse(ResponseBody response, ResultStatus resultStatus, int responseCode,
                 @Nullable Map<String, String> headers) {
    mResponseBody = response;
    mResultStatus = resultStatus;
    mResponseCode = responseCode;
    if (headers != null) {
      mHeaders.putAll(headers);
    }
  }

  /**
   * Set the ServerResponse to a dummy serverResponse
   */
  public ServerResponse(ResultStatus resultStatus) {
    mResponseBody = null;
    mResultStatus = resultStatus;
    mResponseCode = 0;
  }

  public ResultStatus getServerResponseCode() {
    return mResultStatus;
  }

  @Nullable
  public String getResourceString() {
    if (mResponseBody != null) {
      try {
        return mResponseBody.string();
      } catch (IOException e) {
        ELog.w("error", e);
      } finally {
        // The body is closed after a successful read and after an IOException alike; on failure
        // the warning is logged and null is returned.
        mResponseBody.close();
      }
    }
    return null;
  }

  @Nullable
  public Reader getResourceReader() throws IOException {
    return mResponseBody == null ? null : mResponseBody.charStream();
  }

  @Nullable
  public JsonObject getJsonObject() {
    JsonObject result = null;
    Reader reader = null;
    try {
      reader = getResourceReader();
      if (reader != null) {
        // A body that is valid JSON but not an object, such as an array, fails this cast and is
        // logged like a parse error, giving null.
        result = (JsonObject) new JsonParser().parse(reader);
      }
    } catch (IOException | JsonParseException | ClassCastException e) {
      ELog.w("Can't parse response body: " + e, null);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          ELog.w("can't close reader: " + e, null);
        }
      }
    }
    return result;
  }

  public int getHttpResponseCode(){
    return mResponseCode;
  }

  @Nullable
  public String getHeader(String name) {
    return mHeaders.get(name);
  }

  public void close() {
    if (mResponseBody != null) {
      mResponseBody.close();
    }
  }

}
