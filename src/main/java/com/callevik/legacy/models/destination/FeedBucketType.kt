package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

/**
 * Value used to determine if the contents of a FeedBucket are Events, Profiles, Categories or Collections.
 */
enum class FeedBucketType {
    /**
     * Also matched by FeedBucket.type through getSerializedName, so these strings must match the
     * "type" field exactly.
     */
    @SerializedName("event")
    EVENT,

    @SerializedName("profile")
    PROFILE,

    @SerializedName("category")
    CATEGORY,

    @SerializedName("collection")
    COLLECTION,

    /**
     * Without an annotation, OTHER is matched by its constant name.
     */
    OTHER
}
