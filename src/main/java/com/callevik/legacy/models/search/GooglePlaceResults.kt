/*
 * Wraps a place-prediction response: a raw status string, the list of predictions and an optional
 * error message. getStatusCode turns the raw string into the Status enum by comparing it with each
 * constant's serialized name, falling back to OTHER, so callers never handle null. hashCode and
 * toString throw if predictions never arrived, and so does equals between two distinct results.
 */
package com.callevik.legacy.models.search

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
class GooglePlaceResults {

    @ApiContract(required = true)
    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("predictions")
    lateinit var results: List<GooglePlace>
        private set

    @SerializedName("error_message")
    var errorMessage: String? = null
        private set

    /**
     * Copies the property into a local so the null check can smart-cast. For example,
     * "ZERO_RESULTS" yields ZERO_RESULTS. A null status gives OTHER without logging, while an
     * unmatched string such as "UNKNOWN_STATUS" is logged at info level and also gives OTHER.
     */
    fun getStatusCode(): Status {
        val status = status
        val statusCode: Status? = if (status == null) {
            null
        } else {
            val values = GooglePlaceResults.Status.values()
            val found = values.firstOrNull { it.getSerializedName() == status }
            if (found != null) {
                found
            } else {
                ELog.i("Failed to deserialize $status as instance of ${values.firstOrNull()?.javaClass?.name}")
                null
            }
        }
        if (statusCode != null) {
            return statusCode
        }
        return Status.OTHER
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlaceResults) return false

        if (results != other.results) return false
        if (errorMessage != other.errorMessage) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = results.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GooglePlaceResults(results=$results, errorMessage=$errorMessage, status=$status)"
    }

    enum class Status {
        @SerializedName("OK")
        OK,
        @SerializedName("ZERO_RESULTS")
        ZERO_RESULTS,
        OTHER
    }
}
