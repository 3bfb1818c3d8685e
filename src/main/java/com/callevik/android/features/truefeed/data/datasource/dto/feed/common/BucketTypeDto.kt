/*
 * Names four kinds of feed bucket, one of them UNKNOWN.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

enum class BucketTypeDto {
    EVENT,
    PROFILE,
    COLLECTION,
    UNKNOWN
}
