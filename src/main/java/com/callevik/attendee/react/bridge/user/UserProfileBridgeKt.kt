/*
 * Converts a UserProfile into a React Native map with string entries "id", "name" and "imageId",
 * built from a caller-supplied factory.
 */
@file:JvmName("UserProfileBridgeKt")

package com.callevik.attendee.react.bridge.user

import com.callevik.legacy.models.common.UserProfile
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

fun UserProfile.toMap(createMap: () -> WritableMap): ReadableMap = createMap().apply {
    putString("id", id)
    putString("name", getName())
    putString("imageId", imageId)
}
