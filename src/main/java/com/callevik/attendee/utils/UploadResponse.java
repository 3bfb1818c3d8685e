/*
 * Holds upload instructions parsed by Gson from snake_case JSON fields: target URL, HTTP method,
 * token, the form field name for the file and extra form data, plus an enum of image kinds.
 */
package com.callevik.attendee.utils;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadResponse {

    public enum UploadType {
        IMAGE_ORGANIZER_LOGO,
        IMAGE_EVENT_LOGO,
        IMAGE_USER_PHOTO,
    }

    @SerializedName("upload_data") public Map<String, String> uploadData;
    @SerializedName("file_parameter_name") public String fileParameterName;
    @SerializedName("upload_method") public String uploadMethod;
    @SerializedName("upload_url") public String uploadUrl;
    @SerializedName("upload_token") public String uploadToken;

}
