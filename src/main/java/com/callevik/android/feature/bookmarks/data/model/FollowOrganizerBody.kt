/*
 * Moshi-serializable request body with no fields, sent by follow and unfollow.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FollowOrganizerBody
