/*
 * Gson-mapped reply that describes where and how to send an upload: method, token, URL, extra form
 * fields and the name of the file parameter. The upload method is private and is read only by
 * equals, hashCode and toString. uploadData is lateinit, so equals, hashCode and toString throw if
 * the JSON had no upload_data.
 */
package com.callevik.legacy.models.common

import com.google.gson.annotations.SerializedName

class UploadResponse {

    @SerializedName("upload_method")
    private var uploadMethod: String? = null

    @SerializedName("upload_token")
    var uploadToken: String? = null
        private set

    @SerializedName("upload_url")
    var uploadUrl: String? = null
        private set

    @SerializedName("upload_data")
    lateinit var uploadData: Map<String, String>
        private set

    @SerializedName("file_parameter_name")
    var fileParameterName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UploadResponse) return false
        // The maps are compared by their entries, so two responses with the same form fields in
        // any order are equal.
        return uploadMethod == other.uploadMethod &&
                uploadToken == other.uploadToken &&
                uploadUrl == other.uploadUrl &&
                uploadData == other.uploadData &&
                fileParameterName == other.fileParameterName
    }

    override fun hashCode(): Int {
        // Starts from 0 when the upload method is null, then folds each later field in with a
        // factor of 31.
        var result: Int = uploadMethod?.hashCode() ?: 0
        result = 31 * result + (uploadToken?.hashCode() ?: 0)
        result = 31 * result + (uploadUrl?.hashCode() ?: 0)
        result = 31 * result + uploadData.hashCode()
        result = 31 * result + (fileParameterName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadResponse(uploadMethod=$uploadMethod, uploadToken=$uploadToken, uploadUrl=$uploadUrl, " +
                "uploadData=$uploadData, fileParameterName=$fileParameterName)"
    }
}
