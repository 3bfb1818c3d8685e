/*
 * Writes CityBrowseSearchPostBodyDto request bodies. The factory returns this adapter whenever
 * Moshi is asked for the base type. The adapter then checks which concrete subtype it holds and
 * delegates to Moshi's adapter for that exact class, so each subtype's own fields are written.
 * Reading a body always throws.
 */
package com.callevik.android.features.truefeed.data.datasource.adapters

import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseSearchPostBodyDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CityBrowseSearchPostBodyAdapter(
    private val moshi: Moshi,
) : JsonAdapter<CityBrowseSearchPostBodyDto>() {

    override fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto {
        throw UnsupportedOperationException(
            "Deserialization of CityBrowseSearchPostBody unsupported.",
        )
    }

    /**
     * Each write looks up the adapter by the subtype's class rather than the base type, so the
     * lookup does not come back to this adapter.
     */
    override fun toJson(writer: JsonWriter, value: CityBrowseSearchPostBodyDto?) {
        when (value) {
            is CityBrowseSearchPostBodyDto.PlaceIdSearchDto ->
                moshi.adapter(CityBrowseSearchPostBodyDto.PlaceIdSearchDto::class.java).toJson(writer, value)
            is CityBrowseSearchPostBodyDto.OnlineSearchDto ->
                moshi.adapter(CityBrowseSearchPostBodyDto.OnlineSearchDto::class.java).toJson(writer, value)
            is CityBrowseSearchPostBodyDto.LocationSearchDto ->
                moshi.adapter(CityBrowseSearchPostBodyDto.LocationSearchDto::class.java).toJson(writer, value)
            else -> {}
        }
    }
}

/**
 * Hands Moshi the body adapter above for CityBrowseSearchPostBodyDto, so each subtype is written with its own fields.
 */
internal class CityBrowseSearchPostBodyAdapterFactory : JsonAdapter.Factory {
    override fun create(type: java.lang.reflect.Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (com.squareup.moshi.Types.getRawType(type) == CityBrowseSearchPostBodyDto::class.java) {
            CityBrowseSearchPostBodyAdapter(moshi)
        } else {
            // Returning null lets Moshi try its other factories for every other type.
            null
        }
}
