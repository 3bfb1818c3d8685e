/*
 * Turns the JSON object of an image resource into an ImageResourceDto and back, mapping its
 * snake_case keys to the DTO's fields. fromJson reads the object once and matches each key against
 * the options table. It keeps each value in a local and builds the DTO only after endObject. id
 * and url must be present and non-null, while the other four fields may be absent or null. toJson
 * writes all six keys in a fixed order through the same per-type adapters.
 */
package com.callevik.platform.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [ImageResourceDto] (the adapter Moshi looks up for the class). */
class ImageResourceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResourceDto>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so reordering this
     * list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "edge_color", "aspect_ratio", "crop_mask", "original")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet())
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())
    /**
     * The boxed Float class is used, so a JSON null in aspect_ratio comes back as null instead of
     * needing a primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet())
    private val nullableCropMaskDtoAdapter: JsonAdapter<CropMaskDto?> = moshi.adapter(CropMaskDto::class.java, emptySet())
    private val nullableOriginalImageMetadataDtoAdapter: JsonAdapter<OriginalImageMetadataDto?> = moshi.adapter(OriginalImageMetadataDto::class.java, emptySet())

    override fun fromJson(reader: JsonReader): ImageResourceDto {
        var id: String? = null
        var url: String? = null
        var edgeColor: String? = null
        var aspectRatio: Float? = null
        var cropMask: CropMaskDto? = null
        var originalImageMetadata: OriginalImageMetadataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or url fails here at once, while a missing key is caught
                // later by missingProperty. If a key appears twice, the later value overwrites the
                // earlier one.
                0 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) }
                1 -> { url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader) }
                2 -> { edgeColor = nullableStringAdapter.fromJson(reader) }
                3 -> { aspectRatio = nullableFloatAdapter.fromJson(reader) }
                4 -> { cropMask = nullableCropMaskDtoAdapter.fromJson(reader) }
                5 -> { originalImageMetadata = nullableOriginalImageMetadataDtoAdapter.fromJson(reader) }
                else -> {
                    // selectName gives -1 for a key outside options, and both the name and its
                    // value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","url":"b"} yields a DTO with edgeColor, aspectRatio, cropMask and
        // originalImageMetadata all null, and the same input without "url" throws.
        return ImageResourceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            edgeColor = edgeColor,
            aspectRatio = aspectRatio,
            cropMask = cropMask,
            originalImageMetadata = originalImageMetadata,
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageResourceDto?) {
        // Writing a null DTO needs this adapter wrapped by nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("edge_color")
        nullableStringAdapter.toJson(writer, value.edgeColor)
        writer.name("aspect_ratio")
        nullableFloatAdapter.toJson(writer, value.aspectRatio)
        writer.name("crop_mask")
        nullableCropMaskDtoAdapter.toJson(writer, value.cropMask)
        writer.name("original")
        nullableOriginalImageMetadataDtoAdapter.toJson(writer, value.originalImageMetadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageResourceDto)"
}
