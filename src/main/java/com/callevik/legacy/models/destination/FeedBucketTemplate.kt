package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

/**
 * Value used to render a FeedBucket in the UI
 */
enum class FeedBucketTemplate {
    /**
     * Gson matches these names exactly; renaming a constant is safe, changing the string is not.
     */
    @SerializedName("featured")
    FEATURED,

    @SerializedName("card_big_3")
    CARD_BIG_3,

    @SerializedName("card_big_6")
    CARD_BIG_6,

    @SerializedName("card_small_4")
    CARD_SMALL_4,

    @SerializedName("card_small_8")
    CARD_SMALL_8,

    /**
     * OTHER has no serialized name, so Gson maps it by its constant name.
     */
    OTHER
}
