/*
 * Reads and writes CropMaskDto, the crop_mask object, with Moshi. Only top_left is required: a
 * missing or null top_left throws, while bottom_right, width and height each stay null when absent
 * or null in the JSON. Nested corners are handled by CropCoordinatesDto adapters obtained from the
 * Moshi instance, so their x and y rules apply inside each corner.
 */
package com.callevik.platform.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CropMaskDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CropMaskDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("top_left", "bottom_right", "width", "height")

  private val cropCoordinatesDtoAdapter: JsonAdapter<CropCoordinatesDto> =
      moshi.adapter(CropCoordinatesDto::class.java, emptySet(), "topLeft")

  private val nullableCropCoordinatesDtoAdapter: JsonAdapter<CropCoordinatesDto?> =
      moshi.adapter(CropCoordinatesDto::class.java, emptySet(), "bottomRight")

  /**
   * The boxed Integer type is looked up so that a JSON null for width or height is kept as null
   * rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "width")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CropMaskDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): CropMaskDto {
    var topLeft: CropCoordinatesDto? = null
    var bottomRight: CropCoordinatesDto? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of names in options, and -1 means the name is not among them; a
      // repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> topLeft = cropCoordinatesDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("topLeft", "top_left", reader)

        1 -> bottomRight = nullableCropCoordinatesDtoAdapter.fromJson(reader)

        2 -> width = nullableIntAdapter.fromJson(reader)

        3 -> height = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CropMaskDto(
        topLeft = topLeft ?: throw Util.missingProperty("topLeft", "top_left", reader),
        bottomRight = bottomRight,
        width = width,
        height = height
    )
  }

  public override fun toJson(writer: JsonWriter, value: CropMaskDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written even when their values are null; whether those null entries
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("top_left")
    cropCoordinatesDtoAdapter.toJson(writer, value.topLeft)
    writer.name("bottom_right")
    nullableCropCoordinatesDtoAdapter.toJson(writer, value.bottomRight)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
