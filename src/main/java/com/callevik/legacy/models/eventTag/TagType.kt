package com.callevik.legacy.models.eventTag

import com.google.gson.annotations.SerializedName

/**
 * Enum to identify the different types of tags.
 */
enum class TagType {
    /**
     * These strings must match the server's prefix values exactly for Gson to map them.
     */
    @SerializedName("OrganizerTag") ORGANIZER_TAG,
    @SerializedName("CallevikFormat") EB_FORMAT,
    @SerializedName("CallevikCategory") EB_CATEGORY,
    @SerializedName("CallevikSubCategory") EB_SUBCATEGORY,
    /**
     * Has no serialized name, so Gson never yields it from a response.
     */
    OTHER
}
