/*
 * Lists the bucket kinds with their wire strings; COLLECTION is read and written as the plural
 * "collections".
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.Json

enum class BucketTypeDto {

    @Json(name = "event")
    EVENT,

    @Json(name = "profile")
    PROFILE,

    @Json(name = "category")
    CATEGORY,

    @Json(name = "place")
    PLACE,

    @Json(name = "collections")
    COLLECTION
}
