/*
 * Reads and writes LocalizedDisplayNameDto as a JSON object with one optional display_name key,
 * skipping any other keys. fromJson clears bit 0 of a mask when the key is seen. With the key
 * present it calls the constructor directly; otherwise the reflective default-argument
 * constructor, cached in constructorRef, supplies the declared default.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalizedDisplayNameDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalizedDisplayNameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    @Volatile
    private var constructorRef: Constructor<LocalizedDisplayNameDto>? = null

    /**
     * Capacity 45 is the exact length of GeneratedJsonAdapter(LocalizedDisplayNameDto).
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("LocalizedDisplayNameDto").append(')')
        }

    override fun fromJson(reader: JsonReader): LocalizedDisplayNameDto {
        var mask = -1
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared: display_name appeared, even as an explicit null, and that
        // value is kept.
        if (mask == -2) {
            return LocalizedDisplayNameDto(
                displayName = displayName
            )
        } else {
            // When the key is missing, the mask stays -1, so the constructor applies the default
            // null; the trailing null argument fills the marker parameter.
            val localConstructorRef =
                this.constructorRef ?: LocalizedDisplayNameDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructorRef.newInstance(displayName, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocalizedDisplayNameDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The display_name name is always written; whether a null value survives in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
