/*
 * Request body holding a list of tag strings, which Moshi writes as an object with one tags array.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsPostBodyDto(val tags: List<String>)
