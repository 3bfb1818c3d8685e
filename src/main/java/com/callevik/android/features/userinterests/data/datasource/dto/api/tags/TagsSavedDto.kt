/*
 * Moshi reads a response object whose tags array holds TagSavedDto entries.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsSavedDto(val tags: List<TagSavedDto>)
