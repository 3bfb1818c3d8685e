/*
 * A Gson-deserialized bucket of one feed section, holding its key, display template, count and
 * optional lists of events, profiles, collections and tags. The see-more params are read from the
 * "see_more::params" path given to Flatten. The bucket is parcelable through the GsonParcelable
 * base together with the CREATOR below. Its type is not stored: each read resolves rawType against
 * FeedBucketType.
 */
package com.callevik.legacy.models.destination

import android.os.Parcelable
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Represents a categorized collection of DestinationEntities per feed/feed bucket
 */
data class FeedBucket(
    @SerializedName("key") val key: String,
    @SerializedName("type") val rawType: String?,
    @SerializedName("template") val template: FeedBucketTemplate?,
    @SerializedName("name") val name: String?,
    @SerializedName("count") val count: Int,
    @SerializedName("events") val events: List<DestinationEvent>?,
    @SerializedName("profiles") val profiles: List<DestinationProfile>?,
    @SerializedName("collections") val collections: List<Collection>? = null,
    @SerializedName("tags") val tags: List<DestinationTag>?,
    @Flatten("see_more::params") val seeMoreParamsRaw: JsonElement?
) : GsonParcelable() {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(FeedBucket::class.java)
    }

    /**
     * Resolved from rawType by serialized name; null if rawType is missing or unknown.
     */
    val type: FeedBucketType?
        get() {
            rawType ?: return null
            // This is recomputed on every access by scanning the enum's serialized names, so
            // rawType "profile" yields PROFILE.
            return FeedBucketType.values().firstOrNull { it.getSerializedName() == rawType }
                ?: run {
                    // An unknown value such as "playlist" is only logged, and the getter yields
                    // null rather than OTHER.
                    ELog.i("Failed to deserialize $rawType as instance of ${FeedBucketType.values().firstOrNull()?.javaClass?.name}")
                    null
                }
        }

    fun getEventIds(): List<String>? {
        // This is null when events is null; an empty list maps to an empty list.
        return events?.map { destinationEvent: DestinationEvent -> destinationEvent.destinationId }
    }

    /**
     * This is null when the raw element is not a JSON object, such as an array, a primitive or
     * JSON null.
     */
    val seeMoreParams: JsonObject?
        get() = seeMoreParamsRaw as? JsonObject
}
