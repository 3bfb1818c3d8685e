/*
 * Holds the values returned for a file upload: a token, a target URL and method, extra form fields
 * and the file parameter name.
 */
package com.callevik.shared.objects;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadResponse {
    public enum UploadType {
        IMAGE_ORGANIZER_LOGO,
        IMAGE_EVENT_LOGO,
        IMAGE_USER_PHOTO
    }
    
    @SerializedName("upload_token")
    public String uploadToken;
    
    @SerializedName("upload_url")
    public String uploadUrl;
    
    @SerializedName("upload_method")
    public String uploadMethod;
    
    /**
     * Extra name-value pairs from the JSON object, each kept as a string.
     */
    @SerializedName("upload_data")
    public Map<String, String> uploadData;
    
    @SerializedName("file_parameter_name")
    public String fileParameterName;
}
