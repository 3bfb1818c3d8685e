/*
 * Reads and writes BucketContentDto.CollectionBucketDto as a JSON object with one required
 * collections array. Each element is handled by the adapter Moshi supplies for
 * List<CollectionDto>, and unknown keys are skipped. The collections field cannot be null. An
 * explicit JSON null fails while reading, and a missing key fails after the object closes; both
 * throw Moshi's JsonDataException, naming the property and the reader's path.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BucketContentDto_CollectionBucketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BucketContentDto.CollectionBucketDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "collections"
    )

    private val listOfCollectionDtoAdapter: JsonAdapter<List<CollectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CollectionDto::class.java),
            emptySet(),
            "collections"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BucketContentDto.CollectionBucketDto)"

    override fun fromJson(reader: JsonReader): BucketContentDto.CollectionBucketDto {
        var collections: List<CollectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"collections": null} fails here via unexpectedNull, while {} gets through the
                // loop and fails at the missingProperty check below.
                0 -> collections = listOfCollectionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("collections", "collections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        return BucketContentDto.CollectionBucketDto(
            collections = collections ?: throw Util.missingProperty(
                "collections",
                "collections",
                reader
            )
        )
    }

    /**
     * The collections key is always written, even for an empty list, which gives
     * {"collections":[]}.
     */
    override fun toJson(writer: JsonWriter, value_: BucketContentDto.CollectionBucketDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collections")
        listOfCollectionDtoAdapter.toJson(writer, value_.collections)
        writer.endObject()
    }
}
