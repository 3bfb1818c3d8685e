/*
 * Maps the JSON strings text, image and video to constants; OTHER has no mapped string.
 */
package com.callevik.legacy.models.structuredcontent

import com.google.gson.annotations.SerializedName

enum class ModuleType {

    @SerializedName("text")
    TEXT_MODULE_TYPE,
    @SerializedName("image")
    IMAGE_MODULE_TYPE,
    @SerializedName("video")
    VIDEO_MODULE_TYPE,

    OTHER

}
