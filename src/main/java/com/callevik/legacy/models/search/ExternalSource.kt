/*
 * Says where an ExternalLocation came from. Gson maps "google_place" and "OTHER" to these
 * constants.
 */
package com.callevik.legacy.models.search

import com.google.gson.annotations.SerializedName

enum class ExternalSource {

    @SerializedName("google_place") GOOGLE_PLACE,
    OTHER

}
